/*
 * Wraps the DLabelDataDefinition array carried in a getLabelDataDefinitionResponse XML element.
 * JAXB writes the _return field directly, not through the setters; the bulk getter and setter copy
 * the array, while the indexed ones read and write the stored array in place.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLabelDataDefinitionResponse", propOrder = {
    "_return"
})
public class GetLabelDataDefinitionResponse {

    // Java forbids a field named return, so the XML element name is mapped onto _return instead.
    @XmlElement(name = "return")
    protected DLabelDataDefinition[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLabelDataDefinition }
     *     
     */
    public DLabelDataDefinition[] getReturn() {
        if (_return == null) {
            return new DLabelDataDefinition[ 0 ];
        }
        final DLabelDataDefinition[] result = new DLabelDataDefinition[ _return.length ];
        // Only the array is copied: callers may change the returned array freely, but its elements
        // are the same DLabelDataDefinition objects held here.
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }
    
    public DLabelDataDefinition getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }
    
    public int getReturnLength() {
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
     *     {@link DLabelDataDefinition }
     *     
     */
    public void setReturn(DLabelDataDefinition[] value) {
        // A null argument throws NullPointerException here, before the field is touched.
        final int length = value.length;

        _return = new DLabelDataDefinition[ length ];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[ i ];
        }
    }
    
    public DLabelDataDefinition setReturn(int index, DLabelDataDefinition value) {
        // The array never grows, so a bulk set or unmarshal must come first; with three elements
        // stored, index 3 throws ArrayIndexOutOfBoundsException.
        _return[index] = value;
        return value;
    }

}
