package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DEquipmentClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for a list result; JAXB fills the array field directly, so it can stay null
 * when no return elements arrive.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEquipmentClassesResponse", propOrder = {
    "_return"
})
public class GetEquipmentClassesResponse {

    @XmlElement(name = "return")
    protected DEquipmentClass[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DEquipmentClass[] }
     *     
     */
    public DEquipmentClass[] getReturn() {
        // A null array is reported as an empty one, so callers never need a null check.
        if (_return == null) {
            return new DEquipmentClass[ 0 ] ;
        }
        // Returns a copy, so changing the returned array does not change this response; the
        // elements themselves are shared.
        DEquipmentClass[] array = new DEquipmentClass[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return
     *     possible object is
     *     {@link DEquipmentClass }
     *     
     */
    public DEquipmentClass getReturn(int index) {
        // A null array is reported as out of bounds instead of as a NullPointerException.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[index];
        }
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        if (_return == null) {
            return  0;
        } else {
            return this._return.length;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DEquipmentClass[] }
     *     
     */
    public void setReturn(DEquipmentClass[] value) {
        // Throws NullPointerException on a null argument, so this setter cannot clear the array
        // back to null.
        int length = value.length;
        // Copies into a new array, so later changes to the caller's array do not reach this
        // response.
        this._return = new DEquipmentClass[length];
        for (int i = 0; i < length; ++i) {
            this._return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param index
     * @param value
     *     allowed object is
     *     {@link DEquipmentClass }
     *     
     */
    public DEquipmentClass setReturn(int index, DEquipmentClass value) {
        // Writes in place without growing the array; throws NullPointerException before
        // setReturn(array) is called, and IndexOutOfBoundsException past its length.
        this._return[index] = value;
        return value;
    }

}
