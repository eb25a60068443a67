/*
 * JAXB-bound response wrapper for getUserSessionSnapshots, holding the result array that is
 * marshalled as repeated "return" elements. The whole-array getter and setter copy the array so
 * that callers and this object never share it. The indexed accessors work directly on the stored
 * array.
 */
package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DUserSessionSnapshot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getUserSessionSnapshotsResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserSessionSnapshotsResponse", propOrder = {
    "_return"
})
public class GetUserSessionSnapshotsResponse {

    // The field is named _return because return is a Java keyword, and this annotation maps it
    // back to the wire name.
    @XmlElement(name = "return")
    protected DUserSessionSnapshot[] _return;

    /**
     * Gets a copy of the return array, or an empty array when it is not set.
     * 
     */
    public DUserSessionSnapshot[] getReturn() {
        // A null array means nothing was set, so callers get an empty array and can loop without a
        // null check.
        if (_return == null) {
            return new DUserSessionSnapshot[0];
        } else {
        	DUserSessionSnapshot[] ret = new DUserSessionSnapshot[_return.length];
        	// This is a shallow copy: the array is new, but the snapshot objects are shared.
        	System.arraycopy(_return, 0, ret, 0, _return.length);
        	return ret;
        }
    }
    

    public DUserSessionSnapshot getReturn(int idx) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[idx];
        }
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        } else {
            return this._return.length;
        }
    }

    public void setReturn(DUserSessionSnapshot[] _return) {
        // A null argument throws NullPointerException here.
        int _returnLength = _return.length;
        this._return = new DUserSessionSnapshot[_returnLength];
        for (int i = 0; i < _returnLength; ++i) {
            this._return[i] = _return[i];
        }
    }

    public DUserSessionSnapshot setReturn(int idx, DUserSessionSnapshot value) {
        // There is no growth and no null check: call setReturn(array) first, keeping idx below its
        // length.
        this._return[idx] = value;
        return value;
    }

}
