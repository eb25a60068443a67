package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder, arg0 then arg1 then arg2, whatever order the setters were
 * called in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeVersioningReport", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class RemoveVersioningReport {

    // All three fields are references; any left unset stays null and its element is omitted.
    protected DTimestamp arg0;
    protected String arg1;
    protected DTrxInfo arg2;

    /**
     * 
     * @return
     *     returns DTimestamp
     */
    public DTimestamp getArg0() {
        return this.arg0;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg0(DTimestamp val) {
        this.arg0 = val;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg1(String val) {
        this.arg1 = val;
    }

    /**
     * 
     * @return
     *     returns DTrxInfo
     */
    public DTrxInfo getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg2(DTrxInfo val) {
        this.arg2 = val;
    }
}
