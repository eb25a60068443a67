/*
 * Request wrapper bean for ProcessExecution.consumeDeltaRefresh. Its thirteen fields repeat
 * Consume field for field: same names, same types, same order. Only the XML type name differs.
 * That shared shape lets one parameter list serve both the plain operation and the delta-refresh
 * operation, which returns DOrderStepReturnDeltaRefresh instead of DOrderStepReturnData. JAX-WS
 * copies the unmarshalled fields into the method's parameters by position, so none of these fields
 * may change type or position without the same change to the method signature.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes arg0 to arg12 directly and ignores the accessors. The
 * propOrder list must name every field exactly once, and it also sets the element order used when
 * marshalling. The type name consumeDeltaRefresh keeps these elements apart from the otherwise
 * identical consume type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumeDeltaRefresh", propOrder = {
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
public class ConsumeDeltaRefresh {

    // The long and short fields are primitives: an omitted element yields 0 on the server.
    // DMeasuredValue, String, DTimestamp and DTrxInfo fields yield null instead.
    protected long arg0;
    protected long arg1;
    protected DMeasuredValue arg2;
    protected DMeasuredValue arg3;
    protected String arg4;
    protected String arg5;
    protected long arg6;
    protected short arg7;
    protected long arg8;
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

    public long getArg6() {
        return arg6;
    }

    public void setArg6(long arg6) {
        this.arg6 = arg6;
    }

    public short getArg7() {
        return arg7;
    }

    public void setArg7(short arg7) {
        this.arg7 = arg7;
    }

    public long getArg8() {
        return arg8;
    }

    public void setArg8(long arg8) {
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
