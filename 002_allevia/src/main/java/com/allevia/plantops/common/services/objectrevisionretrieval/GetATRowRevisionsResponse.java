package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DATRow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper carrying an array of DATRow under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATRowRevisionsResponse", propOrder = {
    "_return"
})
public class GetATRowRevisionsResponse {

    @XmlElement(name = "return")
    protected DATRow[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DATRow[] getReturn() {
        // Absent elements give a null field, turned into an empty array here so callers need no
        // null check.
        if (_return == null) {
            return new DATRow[ 0 ] ;
        }
        // Shallow copy: the array is new, the DATRow objects are shared.
        DATRow[] answer = new DATRow[ _return.length ] ;
        System.arraycopy( _return, 0, answer, 0, _return.length ) ;
        return answer ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return 
     *     possible object is
     *     {@link DATRow }
     *     
     */
    public DATRow getReturn(int index) {
        if (_return == null) {
            // Null storage throws for any index, in line with a length of 0.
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
    public void setReturn( DATRow[] value) {
        // A null argument throws NullPointerException; the array is copied element by element.
        int length = value.length;
        _return = new DATRow[length];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DATRow }
     *     
     */
    public DATRow setReturn(int index, DATRow value) {
        // Needs setReturn(array) first; writing to a null field throws NullPointerException.
        this._return[index] = value;
        return value;
    }

}
