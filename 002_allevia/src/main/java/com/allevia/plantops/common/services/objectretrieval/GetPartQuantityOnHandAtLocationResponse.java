package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPartQuantityOnHandAtLocationResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPartQuantityOnHandAtLocationResponse", propOrder = {
    "_return"
})
public class GetPartQuantityOnHandAtLocationResponse {

    // Stays null until set or unmarshalled; the accessors below treat null as an empty list.
    @XmlElement(name = "return")
    protected DPartQuantityOnHand[] _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is array of {@link DPartQuantityOnHand }
     */
    public DPartQuantityOnHand[] getReturn() {
        // An absent element gives a new empty array, never null, so callers can loop without a
        // null check.
        if (_return == null) {
            return (new DPartQuantityOnHand[ 0 ]);
        } else {
            // A shallow copy: the array is new, but each quantity object is shared with this
            // response.
            DPartQuantityOnHand[] retVal = new DPartQuantityOnHand[ _return.length ];
            System.arraycopy(_return, 0, retVal, 0, _return.length);
            return (retVal);
        }
    }

    public DPartQuantityOnHand getReturn(int i) {
        if (_return == null) {
            // A null array counts as empty, so any index fails with an index error rather than a
            // null pointer error.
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
     * @param value allowed array of {@link DPartQuantityOnHand }
     */
    public void setReturn(DPartQuantityOnHand[] value) {
        int length;
        // A null argument throws a null pointer error here; an empty array gives length 0.
        length = value.length;
        // A fresh array, so later changes to the caller's array are not seen here.
        _return = new DPartQuantityOnHand[ length ];
        for (int i = 0; i < length; i++) {
            this._return[ i ] = value[ i ];
        }
    }

    public DPartQuantityOnHand setReturn(int i, DPartQuantityOnHand value) {
        // Throws if no array was set; the index must be below the current length.
        return (this._return[ i ] = value);
    }

}
