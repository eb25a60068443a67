package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Request a storage unit class's revisions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitClassRevisions", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class GetStorageUnitClassRevisions {

    // propOrder ties the Java fields to the XML sequence arg0 to arg3. Renaming or reordering them
    // alters the schema.
    protected long arg0;
    // Versions travel as a short, so only values from -32768 to 32767 can be sent.
    protected short arg1;
    // An index that was never set is sent as 0.
    protected int arg2;
    // This is nullable. When null, no element is written for it.
    protected DReadInfo arg3;

    /** Returns the storage unit class's ID. */
    public long getArg0() {
        return this.arg0;
    }

    /** Sets the storage unit class's ID. */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /** Returns the storage unit class's version. */
    public short getArg1() {
        return this.arg1;
    }

    /** Sets the storage unit class's version. */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /** Returns the index of the revision the application returns. */
    public int getArg2() {
        return this.arg2;
    }

    /** Sets the index of the revision the application returns. */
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
