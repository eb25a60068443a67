/*
 * Holds the reply to applyECOFromPart as an array of DECODelta, bound by JAXB through the field to
 * repeated "return" elements. The getters never expose the field itself: the whole-array getter
 * hands back a copy, the index getter reads one slot, and the length getter reports the count.
 */
package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DECODelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromPartResponse", propOrder = {
    "_return"
})
public class ApplyECOFromPartResponse {

    @XmlElement(name = "return")
    protected DECODelta[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DECODelta }
     *     
     */
    public DECODelta[] getReturn() {
        if (_return == null) {
            return new DECODelta[ 0 ] ;
        }
        DECODelta[] src = _return;
        DECODelta[] dest = new DECODelta[ src.length ] ;
        System.arraycopy( src, 0, dest, 0, src.length ) ;
        return dest ;
    }

    public DECODelta getReturn( int idx )
    {
        // An unset field throws IndexOutOfBoundsException for any index, matching getReturnLength
        // reporting 0.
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
     *     {@link DECODelta }
     *     
     */
    public void setReturn(DECODelta[] value) {
        // Copies element by element into a fresh array, so later changes to the caller's array do
        // not reach this object.
        int len = value.length;
        this._return = new DECODelta[ len ] ;
        for( int i=0; i<len; ++i ) {
            this._return[ i ] = value[ i ];
        }
    }

    // Returns the value it stored so the call can be chained; it needs an array already set by
    // setReturn(DECODelta[]).
    public DECODelta setReturn( int idx, DECODelta value )
    {
        this._return[ idx ] = value ;
        return value;
    }

}
