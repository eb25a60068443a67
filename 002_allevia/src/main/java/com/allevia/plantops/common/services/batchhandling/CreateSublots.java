package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createSublots complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createSublots", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class CreateSublots {

    // Fields are bound directly, in propOrder order. arg4 is a primitive short, so a missing
    // element unmarshals as 0. Null object fields are omitted when marshalling.
    protected DBatch arg0;
    protected DCreationSublotInfo[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected short arg4;
    protected DTrxInfo arg5;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DBatch }
     *     
     */
    public DBatch getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBatch }
     *     
     */
    public void setArg0(DBatch value) {
        this.arg0 = value;
    }

    /**
     * Gets a copy of the arg1 array, or an empty array if it is not set.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the array
     * {@link DCreationSublotInfo }
     * 
     */
    public DCreationSublotInfo[] getArg1() {
        if (arg1 == null) {
            return new DCreationSublotInfo[ 0 ] ;
        }
        // This is a shallow copy. Replacing entries in the result leaves arg1 unchanged, but the
        // DCreationSublotInfo objects are shared. With 3 entries, a new length-3 array is
        // returned.
        DCreationSublotInfo[] retVal = new DCreationSublotInfo[ arg1.length ] ;
        System.arraycopy(arg1, 0, retVal, 0, arg1.length);
        return retVal;
        
    }

    public DCreationSublotInfo getArg1(int idx) {
        // An unset array throws IndexOutOfBoundsException. An index out of range throws
        // ArrayIndexOutOfBoundsException, its subclass.
        if (this.arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg1[idx];
    }

    public int getArg1Length() {
        // Unset and empty arrays both report 0 here.
        if (this.arg1 == null) {
            return 0;
        }
        return this.arg1.length;
    }

    public void setArg1(DCreationSublotInfo[] values) {
        // values must be non-null, since its length is read first. Entries are copied into a fresh
        // array, so later changes to the caller's array do not reach arg1.
        int len = values.length;
        this.arg1 = new DCreationSublotInfo[len];
        for (int i = 0; (i<len); i=(i+1)) {
            this.arg1 [i] = values[i];
        }
    }

    public DCreationSublotInfo setArg1(int idx, DCreationSublotInfo value) {
        // Needs an array already set through setArg1(values), with idx below its length. Returns
        // the value passed in.
        this.arg1 [idx] = value;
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
