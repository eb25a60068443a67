/*
 * Carries the station revisions of one response as a JAXB-bound array that stays null until it is
 * set or unmarshalled. Whole-array access copies in both directions, so changes to a returned or
 * passed array never reach the stored one. Indexed access reads and writes the stored array
 * directly.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DStation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Returns station revisions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStationRevisionsResponse", propOrder = {
        "_return"
})
public class GetStationRevisionsResponse {

    @XmlElement(name = "return")
    protected DStation[] _return;

    /** Gets the station's revisions. */
    public DStation[] getReturn() {
        // A null array is reported as empty, so callers can loop over the result without checking
        // for null.
        if (this._return == null) {
            return new DStation[ 0 ];
        }
        DStation[] array = new DStation[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    /** Gets a specific station revision. */
    public DStation getReturn(int i) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    /** Returns the number of station revisions. */
    public int getReturnLength() {
    	if(this._return == null) {
    		return 0;
    	}
        return this._return.length;
    }

    /** Sets all station revisions at once. */
    public void setReturn(DStation[] a) {
        final int length = a.length;
        // A null argument fails with NullPointerException at a.length. Otherwise a fresh array
        // replaces any earlier one, so passing two stations makes the length 2.
        this._return = (new DStation[length]);
        for (int i = 0; i < length; i++) {
            this._return[i] = (a[i]);
        }
    }

    /** Sets a particular station revision. */
    public DStation setReturn(int i, DStation value) {
        // Writes in place and returns the value it stored. This needs a prior
        // setReturn(DStation[]) whose length covers index i.
        this._return[i] = value;
        return value;
    }
}
