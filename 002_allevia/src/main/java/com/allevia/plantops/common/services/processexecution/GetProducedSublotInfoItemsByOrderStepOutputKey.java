/*
 * Request wrapper for get-produced-sublot-info-items-by-order-step-output-key, holding a long and
 * a DReadInfo that JAXB binds in the order arg0, then arg1.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProducedSublotInfoItemsByOrderStepOutputKey", propOrder = { "arg0", "arg1" })
public class GetProducedSublotInfoItemsByOrderStepOutputKey {
	// As a primitive, arg0 cannot be null and holds 0 until set.
	protected long arg0;	
	protected DReadInfo arg1;
	
	public long getArg0() {
		return arg0;
	}
	public void setArg0(long arg0) {
		this.arg0 = arg0;
	}
	public DReadInfo getArg1() {
		return arg1;
	}
	public void setArg1(DReadInfo arg1) {
		this.arg1 = arg1;
	}
	
}
