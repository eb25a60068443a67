/*
 * JAXB-bound wrapper for the getProductionQueueByName element, holding a String arg0 and a
 * DReadInfo arg1, written in that order.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProductionQueueByName", propOrder = { "arg0", "arg1" })

public class GetProductionQueueByName {

	// Unlike the key variants, this can be null when unset.
	protected String arg0;
	protected DReadInfo arg1;

	public String getArg0() {
		return this.arg0;
	}

	public void setArg0(final String arg0) {
		this.arg0 = arg0;
	}

	public DReadInfo getArg1() {
		return this.arg1;
	}

	public void setArg1(final DReadInfo arg1) {
		this.arg1 = arg1;
	}

}
