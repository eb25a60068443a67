package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML order arg0 to arg5 and must name every bound field, so renaming a field
 * without updating it makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeFromVersioningFSM", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class RemoveFromVersioningFSM {

    // Primitive fields start at 0 and are always written, so an unset value cannot be told apart
    // from an explicit 0.
    protected long arg0;
    protected short arg1;
    // Object fields start null, and a null one is left out of the XML.
    protected DTimestamp arg2;
    protected String arg3;
    protected short arg4;
    protected DTrxInfo arg5;

    /**
     * 
     * @return
     *     returns long
     */
    public long getArg0() {
        return this.arg0;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg0(long val) {
        this.arg0 = val;
    }

    /**
     * 
     * @return
     *     returns short
     */
    public short getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg1(short val) {
        this.arg1 = val;
    }

    /**
     * 
     * @return
     *     returns DTimestamp
     */
    public DTimestamp getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg2(DTimestamp val) {
        this.arg2 = val;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getArg3() {
        return this.arg3;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg3(String val) {
        this.arg3 = val;
    }

    /**
     * 
     * @return
     *     returns short
     */
    public short getArg4() {
        return this.arg4;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg4(short val) {
        this.arg4 = val;
    }

    /**
     * 
     * @return
     *     returns DTrxInfo
     */
    public DTrxInfo getArg5() {
        return this.arg5;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg5(DTrxInfo val) {
        this.arg5 = val;
    }
}
