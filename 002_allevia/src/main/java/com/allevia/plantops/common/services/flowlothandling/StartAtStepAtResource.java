/*
 * Holds twelve values for the XML type "startAtStepAtResource" and maps them to and from XML
 * through JAXB. Most are primitives: five longs, two shorts and a boolean. The rest are a decimal,
 * a timestamp, a string and a transaction-info object. The accessors only store and return the
 * fields.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read the fields, not the getters, and propOrder pins the element order
 * from arg0 to arg11.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtStepAtResource", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7",
    "arg8",
    "arg9",
    "arg10",
    "arg11"
})
public class StartAtStepAtResource {

    protected long arg0;
    protected long arg1;
    protected BigDecimal arg2;
    // Primitive longs such as arg3 to arg5 are always marshalled, even when never set. They read
    // back as 0 when the element is absent, so 0 also stands for "not given".
    protected long arg3;
    protected long arg4;
    protected long arg5;
    protected short arg6;
    // arg7 unmarshals to false when its element is missing.
    protected boolean arg7;
    // Reference fields such as arg8, arg9 and arg11 stay null until set, and JAXB leaves a null
    // field out of the output by default.
    protected DTimestamp arg8;
    protected String arg9;
    protected short arg10;
    protected DTrxInfo arg11;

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

    public BigDecimal getArg2() {
        return arg2;
    }

    public void setArg2(BigDecimal arg2) {
        this.arg2 = arg2;
    }

    public long getArg3() {
        return arg3;
    }

    public void setArg3(long arg3) {
        this.arg3 = arg3;
    }

    public long getArg4() {
        return arg4;
    }

    public void setArg4(long arg4) {
        this.arg4 = arg4;
    }

    public long getArg5() {
        return arg5;
    }

    public void setArg5(long arg5) {
        this.arg5 = arg5;
    }

    public short getArg6() {
        return arg6;
    }

    public void setArg6(short arg6) {
        this.arg6 = arg6;
    }

    public boolean getArg7() {
        return arg7;
    }

    public void setArg7(boolean arg7) {
        this.arg7 = arg7;
    }

    public DTimestamp getArg8() {
        return arg8;
    }

    public void setArg8(DTimestamp arg8) {
        this.arg8 = arg8;
    }

    public String getArg9() {
        return arg9;
    }

    public void setArg9(String arg9) {
        this.arg9 = arg9;
    }

    public short getArg10() {
        return arg10;
    }

    public void setArg10(short arg10) {
        this.arg10 = arg10;
    }

    public DTrxInfo getArg11() {
        return arg11;
    }

    public void setArg11(DTrxInfo arg11) {
        this.arg11 = arg11;
    }

}
