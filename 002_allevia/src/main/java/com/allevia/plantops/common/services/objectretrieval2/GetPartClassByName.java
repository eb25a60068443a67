/*
 * Carries a String and a DReadInfo as the JAXB-bound XML type getPartClassByName, in the order
 * arg0, arg1. Either reference may be null, and the setters store them without checks.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getPartClassByName", propOrder = { "arg0", "arg1" } ) 
public class GetPartClassByName {
	protected String arg0;
	protected DReadInfo arg1;

	public String getArg0 () {
		return arg0;
	}

	public void setArg0 (String value) {
		this.arg0 = value;
	}

	public DReadInfo getArg1 () {
		return arg1;
	}

	public void setArg1 (DReadInfo value) {
		this.arg1 = value;
	}
}
