/*
 * Carries the definition records answered by getDCSDefinitions, with JAXB binding the field
 * directly, one "return" element per entry. Walk it with getReturnLength and getReturn(int), or
 * take getReturn() for a detached array; call setReturn(array) before setReturn(int, value),
 * because only the former allocates storage.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DDCSDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDCSDefinitionsResponse", propOrder = {
    "_return"
})
public class GetDCSDefinitionsResponse {

    @XmlElement(name = "return")
    protected DDCSDefinition[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     * 
     */
    public DDCSDefinition[] getReturn() {
        if (_return == null) {
            return new DDCSDefinition[0];
        } else {
        	DDCSDefinition[] result = new DDCSDefinition[ _return.length ]; 
            // The copy is shallow: replacing slots in the result leaves this object untouched, but
            // the definition objects are shared.
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    public DDCSDefinition getReturn(int i) {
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

    public void setReturn(DDCSDefinition[] _return2) {
        int length = _return2 .length;
        _return = new DDCSDefinition[length];
        for (int i = 0; i < length; i++) {
            _return[i] = _return2 [i];
        }
    }

    public DDCSDefinition setReturn(int i, DDCSDefinition _return2) {
        // Overwrites a slot in place without growing the array, so i must be below
        // getReturnLength().
        _return[i] = _return2;
        return _return2;
    }

}
