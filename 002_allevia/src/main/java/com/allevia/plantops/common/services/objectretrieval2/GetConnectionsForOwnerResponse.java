package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DConnection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getConnectionsForOwnerResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConnectionsForOwnerResponse", propOrder = {
    "_return"
})
public class GetConnectionsForOwnerResponse {

    // The XML element is named "return", which is a Java keyword, so the field carries a leading
    // underscore.
    @XmlElement(name = "return")
    protected DConnection[] _return;

    /**
     * Gets a copy of the _return property.
     * Use the getReturnLength() and getReturn(index) methods to access the array.
     * If there are no elements, an array of length zero is returned.
     * 
     * @return
     *     copy of array of objects
     */
    public DConnection[] getReturn() {
        // An unset array is reported as empty rather than null, so callers can iterate without a
        // null check.
        if (_return == null) {
            return new DConnection[ 0 ];
        }
        DConnection[] returnCopy = new DConnection[ _return.length ];
        // The copy is shallow: the array is new, but the DConnection elements are shared with this
        // object.
        System.arraycopy(_return, 0, returnCopy, 0, _return.length);
        return returnCopy;
    }

    /**
     * Gets the value of the property at the specified index.
     * 
     * @param index
     *     index of the property to be retrieved
     * @return
     *     possible object is
     *     {@link DConnection }
     *     
     * @throws IndexOutOfBoundsException
     *     if no value exists at specified index 
     */
    public DConnection getReturn(int index) {
        if (_return == null) {
            // With no array, any index is out of range, so this matches the exception thrown for a
            // bad index on a set array.
            throw (new IndexOutOfBoundsException());
        }
        return _return[index];
    }

    /**
     * Returns the number of property values exist.
     * 
     * @return
     *     number of values 
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * Sets the array value of the property.
     *
     * @param values
     *     The new values for the property.
     * @throws NullPointerException
     *     if input parameter is null.
     */
    public void setReturn(DConnection[] values) {
        // A null argument throws NullPointerException here, and _return keeps its previous value.
        int valuesLength = values.length;
        _return = (( new DConnection[ valuesLength ]));
        for (int i = 0; (i<valuesLength); i ++) {
            // Each element is copied by reference into a new array, so later resizing of the
            // caller's array does not affect this one.
            this._return[i] = values[i];
        }
    }

    /**
     * Sets the value of the property at the specified index.
     *
     * @param index
     *     number index of the property
     * @param value
     *     new property value
     * @return
     *     the new value
     * @throws IndexOutOfBoundsException
     *     if no value exists at specified index 
     */
    public DConnection setReturn(int index, DConnection value) {
        // This needs an array set earlier. When _return is null it throws NullPointerException,
        // not IndexOutOfBoundsException.
        this._return[index] = value;
        return value;
    }

}
