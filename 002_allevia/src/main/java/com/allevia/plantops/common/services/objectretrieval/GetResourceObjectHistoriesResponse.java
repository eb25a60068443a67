/*
 * Holds DResourceObjectHistory results as an array that JAXB maps to return elements in
 * field-access mode. A null field reads as empty through getReturn() and getReturnLength(), but
 * indexed access needs the array to be set first.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResourceObjectHistoriesResponse", propOrder = {
    "_return"
})
public class GetResourceObjectHistoriesResponse {

    @XmlElement(name = "return")
    protected DResourceObjectHistory[] _return;

    public DResourceObjectHistory[] getReturn()
    {
        // Returns a fresh empty array rather than null, so callers can loop over the result
        // without a null check.
        if (_return == null) {
            return new DResourceObjectHistory[0];
        }
        DResourceObjectHistory[] local = new DResourceObjectHistory[_return.length];
        System.arraycopy(_return, 0, local, 0, _return.length);
        return local;
    }

    public DResourceObjectHistory getReturn(int i)
    {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[i];
    }

    public int getReturnLength()
    {
        if (_return == null) return 0;
        return _return.length;
    }

    public void setReturn(DResourceObjectHistory[] data)
    {
        int cnt = data.length;
        _return = new DResourceObjectHistory[cnt];
        for(int i=0;i<cnt;++i) {
            _return[i] = data[i];
        }
    }

    public DResourceObjectHistory setReturn(int idx, DResourceObjectHistory data)
    {
        // Writes into the existing array, so it throws NullPointerException while the array is
        // unset and cannot grow it; for example, idx 3 on a length-3 array fails.
        _return[idx] = data;
        return data;
    }
}
