/*
 * Holds eleven values for the XML type "doLabelHistory2" and maps them to and from XML through
 * JAXB. It matches doLabelHistory field for field up to arg8, then adds one string, arg9, which
 * moves the transaction-info object from arg9 to arg10. The accessors only store and return
 * fields.
 */
package com.allevia.plantops.common.services.labelhandling;

import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order as arg0 to arg10. Because arg9 holds a different type here than in
 * doLabelHistory, code that fills either type by position cannot be shared between them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "doLabelHistory2", propOrder = {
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
    "arg10"
})
public class DoLabelHistory2 {

    protected DLabel arg0;
    protected String arg1;
    protected String arg2;
    protected String arg3;
    protected String arg4;
    protected String arg5;
    protected String arg6;
    protected DTimestamp arg7;
    // The byte array is encoded as Base64 text in XML, and its setter and getter keep it by
    // reference rather than copying it.
    protected byte[] arg8;
    // arg9 is null by default and is left out of the output while null.
    protected String arg9;
    protected DTrxInfo arg10;

    public DLabel getArg0() {
        return arg0;
    }

    public void setArg0(DLabel arg0) {
        this.arg0 = arg0;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String arg1) {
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

    public String getArg4() {
        return arg4;
    }

    public void setArg4(String arg4) {
        this.arg4 = arg4;
    }

    public String getArg5() {
        return arg5;
    }

    public void setArg5(String arg5) {
        this.arg5 = arg5;
    }

    public String getArg6() {
        return arg6;
    }

    public void setArg6(String arg6) {
        this.arg6 = arg6;
    }

    public DTimestamp getArg7() {
        return arg7;
    }

    public void setArg7(DTimestamp arg7) {
        this.arg7 = arg7;
    }

    public byte[] getArg8() {
        return arg8;
    }

    public void setArg8(byte[] arg8) {
        this.arg8 = arg8;
    }

    public String getArg9() {
        return arg9;
    }

    public void setArg9(String arg9) {
        this.arg9 = arg9;
    }

    public DTrxInfo getArg10() {
        return arg10;
    }

    public void setArg10(DTrxInfo arg10) {
        this.arg10 = arg10;
    }

}
