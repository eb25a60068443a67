/*
 * Holds thirteen values that JAXB binds to the XML type completeAtStepAtWorkCenter: two longs, a
 * BigDecimal, two Strings, a long array, two Strings, a boolean, a DTimestamp, a String, a short
 * and a DTrxInfo. Each field is carried as an element named after itself, and the array is carried
 * as repeated elements. The setters store the references they are given, and the getters return
 * those same references. No method validates or relates the values.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names all thirteen fields and fixes their sequence, with arg10 to arg12 after arg9 as
 * listed rather than in text order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeAtStepAtWorkCenter", propOrder = {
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
    "arg11",
    "arg12"
})
public class CompleteAtStepAtWorkCenter {

    protected long arg0;
    protected long arg1;
    protected BigDecimal arg2;
    protected String arg3;
    protected String arg4;
    // JAXB writes arg5 as one arg5 element per entry, so {7, 9} becomes two elements; a null array
    // and an empty array both produce no elements, and reading none back leaves the field null.
    protected long[] arg5;
    protected String arg6;
    protected String arg7;
    protected boolean arg8;
    protected DTimestamp arg9;
    protected String arg10;
    protected short arg11;
    protected DTrxInfo arg12;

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

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public String getArg4() {
        return arg4;
    }

    public void setArg4(String arg4) {
        this.arg4 = arg4;
    }

    // Returns the stored array itself, so a caller that changes an entry also changes what this
    // object will marshal.
    public long[] getArg5() {
        return arg5;
    }

    // Stores the caller's array reference, so later changes to that array show up in this object.
    public void setArg5(long[] arg5) {
        this.arg5 = arg5;
    }

    public String getArg6() {
        return arg6;
    }

    public void setArg6(String arg6) {
        this.arg6 = arg6;
    }

    public String getArg7() {
        return arg7;
    }

    public void setArg7(String arg7) {
        this.arg7 = arg7;
    }

    public boolean getArg8() {
        return arg8;
    }

    public void setArg8(boolean arg8) {
        this.arg8 = arg8;
    }

    public DTimestamp getArg9() {
        return arg9;
    }

    public void setArg9(DTimestamp arg9) {
        this.arg9 = arg9;
    }

    public String getArg10() {
        return arg10;
    }

    public void setArg10(String arg10) {
        this.arg10 = arg10;
    }

    public short getArg11() {
        return arg11;
    }

    public void setArg11(short arg11) {
        this.arg11 = arg11;
    }

    public DTrxInfo getArg12() {
        return arg12;
    }

    public void setArg12(DTrxInfo arg12) {
        this.arg12 = arg12;
    }

}
