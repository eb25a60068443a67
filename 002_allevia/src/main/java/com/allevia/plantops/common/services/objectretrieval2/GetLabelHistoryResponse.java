/*
 * Holds the DLabelHistory array of a getLabelHistoryResponse XML element, which JAXB reads and
 * writes through the _return field. Callers can copy the whole array out, read one entry, or ask
 * for the count. Bulk access copies the array, and indexed access works on the stored array
 * directly.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLabelHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLabelHistoryResponse", propOrder = {
    "_return"
})
public class GetLabelHistoryResponse {

    // The element is named return in XML; the underscore only avoids the Java keyword.
    @XmlElement(name = "return")
    protected DLabelHistory[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLabelHistory }
     *     
     */
    public DLabelHistory[] getReturn() {
        if (_return == null) {
            return new DLabelHistory[ 0 ];
        }
        final DLabelHistory[] result = new DLabelHistory[ _return.length ];
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }
    
    public DLabelHistory getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }
    
    // Returns zero both when nothing was set and when an empty array was set, for example after
    // setReturn(new DLabelHistory[0]).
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
     *     {@link DLabelHistory }
     *     
     */
    public void setReturn(DLabelHistory[] value) {
        // Passing null fails with NullPointerException here and leaves the previous array in
        // place.
        final int length = value.length;

        _return = new DLabelHistory[ length ];
        for (int i = 0; i < length; ++i) {
            _return[i] = value[ i ];
        }
    }
    
    public DLabelHistory setReturn(int index, DLabelHistory value) {
        // An unset array throws NullPointerException, and an index at or past the length throws
        // ArrayIndexOutOfBoundsException.
        _return[index] = value;
        return value;
    }

}
