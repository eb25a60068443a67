/*
 * Wraps a DResourceRoute array that JAXB fills and writes through the field, emitting one return
 * element per entry. Reads go through copies or index lookups, and writes replace either the whole
 * array or one slot.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DResourceRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResourceRoutesResponse", propOrder = {
    "_return"
})
public class GetResourceRoutesResponse {

    @XmlElement(name = "return")
    protected DResourceRoute[] _return;

    public DResourceRoute[] getReturn()
    {
        if (_return == null) {
            return new DResourceRoute[0];
        }
        // The copy is shallow, so the route objects are shared, but reassigning slots in the
        // result leaves the held array alone.
        DResourceRoute[] local = new DResourceRoute[_return.length];
        System.arraycopy(_return, 0, local, 0, _return.length);
        return local;
    }

    public DResourceRoute getReturn(int i)
    {
        // An unset array is reported as an index error here instead of failing with a
        // NullPointerException.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[i];
    }

    public int getReturnLength()
    {
        // Zero covers both an unset array and an empty one.
        if (_return == null) return 0;
        return _return.length;
    }

    public void setReturn(DResourceRoute[] data)
    {
        int cnt = data.length;
        _return = new DResourceRoute[cnt];
        for(int i=0;i<cnt;++i) {
            _return[i] = data[i];
        }
    }

    public DResourceRoute setReturn(int idx, DResourceRoute data)
    {
        _return[idx] = data;
        return data;
    }
}
