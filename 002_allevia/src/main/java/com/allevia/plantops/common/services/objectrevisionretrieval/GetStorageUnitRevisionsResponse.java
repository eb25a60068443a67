package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DStorageUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Returns the storage unit's revisions. */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitRevisionsResponse", propOrder = {
        "_return"
})
public class GetStorageUnitRevisionsResponse {

    // Named "return" in XML, hence _return. It is null until set or unmarshalled with content.
    @XmlElement(name = "return")
    protected DStorageUnit[] _return;

    /** Returns the storage unit's revisions. */
    public DStorageUnit[] getReturn() {
        // Null is turned into an empty array, so callers never need a null check.
        if (this._return == null) {
            return new DStorageUnit[ 0 ];
        }
        // The returned array is new, but the DStorageUnit objects are the ones held here.
        DStorageUnit[] array = new DStorageUnit[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    /** Returns a particular storage unit's revision. */
    public DStorageUnit getReturn(int i) {
        // Every index is out of range when no array exists.
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    /** Returns the number of the storage unit's revisions. */
    public int getReturnLength() {
    	// Zero for null, matching the empty array from getReturn().
    	if(this._return == null) {
    		return 0;
    	}
        return this._return.length;
    }

    /** Sets all storage unit revisions at once. */
    public void setReturn(DStorageUnit[] a) {
        // Replaces the whole array with a copy of the argument.
        final int length = a.length;
        this._return = (new DStorageUnit[length]);
        for (int i = 0; i < length; i++) {
            this._return[i] = (a[i]);
        }
    }

    /** Sets a particular storage unit's reivision. */
    public DStorageUnit setReturn(int i, DStorageUnit value) {
        // Writes into an existing slot only, below the length last set.
        this._return[i] = value;
        return value;
    }
}
