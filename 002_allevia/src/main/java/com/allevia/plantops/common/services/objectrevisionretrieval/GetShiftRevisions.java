package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Request shift revisions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getShiftRevisions", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class GetShiftRevisions {

    // These are bound in propOrder sequence. arg0 and arg2 default to 0 when never set.
    protected long arg0;
    // The short version limits values to the range -32768 to 32767.
    protected short arg1;
    protected int arg2;
    // When this is null, the element is left out of the serialized request.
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

    /** Returns the revision's index. */
    public int getArg2() {
        return this.arg2;
    }

    /** Sets the revision's index. */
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
