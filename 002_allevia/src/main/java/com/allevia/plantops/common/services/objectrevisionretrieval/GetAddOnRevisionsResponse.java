package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DAddOn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of DAddOn results under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAddOnRevisionsResponse", propOrder = {
    "_return"
})
public class GetAddOnRevisionsResponse {

    @XmlElement(name = "return")
    protected DAddOn[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DAddOn[] getReturn() {
        // Null is turned into an empty array for callers.
        if (_return == null) {
            return new DAddOn[ 0 ] ;
        }
        // Shallow copy: the array is new, the DAddOn objects are shared.
        DAddOn[] answer = new DAddOn[ _return.length ] ;
        System.arraycopy( _return, 0, answer, 0, _return.length ) ;
        return answer ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return 
     *     possible object is
     *     {@link DAddOn }
     *     
     */
    public DAddOn getReturn(int index) {
        if (_return == null) {
            // Out of bounds for every index when no array is held.
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * Returns length of the return property.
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
    public void setReturn( DAddOn[] value) {
        // A null argument throws NullPointerException; elements are copied one by one.
        int length = value.length;
        _return = new DAddOn[length];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DAddOn }
     *     
     */
    public DAddOn setReturn(int index, DAddOn value) {
        // Needs an existing array; the index must be below its length.
        this._return[index] = value;
        return value;
    }

}
