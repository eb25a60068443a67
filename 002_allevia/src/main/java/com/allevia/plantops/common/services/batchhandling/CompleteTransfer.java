/*
 * Carries eight ordered values for the XML type completeTransfer, with the same field types and
 * order as CompleteShip: two longs, two DMeasuredValue objects, a DTimestamp, a String, a short
 * and a DTrxInfo. Only the XmlType name separates the two classes in the schema.
 */
package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The order listed in propOrder decides the element order in the XML, not the order in which the
 * fields are declared. It must name every field, so each field change needs a matching edit there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeTransfer", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7"
})
public class CompleteTransfer {

    protected long arg0;
    protected long arg1;
    protected DMeasuredValue arg2;
    protected DMeasuredValue arg3;
    protected DTimestamp arg4;
    protected String arg5;
    protected short arg6;
    // Reference fields such as this DTrxInfo stay null until they are set. A null one is left out
    // of the marshalled XML rather than written as an empty element.
    protected DTrxInfo arg7;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    public long getArg1() {
        return arg1;
    }

    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

    public DMeasuredValue getArg2() {
        return arg2;
    }

    public void setArg2(DMeasuredValue arg2) {
        this.arg2 = arg2;
    }

    public DMeasuredValue getArg3() {
        return arg3;
    }

    public void setArg3(DMeasuredValue arg3) {
        this.arg3 = arg3;
    }

    public DTimestamp getArg4() {
        return arg4;
    }

    public void setArg4(DTimestamp arg4) {
        this.arg4 = arg4;
    }

    public String getArg5() {
        return arg5;
    }

    public void setArg5(String arg5) {
        this.arg5 = arg5;
    }

    public short getArg6() {
        return arg6;
    }

    public void setArg6(short arg6) {
        this.arg6 = arg6;
    }

    public DTrxInfo getArg7() {
        return arg7;
    }

    public void setArg7(DTrxInfo arg7) {
        this.arg7 = arg7;
    }

}
