/*
 * Carries the array of DForm results in a getFormsResponse element. JAXB reads and writes the
 * field directly, while the accessors give callers copies, indexed access and a length that treat
 * an unset array as empty.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DForm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFormsResponse", propOrder = {
    "_return"
})
public class GetFormsResponse {

    // Mapped to an element named return because return is a Java keyword and cannot name the
    // field; null until set or unmarshalled.
    @XmlElement(name = "return")
    protected DForm[] _return;

    // Returns a shallow copy, so reordering the result leaves this object alone, though the DForm
    // elements themselves are shared.
    public DForm[] getReturn() {
        if (_return == null) {
            return new DForm[ 0 ];
        }
        DForm[] tmpArray = new DForm[ _return.length ];
        System.arraycopy(this._return, 0, tmpArray, 0, this._return.length);
        return tmpArray;
    }

    public DForm getReturn(int _index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[ _index ];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(DForm[] _return) {
        int _this_Length = _return.length;
        this._return = (new DForm[ _this_Length ]);
        for (int _loopCounter = 0; (_loopCounter < _this_Length); _loopCounter++) {
            this._return[ _loopCounter ] = _return[ _loopCounter ];
        }
    }

    public DForm setReturn(int _index, DForm _value) {
        return this._return[ _index ] = _value;
    }

}
