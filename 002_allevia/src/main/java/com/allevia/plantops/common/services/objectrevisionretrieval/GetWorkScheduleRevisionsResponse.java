/*
 * JAXB binding for getWorkScheduleRevisionsResponse, which carries the DWorkSchedule array from a
 * revision lookup. The class keeps a private array of its own: getReturn() hands out a copy, and
 * setReturn(array) copies in element by element. JAXB sets _return directly, so an unmarshalled
 * array is stored without a copy.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * <p>Java class for getWorkScheduleRevisionsResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkScheduleRevisionsResponse", propOrder = {
    "_return"
})
public class GetWorkScheduleRevisionsResponse {

    // Stays null if the reply had no "return" elements and no setter has run.
    @XmlElement(name = "return")
    protected DWorkSchedule[] _return;

    /**
     * Returns a copy of the return array, or an empty array if it is not set.
     */
    public DWorkSchedule[] getReturn() {
        if (this._return == null) {
            // Null and empty results look the same to callers: both give a zero-length array.
            return new DWorkSchedule[0];
        } else {
            DWorkSchedule[] result = new DWorkSchedule[this._return.length];
            // Only the references are copied, so changes to a DWorkSchedule are visible through
            // both arrays.
            System.arraycopy(this._return, 0, result, 0, this._return.length);
            return result;
        }
    }

    public DWorkSchedule getReturn(int idx) {
        if (this._return == null) {
            // With an array set, an idx outside 0 to length-1 still throws from the access below.
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    public int getReturnLength() {
        // Lets callers size a loop without allocating the copy that getReturn() makes.
        if (this._return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(DWorkSchedule[] values) {
        // Passing null throws NullPointerException before the field changes.
        int len = values.length;
        this._return = new DWorkSchedule[len];
        for (int i = 0; (i<len); i ++) {
            this._return[i] = values[i];
        }
    }

    public DWorkSchedule setReturn(int idx, DWorkSchedule value) {
        // The value is returned so the call can be used inline. The method has no null or bounds
        // guard.
        this._return[idx] = value;
        return value;
    }

}
