package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DMessagePack;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getMessagePacksResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessagePacksResponse", propOrder = {
    "_return"
})
public class GetMessagePacksResponse {

    // Stays null until set or unmarshalled; every accessor below treats null as an empty list.
    @XmlElement(name = "return")
    protected DMessagePack[] _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is array of {@link DMessagePack }
     */
    public DMessagePack[] getReturn() {
        // An absent element gives a new empty array, never null, so callers can loop without a
        // null check.
        if (_return == null) {
            return (new DMessagePack[ 0 ]);
        } else {
            // A shallow copy: changing the returned array leaves this object alone, but the
            // elements are shared.
            DMessagePack[] retVal = new DMessagePack[ _return.length ];
            System.arraycopy(_return, 0, retVal, 0, _return.length);
            return (retVal);
        }
    }

    public DMessagePack getReturn(int i) {
        if (_return == null) {
            // A null array counts as having no indexes, so any index fails here rather than with a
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
     * @param value allowed array of {@link DMessagePack }
     */
    public void setReturn(DMessagePack[] value) {
        int length;
        // A null argument throws a null pointer error here; to clear the list, the field would
        // have to be set directly.
        length = value.length;
        // A fresh array, so later changes to the caller's array are not seen here.
        _return = new DMessagePack[ length ];
        for (int i = 0; i < length; i++) {
            this._return[ i ] = value[ i ];
        }
    }

    public DMessagePack setReturn(int i, DMessagePack value) {
        // No null guard: this throws if no array was set, and the index must be below the current
        // length.
        return (this._return[ i ] = value);
    }

}
