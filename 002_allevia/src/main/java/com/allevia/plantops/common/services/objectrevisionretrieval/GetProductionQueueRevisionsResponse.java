/*
 * Wraps the getProductionQueueRevisionsResponse element: JAXB fills _return from the repeated
 * return elements, and each accessor handles a null array before touching it.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DProductionQueue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProductionQueueRevisionsResponse", 
propOrder = {
    "_return"
})
public class GetProductionQueueRevisionsResponse {

    @XmlElement(name = "return")
    protected DProductionQueue[] _return;

    // Returns a new array of the same length, so reassigning its slots does not change _return,
    // though both arrays share element objects; a null field yields an empty array.
    public DProductionQueue [] getReturn() {
        if (_return == null) {
            return new DProductionQueue[ 0 ];
        }
        DProductionQueue [] tmpArray = new DProductionQueue[ _return.length ];
        System.arraycopy( _return, 0, tmpArray, 0, _return.length );
        return tmpArray;
    }

    // A null field throws IndexOutOfBoundsException, while a negative or too-large index throws
    // ArrayIndexOutOfBoundsException.
    public DProductionQueue getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return [index];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DProductionQueue [] value) {
        int len = value.length;
        this._return = new DProductionQueue[ len ];
        for (int i = 0; i < len; i ++) {
            this._return [i] = value[i];
        }
    }

    // Replaces one slot of the current array and returns the value; it never grows the array, so
    // setReturn(array) sized to at least index plus one must come first.
    public DProductionQueue setReturn(int index, DProductionQueue value) {
        this._return [index] = value;
        return value;
    }

}
