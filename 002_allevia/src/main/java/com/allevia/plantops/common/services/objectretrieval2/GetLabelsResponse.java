/*
 * Represents a getLabelsResponse XML element whose repeated return entries become a DLabel array.
 * JAXB sets the _return field directly. Callers get a copy of the array, single entries, or the
 * count. They can replace the array with a copy of their own or overwrite one slot.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLabel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLabelsResponse", propOrder = {
    "_return"
})
public class GetLabelsResponse {

    // The XML name return cannot be a Java field name, so the field is called _return.
    @XmlElement(name = "return")
    protected DLabel[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLabel }
     *     
     */
    public DLabel[] getReturn() {
        if (_return == null) {
            return new DLabel[ 0 ];
        }
        final DLabel[] result = new DLabel[ _return.length ];
        // A shallow copy protects the stored array from callers, but not the DLabel objects in it.
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }
    
    public DLabel getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }
    
    public int getReturnLength() {
        // An unset field counts as zero labels, matching the empty array that getReturn() gives.
        if (_return == null) {
            return  0;
        }
        return _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLabel }
     *     
     */
    public void setReturn(DLabel[] value) {
        final int length = value.length;

        // Always makes a new array of the argument's length, so an empty argument leaves an empty
        // array, not null.
        _return = new DLabel[ length ];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[ i ];
        }
    }
    
    // This needs a stored array covering the index; it does not extend the array.
    public DLabel setReturn(int index, DLabel value) {
        _return[index] = value;
        return value;
    }

}
