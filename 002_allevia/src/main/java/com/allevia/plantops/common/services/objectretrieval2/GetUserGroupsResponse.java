package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DUserGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for the user groups array. Each element is written as a repeated "return"
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupsResponse", propOrder = {
    "_return"
})
public class GetUserGroupsResponse {

    @XmlElement(name = "return")
    protected DUserGroup[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUserGroup[] }
     *     
     */
    public DUserGroup[] getReturn() {
        // Null is reported as an empty array.
        if (_return == null) {
            return new DUserGroup[ 0 ] ;
        }
        // A defensive copy of the array is returned. The elements are shared.
        DUserGroup[] xReturn = new DUserGroup[ _return.length ] ;
        System.arraycopy(_return, 0, xReturn, 0, _return.length) ;
        return xReturn ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param i
     *     the index of the element to get.
     * @return
     *     requested DUserGroup
     *
     */
    public DUserGroup getReturn(int i) {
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
     *     {@link DUserGroup[] }
     *     
     */
    public void setReturn(DUserGroup[] xReturns) {
        // Null input throws NullPointerException. The caller's array is copied.
        int length = xReturns.length ;
        this._return = new DUserGroup[ length ] ;
        for (int i = 0 ; i < length ; ++i) {
            this._return[i] = xReturns[i] ;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param xReturn
     *     allowed element type is {@link DUserGroup}
     *
     */
    public DUserGroup setReturn(int i, DUserGroup xReturn) {
        // Requires an array that has already been set, with i inside its bounds.
        this._return[i] = xReturn ;
        return xReturn ;
    }

}
