/*
 * Holds the list result of the getAccessPrivileges operation for JAXB, as an array field bound to
 * repeated return elements. The whole-array getter and setter work on copies, so callers never get
 * the internal array. The indexed getter and setter read or write it in place. Elements are shared
 * references in every case.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccessPrivilegesResponse", propOrder = {
    "_return"
})
public class GetAccessPrivilegesResponse {

    @XmlElement(name = "return")
    protected DAccessPrivilege[] _return;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAccessPrivilege[]
     */
    public DAccessPrivilege[] getReturn() {
        // An unset result reads as an empty array rather than null.
        if (_return == null) {
            return new DAccessPrivilege[ 0 ] ;
        }
        DAccessPrivilege[] retVal = new DAccessPrivilege[ _return.length ];
        System.arraycopy( _return, 0, retVal, 0, _return . length );
        return retVal ;
    }

    /**
     * 
     * @param i
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAccessPrivilege
     */
    public DAccessPrivilege getReturn(int i) {
        // With no array yet, any index fails, just as an out-of-range index would on a set array.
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
     *     com.allevia.plantops.common.dataobjects.DAccessPrivilege[]
     */
    public void setReturn(DAccessPrivilege[] _return) {
        // A null argument throws NullPointerException here; an empty array yields an empty,
        // non-null result.
        int __return_length = _return.length ;
        this._return = new DAccessPrivilege[ __return_length ] ;
        for ( int i = 0 ; i < __return_length ; i ++ ) {
            this._return[ i ] = _return [ i ];
        }
    }

    /**
     * 
     * @param i
     * @param value
     *     allowed object is
     *     com.allevia.plantops.common.dataobjects.DAccessPrivilege
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAccessPrivilege
     */
    public DAccessPrivilege setReturn(int i, DAccessPrivilege value) {
        // Writes in place without growing the array: after setting three items, only indexes 0 to
        // 2 work, and no array at all throws NullPointerException.
        this._return[ i ] = value;
        return value;
    }

}
