package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRuntimeActivitySetsResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRuntimeActivitySetsResponse", propOrder = {
    "_return"
})
public class GetRuntimeActivitySetsResponse {

    // Mapped as a repeated return element, so a list of three sets becomes three sibling return
    // elements.
    @XmlElement(name = "return")
    protected DRuntimeActivitySet[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * <p>
     * Changes to the returned array are not reflected in this object.
     * An empty array is returned if the property is unset.
     *     
     */
    public DRuntimeActivitySet[] getReturn() {
        // An unset array yields an empty array rather than null, so callers can loop without a
        // null check.
        if (_return == null) {
            return new DRuntimeActivitySet[ 0 ] ;
        }
        // Copies only the array. The elements are shared, so changes made through them do show in
        // this object.
        DRuntimeActivitySet[] array = new DRuntimeActivitySet[ _return.length ];
        System.arraycopy(_return, 0, array, 0, _return.length);
        return array;
    }

    /**
     * Gets the value of the specified index property.
     * 
     */
    public DRuntimeActivitySet getReturn(int index) {
        // An unset array is reported as an index error, to match getReturnLength returning 0.
        if (null == _return ) {
           throw new IndexOutOfBoundsException();
        }
        return this._return[index];
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        // Gives 0 both for an unset array and for an empty one.
        return (null == _return)
                ? 0
                : _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DRuntimeActivitySet }
     *     
     */
    public void setReturn(DRuntimeActivitySet[] value) {
        // A null argument throws NullPointerException here, so this setter cannot clear the
        // property back to unset.
        int size = value.length;
        
        this._return = new DRuntimeActivitySet[ size ];
        
        for( int i = 0; i < size; i++ ) {
            this._return[ i ] = value[ i ];
        }
    }

    /**
     * Sets the value of the specified index property.
     * 
     */
    public DRuntimeActivitySet setReturn(int index, DRuntimeActivitySet value) {
        // Writes into the existing array and never grows it. The index must be below
        // getReturnLength, and an unset array throws NullPointerException.
        return this._return[index] = value;
    }

}
