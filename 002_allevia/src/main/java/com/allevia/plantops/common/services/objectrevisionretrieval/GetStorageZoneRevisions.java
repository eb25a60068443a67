package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Requests storage zone revisions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageZoneRevisions", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class GetStorageZoneRevisions {

    // propOrder fixes the wire order. The numeric fields are sent as 0 when never set.
    protected long arg0;
    // The version is a short, limited to the range -32768 to 32767.
    protected short arg1;
    protected int arg2;
    // When null, this argument is omitted from the serialized request.
    protected DReadInfo arg3;

    /** Returns the storage zone's ID. */
    public long getArg0() {
        return this.arg0;
    }

    /** Sets the storage zone's ID. */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /** Returns the storage zone's version. */
    public short getArg1() {
        return this.arg1;
    }

    /** Sets the storage zone's version. */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /** Returns the index of the first returned revision. */
    public int getArg2() {
        return this.arg2;
    }

    /** Sets the index of the first returned revision. */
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
