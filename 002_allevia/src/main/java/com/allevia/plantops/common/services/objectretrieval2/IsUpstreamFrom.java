/*
 * Carries the five isUpstreamFrom request arguments, laid out like those of isDownstreamFrom:
 * long, short, long, short, then a DReadInfo, written by JAXB in the order arg0 to arg4.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isUpstreamFrom", propOrder = { "arg0", "arg1", "arg2", "arg3", "arg4" })
public class IsUpstreamFrom {

    // Only arg4 is an object reference that can be null; the four primitives read 0 until they are
    // set.
    protected long arg0;
    // setArg1 and setArg3 take a short, so int expressions need a cast.
    protected short arg1;
    protected long arg2;
    protected short arg3;
    protected DReadInfo arg4;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        this.arg0 = value;
    }

    public short getArg1() {
        return arg1;
    }

    public void setArg1(short value) {
        this.arg1 = value;
    }

    public long getArg2() {
        return arg2;
    }

    public void setArg2(long value) {
        this.arg2 = value;
    }

    public short getArg3() {
        return arg3;
    }

    public void setArg3(short value) {
        this.arg3 = value;
    }

    public DReadInfo getArg4() {
        return arg4;
    }

    public void setArg4(DReadInfo value) {
        this.arg4 = value;
    }

}
