/*
 * Binds ten values to the XML type applyECOFromECODelta as elements arg0 to arg9: two longs, an
 * array of DECODelta, two Strings, a short, a boolean, a DTimestamp, a String and a DTrxInfo. JAXB
 * writes the array as one arg2 element per entry, in array order.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromECODelta", propOrder = {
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
public class ApplyECOFromECODelta {

    protected long arg0;
    protected long arg1;
    // A null array and an empty array both produce no arg2 elements, so the two cases look the
    // same in the XML.
    protected DECODelta[] arg2;
    protected String arg3;
    protected String arg4;
    protected short arg5;
    protected boolean arg6;
    protected DTimestamp arg7;
    protected String arg8;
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

    // Returns the stored array itself, not a copy, so writing into it changes this object's
    // contents.
    public DECODelta[] getArg2() {
        return arg2;
    }

    // Keeps a reference to the caller's array, so later edits the caller makes to that array show
    // up here.
    public void setArg2(DECODelta[] arg2) {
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

    public short getArg5() {
        return arg5;
    }

    public void setArg5(short arg5) {
        this.arg5 = arg5;
    }

    public boolean getArg6() {
        return arg6;
    }

    public void setArg6(boolean arg6) {
        this.arg6 = arg6;
    }

    public DTimestamp getArg7() {
        return arg7;
    }

    public void setArg7(DTimestamp arg7) {
        this.arg7 = arg7;
    }

    public String getArg8() {
        return arg8;
    }

    public void setArg8(String arg8) {
        this.arg8 = arg8;
    }

    public DTrxInfo getArg9() {
        return arg9;
    }

    public void setArg9(DTrxInfo arg9) {
        this.arg9 = arg9;
    }

}
