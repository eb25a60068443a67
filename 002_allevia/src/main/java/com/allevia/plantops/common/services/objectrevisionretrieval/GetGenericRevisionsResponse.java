/*
 * Wraps the DGeneric array that JAXB maps to repeated return elements. The getters treat null as
 * empty or out of range, and setReturn(array) must run before the indexed setter can write.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DGeneric;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGenericRevisionsResponse", propOrder = {
    "_return"
})
public class GetGenericRevisionsResponse {

    // JAXB sets this field directly, so it is null when nothing was unmarshalled or set.
    @XmlElement(name = "return")
    protected DGeneric[] _return;

    public DGeneric[] getReturn() {
        if (_return == null) {
            return new DGeneric[0];
        }
        // Copies into a new array of the same length. For example, three stored items give a new
        // three-slot array with the same element objects.
        int length = this._return.length;
        DGeneric[] result = new DGeneric[length];
        System.arraycopy(this._return, 0, result, 0, length);
        return result;
    }

    public DGeneric getReturn(int i) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(DGeneric[] values) {
        int length = values.length;
        this._return = new DGeneric[length];
        for (int i = 0; i < length; i++) {
            this._return[i] = values[i];
        }
    }

    // Writes only within the existing array. It throws if no array was set or if the index is at
    // least the array length.
    public DGeneric setReturn(int i, DGeneric value) {
        this._return[i] = value;
        return value;
    }

}
