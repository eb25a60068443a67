/*
 * JAXB response holder for getNextSublotSequenceValues, holding a list of ints that is marshalled
 * as one return element per value. The accessors copy the array in and out and read an unset field
 * as empty.
 */
package com.allevia.plantops.common.services.batchhandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getNextSublotSequenceValuesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNextSublotSequenceValuesResponse", propOrder = {
    "_return"
})
public class GetNextSublotSequenceValuesResponse {

    // The Integer type lets JAXB write each primitive int as its own return element.
    @XmlElement(name = "return", type = Integer.class)
    protected int[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     * 
     */
    public int[] getReturn() {
        if (_return == null) {
            return new int[ 0 ] ;
        }
        int[] retVal = new int[ _return.length ] ;
        System.arraycopy(_return, 0, retVal, 0, _return.length);
        return retVal;
        
    }

    public int getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(int[] values) {
        int len = values.length;
        this._return = new int[len];
        for (int i = 0; (i<len); i=(i+1)) {
            int c = values[i];
            // Each value is boxed and then unboxed straight back into the int array. For example,
            // storing {5, 6} gives getReturnLength() 2 and getReturn(1) 6.
            this._return [i] = new Integer(c);
        }
    }

    public int setReturn(int idx, int value) {
        Integer retVal = new Integer(value);
        // Needs an earlier setReturn(values) that stored an array long enough for idx.
        this._return [idx] = retVal;
        return value;
    }

}
