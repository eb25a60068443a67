/*
 * JAXB-bound wrapper for the getPersistentObjects element, pairing a DFilter arg0 with a DReadInfo
 * arg1 in that element order. With field access JAXB sets both fields directly, and either stays
 * null if absent.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersistentObjects", propOrder = { "arg0", "arg1" })

public class GetPersistentObjects {

	protected DFilter arg0;
	protected DReadInfo arg1;

	public DFilter getArg0() {
		return this.arg0;
	}

	public void setArg0(final DFilter arg0) {
		this.arg0 = arg0;
	}

	public DReadInfo getArg1() {
		return this.arg1;
	}

	public void setArg1(final DReadInfo arg1) {
		this.arg1 = arg1;
	}

}
