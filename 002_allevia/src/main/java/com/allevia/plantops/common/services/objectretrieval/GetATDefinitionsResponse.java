/*
 * Carries the DATDefinition results of a getATDefinitions call, each array slot binding to one
 * repeated return element. Whole-array reads and writes copy the array, while the indexed
 * accessors reach single slots of the stored one.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DATDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATDefinitionsResponse", propOrder = {
    "_return"
})
public class GetATDefinitionsResponse {

    @XmlElement(name = "return")
    protected DATDefinition[] _return;

    /**
     * 
     * @return
     *     returns DATDefinition[]
     */
    public DATDefinition[] getReturn() {
        // A null field, as after construction, yields an empty array rather than null, so callers
        // can loop without a check.
        if (_return == null) {
            return new DATDefinition[ 0 ];
        }
        // Shallow copy: a new array holds the same element references, so replacing slots in the
        // result leaves this object's array unchanged.
        DATDefinition[] targetArray = new DATDefinition[ _return.length ];
        System.arraycopy(_return, 0, targetArray, 0, _return.length);
        return targetArray;
    }

    /**
     * 
     * @param number
     *     index of the element in the return property
     */
    public DATDefinition getReturn(int number) {
        // With no array yet, any index raises IndexOutOfBoundsException. Otherwise an index
        // outside 0..length-1 raises ArrayIndexOutOfBoundsException from the access below.
        if (_return == null) {
            throw (new IndexOutOfBoundsException());
        }
        return _return[number];
    }

    /**
     * 
     * @return
     *     returns length of array
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * 
     * @param _dtarrReturn
     *     the value for the return property
     */
    public void setReturn(DATDefinition[] _dtarrReturn) {
        // Copies slot by slot into a fresh array. After passing a 3-element array, getReturnLength
        // gives 3, and later edits to the caller's array are not seen. A null argument throws
        // NullPointerException here.
        int arraysize = _dtarrReturn.length;
        _return = new DATDefinition[ arraysize ] ;
        for (int i = 0; (i < arraysize); i ++) {
            _return[i] = _dtarrReturn[i];
        }
    }

    /**
     * 
     * @param _dReturn
     *     the value for the return property
     */
    public DATDefinition setReturn(int number, DATDefinition _dReturn) {
        // Overwrites an existing slot only, so the array must already be set and the index in
        // range.
        _return[number] = _dReturn;
        return _dReturn;
    }

}
