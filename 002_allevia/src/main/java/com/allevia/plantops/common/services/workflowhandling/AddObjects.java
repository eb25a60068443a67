package com.allevia.plantops.common.services.workflowhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for addObjects. propOrder fixes the XML element order arg0 to arg5, matching the
 * operation's parameter order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addObjects", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class AddObjects {

    protected long arg0;
    protected DWorkFlowObject[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected short arg4;
    protected DTrxInfo arg5;

    /**
     * Gets the value of the arg0 property.
     * 
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    // Returns a copy and never null: an empty array when unset. Changes to the result do not reach
    // this object.
    public DWorkFlowObject[] getArg1() {
    	if (this.arg1 == null) {
			return new DWorkFlowObject[0];
		} else {
			DWorkFlowObject[] result = new DWorkFlowObject[this.arg1.length];
			System.arraycopy(this.arg1, 0, result, 0, this.arg1.length);
			return result;
		}
    }

    // Throws IndexOutOfBoundsException both when no array was set and when i is out of range.
    public DWorkFlowObject getArg1(int i) {
        if (this.arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg1[i];
    }

    // Zero when no array was set.
    public int getArg1Length() {
        if (this.arg1 == null) {
            return 0;
        }
        return this.arg1.length;
    }

    // Copies values so later changes to the caller's array are not seen here. A null argument
    // throws NullPointerException.
    public void setArg1(DWorkFlowObject[] values) {
		int len = values.length;
		this.arg1 = (new DWorkFlowObject[len]);
		for (int i = 0; i < len; i++) {
			this.arg1[i] = values[i];
		}
    }

    // Writes in place and never grows the array; fails with NullPointerException if setArg1(array)
    // was never called.
    public DWorkFlowObject setArg1(int i, DWorkFlowObject value) {
		this.arg1[i] = value;
		return value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg2(DTimestamp value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg3(String value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     */
    public short getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     */
    public void setArg4(short value) {
        this.arg4 = value;
    }

    /**
     * Gets the value of the arg5 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg5(DTrxInfo value) {
        this.arg5 = value;
    }

}
