/*
 * Carries the tag set definitions returned in a getLDTagSetDefinitionsResponse message, which JAXB
 * maps to repeated "return" elements through the _return field. getReturnLength() gives the count
 * that bounds the indexed getter and setter.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLDTagSetDefinitionsResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLDTagSetDefinitionsResponse", propOrder = {
    "_return"
})
public class GetLDTagSetDefinitionsResponse {

    @XmlElement(name = "return")
    protected DLDTagSetDefinition[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * @return
     *     a new array, empty if the property is not set
     *     
     */
    public DLDTagSetDefinition[] getReturn() {
        // A fresh zero-length array is returned when nothing is stored, so the result is never
        // null.
        if (_return == null) {
            return new DLDTagSetDefinition[ 0 ] ;
        }
        DLDTagSetDefinition[] array = new DLDTagSetDefinition[_return.length];
        // Because the array is copied, later changes to the response do not alter an array already
        // handed out, and the reverse holds too.
        System.arraycopy(_return, 0, array, 0, _return.length);
        return array;
    }

    public DLDTagSetDefinition getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    // Reports 0 for an unset list, so a loop from 0 to this length never calls getReturn(int) on a
    // null array.
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DLDTagSetDefinition[] newReturn) {
        int length = newReturn.length;
        // Sizes the new array from newReturn, so passing a 0-length array stores an empty list
        // rather than leaving it unset.
        _return = new DLDTagSetDefinition[length];
        for (int i = 0; i < length; i++) {
            _return[i] = newReturn[i];
        }
    }

    public DLDTagSetDefinition setReturn(int index, DLDTagSetDefinition newReturn) {
        _return[index] = newReturn;
        return newReturn;
    }

}
