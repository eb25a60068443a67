/*
 * Holds five values, a DObjectStateHistory, a DTimestamp, a String, a short and a DTrxInfo, that
 * JAXB binds as the XML type saveObjectStateHistory; the accessors only read and write fields.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder adds arg4 after the short arg3, so the elements appear in field order, arg0 to arg4.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveObjectStateHistory", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class SaveObjectStateHistory {

    protected DObjectStateHistory arg0;
    protected DTimestamp arg1;
    protected String arg2;
    // As a primitive, arg3 is always marshalled, as 0 if never set, and it cannot express a
    // missing value the way the reference fields can.
    protected short arg3;
    protected DTrxInfo arg4;

    public DObjectStateHistory getArg0() {
        return arg0;
    }

    public void setArg0(DObjectStateHistory value) {
        this.arg0 = value;
    }

    public DTimestamp getArg1() {
        return arg1;
    }

    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String value) {
        this.arg2 = value;
    }

    public short getArg3() {
        return arg3;
    }

    public void setArg3(short value) {
        this.arg3 = value;
    }

    public DTrxInfo getArg4() {
        return arg4;
    }

    public void setArg4(DTrxInfo value) {
        this.arg4 = value;
    }

}
