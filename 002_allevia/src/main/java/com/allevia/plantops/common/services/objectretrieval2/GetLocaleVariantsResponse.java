/*
 * Carries the array result of getLocaleVariants, which JAXB maps from the _return field as
 * repeated return elements. The bulk getter and setter copy the array, so callers never share the
 * stored one. The indexed pair read and write single slots of the stored array in place.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLocaleVariant;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocaleVariantsResponse", propOrder = {"_return"
})

public class GetLocaleVariantsResponse {

    // Stays null until it is set or unmarshalled, and the getters treat null as an empty result.
    // The field is named _return because return is a Java keyword.
    @XmlElement(name = "return")
    protected DLocaleVariant[] _return;

    public DLocaleVariant[] getReturn() {
        if (this._return == null) {
            return new DLocaleVariant[0];
        } else {
            DLocaleVariant[] answer = new DLocaleVariant[this._return.length];
            System.arraycopy(this._return, 0, answer, 0, this._return.length);
            return answer;
        }
    }

    public DLocaleVariant getReturn(int index) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else return this._return[index];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else return this._return.length;
    }

    public void setReturn(DLocaleVariant[] newReturn) {
        int size = newReturn.length;
        this._return = new DLocaleVariant[size];
        for (int i = 0; i < size; i++) {
            this._return[i] = newReturn[i];
        }
    }

    // Needs an array already set and an index inside it. It replaces the slot in the stored array
    // and hands the same value back.
    public DLocaleVariant setReturn(int index, DLocaleVariant newReturn) {
        this._return[index] = newReturn;
        return newReturn;
    }

}
