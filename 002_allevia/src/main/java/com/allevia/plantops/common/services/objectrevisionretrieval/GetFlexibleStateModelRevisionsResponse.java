/*
 * Carries the DFlexibleStateModel array bound to the return elements. The bulk getter returns a
 * copy, or an empty array when nothing is set, and the bulk setter copies its input, so this
 * object owns its array.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFlexibleStateModelRevisionsResponse", propOrder = {
    "_return"
})
public class GetFlexibleStateModelRevisionsResponse {

    // The field is filled directly by JAXB during unmarshal, skipping setReturn.
    @XmlElement(name = "return")
    protected DFlexibleStateModel[] _return;

    public DFlexibleStateModel[] getReturn() {
        if (_return == null) {
            return new DFlexibleStateModel[0];
        }
        int length = this._return.length;
        DFlexibleStateModel[] result = new DFlexibleStateModel[length];
        System.arraycopy(this._return, 0, result, 0, length);
        return result;
    }

    public DFlexibleStateModel getReturn(int i) {
        // A null array makes every index invalid, so this throws before touching the array.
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

    public void setReturn(DFlexibleStateModel[] values) {
        // Reading values.length first makes a null argument throw NullPointerException before the
        // field changes.
        int length = values.length;
        this._return = new DFlexibleStateModel[length];
        for (int i = 0; i < length; i++) {
            this._return[i] = values[i];
        }
    }

    // Requires an array already sized by setReturn(array) or by unmarshalling. For example, with
    // length 4, index 0 to 3 may be replaced. Returns the value it stored.
    public DFlexibleStateModel setReturn(int i, DFlexibleStateModel value) {
        this._return[i] = value;
        return value;
    }

}
