package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DWorkCenterClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class representation of the response construct for getWorkCenterClasses method.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkCenterClassesResponse", propOrder = { "_return" })
public class GetWorkCenterClassesResponse {

    // A keyword cannot be a field name, so the field carries an underscore while the XML element
    // stays "return".
    @XmlElement(name = "return")
    protected DWorkCenterClass[] _return;

    /**
     * Returns the response construct for getWorkCenterClasses method.
     * 
     * @return class representation of the response construct.
     */
    public DWorkCenterClass[] getReturn() {
        // An absent element yields an empty array, never null.
        if (_return == null) {
            return new DWorkCenterClass[0];
        }
        // Callers get a copy of the array, so their writes do not reach this response; the
        // elements themselves are shared.
        DWorkCenterClass[] ObjReturn = new DWorkCenterClass[_return.length];
        System.arraycopy(_return, 0, ObjReturn, 0, _return.length);
        return ObjReturn;
    }

    /**
     * @param index the row number of the response.
     * 
     * @return class representation of the row response of getWorkCenterClasses method.
     */
    public DWorkCenterClass getReturn(int index) {
        // A null array throws here, while getReturnLength returns 0 for the same state.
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
     * @param _return1 sets the response construct for the getWorkCenterClasses method;
     *            the array of responses is copied.
     */
    public void setReturn(DWorkCenterClass[] _return1) {
        // copy the array
        int _return_length = _return1.length;
        // The array is copied; a null argument throws NullPointerException.
        _return = new DWorkCenterClass[_return_length];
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
    public DWorkCenterClass setReturn(int index, DWorkCenterClass _return1) {
        // There is no bounds growth; the index must be valid for the array already held.
        _return[index] = _return1;
        return _return1;
    }
}
