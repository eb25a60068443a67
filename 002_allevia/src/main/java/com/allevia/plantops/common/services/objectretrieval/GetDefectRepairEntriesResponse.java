/*
 * Holds the defect repair entries returned by getDefectRepairEntries, the same entry type as the
 * by-test-instance-key response, with JAXB binding the field to one "return" element per entry.
 * The bulk getter and setter copy the array, the indexed getter and setter touch the stored one,
 * and only the bulk setter allocates it.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDefectRepairEntriesResponse", propOrder = {
    "_return"
})
public class GetDefectRepairEntriesResponse {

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
            // Copies references only, so the result can be changed freely while the entry objects
            // stay shared with this response.
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    public DDefectRepairEntry getReturn(int i) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[i];
    }

    public int getReturnLength() {
        if (_return == null) {
            // Unset storage counts as zero entries.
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
        _return[i] = _return2;
        return _return2;
    }

}
