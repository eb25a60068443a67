/*
 * Wraps the DFSMConfiguration array returned in return elements. Reads go through copying or
 * null-guarded getters, and writes go through either a copying bulk setter or an indexed setter
 * that needs an existing array.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DFSMConfiguration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFSMConfigurationRevisionsResponse", propOrder = {
    "_return"
})
public class GetFSMConfigurationRevisionsResponse {

    // JAXB stores the unmarshalled array here directly, so it may be null when no return element
    // was present.
    @XmlElement(name = "return")
    protected DFSMConfiguration[] _return;

    public DFSMConfiguration[] getReturn() {
        if (_return == null) {
            return new DFSMConfiguration[0];
        }
        int length = this._return.length;
        DFSMConfiguration[] result = new DFSMConfiguration[length];
        // The copy is shallow: callers can reorder or replace entries in the returned array
        // without touching this object, but they share the element objects.
        System.arraycopy(this._return, 0, result, 0, length);
        return result;
    }

    public DFSMConfiguration getReturn(int i) {
        // Turns a null array into an IndexOutOfBoundsException for any index, so callers see one
        // exception type whether the array is missing or the index is too large.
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

    public void setReturn(DFSMConfiguration[] values) {
        int length = values.length;
        this._return = new DFSMConfiguration[length];
        for (int i = 0; i < length; i++) {
            this._return[i] = values[i];
        }
    }

    public DFSMConfiguration setReturn(int i, DFSMConfiguration value) {
        // Fails with NullPointerException if the array was never set, and with
        // ArrayIndexOutOfBoundsException past the end.
        this._return[i] = value;
        return value;
    }

}
