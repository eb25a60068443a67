/*
 * Holds the request of the getATRowRevisions operation for JAXB. Its six fields match, in type and
 * order, the six parameters that ObjectRevisionRetrieval.getATRowRevisions names through its
 * RequestWrapper, so a change to either side must be made to both.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts arg0 to arg5 in parameter order; a missing element leaves arg4, a primitive
 * boolean, false and the numeric fields zero.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATRowRevisions", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class GetATRowRevisions {

    protected long arg0;
    protected long arg1;
    protected short arg2;
    protected int arg3;
    protected boolean arg4;
    protected DReadInfo arg5;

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

    public short getArg2() {
        return arg2;
    }

    public void setArg2(short arg2) {
        this.arg2 = arg2;
    }

    public int getArg3() {
        return arg3;
    }

    public void setArg3(int arg3) {
        this.arg3 = arg3;
    }

    public boolean getArg4() {
        return arg4;
    }

    public void setArg4(boolean arg4) {
        this.arg4 = arg4;
    }

    public DReadInfo getArg5() {
        return arg5;
    }

    public void setArg5(DReadInfo arg5) {
        this.arg5 = arg5;
    }

}
