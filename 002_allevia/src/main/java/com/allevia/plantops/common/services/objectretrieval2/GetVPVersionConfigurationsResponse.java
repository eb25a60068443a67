package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class representation of the response construct for getVPVersionConfigurations
 * method.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVPVersionConfigurationsResponse", propOrder = { "_return" })
public class GetVPVersionConfigurationsResponse {

    // Bound as the XML element named "return", because the field name itself is a Java keyword and
    // cannot carry that name.
    @XmlElement(name = "return")
    protected DVPVersionConfiguration[] _return;

    /**
     * Returns the response construct for getVPVersionConfigurations method.
     * 
     * @return class representation of the response construct.
     */
    public DVPVersionConfiguration[] getReturn() {
        // An absent element leaves the field null, so callers always get an empty array instead of
        // null.
        if (_return == null) {
            return new DVPVersionConfiguration[0];
        }
        // Returns a copy of the array, so replacing its slots never changes this response; the
        // elements themselves are shared.
        DVPVersionConfiguration[] ObjReturn = new DVPVersionConfiguration[_return.length];
        System.arraycopy(_return, 0, ObjReturn, 0, _return.length);
        return ObjReturn;
    }

    /**
     * @param index the row number of the response.
     * 
     * @return class representation of the row response of getVPVersionConfigurations
     *         method.
     */
    public DVPVersionConfiguration getReturn(int index) {
        // Unlike getReturnLength, a null array is reported as an index error rather than as zero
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
     * @param _return1 sets the response construct for the getVPVersionConfigurations
     *            method; the array of responses is copied.
     */
    public void setReturn(DVPVersionConfiguration[] _return1) {
        // copy the array
        int _return_length = _return1.length;
        // The array is copied, so later changes to the caller's array are not seen here; a null
        // argument throws NullPointerException.
        _return = new DVPVersionConfiguration[_return_length];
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
    public DVPVersionConfiguration setReturn(int index, DVPVersionConfiguration _return1) {
        // Writes straight into the held array; there is no growth, so the index must be below the
        // current length and the array must already be set.
        _return[index] = _return1;
        return _return1;
    }
}
