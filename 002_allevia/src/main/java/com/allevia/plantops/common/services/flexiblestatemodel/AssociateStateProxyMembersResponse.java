package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateProxyMember;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for associateStateProxyMembersResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "associateStateProxyMembersResponse", propOrder = {
    "_return"
})
public class AssociateStateProxyMembersResponse {

    // Repeated "return" elements collect here; the field is null when none arrive.
    @XmlElement(name = "return")
    protected DStateProxyMember[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DStateProxyMember[] }
     *     
     */
    public DStateProxyMember[] getReturn() {
        // Empty for null; otherwise a shallow copy that callers may change without affecting this
        // object.
        if (_return == null) {
            return new DStateProxyMember[ 0 ] ;
        } else {
            DStateProxyMember[] ret = new DStateProxyMember[_return.length];
            System.arraycopy(_return, 0, ret, 0, _return.length);
            return ret;
        }
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public DStateProxyMember getReturn(int index)
        throws IndexOutOfBoundsException {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        if (_return == null) {
            return  0 ;
        } else {
            return _return .length;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DStateProxyMember[] values) {
        // Throws NullPointerException on null input; the element references are shared.
        int len = values.length;
        this._return = new DStateProxyMember[ len ] ;
        for (int i = 0; (i<len); i ++) {
            this._return [ i  ]  = values[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public DStateProxyMember setReturn(int index, DStateProxyMember value) {
        // Needs an array set beforehand; an index past the end throws rather than growing the
        // array.
        return this._return [ index  ]  = value;
    }

}
