/*
 * Binds ten values to the XML type changeBomFromPart as elements arg0 to arg9: two longs, two
 * Strings, a DBom, a boolean, a DTimestamp, a String, a short and a DTrxInfo. The layout is the
 * same as ChangeBom with a DBom and a boolean inserted after the two Strings, which shifts every
 * later element index up by two.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeBomFromPart", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7",
    "arg8",
    "arg9"
})
public class ChangeBomFromPart {

    protected long arg0;
    protected long arg1;
    protected String arg2;
    protected String arg3;
    // The DBom is marshalled as a nested arg4 element through its own JAXB mapping, and if it is
    // null the element is left out.
    protected DBom arg4;
    // This is a primitive boolean, so an absent element and an explicit false both read back as
    // false.
    protected boolean arg5;
    protected DTimestamp arg6;
    protected String arg7;
    protected short arg8;
    protected DTrxInfo arg9;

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

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public DBom getArg4() {
        return arg4;
    }

    public void setArg4(DBom arg4) {
        this.arg4 = arg4;
    }

    public boolean getArg5() {
        return arg5;
    }

    public void setArg5(boolean arg5) {
        this.arg5 = arg5;
    }

    public DTimestamp getArg6() {
        return arg6;
    }

    public void setArg6(DTimestamp arg6) {
        this.arg6 = arg6;
    }

    public String getArg7() {
        return arg7;
    }

    public void setArg7(String arg7) {
        this.arg7 = arg7;
    }

    public short getArg8() {
        return arg8;
    }

    public void setArg8(short arg8) {
        this.arg8 = arg8;
    }

    public DTrxInfo getArg9() {
        return arg9;
    }

    public void setArg9(DTrxInfo arg9) {
        this.arg9 = arg9;
    }

}
