/*
 * Holds the seven request values of the getPathsByStatus operation for JAXB, which binds the
 * fields directly in propOrder. The layout opens with a boolean, and the remaining types follow
 * the same long, short, long, short, long, DReadInfo sequence as GetPaths, shifted one place.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPathsByStatus", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6"
})
public class GetPathsByStatus {

    // A primitive boolean, so an element absent from the XML leaves it false rather than null; the
    // long and short fields likewise default to zero.
    protected boolean arg0;
    protected long arg1;
    protected short arg2;
    protected long arg3;
    protected short arg4;
    protected long arg5;
    protected DReadInfo arg6;

    public boolean getArg0() {
        return arg0;
    }

    public void setArg0(boolean arg0) {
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

    public long getArg3() {
        return arg3;
    }

    public void setArg3(long arg3) {
        this.arg3 = arg3;
    }

    public short getArg4() {
        return arg4;
    }

    public void setArg4(short arg4) {
        this.arg4 = arg4;
    }

    public long getArg5() {
        return arg5;
    }

    public void setArg5(long arg5) {
        this.arg5 = arg5;
    }

    public DReadInfo getArg6() {
        return arg6;
    }

    public void setArg6(DReadInfo arg6) {
        this.arg6 = arg6;
    }

}
