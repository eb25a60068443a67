/*
 * Holds the result of saveATRows as an array of long values bound to the repeated "return"
 * element. type = Long.class gives JAXB the Java type of each item. The bulk methods copy the
 * array, while the indexed methods work on it in place.
 */
package com.allevia.plantops.common.services.objectstorage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveATRowsResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveATRowsResponse", propOrder = {
    "_return"
})
public class SaveATRowsResponse {

    @XmlElement(name = "return", type = Long.class)
    protected long[] _return;

    /**
     * Gets a copy of the return property.
     * 
     */
    public long[] getReturn() {
        // An absent return element yields an empty array rather than null.
        if (_return == null) {
            return new long[ 0 ] ;
        }

        long[] retVal = new long[ this._return.length ] ;
        System.arraycopy(this._return, 0, retVal, 0, this._return.length);
        return retVal;
    }

    public long getReturn(int idx) {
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

    public void setReturn(long[] values) {
        int len = values.length;
        this._return = new long[ len ];
        for (int i = 0; (i<len); i ++) {
            // The Long built here is unboxed again on assignment, so element i holds exactly
            // values[i]. A null values array throws NullPointerException at values.length.
            this._return[i] = new Long(values[i]);
        }
    }

    public long setReturn(int idx, long value) {
        this._return[idx] = new Long(value);
        return (value);
    }

}
