/*
 * Holds the DUserGroup array answered to getGroups, exposed to JAXB by field under the name
 * return. getReturn and getReturnLength read an unset array as empty, while the indexed accessors
 * need it to exist.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUserGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupsResponse", propOrder = {
    "_return"
})
public class GetGroupsResponse {

    @XmlElement(name = "return")
    protected DUserGroup[] _return;

    public DUserGroup[] getReturn() {
        if (_return == null) {
            return new DUserGroup[ 0 ];
        }
        DUserGroup[] tmpArray = new DUserGroup[ _return.length ];
        System.arraycopy(this._return, 0, tmpArray, 0, this._return.length);
        return tmpArray;
    }

    public DUserGroup getReturn(int _index) {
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

    // Copies element by element into a fresh array of the same length, so later writes to the
    // caller's array do not reach this response; for example a three-element input gives a new
    // three-slot array holding the same three DUserGroup references. A null argument throws
    // NullPointerException when its length is read.
    public void setReturn(DUserGroup[] _return) {
        int _this_Length = _return.length;
        this._return = (new DUserGroup[ _this_Length ]);
        for (int _loopCounter = 0; (_loopCounter < _this_Length); _loopCounter++) {
            this._return[ _loopCounter ] = _return[ _loopCounter ];
        }
    }

    public DUserGroup setReturn(int _index, DUserGroup _value) {
        return this._return[ _index ] = _value;
    }

}
