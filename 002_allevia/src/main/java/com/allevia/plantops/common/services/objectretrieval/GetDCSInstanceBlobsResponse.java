/*
 * Holds the blob records answered by getDCSInstanceBlobs, bound by JAXB straight to the field as
 * repeated "return" elements. An unset array reads as length 0 and as an empty copy, yet
 * getReturn(int) throws IndexOutOfBoundsException for it, so callers check getReturnLength first.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DBlobData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDCSInstanceBlobsResponse", propOrder = {
    "_return"
})
public class GetDCSInstanceBlobsResponse {

    @XmlElement(name = "return")
    protected DBlobData[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     * 
     */
    public DBlobData[] getReturn() {
        if (_return == null) {
            return new DBlobData[0];
        } else {
        	DBlobData[] result = new DBlobData[ _return.length ]; 
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    public DBlobData getReturn(int i) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        // An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException.
        return _return[i];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DBlobData[] _return2) {
        // A null argument fails here with NullPointerException; an empty one stores a zero-length
        // array, which reads as length 0 just like unset storage.
        int length = _return2 .length;
        _return = new DBlobData[length];
        for (int i = 0; i < length; i++) {
            _return[i] = _return2 [i];
        }
    }

    public DBlobData setReturn(int i, DBlobData _return2) {
        _return[i] = _return2;
        return _return2;
    }

}
