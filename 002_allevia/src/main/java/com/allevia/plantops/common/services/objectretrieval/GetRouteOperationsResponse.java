/*
 * Transfers an array of DRouteOperation values in the XML element named return, using JAXB field
 * binding. getReturnLength() and getReturn(i) read without copying, while getReturn() hands out a
 * private copy.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRouteOperation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRouteOperationsResponse", propOrder = {
    "_return"
})
public class GetRouteOperationsResponse {

    @XmlElement(name = "return")
    protected DRouteOperation[] _return;

    public DRouteOperation[] getReturn()
    {
        if (_return == null) {
            return new DRouteOperation[0];
        }
        DRouteOperation[] local = new DRouteOperation[_return.length];
        System.arraycopy(_return, 0, local, 0, _return.length);
        return local;
    }

    public DRouteOperation getReturn(int i)
    {
        // With no array set, every index fails; with an array set, an i outside 0 to length-1
        // throws ArrayIndexOutOfBoundsException from the array access.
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

    public void setReturn(DRouteOperation[] data)
    {
        int cnt = data.length;
        // Allocates a new array of the same length and copies it element by element; for example,
        // two operations passed in give a separate two-slot array.
        _return = new DRouteOperation[cnt];
        for(int i=0;i<cnt;++i) {
            _return[i] = data[i];
        }
    }

    public DRouteOperation setReturn(int idx, DRouteOperation data)
    {
        _return[idx] = data;
        return data;
    }
}
