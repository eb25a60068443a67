/*
 * Holds the DBlobData results of a getATRowBlobs call for JAXB, one return element per slot. Array
 * getters and setters copy, and indexed ones act on the stored array.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DBlobData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATRowBlobsResponse", propOrder = {
    "_return"
})
public class GetATRowBlobsResponse {

    @XmlElement(name = "return")
    protected DBlobData[] _return;

    /**
     * 
     * @return
     *     returns DBlobData[]
     */
    public DBlobData[] getReturn() {
        // Returns an empty array instead of null when nothing has been set or unmarshalled.
        if (_return == null) {
            return new DBlobData[ 0 ];
        }
        // New array, same DBlobData references. Swapping slots in the copy does not touch this
        // response, but changes made inside an element are shared.
        DBlobData[] targetArray = new DBlobData[ _return.length ];
        System.arraycopy(_return, 0, targetArray, 0, _return.length);
        return targetArray;
    }

    /**
     * 
     * @param number
     *     index of the element in the return property
     */
    public DBlobData getReturn(int number) {
        // A missing array gives IndexOutOfBoundsException for any index. A present one gives
        // ArrayIndexOutOfBoundsException for an index below 0 or at or past its length.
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
        // Zero stands for both a null field and an empty array.
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * 
     * @param _dBlobData
     *     the value for the return property
     */
    public void setReturn(DBlobData[] _dBlobData) {
        // Builds a private array of the argument's length, so a 2-element input yields length 2,
        // unaffected by later changes to the input. A null input fails with NullPointerException.
        int arraysize = _dBlobData.length;
        _return = new DBlobData[ arraysize ] ;
        for (int i = 0; (i < arraysize); i ++) {
            _return[i] = _dBlobData[i];
        }
    }

    /**
     * 
     * @param value
     *     the value for the return property
     */
    public DBlobData setReturn(int number, DBlobData value) {
        // Cannot grow the array: the index must be below the length already set.
        _return[number] = value;
        return value;
    }

}
