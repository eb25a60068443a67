/*
 * Request wrapper for detach-sublot-from-order-step-input with five positional arguments, bound by
 * JAXB directly through the fields in the order arg0 to arg4; the accessors only read and write
 * the fields.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Each propOrder name must match a bound field, or JAXB fails when building its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detachSublotFromOrderStepInput", propOrder = { "arg0", "arg1", "arg2", "arg3","arg4" })
public class DetachSublotFromOrderStepInput {
	protected long arg0;
	protected DTimestamp arg1;
	protected String arg2;
	// Like arg0, this primitive stays 0 if its element is absent on unmarshalling.
	protected short arg3;		
	protected DTrxInfo arg4;
	
	public long getArg0() {
		return arg0;
	}
	public void setArg0(long arg0) {
		this.arg0 = arg0;
	}
	public DTimestamp getArg1() {
		return arg1;
	}
	public void setArg1(DTimestamp arg1) {
		this.arg1 = arg1;
	}
	public String getArg2() {
		return arg2;
	}
	public void setArg2(String arg2) {
		this.arg2 = arg2;
	}
	public short getArg3() {
		return arg3;
	}
	public void setArg3(short arg3) {
		this.arg3 = arg3;
	}
	public DTrxInfo getArg4() {
		return arg4;
	}
	public void setArg4(DTrxInfo arg4) {
		this.arg4 = arg4;
	}
	
	

}
