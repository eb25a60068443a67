/*
 * Holds the inventory batches carried by a getInventoryBatchesResponse message, which JAXB reads
 * and fills through the _return field as repeated "return" elements. Callers read copies or single
 * entries, and the length is 0 until an array is set.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DInventoryBatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getInventoryBatchesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getInventoryBatchesResponse", propOrder = {
    "_return"
})
public class GetInventoryBatchesResponse {

    @XmlElement(name = "return")
    protected DInventoryBatch[] _return;

    /**
     * Gets a copy of the return property.
     * 
     * @return
     *     a new array, empty if the property is not set
     *     
     */
    public DInventoryBatch[] getReturn() {
        // An unset list reads as an empty array, so callers can loop over the result without a
        // null check.
        if (_return == null) {
            return new DInventoryBatch[ 0 ] ;
        }
        // Copies only the references: the caller may reorder the returned array, but its elements
        // are the same batch objects held here.
        DInventoryBatch[] array = new DInventoryBatch[_return.length];
        System.arraycopy(_return, 0, array, 0, _return.length);
        return array;
    }

    public DInventoryBatch getReturn(int index) {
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

    public void setReturn(DInventoryBatch[] newReturn) {
        int length = newReturn.length;
        // Stores a fresh array, so a later write to the caller's array does not reach this
        // response; newReturn must be non-null because its length is read first.
        _return = new DInventoryBatch[length];
        for (int i = 0; i < length; i++) {
            _return[i] = newReturn[i];
        }
    }

    public DInventoryBatch setReturn(int index, DInventoryBatch newReturn) {
        _return[index] = newReturn;
        return newReturn;
    }

}
