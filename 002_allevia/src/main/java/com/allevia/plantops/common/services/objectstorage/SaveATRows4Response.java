/*
 * Holds the result of saveATRows4 as an array of DATRow rows, bound by JAXB field access to the
 * repeated "return" element. The bulk getter and setter each copy the array, while the indexed
 * methods read or write the stored array in place.
 */
package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DATRow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveATRows4Response complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveATRows4Response", propOrder = {
    "_return"
})
public class SaveATRows4Response {

    @XmlElement(name = "return")
    protected DATRow[] _return;

    /**
     * Gets a copy of the return property.
     * 
     */
    public DATRow[] getReturn() {
        // When no return element was set or unmarshalled, the field is null, and callers get an
        // empty array instead of null.
        if (_return == null) {
            return new DATRow[ 0 ] ;
        }
        DATRow[] retVal = new DATRow[ this._return.length ] ;
        System.arraycopy(this._return, 0, retVal, 0, this._return.length);
        return retVal;
    }

    // Unlike getReturn(), a null array throws here; with two stored rows, idx 2 also throws.
    public DATRow getReturn(int idx) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    public int getReturnLength() {
        if (_return == null) {
            return  0;
        }
        return this._return.length;
    }

    public void setReturn(DATRow[] values) {
        int len = values.length;
        this._return = new DATRow[ len ];
        for (int i = 0; (i<len); i ++) {
            this._return[i] = values[i];
        }
    }

    // Writes into the existing array, so setReturn(DATRow[]) or unmarshalling must come first, and
    // idx must be below getReturnLength().
    public DATRow setReturn(int idx, DATRow value) {
        this._return[idx] = value;
        return (value);
    }

}
