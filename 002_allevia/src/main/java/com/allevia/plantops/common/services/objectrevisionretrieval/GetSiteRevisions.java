package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding with propOrder fixes the XML order arg0, arg1, arg2, arg3. Changing the
 * fields changes the contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSiteRevisions", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class GetSiteRevisions {

    // An unset ID is sent as 0, since primitives cannot be absent.
    protected long arg0;
    // The version is carried as a short, so values above 32767 do not fit.
    protected short arg1;
    // A starting index of 0 is what an unset request sends.
    protected int arg2;
    // This is the only nullable argument. A null value is not written to the message.
    protected DReadInfo arg3;

    /** The ID of the object for which you want revisions. */
    public long getArg0() {
        return this.arg0;
    }

    /** The ID of the object for which you want revisions. */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /** The version of the object for which you want revisions. */
    public short getArg1() {
        return this.arg1;
    }

    /** The version of the object for which you want revisions. */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /** Returns the starting point for the collection of object revisions for which the server application returns a sparse DataObject. */
    public int getArg2() {
        return this.arg2;
    }

    /** Sets the starting point for the collection of object revisions for which the server application returns a sparse DataObject. */
    public void setArg2(int value) {
        this.arg2 = value;
    }

    /** Returns the DReadInfo transaction ID. */
    public DReadInfo getArg3() {
        return this.arg3;
    }

    /** Sets the DReadInfo transaction ID. */
    public void setArg3(DReadInfo value) {
        this.arg3 = value;
    }
}
