/*
 * Holds the list result of the getAddOns operation for JAXB, as an array bound to repeated return
 * elements. The whole-array accessors copy the array, while the indexed ones work on it in place.
 * The add-ons themselves stay shared references.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAddOn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAddOnsResponse", propOrder = {
    "_return"
})
public class GetAddOnsResponse {

    @XmlElement(name = "return")
    protected DAddOn[] _return;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAddOn[]
     */
    public DAddOn[] getReturn() {
        // An unset result is reported as an empty array, never null.
        if (_return == null) {
            return new DAddOn[ 0 ] ;
        }
        DAddOn[] retVal = new DAddOn[ _return.length ];
        System.arraycopy( _return, 0, retVal, 0, _return . length );
        return retVal ;
    }

    /**
     * 
     * @param i
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAddOn
     */
    public DAddOn getReturn(int i) {
        // Without an array, every index is rejected as out of bounds.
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
     *     com.allevia.plantops.common.dataobjects.DAddOn[]
     */
    public void setReturn(DAddOn[] _return) {
        // A null argument throws NullPointerException at the length read.
        int __return_length = _return.length ;
        this._return = new DAddOn[ __return_length ] ;
        for ( int i = 0 ; i < __return_length ; i ++ ) {
            this._return[ i ] = _return [ i ];
        }
    }

    /**
     * 
     * @param i
     * @param value
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DAddOn
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAddOn
     */
    public DAddOn setReturn(int i, DAddOn value) {
        // Never grows the array: one must already be set that covers index i, or an exception is
        // thrown.
        this._return[ i ] = value;
        return value;
    }

}
