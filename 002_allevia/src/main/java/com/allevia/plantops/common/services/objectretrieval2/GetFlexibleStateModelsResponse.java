package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List response, bound by field; _return stays null when no return elements arrive.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFlexibleStateModelsResponse", propOrder = {
    "_return"
})
public class GetFlexibleStateModelsResponse {

    @XmlElement(name = "return")
    protected DFlexibleStateModel[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DFlexibleStateModel[] }
     *     
     */
    public DFlexibleStateModel[] getReturn() {
        // A null array is reported as an empty one, so callers never need a null check.
        if (_return == null) {
            return new DFlexibleStateModel[ 0 ] ;
        }
        // Copies the array so callers cannot change the stored array; the elements themselves are
        // shared.
        DFlexibleStateModel[] array = new DFlexibleStateModel[this._return.length];
        System.arraycopy(this._return, 0, array, 0, this._return.length);
        return array;
    }

    /**
     * Gets the value of the return property.
     * 
     * @param index
     * @return
     *     possible object is
     *     {@link DFlexibleStateModel }
     *     
     */
    public DFlexibleStateModel getReturn(int index) {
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
     *     {@link DFlexibleStateModel[] }
     *     
     */
    public void setReturn(DFlexibleStateModel[] value) {
        // Throws NullPointerException on a null argument, so the array can never be reset to null
        // here.
        int length = value.length;
        this._return = new DFlexibleStateModel[length];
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
     *     {@link DFlexibleStateModel }
     *     
     */
    public DFlexibleStateModel setReturn(int index, DFlexibleStateModel value) {
        // Writes in place without growing the array; fails before the array is set and on any
        // index outside it.
        this._return[index] = value;
        return value;
    }

}
