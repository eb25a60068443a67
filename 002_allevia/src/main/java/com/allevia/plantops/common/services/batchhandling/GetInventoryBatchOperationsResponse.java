/*
 * JAXB response holder for getInventoryBatchOperations, whose return element repeats once per
 * operation. The whole-array accessors copy in and out, so a caller never shares the held array,
 * while the indexed accessors act on it directly.
 */
package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DInventoryBatchOperation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getInventoryBatchOperationsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getInventoryBatchOperationsResponse", propOrder = {
    "_return"
})
public class GetInventoryBatchOperationsResponse {

    // Stays null until set or unmarshalled, and the readers below treat null as an empty list.
    @XmlElement(name = "return")
    protected DInventoryBatchOperation[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the array
     * {@link DInventoryBatchOperation }
     * 
     */
    public DInventoryBatchOperation[] getReturn() {
        if (_return == null) {
            return new DInventoryBatchOperation[ 0 ] ;
        }
        // Shallow copy: the array is new but its elements are the same objects, so changing an
        // element's state still reaches this response.
        DInventoryBatchOperation[] retVal = new DInventoryBatchOperation[ _return.length ] ;
        System.arraycopy(_return, 0, retVal, 0, _return.length);
        return retVal;
        
    }

    public DInventoryBatchOperation getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(DInventoryBatchOperation[] values) {
        // values must not be null, as its length is read first.
        int len = values.length;
        this._return = new DInventoryBatchOperation[len];
        for (int i = 0; (i<len); i=(i+1)) {
            this._return [i] = values[i];
        }
    }

    public DInventoryBatchOperation setReturn(int idx, DInventoryBatchOperation value) {
        // Writes into the held array without resizing, so setReturn(values) must already have
        // stored a long enough array. For example, after two items were set, idx 2 fails.
        this._return [idx] = value;
        return value;
    }

}
