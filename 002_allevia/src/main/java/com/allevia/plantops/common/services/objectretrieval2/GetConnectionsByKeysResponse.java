/*
 * Wraps the getConnectionsByKeys result, an array of DConnection that JAXB fills through the field
 * and writes as repeated return elements. The whole-array getter and setter copy the array, so a
 * caller never holds the stored one.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DConnection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConnectionsByKeysResponse", propOrder = {
    "_return"
})
public class GetConnectionsByKeysResponse {

    @XmlElement(name = "return")
    protected DConnection[] _return;

    public DConnection[] getReturn() {
        if (_return == null) {
            return new DConnection[ 0 ];
        }
        DConnection[] ret = new DConnection[_return.length];
        System.arraycopy(_return, 0, ret, 0, _return.length);
        return ret;
    }

    // An unset field throws IndexOutOfBoundsException here, while a bad idx on a set field fails
    // in the array access itself.
    public DConnection getReturn(int idx) {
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

    public void setReturn(DConnection[] _return) {
        final int len = _return.length;
        this._return = new DConnection[len];
        for (int i = (0); i < len; i += (1)) {
            this._return[i] = _return[i];
        }
    }

    // Needs the array from setReturn(DConnection[]) first, since this method only overwrites a
    // slot and never grows the array.
    public DConnection setReturn(int idx, DConnection _return) {
        this._return[idx] = _return;
        return _return;
    }

}
