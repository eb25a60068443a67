package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DBlobData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSTAInstanceBlobsResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSTAInstanceBlobsResponse", propOrder = {
    "_return"
})
public class GetSTAInstanceBlobsResponse {

    // Repeated return elements map to this array, one element per blob.
    @XmlElement(name = "return")
    protected DBlobData[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * <p>
     * Changes to the returned array are not reflected in this object.
     * An empty array is returned if the property is unset.
     *     
     */
    public DBlobData[] getReturn() {
        // An unset array returns an empty array. Copies are shallow, so the DBlobData objects
        // themselves are shared.
        if (_return == null) {
            return new DBlobData[0];
        }
        DBlobData[] array = new DBlobData[_return.length];
        System.arraycopy(_return, 0, array, 0, _return.length);
        return array;
    }

    /**
     * Gets the value of the specified index property.
     * 
     */
    public DBlobData getReturn(int index) {
        // Unset is handled as length 0 for indexing.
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
        return (null == _return)
                ? 0
                : _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DBlobData[] values) {
        // A null argument throws NullPointerException. The array is copied but its elements are
        // not.
        int size = values.length;
        
        this._return = new DBlobData[ size ];
        
        for( int i = 0; i < size; i++ ) {
            this._return[ i ] = values[ i ];
        }
    }

    /**
     * Sets the value of the specified index property.
     * 
     */
    public DBlobData setReturn(int index, DBlobData value) {
        // The index must lie within the current length. If the array is unset, this throws
        // NullPointerException.
        return this._return[index] = value;
    }

}
