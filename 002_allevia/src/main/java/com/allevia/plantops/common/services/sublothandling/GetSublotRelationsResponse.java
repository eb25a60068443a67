/*
 * Reply to getSublotRelations, holding a DSublotRelation array that JAXB binds by field to
 * repeated "return" elements. Callers read copies or single elements. setReturn(DSublotRelation[])
 * allocates the array that the indexed setter writes into.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublotRelation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getSublotRelationsResponse", propOrder = {"_return"})
public class GetSublotRelationsResponse {
    // Stays null until set or unmarshalled.
    @XmlElement(name = "return")
    protected DSublotRelation[] _return;

    // Never returns null: a null field gives an empty array, otherwise a shallow copy.
    public DSublotRelation[] getReturn() {
        if (_return == null) {
            return new DSublotRelation[0];
        } else {
            DSublotRelation[] result = new DSublotRelation[_return.length];
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    // Fails with IndexOutOfBoundsException on a null field.
    public DSublotRelation getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[idx];
        }
    }

    // Returns 0 for a null field, so it always agrees with getReturn().length.
    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else {
            return this._return.length;
        }
    }

    // Copies the caller's references into a new array; a null argument throws
    // NullPointerException.
    public void setReturn(DSublotRelation[] _return) {
        int _returnLen = _return.length;
        this._return = (new DSublotRelation[_returnLen]);
        for (int i = 0; i < _returnLen; i++) {
            this._return[i] = _return[i];
        }
    }

    // Needs the array allocated first; throws while it is null or when idx is out of range.
    public DSublotRelation setReturn(int idx, DSublotRelation _return) {
        this._return[idx] = _return;
        return _return;
    }
}
