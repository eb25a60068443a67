/*
 * Carries the six request values of the getPaths operation as a JAXB-bound bean: JAXB reads and
 * writes the protected fields directly, and the getters and setters only give Java callers access
 * to the same values.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes element order as arg0 through arg5 and must name every bound field; a new
 * field left out of it makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPaths", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class GetPaths {

    protected long arg0;
    protected short arg1;
    protected long arg2;
    protected short arg3;
    protected long arg4;
    protected DReadInfo arg5;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    public short getArg1() {
        return arg1;
    }

    public void setArg1(short arg1) {
        this.arg1 = arg1;
    }

    public long getArg2() {
        return arg2;
    }

    public void setArg2(long arg2) {
        this.arg2 = arg2;
    }

    public short getArg3() {
        return arg3;
    }

    public void setArg3(short arg3) {
        this.arg3 = arg3;
    }

    public long getArg4() {
        return arg4;
    }

    public void setArg4(long arg4) {
        this.arg4 = arg4;
    }

    public DReadInfo getArg5() {
        return arg5;
    }

    public void setArg5(DReadInfo arg5) {
        this.arg5 = arg5;
    }

}
