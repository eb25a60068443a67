package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DStorageUnitClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** This operation returns storage unit class revisions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitClassRevisionsResponse", propOrder = {
        "_return"
})
public class GetStorageUnitClassRevisionsResponse {

    // The XML element name is "return", so the field takes an underscore. It is null when the
    // response was empty or absent.
    @XmlElement(name = "return")
    protected DStorageUnitClass[] _return;

    /** Returns the storage unit class's revisions. */
    public DStorageUnitClass[] getReturn() {
        // An absent array is given to callers as an empty one, never as null.
        if (this._return == null) {
            return new DStorageUnitClass[ 0 ];
        }
        // A defensive shallow copy: the internal array is protected, but each DStorageUnitClass is
        // shared.
        DStorageUnitClass[] array = new DStorageUnitClass[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    /** Returns a particular storage unit class's revision. */
    public DStorageUnitClass getReturn(int i) {
        // A null array raises IndexOutOfBoundsException for every index.
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    /** Returns the number of storage unit class revisions. */
    public int getReturnLength() {
    	// Reports 0 for a null array, in line with getReturn().
    	if(this._return == null) {
    		return 0;
    	}
        return this._return.length;
    }

    /** Sets all storage unit class revisions at once. */
    public void setReturn(DStorageUnitClass[] a) {
        // Builds a new array from the argument, so later changes to the caller's array do not leak
        // in.
        final int length = a.length;
        this._return = (new DStorageUnitClass[length]);
        for (int i = 0; i < length; i++) {
            this._return[i] = (a[i]);
        }
    }

    /** Sets a particular storage unit class's revision. */
    public DStorageUnitClass setReturn(int i, DStorageUnitClass value) {
        // Replaces one existing element. It cannot extend the array.
        this._return[i] = value;
        return value;
    }
}
