package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DUoMConversion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for the conversions array. Each element is written as a repeated "return"
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUoMConversionsResponse", propOrder = {
    "_return"
})
public class GetUoMConversionsResponse {

    @XmlElement(name = "return")
    protected DUoMConversion[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUoMConversion[] }
     *     
     */
    public DUoMConversion[] getReturn() {
        // A null array is reported as an empty array, never as null.
        if (_return == null) {
            return new DUoMConversion[ 0 ] ;
        }
        // A defensive copy: replacing slots in the result leaves this response unchanged.
        DUoMConversion[] xReturn = new DUoMConversion[ _return.length ] ;
        System.arraycopy(_return, 0, xReturn, 0, _return.length) ;
        return xReturn ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param i
     *     the index of the element to get.
     * @return
     *     requested DUoMConversion
     *
     */
    public DUoMConversion getReturn(int i) {
        // Any index fails here when no array is present.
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
     *     {@link DUoMConversion[] }
     *     
     */
    public void setReturn(DUoMConversion[] xReturns) {
        // Null input throws NullPointerException. The caller's array is copied, not kept.
        int length = xReturns.length ;
        this._return = new DUoMConversion[ length ] ;
        for (int i = 0 ; i < length ; ++i) {
            this._return[i] = xReturns[i] ;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param xReturn
     *     allowed element type is {@link DUoMConversion}
     *
     */
    public DUoMConversion setReturn(int i, DUoMConversion xReturn) {
        // Needs an array already set by the array setter, and i must be within its length.
        this._return[i] = xReturn ;
        return xReturn ;
    }

}
