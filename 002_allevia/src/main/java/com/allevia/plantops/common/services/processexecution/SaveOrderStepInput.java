/*
 * Carries the four arguments of saveOrderStepInput as a JAXB-bound request bean: a
 * DOrderStepInput, a DTimestamp, a string and a DTrxInfo. They are marshalled as arg0 to arg3 in
 * the order propOrder fixes. The plain accessors do no checking, so any of them may be null and is
 * then omitted.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveOrderStepInput", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveOrderStepInput {

    // Each field name doubles as its element name under FIELD access. Adding a field therefore
    // also needs a propOrder entry, or JAXB rejects the type.
    protected DOrderStepInput arg0;
    protected DTimestamp arg1;
    // The only plain string argument sits third, after the timestamp, so callers filling it by
    // position must keep that order.
    protected String arg2;
    protected DTrxInfo arg3;

    public DOrderStepInput getArg0() {
        return arg0;
    }

    public void setArg0(DOrderStepInput value) {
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

    public DTrxInfo getArg3() {
        return arg3;
    }

    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
