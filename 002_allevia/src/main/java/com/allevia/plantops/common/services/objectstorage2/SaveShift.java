/*
 * Holds the five values of the saveShift XML type, a DShift, a DTimestamp, a String, a short and a
 * DTrxInfo, written as elements arg0 to arg4 in that order. Its reply, SaveShiftResponse, returns
 * a DShift object.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveShift", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})

/**
 * 
 * methode: saveShift.
 * voorziet een <s:input> parameter type
 * 
 */
public class SaveShift {
	
    protected DShift arg0;
    protected DTimestamp arg1;
    protected String arg2;
    // Being a primitive, arg3 can never be null. It starts at 0 and is always written as an
    // element, so an unset value cannot be told apart from 0, on either side of the exchange.
    protected short arg3;
    protected DTrxInfo arg4;

    public DShift getArg0() {
        return arg0;
    }

    public void setArg0(DShift value) {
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
