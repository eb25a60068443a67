/*
 * Carries the DWorkOrderItem array returned by a getWorkOrderItems call, which JAXB fills through
 * the field. The bulk getter and setter copy the array, while the indexed accessors reach single
 * slots. When no array is stored, the bulk getter returns an empty array and the length is 0.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DWorkOrderItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkOrderItemsResponse", propOrder = {
    "_return"
})
public class GetWorkOrderItemsResponse {

    @XmlElement(name = "return")
    protected DWorkOrderItem[] _return;

    // This is a shallow copy: a stored array of 3 gives a new array of 3 that shares the same item
    // objects, so changing the returned array leaves this object untouched.
    public DWorkOrderItem[] getReturn() {
        if (_return == null) {
            return new DWorkOrderItem[ 0 ];
        }
        DWorkOrderItem[] tmp1 = new DWorkOrderItem[this._return.length];
        System.arraycopy(this._return, 0, tmp1, 0, this._return.length);
        return tmp1;
    }

    // Throws IndexOutOfBoundsException when no array is stored, and also for any idx outside 0 to
    // length minus 1.
    public DWorkOrderItem getReturn(int idx) {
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

    // values must not be null, because its length is read first. The new array keeps the caller's
    // items but not the caller's array.
    public void setReturn(DWorkOrderItem[] values) {
        int len0 = values.length;
        this._return = new DWorkOrderItem[ len0 ];
        for (int idx = 0; idx < len0; idx += 1) {
            this._return[ idx ] = values[ idx ];
        }
    }

    // Needs an array already set and idx within its length; it returns the value just stored.
    public DWorkOrderItem setReturn(int idx, DWorkOrderItem value) {
        return (this._return [ idx ] = value);
    }

}
