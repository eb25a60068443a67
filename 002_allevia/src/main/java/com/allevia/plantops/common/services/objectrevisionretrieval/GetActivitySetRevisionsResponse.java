package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DActivitySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of DActivitySet results under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActivitySetRevisionsResponse", propOrder = {
    "_return"
})
public class GetActivitySetRevisionsResponse {

    @XmlElement(name = "return")
    protected DActivitySet[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DActivitySet[] getReturn() {
        // An absent result gives an empty array rather than null.
        if (_return == null) {
            return new DActivitySet[ 0 ] ;
        }
        // New array, same elements; changes to the array do not reach this object.
        DActivitySet[] answer = new DActivitySet[ _return.length ] ;
        System.arraycopy( _return, 0, answer, 0, _return.length ) ;
        return answer ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return 
     *     possible object is
     *     {@link DActivitySet }
     *     
     */
    public DActivitySet getReturn(int index) {
        if (_return == null) {
            // With no array, every index is invalid, in line with getReturnLength returning 0.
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
    public void setReturn( DActivitySet[] value) {
        // A null argument throws NullPointerException; an empty input stays an empty array.
        int length = value.length;
        _return = new DActivitySet[length];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DActivitySet }
     *     
     */
    public DActivitySet setReturn(int index, DActivitySet value) {
        // Does not grow the array and fails if setReturn(array) was never called.
        this._return[index] = value;
        return value;
    }

}
