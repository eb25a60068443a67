package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DTransitionReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for applyTransitionOnPathResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyTransitionOnPathResponse", propOrder = {
    "_return"
})
public class ApplyTransitionOnPathResponse {

    // Repeated "return" elements unmarshal into this array; when there are none it stays null.
    @XmlElement(name = "return")
    protected DTransitionReturnData[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DTransitionReturnData[] }
     *     
     */
    public DTransitionReturnData[] getReturn() {
        // Returns an empty array for null; otherwise a shallow copy, so the array is independent
        // but its elements are shared.
        if (_return == null) {
            return new DTransitionReturnData[ 0 ] ;
        } else {
            DTransitionReturnData[] ret = new DTransitionReturnData[_return.length];
            System.arraycopy(_return, 0, ret, 0, _return.length);
            return ret;
        }
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public DTransitionReturnData getReturn(int index)
        throws IndexOutOfBoundsException {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        if (_return == null) {
            return  0 ;
        } else {
            return _return .length;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DTransitionReturnData[] values) {
        // Null input throws NullPointerException; only the references are copied, not the objects.
        int len = values.length;
        this._return = new DTransitionReturnData[ len ] ;
        for (int i = 0; (i<len); i ++) {
            this._return [ i  ]  = values[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public DTransitionReturnData setReturn(int index, DTransitionReturnData value) {
        // Fails if no array has been set yet or the index is out of range; the array never grows.
        return this._return [ index  ]  = value;
    }

}
