/*
 * Holds the reply to cancelHoldAtQueue as an array of DUnit, which JAXB maps from the field to
 * repeated "return" elements. Reads go through a copying getter, an index getter or the length.
 * The whole-array setter has to precede per-index writes, since it alone allocates the array.
 */
package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelHoldAtQueueResponse", propOrder = {
    "_return"
})
public class CancelHoldAtQueueResponse {

    @XmlElement(name = "return")
    protected DUnit[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUnit }
     *     
     */
    public DUnit[] getReturn() {
        // A null field reads as an empty array rather than null, so callers can loop without a
        // null check.
        if (_return == null) {
            return new DUnit[ 0 ] ;
        }
        DUnit[] src = _return;
        DUnit[] dest = new DUnit[ src.length ] ;
        System.arraycopy( src, 0, dest, 0, src.length ) ;
        return dest ;
    }

    public DUnit getReturn( int idx )
    {
        // With nothing set, any index fails, for example getReturn(0) throws even though no
        // element was ever stored.
        if( _return == null ) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[ idx ] ;
    }

    public int getReturnLength()
    {
        if (_return == null) {
            return 0;
        }
        return this._return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUnit }
     *     
     */
    public void setReturn(DUnit[] value) {
        // For a two-element argument this makes a new array of length 2 holding the same DUnit
        // references, so getReturnLength then gives 2.
        int len = value.length;
        this._return = new DUnit[ len ] ;
        for( int i=0; i<len; ++i ) {
            this._return[ i ] = value[ i ];
        }
    }

    // Replaces one slot in place and returns the given value, so a write to index 2 of that
    // two-element array throws ArrayIndexOutOfBoundsException.
    public DUnit setReturn( int idx, DUnit value )
    {
        this._return[ idx ] = value ;
        return value;
    }

}
