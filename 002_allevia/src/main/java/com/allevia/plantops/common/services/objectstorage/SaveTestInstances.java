/*
 * JAXB-bound request for a saveTestInstances call, carrying an array of test instances, a
 * timestamp and transaction info in the XML order arg0, arg1, arg2 set by propOrder. The array
 * accessors keep the stored array and callers' arrays apart. The whole-array get and set make
 * shallow copies, while the indexed methods read and write the stored array in place.
 */
package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveTestInstances", propOrder = {
        "arg0",
        "arg1",
        "arg2"
})
public class SaveTestInstances {

    protected DTestInstance[] arg0;
    protected DTimestamp arg1;
    protected DTrxInfo arg2;


    // Never returns null: an unset array gives an empty array, and edits to the result leave the
    // stored array unchanged.
    public DTestInstance[] getArg0() {
        if (this.arg0 == null) {
            return new DTestInstance[0];
        } else {
            DTestInstance[] retVal = new DTestInstance[this.arg0.length];
            System.arraycopy(this.arg0, 0, retVal, 0, this.arg0.length);
            return retVal;
        }
    }


    // An unset array throws IndexOutOfBoundsException, which is the supertype of what an
    // out-of-range idx raises, so one catch covers both.
    public DTestInstance getArg0(int idx) {
        if (this.arg0 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg0[idx];
        }
    }


    public int getArg0Length() {
        if (this.arg0 == null) {
            return 0;
        } else {
            return this.arg0.length;
        }
    }


    // A null argument throws NullPointerException at .length.
    public void setArg0(DTestInstance[] testInstances) {
        int length = testInstances.length;
        this.arg0 = new DTestInstance[length];
        int i = 0;
        while (i < length) {
            this.arg0[i] = testInstances[i];
            i++;
        }
    }


    // Needs an array already stored by setArg0(array), or it throws NullPointerException; returns
    // the value it stored.
    public DTestInstance setArg0(int idx, DTestInstance value) {
        this.arg0[idx] = value;
        return value;
    }


    public DTimestamp getArg1() {
        return this.arg1;
    }


    public void setArg1(DTimestamp timestamp) {
        this.arg1 = timestamp;
    }


    public DTrxInfo getArg2() {
        return this.arg2;
    }


    public void setArg2(DTrxInfo trxInfo) {
        this.arg2 = trxInfo;
    }
}
