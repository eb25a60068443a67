package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Requests template recipe revisions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTemplateRecipeRevisions", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class GetTemplateRecipeRevisions {

    // Bound by field in the fixed propOrder sequence. An ID or index that was never set is sent as
    // 0.
    protected long arg0;
    // A short version, so values above 32767 cannot be represented.
    protected short arg1;
    protected int arg2;
    // Nullable. A null value leaves the element out of the request.
    protected DReadInfo arg3;

    /** Returns the template recipe's ID. */
    public long getArg0() {
        return this.arg0;
    }

    /** Sets the template recipe's ID. */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /** Returns the template recipe's version. */
    public short getArg1() {
        return this.arg1;
    }

    /** Sets the template recipe's version. */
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
