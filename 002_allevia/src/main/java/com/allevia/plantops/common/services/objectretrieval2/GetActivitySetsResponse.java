/*
 * Holds the list result of the getActivitySets operation for JAXB, as an array bound to repeated
 * return elements. The whole-array getter and setter work on copies of the array. The indexed
 * getter and setter reach the held array directly. The activity sets themselves are shared, not
 * cloned.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DActivitySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActivitySetsResponse", propOrder = {
    "_return"
})
public class GetActivitySetsResponse {

    @XmlElement(name = "return")
    protected DActivitySet[] _return;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DActivitySet[]
     */
    public DActivitySet[] getReturn() {
        // When no result was set, an empty array comes back rather than null.
        if (_return == null) {
            return new DActivitySet[ 0 ] ;
        }
        DActivitySet[] retVal = new DActivitySet[ _return.length ];
        System.arraycopy( _return, 0, retVal, 0, _return . length );
        return retVal ;
    }

    /**
     * 
     * @param i
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DActivitySet
     */
    public DActivitySet getReturn(int i) {
        // With no array held, even index 0 throws IndexOutOfBoundsException.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[ i ];
    }
    
    public int getReturnLength() {
        return _return == null ? 0 : _return . length ;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DActivitySet[]
     */
    public void setReturn(DActivitySet[] _return) {
        // Passing null fails with NullPointerException here; otherwise the slots are copied into a
        // new array of the same length.
        int __return_length = _return.length ;
        this._return = new DActivitySet[ __return_length ] ;
        for ( int i = 0 ; i < __return_length ; i ++ ) {
            this._return[ i ] = _return [ i ];
        }
    }

    /**
     * 
     * @param i
     * @param value
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DActivitySet
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DActivitySet
     */
    public DActivitySet setReturn(int i, DActivitySet value) {
        // Writes in place and never resizes: with four items held, only indexes 0 to 3 are valid.
        this._return[ i ] = value;
        return value;
    }

}
