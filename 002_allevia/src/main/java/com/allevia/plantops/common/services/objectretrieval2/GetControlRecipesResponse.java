package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DControlRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getControlRecipesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getControlRecipesResponse", propOrder = {
    "_return"
})
public class GetControlRecipesResponse {

    // The XML name is "return". The field is null until set or unmarshalled with elements.
    @XmlElement(name = "return")
    protected DControlRecipe[] _return;

    /**
     * Gets a copy of the _return property.
     * Use the getReturnLength() and getReturn(index) methods to access the array.
     * If there are no elements, an array of length zero is returned.
     * 
     * @return
     *     copy of array of objects
     */
    public DControlRecipe[] getReturn() {
        // A missing array becomes a zero-length array, so getReturn() never returns null.
        if (_return == null) {
            return new DControlRecipe[ 0 ];
        }
        DControlRecipe[] returnCopy = new DControlRecipe[ _return.length ];
        // The copy is shallow. Replacing a slot in the copy leaves this object alone, but changing
        // a DControlRecipe does not.
        System.arraycopy(_return, 0, returnCopy, 0, _return.length);
        return returnCopy;
    }

    /**
     * Gets the value of the property at the specified index.
     * 
     * @param index
     *     index of the property to be retrieved
     * @return
     *     possible object is
     *     {@link DControlRecipe }
     *     
     * @throws IndexOutOfBoundsException
     *     if no value exists at specified index 
     */
    public DControlRecipe getReturn(int index) {
        if (_return == null) {
            // Without this check, a null array would throw NullPointerException instead of the
            // documented exception.
            throw (new IndexOutOfBoundsException());
        }
        return _return[index];
    }

    /**
     * Returns the number of property values exist.
     * 
     * @return
     *     number of values 
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * Sets the array value of the property.
     *
     * @param values
     *     The new values for the property.
     * @throws NullPointerException
     *     if input parameter is null.
     */
    public void setReturn(DControlRecipe[] values) {
        // A null argument throws NullPointerException here, leaving the old array in place.
        int valuesLength = values.length;
        _return = (( new DControlRecipe[ valuesLength ]));
        for (int i = 0; (i<valuesLength); i ++) {
            // Elements are copied one by one into a fresh array of the same length. Null elements
            // are kept.
            this._return[i] = values[i];
        }
    }

    /**
     * Sets the value of the property at the specified index.
     *
     * @param index
     *     number index of the property
     * @param value
     *     new property value
     * @return
     *     the new value
     * @throws IndexOutOfBoundsException
     *     if no value exists at specified index 
     */
    public DControlRecipe setReturn(int index, DControlRecipe value) {
        // This needs a non-null _return, and the index must lie within its length.
        this._return[index] = value;
        return value;
    }

}
