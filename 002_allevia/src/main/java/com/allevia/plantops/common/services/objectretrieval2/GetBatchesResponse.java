/*
 * Carries the DBatch array of the getBatchesResponse XML type, which JAXB binds directly on the
 * field under the element name return. A null array reads as empty through the length getter and
 * the whole-array getter, yet the indexed getter throws for it.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DBatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBatchesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBatchesResponse", propOrder = {
    "result"
})
@SuppressWarnings("all")
public class GetBatchesResponse {

    @XmlElement(name = "return")
    protected DBatch[] result;


    public DBatch[] getReturn() {
        if (result == null) {
             return new DBatch[0];
        } else {
            DBatch[] retVal = new DBatch[result.length];
            java.lang.System.arraycopy(result, 0, retVal, 0, result.length);
            return retVal;
        }
    }

    public DBatch getReturn(int index) {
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

    public void setReturn(DBatch[] result) {
        // The argument must not be null, and its length fixes the stored size. For example, three
        // batches give a new three-slot array holding the same references, so later changes to the
        // caller's array do not reach this object.
        final int length = result.length;
        this.result = new DBatch[length];
        for (int i = 0; i < length; i++) {
            this.result[i] = result[i];
        }
    }


    public DBatch setReturn(int index, DBatch value) {
        this.result[index] = value;
        return value;
    }

}
