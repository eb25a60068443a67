/*
 * Carries the five request values of the restart XML type, arg0 through arg4, as fields that JAXB
 * binds directly in propOrder order. The getters and setters only read and write those fields,
 * with no checks and no copying.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * No field is an array here, so unlike the sublot requests there are no indexed or length
 * accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restart", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class Restart {

    // arg0 and arg3 are primitives and default to 0 when never set. On the wire that cannot be
    // told apart from an explicit zero.
    protected long arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected short arg3;
    protected DTrxInfo arg4;
    public Restart() {
    }

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    public DTimestamp getArg1() {
        return arg1;
    }

    public void setArg1(DTimestamp arg1) {
        this.arg1 = arg1;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public short getArg3() {
        return arg3;
    }

    public void setArg3(short arg3) {
        this.arg3 = arg3;
    }

    public DTrxInfo getArg4() {
        return arg4;
    }

    public void setArg4(DTrxInfo arg4) {
        this.arg4 = arg4;
    }

}
