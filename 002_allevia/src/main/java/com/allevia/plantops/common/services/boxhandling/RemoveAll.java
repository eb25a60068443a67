/*
 * Carries the five arguments of the removeAll request as XML elements arg0 to arg4, which JAXB
 * binds straight onto the fields in the order propOrder lists. The accessors copy values in and
 * out with no checks, so null object arguments pass through unchanged.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeAll", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class RemoveAll {

    // A primitive long, so a missing element leaves it at 0 instead of null after unmarshalling.
    protected long arg0;
    protected DTimestamp arg1;
    protected String arg2;
    // A primitive short, which defaults to 0 when absent, unlike the object fields, which stay
    // null.
    protected short arg3;
    protected DTrxInfo arg4;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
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
