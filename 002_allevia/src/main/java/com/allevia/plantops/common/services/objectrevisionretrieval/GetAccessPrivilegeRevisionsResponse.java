package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper holding DAccessPrivilege results under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccessPrivilegeRevisionsResponse", propOrder = {
    "_return"
})
public class GetAccessPrivilegeRevisionsResponse {

    @XmlElement(name = "return")
    protected DAccessPrivilege[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DAccessPrivilege[] getReturn() {
        // A null field means no return elements; an empty array is returned instead of null.
        if (_return == null) {
            return new DAccessPrivilege[ 0 ] ;
        }
        // The copied array keeps callers from changing internal storage, but the elements are the
        // same objects.
        DAccessPrivilege[] answer = new DAccessPrivilege[ _return.length ] ;
        System.arraycopy( _return, 0, answer, 0, _return.length ) ;
        return answer ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return 
     *     possible object is
     *     {@link DAccessPrivilege }
     *     
     */
    public DAccessPrivilege getReturn(int index) {
        if (_return == null) {
            // With no array every index is out of bounds, consistent with getReturnLength
            // returning 0.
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
    public void setReturn( DAccessPrivilege[] value) {
        // A null argument throws NullPointerException; a zero-length array is stored as empty, not
        // null.
        int length = value.length;
        _return = new DAccessPrivilege[length];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DAccessPrivilege }
     *     
     */
    public DAccessPrivilege setReturn(int index, DAccessPrivilege value) {
        // Only replaces existing slots; it never grows the array and fails while the field is
        // null.
        this._return[index] = value;
        return value;
    }

}
