package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the response of cancelHoldAtQueueWithRouteKey. Binding is by field, so JAXB
 * reads and writes _return directly and never goes through the accessors below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelHoldAtQueueWithRouteKeyResponse", propOrder = {
    "_return"
})
public class CancelHoldAtQueueWithRouteKeyResponse {

    @XmlElement(name = "return")
    protected DUnit[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUnit[]}
     *     
     */
    public DUnit[] getReturn() {
        // An unset array reads as empty rather than null, so callers can loop without a null
        // check.
        if (_return == null) {
            return new DUnit[ 0 ] ;
        }
        // Callers get a new array, so replacing its slots leaves this response unchanged. The
        // DUnit objects themselves are shared, not copied.
        DUnit[] ret = new DUnit[ _return.length ] ;
        System.arraycopy( _return, 0, ret, 0, _return.length);
        return ret;
    }

    /**
     * Gets the value of the return property at the given index.
     * 
     * @return
     *     possible object is
     *     {@link DUnit }
     *     
     */
    public DUnit getReturn(int index) {
        // An unset array throws the same exception type as an index outside the bounds of a set
        // array.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * Gets the length of the return property.
     * 
     * @return
     *     the number of elements, or 0 if unset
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
     * @param value
     *     allowed object is
     *     {@link DUnit[]}
     *     
     */
    public void setReturn(DUnit[] value) {
        // A null value throws NullPointerException here. An empty array stores an empty array, not
        // null.
        int len = value.length ;
        this._return = new DUnit[ len ] ;
        for (int i =0; i < len; i ++) {
            this._return[ i ] = value[i];
        }
    }

    /**
     * Sets the value of the return property at the given index.
     * 
     * @return
     *     the value that was set
     *     {@link DUnit }
     *     
     */
    public DUnit setReturn(int index, DUnit value) {
        // Throws NullPointerException if no array has been set, and never grows the array. Set the
        // whole array first.
        this._return[ index ] = value;
        return value;
    }

}
