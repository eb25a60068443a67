package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DVersioningViolation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class representation of the response construct for getVersioningReport method.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVersioningReportResponse", propOrder = { "_return" })
public class GetVersioningReportResponse {

    // Bound as the XML element named "return", because the field name itself is a Java keyword.
    @XmlElement(name = "return")
    protected DVersioningViolation[] _return;

    /**
     * Returns the response construct for the getVersioningReport method.
     * 
     * @return class representation of the response construct.
     */
    public DVersioningViolation[] getReturn() {
        // With no "return" element the field stays null; an empty array is returned so callers can
        // loop without a null check.
        if (_return == null) {
            return new DVersioningViolation[0];
        }
        // A copy of the array is handed out, so assigning into it leaves this response unchanged;
        // the violation objects are shared.
        DVersioningViolation[] ObjReturn = new DVersioningViolation[_return.length];
        System.arraycopy(_return, 0, ObjReturn, 0, _return.length);
        return ObjReturn;
    }

    /**
     * @param index is the row number of the response.
     * 
     * @return class representation of the row response of getVersioningReport method.
     */
    public DVersioningViolation getReturn(int index) {
        // A null array is reported as an index error, while getReturnLength reports it as zero
        // rows.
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
     * @param _return1 sets the response construct for the getVersioningReport method;
     *            the array of responses is copied.
     */
    public void setReturn(DVersioningViolation[] _return1) {
        // copy the array
        int _return_length = _return1.length;
        // A null argument throws NullPointerException; an empty one leaves zero rows rather than
        // null.
        _return = new DVersioningViolation[_return_length];
        for (int i = 0; i < _return_length; i++) {
            _return[i] = _return1[i];
        }
    }

    /**
     * @param index row number of the report response.
     * @param _return1 response for the row.
     * 
     * @return response object for 'index' row of the report.
     * 
     */
    public DVersioningViolation setReturn(int index, DVersioningViolation _return1) {
        // Replaces one row of the held array; the index must be below the current length, and the
        // array must already be set.
        _return[index] = _return1;
        return _return1;
    }
}
