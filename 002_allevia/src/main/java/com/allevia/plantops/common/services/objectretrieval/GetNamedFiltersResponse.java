package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DNamedFilter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getNamedFiltersResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNamedFiltersResponse", propOrder = {
    "_return"
})
public class GetNamedFiltersResponse {

    // Stays null until set or unmarshalled; every accessor below treats null as an empty list.
    @XmlElement(name = "return")
    protected DNamedFilter[] _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is array of {@link DNamedFilter }
     */
    public DNamedFilter[] getReturn() {
        // An absent element gives a new empty array, never null.
        if (_return == null) {
            return (new DNamedFilter[ 0 ]);
        } else {
            // A shallow copy: the array is new but the filters in it are shared.
            DNamedFilter[] retVal = new DNamedFilter[ _return.length ];
            System.arraycopy(_return, 0, retVal, 0, _return.length);
            return (retVal);
        }
    }

    public DNamedFilter getReturn(int i) {
        if (_return == null) {
            // A null array counts as empty, so any index fails with an index error.
            throw new IndexOutOfBoundsException();
        } else {
            return (this._return[ i ]);
        }
    }

    /**
     * Gets the length of the return property.
     *
     * @return length of return
     */
    public int getReturnLength() {
        // Agrees with getReturn(): a null array has length 0.
        if (_return == null) {
            return (0);
        } else {
            return (_return.length);
        }
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed array of {@link DNamedFilter }
     */
    public void setReturn(DNamedFilter[] value) {
        int length;
        // A null argument throws a null pointer error here.
        length = value.length;
        // A fresh array, so later changes to the caller's array are not seen here.
        _return = new DNamedFilter[ length ];
        for (int i = 0; i < length; i++) {
            this._return[ i ] = value[ i ];
        }
    }

    public DNamedFilter setReturn(int i, DNamedFilter value) {
        // Throws if no array was set; the index must be below the current length.
        return (this._return[ i ] = value);
    }

}
