/*
 * Wraps the DRuntimeConsumptionPlan array returned in getBomItemConsumptionPlansResponse, with
 * JAXB accessing the field directly. Callers can read the count with getReturnLength, fetch a copy
 * of the array or a single element, and replace the whole array or one slot. Only the indexed
 * setter writes into the stored array rather than a new one.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBomItemConsumptionPlansResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBomItemConsumptionPlansResponse", propOrder = {
    "result"
})
@SuppressWarnings("all")
public class GetBomItemConsumptionPlansResponse {

    @XmlElement(name = "return")
    protected DRuntimeConsumptionPlan[] result;


    public DRuntimeConsumptionPlan[] getReturn() {
        if (result == null) {
             return new DRuntimeConsumptionPlan[0];
        } else {
            DRuntimeConsumptionPlan[] retVal = new DRuntimeConsumptionPlan[result.length];
            java.lang.System.arraycopy(result, 0, retVal, 0, result.length);
            return retVal;
        }
    }

    // Throws IndexOutOfBoundsException when no array is held, which matches getReturnLength
    // returning 0. For a held array, an index outside 0 to length minus one throws
    // ArrayIndexOutOfBoundsException, a subclass, so a single catch of IndexOutOfBoundsException
    // covers both cases.
    public DRuntimeConsumptionPlan getReturn(int index) {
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

    public void setReturn(DRuntimeConsumptionPlan[] result) {
        final int length = result.length;
        this.result = new DRuntimeConsumptionPlan[length];
        for (int i = 0; i < length; i++) {
            this.result[i] = result[i];
        }
    }


    public DRuntimeConsumptionPlan setReturn(int index, DRuntimeConsumptionPlan value) {
        this.result[index] = value;
        return value;
    }

}
