/*
 * Holds the array of DArea results for the getAreasResponse XML type, and JAXB fills and reads it
 * through the field directly. The whole-array getter and setter copy the array, so callers never
 * share it with this object. The indexed accessors read and write the stored array in place, so
 * the indexed setter needs an array already stored.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DArea;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getAreasResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAreasResponse", propOrder = {
    "result"
})
@SuppressWarnings("all")
public class GetAreasResponse {

    @XmlElement(name = "return")
    protected DArea[] result;


    public DArea[] getReturn() {
        if (result == null) {
             return new DArea[0];
        } else {
            DArea[] retVal = new DArea[result.length];
            // The copy is shallow: a caller may replace slots in the returned array without
            // touching result, but the DArea objects themselves stay shared.
            java.lang.System.arraycopy(result, 0, retVal, 0, result.length);
            return retVal;
        }
    }

    public DArea getReturn(int index) {
        if (result == null) {
                throw new java.lang.IndexOutOfBoundsException();
        }
        return result[index];
    }

    public int getReturnLength() {
        if (result == null) {
            return 0;
        } else {
            return result.length;
        }
    }

    public void setReturn(DArea[] result) {
        final int length = result.length;
        this.result = new DArea[length];
        for (int i = 0; i < length; i++) {
            this.result[i] = result[i];
        }
    }


    public DArea setReturn(int index, DArea value) {
        this.result[index] = value;
        return value;
    }

}
