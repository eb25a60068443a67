/*
 * Holds nine values that JAXB binds to the XML type finish: two longs, a BigDecimal, a String, a
 * boolean, a DTimestamp, a String, a short and a DTrxInfo, each carried as an element named after
 * its field. The field types and order are the same as in Close and CompleteRoute; only the class
 * and XML type names differ. The accessors only store and return the values.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes these protected fields directly, ignoring the getters
 * and setters, and propOrder must name all nine of them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "finish", propOrder = {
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
public class Finish {

    protected long arg0;
    protected long arg1;
    // The BigDecimal keeps its scale when marshalled, so 3.10 is written as 3.10, not 3.1; a null
    // value omits the element.
    protected BigDecimal arg2;
    protected String arg3;
    protected boolean arg4;
    protected DTimestamp arg5;
    protected String arg6;
    // arg7 is a primitive short that defaults to 0, so an unset value and an explicit 0 marshal
    // alike.
    protected short arg7;
    protected DTrxInfo arg8;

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

    public boolean getArg4() {
        return arg4;
    }

    public void setArg4(boolean arg4) {
        this.arg4 = arg4;
    }

    public DTimestamp getArg5() {
        return arg5;
    }

    public void setArg5(DTimestamp arg5) {
        this.arg5 = arg5;
    }

    public String getArg6() {
        return arg6;
    }

    public void setArg6(String arg6) {
        this.arg6 = arg6;
    }

    public short getArg7() {
        return arg7;
    }

    public void setArg7(short arg7) {
        this.arg7 = arg7;
    }

    public DTrxInfo getArg8() {
        return arg8;
    }

    public void setArg8(DTrxInfo arg8) {
        this.arg8 = arg8;
    }

}
