/*
 * Carries an array of DResourceCondition values, bound by JAXB field access to repeated return
 * elements. The bulk getter and setter copy the array in both directions, while the indexed
 * methods read and write the held array directly.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DResourceCondition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="getResourceConditionsResponse", propOrder={"_return"})
public class GetResourceConditionsResponse {

    // The field is named _return because return is a Java keyword, and it stays null until it is
    // set or unmarshalled.
    @XmlElement(name="return")
    protected DResourceCondition[] _return;

    public DResourceCondition[] getReturn()
    {
        if (_return == null) {
            return new DResourceCondition[0];
        }
        DResourceCondition[] local = new DResourceCondition[_return.length];
        System.arraycopy(_return, 0, local, 0, _return.length);
        return local;
    }

    public DResourceCondition getReturn(int i)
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

    public void setReturn(DResourceCondition[] data)
    {
        // A null data throws NullPointerException here, and because the array is copied, later
        // edits to the caller's array leave this one unchanged.
        int cnt = data.length;
        _return = new DResourceCondition[cnt];
        for(int i=0;i<cnt;++i) {
            _return[i] = data[i];
        }
    }

    public DResourceCondition setReturn(int idx, DResourceCondition data)
    {
        _return[idx] = data;
        return data;
    }
}
