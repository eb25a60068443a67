package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for associateStateProxyMembers complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "associateStateProxyMembers", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class AssociateStateProxyMembers {

    // Primitive long defaults to 0 when the element is missing, the same as an explicit zero.
    protected long arg0;
    // Repeated arg1 elements unmarshal here; the array stays null when there are none.
    protected DStateProxyMember[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected DTrxInfo arg4;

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

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link DStateProxyMember[] }
     *     
     */
    public DStateProxyMember[] getArg1() {
        // Returns empty for null; otherwise a shallow copy, so the member objects themselves are
        // shared.
        if (arg1 == null) {
            return new DStateProxyMember[ 0 ] ;
        } else {
            DStateProxyMember[] ret = new DStateProxyMember[arg1.length];
            System.arraycopy(arg1, 0, ret, 0, arg1.length);
            return ret;
        }
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public DStateProxyMember getArg1(int index)
        throws IndexOutOfBoundsException {
        // Null throws the same exception as a bad index, so no separate null check is needed.
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg1[index];
    }

    /**
     * Gets the length of the arg1 property.
     * 
     */
    public int getArg1Length() {
        if (arg1 == null) {
            return  0 ;
        } else {
            return arg1 .length;
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(DStateProxyMember[] values) {
        // Throws on null input; only the array is copied, not the members.
        int len = values.length;
        this.arg1 = new DStateProxyMember[ len ] ;
        for (int i = 0; (i<len); i ++) {
            this.arg1 [ i  ]  = values[i];
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public DStateProxyMember setArg1(int index, DStateProxyMember value) {
        // Fails unless setArg1(DStateProxyMember[]) was called first and the index lies within the
        // array.
        return this.arg1 [ index  ]  = value;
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
