/*
 * Carries the DWorkOrder array returned by a getWorkOrders call, which JAXB fills through the
 * field. The bulk accessors copy the array in and out, so the caller and this object never share
 * one array. The indexed accessors read or write one slot, and an unset array reads as empty with
 * length 0.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DWorkOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkOrdersResponse", propOrder = {
    "_return"
})
public class GetWorkOrdersResponse {

    @XmlElement(name = "return")
    protected DWorkOrder[] _return;

    // A stored array of 2 gives a fresh array of 2 that holds the same DWorkOrder references.
    public DWorkOrder[] getReturn() {
        if (_return == null) {
            return new DWorkOrder[ 0 ];
        }
        DWorkOrder[] tmp1 = new DWorkOrder[this._return.length];
        System.arraycopy(this._return, 0, tmp1, 0, this._return.length);
        return tmp1;
    }

    // Throws IndexOutOfBoundsException when nothing is stored, and also for any idx outside 0 to
    // length minus 1.
    public DWorkOrder getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return [ idx ];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        }
        return this._return.length;
    }

    // values must be non-null; its items are copied one by one into a new array of the same
    // length.
    public void setReturn(DWorkOrder[] values) {
        int len0 = values.length;
        this._return = new DWorkOrder[ len0 ];
        for (int idx = 0; idx < len0; idx += 1) {
            this._return[ idx ] = values[ idx ];
        }
    }

    public DWorkOrder setReturn(int idx, DWorkOrder value) {
        return (this._return [ idx ] = value);
    }

}
