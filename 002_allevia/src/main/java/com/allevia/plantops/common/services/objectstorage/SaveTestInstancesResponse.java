/*
 * JAXB response for saveTestInstances holding an array of key sets, marshalled from the field
 * _return as repeated return elements, since return is reserved in Java. An unset array reads as
 * an empty array or a length of 0. Whole-array get and set copy shallowly, so neither side sees
 * the other's later edits.
 */
package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveTestInstancesResponse", propOrder = {
        "_return"
})
public class SaveTestInstancesResponse {

    @XmlElement(name = "return")
    protected DKeySet[] _return;


    public DKeySet[] getReturn() {
        if (this._return == null) {
            return new DKeySet[0];
        } else {
            DKeySet[] retVal = new DKeySet[this._return.length];
            System.arraycopy(this._return, 0, retVal, 0, this._return.length);
            return retVal;
        }
    }


    // Throws IndexOutOfBoundsException when nothing was stored, and also for an out-of-range idx.
    public DKeySet getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[idx];
        }
    }


    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else {
            return this._return.length;
        }
    }


    public void setReturn(DKeySet[] _return) {
        int length = _return.length;
        this._return = new DKeySet[length];
        int i = 0;
        while (i < length) {
            this._return[i] = _return[i];
            i++;
        }
    }


    // Writes into the stored array, so setReturn(array) must come first, and idx must be below its
    // length.
    public DKeySet setReturn(int idx, DKeySet value) {
        this._return[idx] = value;
        return value;
    }


}
