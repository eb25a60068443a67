/*
 * Holds the list result of the getActiveStateProxyMembersOfStateProxy operation for JAXB, as an
 * array bound to repeated return elements. The whole-array getter and setter copy the array, while
 * the indexed getter and setter touch it in place. Elements are never cloned, so the members
 * themselves are shared with callers.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStateProxyMember;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveStateProxyMembersOfStateProxyResponse", propOrder = {
    "_return"
})
public class GetActiveStateProxyMembersOfStateProxyResponse {

    @XmlElement(name = "return")
    protected DStateProxyMember[] _return;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DStateProxyMember[]
     */
    public DStateProxyMember[] getReturn() {
        // No result yet gives an empty array, so callers can loop without a null check.
        if (_return == null) {
            return new DStateProxyMember[ 0 ] ;
        }
        // A fresh array, so a caller changing its slots leaves the held array untouched.
        DStateProxyMember[] retVal = new DStateProxyMember[ _return.length ];
        System.arraycopy( _return, 0, retVal, 0, _return . length );
        return retVal ;
    }

    /**
     * 
     * @param i
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DStateProxyMember
     */
    public DStateProxyMember getReturn(int i) {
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
     *     com.allevia.plantops.common.dataobjects.DStateProxyMember[]
     */
    public void setReturn(DStateProxyMember[] _return) {
        // Copies slot by slot into a new array of equal length. Passing null throws
        // NullPointerException at the length read.
        int __return_length = _return.length ;
        this._return = new DStateProxyMember[ __return_length ] ;
        for ( int i = 0 ; i < __return_length ; i ++ ) {
            this._return[ i ] = _return [ i ];
        }
    }

    /**
     * 
     * @param i
     * @param value
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DStateProxyMember
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DStateProxyMember
     */
    public DStateProxyMember setReturn(int i, DStateProxyMember value) {
        // Requires an array already set that covers index i. With a two-item array, setReturn(2,
        // x) throws ArrayIndexOutOfBoundsException.
        this._return[ i ] = value;
        return value;
    }

}
