package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DDCSInstance;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getDCSInstanceRevisionsResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDCSInstanceRevisionsResponse", propOrder = {
    "_return"
})
public class GetDCSInstanceRevisionsResponse {

    // Serialized under the XML element name "return", because return is a Java keyword and cannot
    // name the field.
    @XmlElement(name = "return")
    protected DDCSInstance[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DDCSInstance[] getReturn() {
        // An absent element yields an empty array, never null.
        if (_return == null) {
            return new DDCSInstance[ 0 ] ;
        }
        // Callers get a copy of the array, so changing it leaves this object unchanged; the
        // elements themselves are shared.
        DDCSInstance[] nArray = new DDCSInstance[ _return.length ];
        System.arraycopy(_return, 0, nArray, 0, _return.length);
        return nArray;
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public DDCSInstance getReturn(int index) {
        // With no array set, every index is out of bounds, matching the empty result of
        // getReturn().
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * Gets the length of the return array property.
     * 
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DDCSInstance[] _return) {
        // The argument must not be null. Its elements are copied into a new array, so later
        // changes to the caller's array are not seen here.
        int _returnLength = _return.length;
        this._return = new DDCSInstance[_returnLength];
        for (int i = 0; i<_returnLength; i++) {
            this._return[i] = _return[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public DDCSInstance setReturn(int index, DDCSInstance _value) {
        // The array must already be set and the index within it; this cannot grow the array.
        this._return[index] = _value;
        return _value;
    }

}
