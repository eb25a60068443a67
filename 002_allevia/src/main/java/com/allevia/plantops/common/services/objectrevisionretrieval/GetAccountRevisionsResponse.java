package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DAccount;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of DAccount results under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccountRevisionsResponse", propOrder = {
    "_return"
})
public class GetAccountRevisionsResponse {

    @XmlElement(name = "return")
    protected DAccount[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DAccount[] getReturn() {
        // Null storage becomes an empty array, so callers never see null.
        if (_return == null) {
            return new DAccount[ 0 ] ;
        }
        // Shallow copy; the DAccount elements are shared with this object.
        DAccount[] answer = new DAccount[ _return.length ] ;
        System.arraycopy( _return, 0, answer, 0, _return.length ) ;
        return answer ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return 
     *     possible object is
     *     {@link DAccount }
     *     
     */
    public DAccount getReturn(int index) {
        // Any index throws while no array is held, matching a length of 0.
        if (_return == null) {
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
    public void setReturn( DAccount[] value) {
        // A null argument throws NullPointerException; the contents are copied into a new array.
        int length = value.length;
        _return = new DAccount[length];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DAccount }
     *     
     */
    public DAccount setReturn(int index, DAccount value) {
        // In-place write; throws if no array is set or the index exceeds its length.
        this._return[index] = value;
        return value;
    }

}
