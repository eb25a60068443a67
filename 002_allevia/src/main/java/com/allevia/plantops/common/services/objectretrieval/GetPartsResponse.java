/*
 * JAXB-bound wrapper for the getPartsResponse element, carrying DPart entries as repeated return
 * elements. Field access means JAXB reads and writes _return directly, so the accessors below only
 * shape what Java callers see, treating an unset array as empty.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DPart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPartsResponse", propOrder = {
    "_return"
})

public class GetPartsResponse {

    // Named return in XML because that word cannot be a Java identifier; stays null until set or
    // unmarshalled.
    @XmlElement(name = "return")
    protected DPart[] _return;

    // Hands back a new array, empty when unset; replacing slots in a returned 3-element copy
    // leaves _return unchanged, though the DPart objects are shared.
    public DPart[] getReturn() {
        if (this._return == null) {
            return new DPart[0];
        } else {
            DPart[] ret = new DPart[this._return.length];
            System.arraycopy(this._return, 0, ret, 0, this._return.length);
            return ret;
        }
    }

    public DPart getReturn(int i) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(DPart[] values) {
        // Copies references into a new array, so later changes to the caller's array do not show
        // here; a null argument throws NullPointerException.
        this._return = new DPart[values.length];
        for (int i = 0; i < values.length; i++) {
            this._return[i] = values[i];
        }
    }

    public DPart setReturn(int i, DPart value) {
        // Writes in place, so an array must already exist with i inside its bounds.
        this._return[i] = value;
        return value;
    }

}
