package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for disassociateStateProxyMembers complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "disassociateStateProxyMembers", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class DisassociateStateProxyMembers {

    // Wire order follows propOrder; the array field sits second, between the long and the
    // timestamp.
    protected long arg0;
    // Null until set or unmarshalled; the getters below treat null as empty.
    protected DStateProxyMember[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected DTrxInfo arg4;

    /**
     * Gets the value of the arg0 property.
     * 
     */
    public long getArg0() {
        // Defaults to 0 when absent.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Gets a copy of the arg1 property.
     * 
     * @return
     *     the elements, or an empty array if none are set
     *     
     */
    public DStateProxyMember[] getArg1() {
    	// A null field yields an empty array, never null.
    	if (this.arg1 == null)
    		return new DStateProxyMember[0];else {
    			DStateProxyMember[] ret = new DStateProxyMember[this.arg1.length];
    			// Shallow copy: the elements are shared with this object.
    			System.arraycopy(this.arg1, 0, ret, 0, this.arg1.length);
    			return ret;
    		}
    }

    /**
     * Gets one element of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link DStateProxyMember }
     *     
     */
    public DStateProxyMember getArg1(int i) {
    	// A null field throws IndexOutOfBoundsException rather than NullPointerException.
    	if (this.arg1 == null)
    		throw new IndexOutOfBoundsException();else {
    			return this.arg1[i];
    		}
    }

    /**
     * Gets the length of the arg1 property.
     * 
     * @return
     *     the number of elements, or 0 if none are set
     *     
     */
    public int getArg1Length() {
    	// Returns 0 for both a null field and an empty array.
    	if (this.arg1 == null)
    		return 0;else {
    			return this.arg1.length;
    		}
    }

    /**
     * Sets the value of the arg1 property to a copy of the given array.
     * 
     * @param m
     *     allowed object is
     *     {@link DStateProxyMember }
     *     
     */
    public void setArg1(DStateProxyMember[] m) {
    	// Copies element by element, so later changes to the caller's array are not seen; a null
    	// argument throws NullPointerException.
    	int _len = m.length;
    	this.arg1 = new DStateProxyMember[_len];
    	for (int i = 0; i < _len; i++)
    	{
    		this.arg1[i] = m[i];
    	}
    }

    /**
     * Sets one element of the arg1 property.
     * 
     * @param m
     *     allowed object is
     *     {@link DStateProxyMember }
     *     
     */
    public DStateProxyMember setArg1(int i, DStateProxyMember m) {
    	// Cannot grow the array: the index must be below getArg1Length(), and a null field throws
    	// NullPointerException.
    	this.arg1[i] = m;
    	return m;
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
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg4(DTrxInfo value) {
        this.arg4 = value;
    }

}
