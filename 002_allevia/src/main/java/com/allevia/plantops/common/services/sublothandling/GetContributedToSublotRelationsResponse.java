/*
 * Holds the reply to getContributedToSublotRelations as an array of DSublotRelation, which JAXB
 * reads and writes straight through the field under the element name "return". Callers get a copy
 * of the whole array or one element by index. The whole-array setter must run before any indexed
 * write, because only it allocates the array.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublotRelation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getContributedToSublotRelationsResponse", propOrder = {"_return"})
public class GetContributedToSublotRelationsResponse {
    @XmlElement(name = "return")
    protected DSublotRelation[] _return;

    // A null field gives a new empty array. Otherwise the result is a shallow copy, so callers can
    // reorder it without changing this response, though the elements are shared.
    public DSublotRelation[] getReturn() {
        if (_return == null) {
            return new DSublotRelation[0];
        } else {
            DSublotRelation[] result = new DSublotRelation[_return.length];
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    // A null field throws IndexOutOfBoundsException. An index past the end, for example 3 when the
    // length is 3, throws ArrayIndexOutOfBoundsException.
    public DSublotRelation getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[idx];
        }
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else {
            return this._return.length;
        }
    }

    public void setReturn(DSublotRelation[] _return) {
        int _returnLen = _return.length;
        this._return = (new DSublotRelation[_returnLen]);
        for (int i = 0; i < _returnLen; i++) {
            this._return[i] = _return[i];
        }
    }

    // Throws NullPointerException while the array is still null, so it only replaces a slot in an
    // array already sized by setReturn(DSublotRelation[]).
    public DSublotRelation setReturn(int idx, DSublotRelation _return) {
        this._return[idx] = _return;
        return _return;
    }
}
