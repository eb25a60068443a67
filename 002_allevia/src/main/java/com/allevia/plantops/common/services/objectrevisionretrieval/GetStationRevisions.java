package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Gets station revisions */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStationRevisions", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class GetStationRevisions {

    // Bound by field in propOrder sequence. The numeric fields default to 0 when never set.
    protected long arg0;
    // The version is a short, limited to the range -32768 to 32767.
    protected short arg1;
    protected int arg2;
    // A null value here leaves the element out of the request.
    protected DReadInfo arg3;

    /** Returns the object's ID. */
    public long getArg0() {
        return this.arg0;
    }

    /** Sets the object's ID. */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /** Returns the object's version. */
    public short getArg1() {
        return this.arg1;
    }

    /** Sets the object's version. */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /** Returns the revision index. */
    public int getArg2() {
        return this.arg2;
    }

    /** Sets the revision index. */
    public void setArg2(int value) {
        this.arg2 = value;
    }

    /** Returns the installation's site and language. */
    public DReadInfo getArg3() {
        return this.arg3;
    }

    /** Sets the installation's site and language. */
    public void setArg3(DReadInfo value) {
        this.arg3 = value;
    }
}
