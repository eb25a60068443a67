/*
 * Holds the DLDTagSetDefinition array bound to the return elements. getReturn copies the array or
 * returns an empty one, getReturnLength gives 0 for null, and the setters either copy a whole
 * array or replace one slot of the existing one.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLDTagSetDefinitionRevisionsResponse", propOrder = {
    "_return"
})
public class GetLDTagSetDefinitionRevisionsResponse {

    // Named _return because return is reserved in Java. JAXB writes it directly on unmarshal.
    @XmlElement(name = "return")
    protected DLDTagSetDefinition[] _return;

    public DLDTagSetDefinition[] getReturn() {
        if (_return == null) {
            return new DLDTagSetDefinition[0];
        }
        int length = this._return.length;
        DLDTagSetDefinition[] result = new DLDTagSetDefinition[length];
        System.arraycopy(this._return, 0, result, 0, length);
        return result;
    }

    public DLDTagSetDefinition getReturn(int i) {
        // Any index fails on a null array. With a stored array, indexes 0 to length minus 1
        // succeed.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(DLDTagSetDefinition[] values) {
        // A null argument throws NullPointerException here. Otherwise the field gets its own copy,
        // which keeps the caller's array and this object independent.
        int length = values.length;
        this._return = new DLDTagSetDefinition[length];
        for (int i = 0; i < length; i++) {
            this._return[i] = values[i];
        }
    }

    public DLDTagSetDefinition setReturn(int i, DLDTagSetDefinition value) {
        // Needs the array already created. Throws NullPointerException before any
        // setReturn(array), and returns the stored value on success.
        this._return[i] = value;
        return value;
    }

}
