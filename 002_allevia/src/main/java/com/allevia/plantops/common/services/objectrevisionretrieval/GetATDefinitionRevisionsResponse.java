package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DATDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper whose single element is named "return", a Java keyword, hence the underscore
 * field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATDefinitionRevisionsResponse", propOrder = {
    "_return"
})
public class GetATDefinitionRevisionsResponse {

    @XmlElement(name = "return")
    protected DATDefinition[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DATDefinition[] getReturn() {
        // A missing or empty return element leaves the field null; callers get an empty array
        // instead of null.
        if (_return == null) {
            return new DATDefinition[ 0 ] ;
        }
        // Returns a shallow copy, so changing the array does not alter this object, though the
        // elements are shared.
        DATDefinition[] answer = new DATDefinition[ _return.length ] ;
        System.arraycopy( _return, 0, answer, 0, _return.length ) ;
        return answer ;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return 
     *     possible object is
     *     {@link DATDefinition }
     *     
     */
    public DATDefinition getReturn(int index) {
        if (_return == null) {
            // A null field is reported as out of bounds for every index, matching getReturnLength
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
    public void setReturn( DATDefinition[] value) {
        // Throws NullPointerException on a null argument; an empty array is stored as length 0,
        // not null.
        int length = value.length;
        _return = new DATDefinition[length];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DATDefinition }
     *     
     */
    public DATDefinition setReturn(int index, DATDefinition value) {
        // Replaces in place with no growth; throws NullPointerException before any array is set
        // and IndexOutOfBounds past its length.
        this._return[index] = value;
        return value;
    }

}
