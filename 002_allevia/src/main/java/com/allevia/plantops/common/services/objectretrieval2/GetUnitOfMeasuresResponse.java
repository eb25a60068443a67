package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper holding an array of units. Each element is written as a repeated "return"
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnitOfMeasuresResponse", propOrder = {
    "_return"
})
public class GetUnitOfMeasuresResponse {

    @XmlElement(name = "return")
    protected DUnitOfMeasure[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUnitOfMeasure[] }
     *     
     */
    public DUnitOfMeasure[] getReturn() {
        // A missing array is reported as empty, not as null, so callers can loop without a null
        // check.
        if (_return == null) {
            return new DUnitOfMeasure[ 0 ] ;
        }
        // A copy is returned, so changing the returned array does not change this response. The
        // elements themselves are shared.
        DUnitOfMeasure[] xReturn = new DUnitOfMeasure[ _return.length ] ;
        System.arraycopy(_return, 0, xReturn, 0, _return.length) ;
        return xReturn ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param i
     *     the index of the element to get.
     * @return
     *     requested DUnitOfMeasure
     *
     */
    public DUnitOfMeasure getReturn(int i) {
        // With no array, any index fails with this exception instead of a NullPointerException.
        if (_return == null) {
            throw new IndexOutOfBoundsException() ;
        }
        return _return[i] ;
    }

    /**
     * Gets the length of the array return property.
     * 
     * @return
     *     the length of _return
     *
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0 ;
        }
        return _return.length ;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param xReturns
     *     allowed object is
     *     {@link DUnitOfMeasure[] }
     *     
     */
    public void setReturn(DUnitOfMeasure[] xReturns) {
        // A null argument throws NullPointerException here. The array is copied slot by slot, so
        // the caller's array is not kept.
        int length = xReturns.length ;
        this._return = new DUnitOfMeasure[ length ] ;
        for (int i = 0 ; i < length ; ++i) {
            this._return[i] = xReturns[i] ;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param xReturn
     *     allowed element type is {@link DUnitOfMeasure}
     *
     */
    public DUnitOfMeasure setReturn(int i, DUnitOfMeasure xReturn) {
        // Throws NullPointerException if no array has been set yet. It does not grow the array, so
        // i must be below the current length.
        this._return[i] = xReturn ;
        return xReturn ;
    }

}
