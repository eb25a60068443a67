/*
 * Wraps the getResourceConditionRevisionsResponse element: JAXB fills the _return array from the
 * repeated return elements, and every accessor below guards against that array being null.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DResourceCondition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResourceConditionRevisionsResponse", 
propOrder = {
    "_return"
})
public class GetResourceConditionRevisionsResponse {

    @XmlElement(name = "return")
    protected DResourceCondition[] _return;

    // Returns a fresh array of equal length, so reassigning slots in it leaves _return untouched,
    // though the element objects are shared; a null field yields an empty array.
    public DResourceCondition [] getReturn() {
        if (_return == null) {
            return new DResourceCondition[ 0 ];
        }
        DResourceCondition [] tmpArray = new DResourceCondition[ _return.length ];
        System.arraycopy( _return, 0, tmpArray, 0, _return.length );
        return tmpArray;
    }

    // A null field throws IndexOutOfBoundsException; otherwise an index outside 0 to length minus
    // one throws ArrayIndexOutOfBoundsException.
    public DResourceCondition getReturn(int index) {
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

    public void setReturn(DResourceCondition [] value) {
        int len = value.length;
        this._return = new DResourceCondition[ len ];
        for (int i = 0; i < len; i ++) {
            this._return [i] = value[i];
        }
    }

    // Overwrites one slot of the current array and returns value; the array never grows, so
    // setReturn(array) must come first, and two stored items allow only indexes 0 and 1.
    public DResourceCondition setReturn(int index, DResourceCondition value) {
        this._return [index] = value;
        return value;
    }

}
