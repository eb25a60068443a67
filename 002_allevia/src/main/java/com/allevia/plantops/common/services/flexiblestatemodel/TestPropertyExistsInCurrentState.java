package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DFSMRelationshipSelection;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper: propOrder fixes the XML order arg0, arg1, arg2 and must match the field names
 * exactly, or the JAXB context cannot be built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testPropertyExistsInCurrentState", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class TestPropertyExistsInCurrentState {

    // Array of selections, null until set or unmarshalled; the accessors below treat null as an
    // empty array.
    protected DFSMRelationshipSelection[] arg0;
    // Primitive long: always written, and 0 when never set.
    protected long arg1;
    protected DTrxInfo arg2;

    /**
     * 
     * @return
     *     returns DFSMRelationshipSelection[]
     */
    public DFSMRelationshipSelection[] getArg0() {
        // An empty array is returned for null, so getArg0().length and getArg0Length() always
        // agree.
        if (this.arg0 == null) {
            return new DFSMRelationshipSelection[ 0 ];
        } else {
            DFSMRelationshipSelection[] retValue = new DFSMRelationshipSelection[this.arg0.length];
            // The caller gets a new array, so changing it leaves arg0 untouched, but the
            // DFSMRelationshipSelection objects are shared.
            System.arraycopy(this.arg0, 0, retValue, 0, this.arg0.length);
            return retValue;
        }
    }

    /**
     * 
     * @param i
     * @return
     *     returns DFSMRelationshipSelection
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public DFSMRelationshipSelection getArg0(int i) {
        // Unset arrays throw without a message; set ones throw ArrayIndexOutOfBoundsException for
        // i below 0 or at least length.
        if (this.arg0 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg0[i];
        }
    }

    public int getArg0Length() {
        if (this.arg0 == null) {
            return  0;
        } else {
            return this.arg0.length;
        }
    }

    /**
     * 
     * @param vals
     *     the value for the vals param
     * @throws NullPointerException
     *     if parameter is null
     */
    public void setArg0(DFSMRelationshipSelection[] vals) {
        // A null vals fails here with NullPointerException, before arg0 is replaced.
        int len = vals.length;
        this.arg0 = new DFSMRelationshipSelection[len];
        for (int i = 0; (i<len); i ++) {
            this.arg0[i] = vals[i] ;
        }
    }

    /**
     * 
     * @param i
     *     the index value for the vals param
     * @param val
     *     the value for the vals param
     * @return
     *     returns DFSMRelationshipSelection
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public DFSMRelationshipSelection setArg0(int i, DFSMRelationshipSelection val) {
        // Writes into the existing array only, so setArg0(array) or unmarshalling must come first;
        // returns val.
        return this.arg0[i] = val;
    }

    /**
     * 
     * @return
     *     returns long
     */
    public long getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg1(long val) {
        this.arg1 = val;
    }

    /**
     * 
     * @return
     *     returns DTrxInfo
     */
    public DTrxInfo getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg2(DTrxInfo val) {
        this.arg2 = val;
    }
}
