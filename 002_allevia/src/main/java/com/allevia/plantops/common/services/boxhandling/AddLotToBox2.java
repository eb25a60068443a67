/*
 * Carries the six arguments of the addLotToBox2 request as XML elements arg0 to arg5. JAXB fills
 * the fields directly, and propOrder fixes their order on the wire. The getters and setters give
 * callers plain access and run no checks, so any value, including null, is accepted.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addLotToBox2", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class AddLotToBox2 {

    // A primitive long, so if the element is missing after unmarshalling it reads as 0 rather than
    // null.
    protected long arg0;
    protected DLiteLot arg1;
    protected DTimestamp arg2;
    protected String arg3;
    // A primitive short, so it defaults to 0 when absent and cannot show "not given" the way the
    // object fields arg1, arg2, arg3 and arg5 can by staying null.
    protected short arg4;
    protected DTrxInfo arg5;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        this.arg0 = value;
    }

    public DLiteLot getArg1() {
        return arg1;
    }

    public void setArg1(DLiteLot value) {
        this.arg1 = value;
    }

    public DTimestamp getArg2() {
        return arg2;
    }

    public void setArg2(DTimestamp value) {
        this.arg2 = value;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String value) {
        this.arg3 = value;
    }

    public short getArg4() {
        return arg4;
    }

    public void setArg4(short value) {
        this.arg4 = value;
    }

    public DTrxInfo getArg5() {
        return arg5;
    }

    public void setArg5(DTrxInfo value) {
        this.arg5 = value;
    }

}
