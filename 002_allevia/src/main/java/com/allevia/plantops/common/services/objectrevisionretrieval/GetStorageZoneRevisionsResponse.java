package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DStorageZone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** This operation returns storage zone revisions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageZoneRevisionsResponse", propOrder = {
        "_return"
})
public class GetStorageZoneRevisionsResponse {

    // The underscore avoids the keyword "return", which is the XML name. The field is null if
    // nothing was received.
    @XmlElement(name = "return")
    protected DStorageZone[] _return;

    /** Returns the storage zone's revisions. */
    public DStorageZone[] getReturn() {
        // An absent array comes back as zero length, never as null.
        if (this._return == null) {
            return new DStorageZone[ 0 ];
        }
        // A shallow copy: the DStorageZone elements are shared with this response.
        DStorageZone[] array = new DStorageZone[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    /** Returns a particular storage zone revision. */
    public DStorageZone getReturn(int i) {
        // No array means any index, even 0, is out of bounds.
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    /** Returns the number of storage zone revisions. */
    public int getReturnLength() {
    	// Null counts as no revisions, matching getReturn().
    	if(this._return == null) {
    		return 0;
    	}
        return this._return.length;
    }

    /** Sets all storage zone revisions at once. */
    public void setReturn(DStorageZone[] a) {
        // The argument is copied into a new array, discarding earlier contents.
        final int length = a.length;
        this._return = (new DStorageZone[length]);
        for (int i = 0; i < length; i++) {
            this._return[i] = (a[i]);
        }
    }

    /** Sets a particular storage zone's revision. */
    public DStorageZone setReturn(int i, DStorageZone value) {
        // Updates one slot in place and returns the same value.
        this._return[i] = value;
        return value;
    }
}
