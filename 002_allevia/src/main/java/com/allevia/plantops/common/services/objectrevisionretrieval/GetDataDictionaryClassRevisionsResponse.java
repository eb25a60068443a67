/*
 * Carries an array of DDataDictionaryClass that JAXB maps to repeated return elements. The bulk
 * getter and setter copy the array, so callers never hold the stored one, and an unset array reads
 * as empty rather than null.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDataDictionaryClassRevisionsResponse", propOrder = {
    "_return"
})
public class GetDataDictionaryClassRevisionsResponse {

    // The field is named _return because return is a Java keyword. JAXB fills it directly on
    // unmarshal and so bypasses the copying setter.
    @XmlElement(name = "return")
    protected DDataDictionaryClass[] _return;

    public DDataDictionaryClass[] getReturn() {
        if (_return == null) {
            return new DDataDictionaryClass[0];
        }
        int length = this._return.length;
        DDataDictionaryClass[] result = new DDataDictionaryClass[length];
        System.arraycopy(this._return, 0, result, 0, length);
        return result;
    }

    public DDataDictionaryClass getReturn(int i) {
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

    public void setReturn(DDataDictionaryClass[] values) {
        // A null argument throws NullPointerException here. The copy is shallow, so the element
        // objects stay shared with the caller.
        int length = values.length;
        this._return = new DDataDictionaryClass[length];
        for (int i = 0; i < length; i++) {
            this._return[i] = values[i];
        }
    }

    // Only overwrites a slot in an existing array, so setReturn(array) must size it first. For
    // example, after setting three items, index 2 works and index 3 throws.
    public DDataDictionaryClass setReturn(int i, DDataDictionaryClass value) {
        this._return[i] = value;
        return value;
    }

}
