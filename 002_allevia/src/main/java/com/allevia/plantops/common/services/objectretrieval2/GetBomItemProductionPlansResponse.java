/*
 * Holds the DRuntimeProductionPlan array of the getBomItemProductionPlansResponse type, which JAXB
 * binds by field with the element named return. Reads go through null checks, so an absent array
 * acts like an empty one for the count and for the full getter.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBomItemProductionPlansResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBomItemProductionPlansResponse", propOrder = {
    "result"
})
@SuppressWarnings("all")
public class GetBomItemProductionPlansResponse {

    @XmlElement(name = "return")
    protected DRuntimeProductionPlan[] result;


    public DRuntimeProductionPlan[] getReturn() {
        if (result == null) {
             return new DRuntimeProductionPlan[0];
        } else {
            DRuntimeProductionPlan[] retVal = new DRuntimeProductionPlan[result.length];
            java.lang.System.arraycopy(result, 0, retVal, 0, result.length);
            return retVal;
        }
    }

    public DRuntimeProductionPlan getReturn(int index) {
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

    public void setReturn(DRuntimeProductionPlan[] result) {
        final int length = result.length;
        this.result = new DRuntimeProductionPlan[length];
        for (int i = 0; i < length; i++) {
            this.result[i] = result[i];
        }
    }


    // Writes into the stored array in place, so an array must already be set and the index must be
    // below getReturnLength(). For example, with length 2 only indices 0 and 1 work. The method
    // returns the same value it stored.
    public DRuntimeProductionPlan setReturn(int index, DRuntimeProductionPlan value) {
        this.result[index] = value;
        return value;
    }

}
