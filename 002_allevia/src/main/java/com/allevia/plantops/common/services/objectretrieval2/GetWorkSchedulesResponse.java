package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class representation of the response construct for getWorkSchedules method.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkSchedulesResponse", propOrder = { "_return" })
public class GetWorkSchedulesResponse {

    // Bound as the element "return", because the field name itself is a Java keyword.
    @XmlElement(name = "return")
    protected DWorkSchedule[] _return;

    /**
     * Returns the response construct for getWorkSchedules method.
     * 
     * @return class representation of the response construct.
     */
    public DWorkSchedule[] getReturn() {
        // An absent element yields an empty array rather than null.
        if (_return == null) {
            return new DWorkSchedule[0];
        }
        // Returns a copy of the array; the schedule objects themselves are shared.
        DWorkSchedule[] ObjReturn = new DWorkSchedule[_return.length];
        System.arraycopy(_return, 0, ObjReturn, 0, _return.length);
        return ObjReturn;
    }

    /**
     * @param index the row number of the response.
     * 
     * @return class representation of the row response of getWorkSchedules method.
     */
    public DWorkSchedule getReturn(int index) {
        // A null array is an index error here, while the length is reported as 0.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * @return number of rows in the response.
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * @param _return1 sets the response construct for the getWorkSchedules method;
     *            the array of responses is copied.
     */
    public void setReturn(DWorkSchedule[] _return1) {
        // copy the array
        int _return_length = _return1.length;
        // The argument is copied into a new array of the same length; a null argument throws
        // NullPointerException.
        _return = new DWorkSchedule[_return_length];
        for (int i = 0; i < _return_length; i++) {
            _return[i] = _return1[i];
        }
    }

    /**
     * @param index row number of the response.
     * @param _return1 response for the row.
     * 
     * @return response object for 'index' row of the response.
     * 
     */
    public DWorkSchedule setReturn(int index, DWorkSchedule _return1) {
        // The index must fall inside the array already held; no growth happens.
        _return[index] = _return1;
        return _return1;
    }
}
