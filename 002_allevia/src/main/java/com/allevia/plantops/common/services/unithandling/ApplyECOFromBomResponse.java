/*
 * Holds the reply to applyECOFromBom as DECODelta values, which JAXB reads and writes straight
 * from the field as repeated "return" elements. Callers read through the copying array getter, the
 * index getter or the length. The whole-array setter must run before any index setter, because
 * only it creates the storage.
 */
package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DECODelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromBomResponse", propOrder = {
    "_return"
})
public class ApplyECOFromBomResponse {

    // Stays null until a setter or unmarshalling fills it, and every getter treats null as an
    // empty list.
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
        // Copies the array so that replacing slots in the result leaves the field unchanged,
        // though the DECODelta objects themselves are shared.
        DECODelta[] src = _return;
        DECODelta[] dest = new DECODelta[ src.length ] ;
        System.arraycopy( src, 0, dest, 0, src.length ) ;
        return dest ;
    }

    public DECODelta getReturn( int idx )
    {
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
        // A null argument throws NullPointerException here, and an empty one leaves a zero-length
        // array, so getReturnLength then gives 0.
        int len = value.length;
        this._return = new DECODelta[ len ] ;
        for( int i=0; i<len; ++i ) {
            this._return[ i ] = value[ i ];
        }
    }

    // Writes into the existing array, so it throws NullPointerException before any array is set
    // and ArrayIndexOutOfBoundsException outside 0 to length minus 1.
    public DECODelta setReturn( int idx, DECODelta value )
    {
        this._return[ idx ] = value ;
        return value;
    }

}
