/*
 * Holds the templates carried by a getLDTemplatesResponse message, with JAXB binding the _return
 * field to repeated "return" elements. Whole-array access works on copies, and per-entry access
 * works on the stored array.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLDTemplate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLDTemplatesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLDTemplatesResponse", propOrder = {
    "_return"
})
public class GetLDTemplatesResponse {

    // Stays null until an array is set or unmarshalled, and each accessor below checks for that
    // state.
    @XmlElement(name = "return")
    protected DLDTemplate[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * @return
     *     a new array, empty if the property is not set
     *     
     */
    public DLDTemplate[] getReturn() {
        if (_return == null) {
            return new DLDTemplate[ 0 ] ;
        }
        // Copies only the references, for example 4 entries into a new 4-slot array, so the
        // template objects stay shared.
        DLDTemplate[] array = new DLDTemplate[_return.length];
        System.arraycopy(_return, 0, array, 0, _return.length);
        return array;
    }

    public DLDTemplate getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DLDTemplate[] newReturn) {
        int length = newReturn.length;
        // Copies element by element into a new array of the same length, so the stored list keeps
        // the entries even if the caller's array is changed later.
        _return = new DLDTemplate[length];
        for (int i = 0; i < length; i++) {
            _return[i] = newReturn[i];
        }
    }

    public DLDTemplate setReturn(int index, DLDTemplate newReturn) {
        // Writes into the existing array without resizing, so only indexes from 0 to
        // getReturnLength()-1 are accepted.
        _return[index] = newReturn;
        return newReturn;
    }

}
