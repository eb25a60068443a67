/*
 * Holds the shift revisions of one response as a JAXB-bound array, where null means no revisions.
 * The whole-array getter and setter each copy the array, so neither the caller nor this object
 * sees later changes the other makes. The indexed getter and setter work on the stored array in
 * place, so it must first be filled by setReturn(DShift[]) or by unmarshalling.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DShift;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Returns shift revisions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getShiftRevisionsResponse", propOrder = {
        "_return"
})
public class GetShiftRevisionsResponse {

    // Maps to the XML element named return and stays null until it is set or unmarshalled.
    @XmlElement(name = "return")
    protected DShift[] _return;

    /** Returns the shift's revisions. */
    public DShift[] getReturn() {
        if (this._return == null) {
            return new DShift[ 0 ];
        }
        DShift[] array = new DShift[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    /** Returns the particular shift revision. */
    public DShift getReturn(int i) {
        // A missing array is reported as an index error, not a null reference. An index past the
        // end also fails, with ArrayIndexOutOfBoundsException.
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    /** Returns the number of shift revisions. */
    public int getReturnLength() {
    	if(this._return == null) {
    		return 0;
    	}
        return this._return.length;
    }

    /** Sets all shift revisions at once. */
    public void setReturn(DShift[] a) {
        final int length = a.length;
        this._return = (new DShift[length]);
        for (int i = 0; i < length; i++) {
            this._return[i] = (a[i]);
        }
    }

    /** Sets a particular shift revisions. */
    public DShift setReturn(int i, DShift value) {
        // Cannot grow the array. After setReturn with three shifts, only indexes 0 to 2 are valid.
        this._return[i] = value;
        return value;
    }
}
