/*
 * Request wrapper for get-related-order-steps-for-order-step-input with a long, a short and a
 * DReadInfo, bound by JAXB straight through the fields in the order arg0, arg1, arg2.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder names must match the fields exactly, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRelatedOrderStepsForOrderStepInput", propOrder = { "arg0", "arg1","arg2" })
public class GetRelatedOrderStepsForOrderStepInput {
	protected long arg0;	
	protected short arg1;
	protected DReadInfo arg2;
	public long getArg0() {
		return arg0;
	}
	public void setArg0(long arg0) {
		this.arg0 = arg0;
	}
	public short getArg1() {
		return arg1;
	}
	public void setArg1(short arg1) {
		this.arg1 = arg1;
	}
	public DReadInfo getArg2() {
		return arg2;
	}
	public void setArg2(DReadInfo arg2) {
		this.arg2 = arg2;
	}
	
	

}
