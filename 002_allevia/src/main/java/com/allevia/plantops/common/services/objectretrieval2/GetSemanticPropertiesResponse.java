package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSemanticProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSemanticPropertiesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSemanticPropertiesResponse", propOrder = {
    "_return"
})
public class GetSemanticPropertiesResponse {

    // Repeated return elements become this array, in document order.
    @XmlElement(name = "return")
    protected DSemanticProperty[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * <p>
     * Changes to the returned array are not reflected in this object.
     * An empty array is returned if the property is unset.
     *     
     */
    public DSemanticProperty[] getReturn() {
        // Returns an empty array when unset. The returned array is a new one, but the property
        // objects in it are shared.
        if (_return == null) {
            return new DSemanticProperty[0];
        }
        DSemanticProperty[] array = new DSemanticProperty[_return.length];
        System.arraycopy(_return, 0, array, 0, _return.length);
        return array;
    }

    /**
     * Gets the value of the specified index property.
     * 
     */
    public DSemanticProperty getReturn(int index) {
        // Unset is treated as empty, so any index is out of range.
        if (null == _return) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[index];
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        // Gives 0 whether the array is unset or empty.
        return (null == _return)
                ? 0
                : _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DSemanticProperty[] values) {
        // A null argument throws NullPointerException. Only the array reference is copied, not its
        // elements.
        int size = values.length;
        
        this._return = new DSemanticProperty[ size ];
        
        for( int i = 0; i < size; i++ ) {
            this._return[ i ] = values[ i ];
        }
    }

    /**
     * Sets the value of the specified index property.
     * 
     */
    public DSemanticProperty setReturn(int index, DSemanticProperty value) {
        // The index must already exist. An unset array throws NullPointerException.
        return this._return[index] = value;
    }

}
