package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB fills these fields directly and writes them in the order arg0 to arg3. That order must
 * match the operation's parameter order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProcessBomRevisions", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetProcessBomRevisions {

    // Primitive fields default to zero when their element is absent, so an unset value and zero
    // look the same.
    protected long arg0;
    protected short arg1;
    protected int arg2;
    protected DReadInfo arg3;

	/**
	 * 
	 * Retrieve the arg0
	 * 
	 **/
	public long getArg0() {
		return arg0;
	}
	/**
	 * 
	 * Set the arg0
	 * 
	 **/
	public void setArg0(final long arg0) {
		this.arg0 = arg0;
	}

	/**
	 * 
	 * Retrieve the arg1
	 * 
	 **/
	public short getArg1() {
		return arg1;
	}
	/**
	 * 
	 * Set the arg1
	 * 
	 **/
	public void setArg1(final short arg1) {
		this.arg1 = arg1;
	}

	/**
	 * 
	 * Retrieve the arg2
	 * 
	 **/
	public int getArg2() {
		return arg2;
	}
	/**
	 * 
	 * Set the arg2
	 * 
	 **/
	public void setArg2(final int arg2) {
		this.arg2 = arg2;
	}

	/**
	 * 
	 * Retrieve the arg3
	 * 
	 **/
	public DReadInfo getArg3() {
		return arg3;
	}
	/**
	 * 
	 * Set the arg3
	 * 
	 **/
	public void setArg3(final DReadInfo arg3) {
		this.arg3 = arg3;
	}

}
