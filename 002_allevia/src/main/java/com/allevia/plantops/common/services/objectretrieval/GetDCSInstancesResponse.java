/*
 * Wraps the instance list returned by getDCSInstances; JAXB reads and writes the field itself as
 * one "return" element per instance. getReturn() and setReturn(array) each copy the array, so no
 * caller array aliases the stored one, while getReturn(int) and setReturn(int, value) act on the
 * stored array directly.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DDCSInstance;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDCSInstancesResponse", propOrder = {
    "_return"
})
public class GetDCSInstancesResponse {

    @XmlElement(name = "return")
    protected DDCSInstance[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     * 
     */
    public DDCSInstance[] getReturn() {
        if (_return == null) {
            return new DDCSInstance[0];
        } else {
        	DDCSInstance[] result = new DDCSInstance[ _return.length ]; 
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    public DDCSInstance getReturn(int i) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[i];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DDCSInstance[] _return2) {
        int length = _return2 .length;
        // Example: passing an array of 3 instances stores a fresh 3-slot array holding the same 3
        // references, so later edits to the caller's array do not show here.
        _return = new DDCSInstance[length];
        for (int i = 0; i < length; i++) {
            _return[i] = _return2 [i];
        }
    }

    public DDCSInstance setReturn(int i, DDCSInstance _return2) {
        _return[i] = _return2;
        return _return2;
    }

}
