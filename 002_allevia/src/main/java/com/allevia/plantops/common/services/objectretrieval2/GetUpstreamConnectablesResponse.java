package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DConnectable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for the connectables array. Each element is written as a repeated "return"
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUpstreamConnectablesResponse", propOrder = {
    "_return"
})
public class GetUpstreamConnectablesResponse {

    @XmlElement(name = "return")
    protected DConnectable[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DConnectable[] }
     *     
     */
    public DConnectable[] getReturn() {
        // An absent array is returned as an empty array, not null.
        if (_return == null) {
            return new DConnectable[ 0 ] ;
        }
        // A copy of the array is returned. The element objects themselves are shared.
        DConnectable[] xReturn = new DConnectable[ _return.length ] ;
        System.arraycopy(_return, 0, xReturn, 0, _return.length) ;
        return xReturn ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param i
     *     the index of the element to get.
     * @return
     *     requested DConnectable
     *
     */
    public DConnectable getReturn(int i) {
        // Throws instead of dereferencing a null array.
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
     *     {@link DConnectable[] }
     *     
     */
    public void setReturn(DConnectable[] xReturns) {
        // A null argument throws NullPointerException. The array is copied element by element.
        int length = xReturns.length ;
        this._return = new DConnectable[ length ] ;
        for (int i = 0 ; i < length ; ++i) {
            this._return[i] = xReturns[i] ;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param xReturn
     *     allowed element type is {@link DConnectable}
     *
     */
    public DConnectable setReturn(int i, DConnectable xReturn) {
        // Fails with NullPointerException when no array has been set. It cannot extend the array.
        this._return[i] = xReturn ;
        return xReturn ;
    }

}
