/*
 * Carries a long and a DReadInfo as the JAXB-bound XML type getOutputLotBomItem, with arg0 written
 * first. The getters and setters store values as given.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getOutputLotBomItem", propOrder = { "arg0", "arg1" } ) 
public class GetOutputLotBomItem {
	protected long arg0;
	protected DReadInfo arg1;

	public long getArg0 () {
		return arg0;
	}

	public void setArg0 (long value) {
		this.arg0 = value;
	}

	public DReadInfo getArg1 () {
		return arg1;
	}

	public void setArg1 (DReadInfo value) {
		this.arg1 = value;
	}
}
