/*
 * Extends the e-signature definition with one flag, twoTocken, which defaults to false and is read
 * and written through its accessor pair.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DPerformerESigDefinition",
         namespace="dataobjects.common.plantops.allevia.com")
public class DPerformerESigDefinition extends DESignatureDefinition {
	
	private boolean twoTocken= false;
	
	public boolean isTwoTocken() {
		return twoTocken;
	}

	public void setTwoTocken(boolean twoTocken) {
		this.twoTocken = twoTocken;
	}

}
