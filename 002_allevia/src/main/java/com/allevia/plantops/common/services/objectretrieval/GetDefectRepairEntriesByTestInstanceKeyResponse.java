/*
 * Carries the defect repair entries answered by getDefectRepairEntriesByTestInstanceKey, with JAXB
 * binding the field directly to repeated "return" elements. An unset field and an empty array both
 * give getReturnLength() 0, so callers loop from 0 up to that length with getReturn(int) rather
 * than testing for null.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDefectRepairEntriesByTestInstanceKeyResponse", propOrder = {
    "_return"
})
public class GetDefectRepairEntriesByTestInstanceKeyResponse {

    @XmlElement(name = "return")
    protected DDefectRepairEntry[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     * 
     */
    public DDefectRepairEntry[] getReturn() {
        if (_return == null) {
            return new DDefectRepairEntry[0];
        } else {
        	DDefectRepairEntry[] result = new DDefectRepairEntry[ _return.length ]; 
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    public DDefectRepairEntry getReturn(int i) {
        if (_return == null) {
            // ArrayIndexOutOfBoundsException is a subclass of this exception, so one catch of
            // IndexOutOfBoundsException covers both unset storage and an out-of-range index.
            throw new IndexOutOfBoundsException();
        }
        return _return[i];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DDefectRepairEntry[] _return2) {
        int length = _return2 .length;
        _return = new DDefectRepairEntry[length];
        for (int i = 0; i < length; i++) {
            _return[i] = _return2 [i];
        }
    }

    public DDefectRepairEntry setReturn(int i, DDefectRepairEntry _return2) {
        // Needs setReturn(array) to have run first; on unset storage this line throws
        // NullPointerException.
        _return[i] = _return2;
        return _return2;
    }

}
