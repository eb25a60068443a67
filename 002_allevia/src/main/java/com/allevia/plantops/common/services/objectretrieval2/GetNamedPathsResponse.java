/*
 * Carries the DNamedPath array returned by getNamedPaths as repeated return elements. A null field
 * reads as empty. Bulk get and set copy the array, and the indexed methods use the stored array.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DNamedPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNamedPathsResponse", propOrder = {"_return"
})

public class GetNamedPathsResponse {

    @XmlElement(name = "return")
    protected DNamedPath[] _return;

    public DNamedPath[] getReturn() {
        if (this._return == null) {
            return new DNamedPath[0];
        } else {
            DNamedPath[] answer = new DNamedPath[this._return.length];
            System.arraycopy(this._return, 0, answer, 0, this._return.length);
            return answer;
        }
    }

    // Throws IndexOutOfBoundsException when no array is stored. A stored array enforces its own
    // bounds for the index.
    public DNamedPath getReturn(int index) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else return this._return[index];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else return this._return.length;
    }

    public void setReturn(DNamedPath[] newReturn) {
        int size = newReturn.length;
        this._return = new DNamedPath[size];
        for (int i = 0; i < size; i++) {
            this._return[i] = newReturn[i];
        }
    }

    // Writes into the stored array, so it requires a prior setReturn(array) or unmarshal, and it
    // returns newReturn unchanged.
    public DNamedPath setReturn(int index, DNamedPath newReturn) {
        this._return[index] = newReturn;
        return newReturn;
    }

}
