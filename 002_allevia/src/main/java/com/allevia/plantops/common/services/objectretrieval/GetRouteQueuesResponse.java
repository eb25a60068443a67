/*
 * Carries DRouteQueue results as a JAXB-bound array written as return elements. A null array
 * behaves as empty for the bulk getter and the length, yet the indexed setter needs
 * setReturn(array) or unmarshalling to have created it.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRouteQueue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRouteQueuesResponse", propOrder = {
    "_return"
})
public class GetRouteQueuesResponse {

    @XmlElement(name = "return")
    protected DRouteQueue[] _return;

    public DRouteQueue[] getReturn()
    {
        if (_return == null) {
            return new DRouteQueue[0];
        }
        DRouteQueue[] local = new DRouteQueue[_return.length];
        System.arraycopy(_return, 0, local, 0, _return.length);
        return local;
    }

    public DRouteQueue getReturn(int i)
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

    public void setReturn(DRouteQueue[] data)
    {
        // An empty input gives an empty, non-null array, which differs from the unset state only
        // in the exceptions the indexed methods throw.
        int cnt = data.length;
        _return = new DRouteQueue[cnt];
        for(int i=0;i<cnt;++i) {
            _return[i] = data[i];
        }
    }

    public DRouteQueue setReturn(int idx, DRouteQueue data)
    {
        // Returns the stored value, and the slot at idx must already exist in the array.
        _return[idx] = data;
        return data;
    }
}
