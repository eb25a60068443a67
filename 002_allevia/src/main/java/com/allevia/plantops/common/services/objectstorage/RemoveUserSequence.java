/*
 * Holds the four arguments of a removeUserSequence request as a JAXB-bound type. Field access
 * means JAXB reads and writes the fields directly, and each accessor only passes a value through.
 */
package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the element order as arg0 to arg3, so renaming or adding a field needs this
 * list updated to match.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeUserSequence", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class RemoveUserSequence {

    // Primitive long, so an unset value reads as 0, never null.
    protected long arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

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

    public DTrxInfo getArg3() {
        return arg3;
    }

    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
