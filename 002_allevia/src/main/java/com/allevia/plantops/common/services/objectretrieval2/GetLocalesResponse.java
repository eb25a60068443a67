/*
 * Carries the DLocale array returned by getLocales, bound by JAXB to repeated return elements. A
 * null field reads as an empty array or a zero length. The bulk accessors copy, so a caller cannot
 * alter the stored array through them.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLocale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocalesResponse", propOrder = {"_return"
})

public class GetLocalesResponse {

    @XmlElement(name = "return")
    protected DLocale[] _return;

    public DLocale[] getReturn() {
        if (this._return == null) {
            return new DLocale[0];
        } else {
            DLocale[] answer = new DLocale[this._return.length];
            System.arraycopy(this._return, 0, answer, 0, this._return.length);
            return answer;
        }
    }

    // With nothing stored this throws IndexOutOfBoundsException itself. Otherwise a bad index
    // raises the array's ArrayIndexOutOfBoundsException, a subclass, so callers can catch one
    // type.
    public DLocale getReturn(int index) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else return this._return[index];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else return this._return.length;
    }

    // Copies element by element, so later changes to newReturn do not reach this object. A null
    // argument fails when its length is read.
    public void setReturn(DLocale[] newReturn) {
        int size = newReturn.length;
        this._return = new DLocale[size];
        for (int i = 0; i < size; i++) {
            this._return[i] = newReturn[i];
        }
    }

    public DLocale setReturn(int index, DLocale newReturn) {
        this._return[index] = newReturn;
        return newReturn;
    }

}
