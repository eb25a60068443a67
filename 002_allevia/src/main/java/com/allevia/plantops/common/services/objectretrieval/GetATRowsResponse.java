package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DATRow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for rows, with null-tolerant array getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATRowsResponse", propOrder = {
    "_return"
})
public class GetATRowsResponse {

    @XmlElement(name = "return")
    protected DATRow[] _return;

    /**
     * 
     * @return
     *     returns DATRow[]
     */
    public DATRow[] getReturn() {
        if (_return == null) {
            // An unset array reads as empty, never as null.
            return new DATRow[ 0 ];
        }
        DATRow[] targetArray = new DATRow[ _return.length ];
        // Shallow copy, so changing the returned array does not change the stored one.
        System.arraycopy(_return, 0, targetArray, 0, _return.length);
        return targetArray;
    }

    /**
     * 
     * @param number
     *     index of the element in the return property
     */
    public DATRow getReturn(int number) {
        if (_return == null) {
            // A null array raises IndexOutOfBoundsException, not NullPointerException.
            throw (new IndexOutOfBoundsException());
        }
        return _return[number];
    }

    /**
     * 
     * @return
     *     returns length of array
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * 
     * @param _drArrArg
     *     the value for the return property
     */
    public void setReturn(DATRow[] _drArrArg) {
        // Throws when passed null; a new array holds copies of the references.
        int arraysize = _drArrArg.length;
        _return = new DATRow[ arraysize ] ;
        for (int i = 0; (i < arraysize); i ++) {
            _return[i] = _drArrArg[i];
        }
    }

    /**
     * 
     * @param value
     *     the value for the return property
     */
    public DATRow setReturn(int number, DATRow value) {
        // Needs the array to be set already and the index to be in range.
        _return[number] = value;
        return value;
    }

}
