/*
 * Carries the DAccount results of a getAccounts call, one return element per array slot. The array
 * getter and setter copy, while the indexed pair works on the stored array in place.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DAccount;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccountsResponse", propOrder = {
    "_return"
})
public class GetAccountsResponse {

    @XmlElement(name = "return")
    protected DAccount[] _return;

    /**
     * 
     * @return
     *     returns DAccount[]
     */
    public DAccount[] getReturn() {
        // An unset field reads as an empty array, never null.
        if (_return == null) {
            return new DAccount[ 0 ];
        }
        // Shallow copy of the stored array, so replacing entries in it leaves this response
        // unchanged.
        DAccount[] targetArray = new DAccount[_return.length];
        System.arraycopy(_return, 0, targetArray, 0, _return.length);
        return targetArray;
    }

    /**
     * 
     * @param number
     *     index of the element in the return property
     */
    public DAccount getReturn(int number) {
        // Without an array, every index raises IndexOutOfBoundsException. With one, an
        // out-of-range index raises ArrayIndexOutOfBoundsException.
        if (_return == null) {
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
        // Returns 0 both for no array and for an empty one.
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * 
     * @param _dAccountsArr
     *     the value for the return property
     */
    public void setReturn(DAccount[] _dAccountsArr) {
        // Copies into a fresh array of equal length. A 4-element argument gives length 4,
        // independent of the caller's array afterwards. A null argument throws
        // NullPointerException.
        int arraysize = _dAccountsArr.length;
        _return = new DAccount[ arraysize ] ;
        for (int i = 0; (i < arraysize); i ++) {
            _return[i] = _dAccountsArr[i];
        }
    }

    /**
     * 
     * @param value
     *     the value for the return property
     */
    public DAccount setReturn(int number, DAccount value) {
        // Stores into an existing slot and returns what was stored. The array must already be set
        // and the index in range.
        _return[number] = value;
        return _return[number];
    }

}
