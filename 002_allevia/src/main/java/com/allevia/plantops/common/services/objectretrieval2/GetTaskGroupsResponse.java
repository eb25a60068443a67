/*
 * Carries the task group array from a getTaskGroups response, mapped by JAXB onto the field as
 * repeated return elements. Reads and bulk writes copy the array, indexed reads and writes use it
 * directly, and the length accessor lets callers loop without copying.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DTaskGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTaskGroupsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskGroupsResponse", propOrder = {
    "_return"
})
public class GetTaskGroupsResponse {

    @XmlElement(name = "return")
    protected DTaskGroup[] _return;

    /**
     * Returns a copy of the return array, or an empty array if it is unset.
     */
    public DTaskGroup[] getReturn() {
        if (this._return == null) {
            return new DTaskGroup[ 0 ] ;
        }
        // The copy is shallow: both arrays point to the same task group objects, so changing an
        // element changes what this response holds.
        DTaskGroup[] array = new DTaskGroup[ this._return.length ];
        System.arraycopy(this._return, 0, array, 0, this._return.length) ;
        return array;
    }

    public DTaskGroup getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0 ;
        }
        return this._return.length;
    }

    // Copies element by element, so a later change to the caller's array does not reach this
    // response; passing null throws NullPointerException at the length read.
    public void setReturn(DTaskGroup[] _return) {
        int len = _return.length;
        this._return = (new DTaskGroup[ len ]);
        for (int i = 0; (i<len); i = (i + 1)) {
            this._return[i] = _return [i];
        }
    }

    public DTaskGroup setReturn(int idx, DTaskGroup _return) {
            this._return[idx] = _return;
            return _return;
    }

}
