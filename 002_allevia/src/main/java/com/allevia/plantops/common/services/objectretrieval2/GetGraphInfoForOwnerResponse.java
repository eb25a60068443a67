package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DGraphInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List response, bound by field; _return stays null when no return elements arrive.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGraphInfoForOwnerResponse", propOrder = {
    "_return"
})
public class GetGraphInfoForOwnerResponse {

    @XmlElement(name = "return")
    protected DGraphInfo[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DGraphInfo[] }
     *     
     */
    public DGraphInfo[] getReturn() {
        // A null array is reported as an empty one, so callers never need a null check.
        if (_return == null) {
            return new DGraphInfo[ 0 ] ;
        }
        // A defensive copy of the array, not of its elements.
        DGraphInfo[] array = new DGraphInfo[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return
     *     possible object is
     *     {@link DGraphInfo }
     *     
     */
    public DGraphInfo getReturn(int index) {
        // A null array is reported as out of bounds instead of as a NullPointerException.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[index];
        }
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        if (_return == null) {
            return  0;
        } else {
            return this._return.length;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DGraphInfo[] }
     *     
     */
    public void setReturn(DGraphInfo[] value) {
        // Throws NullPointerException on a null argument; the values are copied into a new array.
        int length = value.length;
        this._return = new DGraphInfo[length];
        for (int i = 0; i < length; ++i) {
            this._return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param index
     * @param value
     *     allowed object is
     *     {@link DGraphInfo }
     *     
     */
    public DGraphInfo setReturn(int index, DGraphInfo value) {
        // Writes in place without growing the array; fails before the array is set and on any
        // index outside it.
        this._return[index] = value;
        return value;
    }

}
