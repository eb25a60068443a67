/*
 * Wraps the getCarrierClasses result, an array of DCarrierClass that JAXB fills through the field
 * and writes as repeated return elements. The whole-array accessors copy the array, so callers
 * never hold the stored array itself.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DCarrierClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCarrierClassesResponse", propOrder = {
    "_return"
})
public class GetCarrierClassesResponse {

    @XmlElement(name = "return")
    protected DCarrierClass[] _return;

    // Null means nothing was set or unmarshalled, and callers get an empty array instead.
    public DCarrierClass[] getReturn() {
        if (_return == null) {
            return new DCarrierClass[ 0 ];
        }
        DCarrierClass[] ret = new DCarrierClass[_return.length];
        System.arraycopy(_return, 0, ret, 0, _return.length);
        return ret;
    }

    public DCarrierClass getReturn(int idx) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DCarrierClass[] _return) {
        final int len = _return.length;
        this._return = new DCarrierClass[len];
        for (int i = (0); i < len; i += (1)) {
            this._return[i] = _return[i];
        }
    }

    // Only replaces a slot of the stored array, so setReturn(DCarrierClass[]) must run first and
    // idx must be below getReturnLength().
    public DCarrierClass setReturn(int idx, DCarrierClass _return) {
        this._return[idx] = _return;
        return _return;
    }

}
