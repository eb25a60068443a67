/*
 * Binds nine values to the JAXB type applyECOFromBomItem, in arg0 to arg8 order: three longs, a
 * DBomItem, two booleans, a DTimestamp, a String and a DTrxInfo. It is the only type here that
 * holds a DBomItem, whose contents are marshalled as a nested element under arg3, so that class
 * must be bindable by JAXB. The setter keeps the reference passed in, so later changes to the
 * DBomItem show up when this object is marshalled.
 */
package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DBomItem;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromBomItem", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7",
    "arg8"
})
public class ApplyECOFromBomItem {

    // Three longs told apart only by position, all defaulting to 0.
    protected long arg0;
    protected long arg1;
    protected long arg2;
    protected DBomItem arg3;
    // The two booleans default to false and are always written, so a receiver cannot tell an unset
    // flag from an explicit false.
    protected boolean arg4;
    protected boolean arg5;
    protected com.allevia.plantops.common.dataobjects.DTimestamp arg6;
    protected java.lang.String arg7;
    protected com.allevia.plantops.common.dataobjects.DTrxInfo arg8;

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

    public long getArg2() {
        return arg2;
    }

    public void setArg2(long arg2) {
        this.arg2 = arg2;
    }

    public DBomItem getArg3() {
        return arg3;
    }

    public void setArg3(DBomItem arg3) {
        this.arg3 = arg3;
    }

    public boolean getArg4() {
        return arg4;
    }

    public void setArg4(boolean arg4) {
        this.arg4 = arg4;
    }

    public boolean getArg5() {
        return arg5;
    }

    public void setArg5(boolean arg5) {
        this.arg5 = arg5;
    }

    public com.allevia.plantops.common.dataobjects.DTimestamp getArg6() {
        return arg6;
    }

    public void setArg6(com.allevia.plantops.common.dataobjects.DTimestamp arg6) {
        this.arg6 = arg6;
    }

    public java.lang.String getArg7() {
        return arg7;
    }

    public void setArg7(java.lang.String arg7) {
        this.arg7 = arg7;
    }

    public com.allevia.plantops.common.dataobjects.DTrxInfo getArg8() {
        return arg8;
    }

    public void setArg8(com.allevia.plantops.common.dataobjects.DTrxInfo arg8) {
        this.arg8 = arg8;
    }

}
