package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSTAInstance;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSTAInstancesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSTAInstancesResponse", propOrder = {
    "_return"
})
public class GetSTAInstancesResponse {

    // Each instance is written as its own return element.
    @XmlElement(name = "return")
    protected DSTAInstance[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * <p>
     * Changes to the returned array are not reflected in this object.
     * An empty array is returned if the property is unset.
     *     
     */
    public DSTAInstance[] getReturn() {
        // An unset array gives an empty array, never null. The copy holds the same instance
        // objects.
        if (_return == null) {
            return new DSTAInstance[0];
        }
        DSTAInstance[] array = new DSTAInstance[_return.length];
        System.arraycopy(_return, 0, array, 0, _return.length);
        return array;
    }

    /**
     * Gets the value of the specified index property.
     * 
     */
    public DSTAInstance getReturn(int index) {
        // An unset array throws IndexOutOfBoundsException for any index, in line with a length of
        // 0.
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
        // Returns 0 for both an unset and an empty array.
        return (null == _return)
                ? 0
                : _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DSTAInstance[] values) {
        // A null argument throws NullPointerException, so the property cannot be reset to unset
        // here.
        int size = values.length;
        
        this._return = new DSTAInstance[ size ];
        
        for( int i = 0; i < size; i++ ) {
            this._return[ i ] = values[ i ];
        }
    }

    /**
     * Sets the value of the specified index property.
     * 
     */
    public DSTAInstance setReturn(int index, DSTAInstance value) {
        // This replaces a slot in place and does not grow the array.
        return this._return[index] = value;
    }

}
