package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DConnection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getConnectionsResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConnectionsResponse", propOrder = {
    "_return"
})
public class GetConnectionsResponse {

    // The element is named "return", so the Java field is _return. JAXB leaves it null when no
    // element arrives.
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
        // Null and empty both come back as a zero-length array, so callers cannot tell the two
        // apart.
        if (_return == null) {
            return new DConnection[ 0 ];
        }
        DConnection[] returnCopy = new DConnection[ _return.length ];
        // Only the array is copied. Changing an element object still affects this response.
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
            // The exception type matches the one from indexing past the end of a set array.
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
        // Passing null throws NullPointerException before the existing array is replaced.
        int valuesLength = values.length;
        _return = (( new DConnection[ valuesLength ]));
        for (int i = 0; (i<valuesLength); i ++) {
            // The new array has exactly values.length slots, so later writes through
            // setReturn(index, value) cannot grow it.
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
        // Calling this before setReturn(array) throws NullPointerException, because _return is
        // still null.
        this._return[index] = value;
        return value;
    }

}
