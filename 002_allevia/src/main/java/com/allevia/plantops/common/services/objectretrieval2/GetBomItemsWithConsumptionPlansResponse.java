/*
 * Keeps the DRuntimeBomItem array of getBomItemsWithConsumptionPlansResponse, which JAXB reads and
 * writes through the field. Access to the whole array copies it in both directions, while access
 * to one element works on the held array.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBomItemsWithConsumptionPlansResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBomItemsWithConsumptionPlansResponse", propOrder = {
    "result"
})
@SuppressWarnings("all")
public class GetBomItemsWithConsumptionPlansResponse {

    @XmlElement(name = "return")
    protected DRuntimeBomItem[] result;


    // Returns a new array on every call: an empty one when nothing is held, otherwise a shallow
    // copy of the same length. Looping over getReturn() therefore copies each time, while
    // getReturnLength with getReturn(int) reads without copying.
    public DRuntimeBomItem[] getReturn() {
        if (result == null) {
             return new DRuntimeBomItem[0];
        } else {
            DRuntimeBomItem[] retVal = new DRuntimeBomItem[result.length];
            java.lang.System.arraycopy(result, 0, retVal, 0, result.length);
            return retVal;
        }
    }

    public DRuntimeBomItem getReturn(int index) {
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

    // The loop does the same job as System.arraycopy in getReturn: it builds a fresh array that
    // the caller cannot alias.
    public void setReturn(DRuntimeBomItem[] result) {
        final int length = result.length;
        this.result = new DRuntimeBomItem[length];
        for (int i = 0; i < length; i++) {
            this.result[i] = result[i];
        }
    }


    public DRuntimeBomItem setReturn(int index, DRuntimeBomItem value) {
        this.result[index] = value;
        return value;
    }

}
