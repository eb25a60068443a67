/*
 * Request wrapper bean for ProcessExecution.consumeSublotDeltaRefresh. Its seven fields copy
 * ConsumeSublot in name, type and order. The operation it serves differs from consumeSublot only
 * in returning DOrderStepReturnDeltaRefresh. Fields map to method parameters by position, so this
 * bean and the method signature have to change together.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Only the XML type name consumeSublotDeltaRefresh tells these elements apart from consumeSublot.
 * propOrder must list arg0 to arg6, and FIELD access skips the accessors during binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumeSublotDeltaRefresh", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6"
})
public class ConsumeSublotDeltaRefresh {

    // An absent arg0, arg1 or arg5 unmarshals as 0, and an absent object field as null.
    protected long arg0;
    protected long arg1;
    protected DMeasuredValue arg2;
    protected DTimestamp arg3;
    protected String arg4;
    protected short arg5;
    protected DTrxInfo arg6;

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

    public DTimestamp getArg3() {
        return arg3;
    }

    public void setArg3(DTimestamp arg3) {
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

    public DTrxInfo getArg6() {
        return arg6;
    }

    public void setArg6(DTrxInfo arg6) {
        this.arg6 = arg6;
    }

}
