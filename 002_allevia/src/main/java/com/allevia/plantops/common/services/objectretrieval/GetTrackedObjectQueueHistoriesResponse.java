/*
 * Wraps the DTrackedObjectQueueHistory array of the getTrackedObjectQueueHistoriesResponse XML
 * type, which JAXB binds at field level to repeated return elements. getReturn() gives a detached
 * copy, while getReturnLength() and getReturn(idx) read the held array directly. The indexed
 * setter needs that array to exist.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getTrackedObjectQueueHistoriesResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTrackedObjectQueueHistoriesResponse", propOrder = {
        "returnValues"
})
public class GetTrackedObjectQueueHistoriesResponse {

    @XmlElement(name = "return")
    protected DTrackedObjectQueueHistory[] returnValues;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is   {@link DTrackedObjectQueueHistory }   
     * }
     */
    public DTrackedObjectQueueHistory[] getReturn() {

        // Empty rather than null, matching getReturnLength() returning 0 in the same case.
        if (returnValues == null) {
            return new DTrackedObjectQueueHistory [ 0 ];
        }

        DTrackedObjectQueueHistory[] array = new DTrackedObjectQueueHistory[ returnValues.length ];
        System.arraycopy(returnValues, 0, array, 0, returnValues.length);

        return array;
    }


    public DTrackedObjectQueueHistory getReturn(int idx) {
        // Thrown before the array access, which would otherwise fail with NullPointerException.
        if (returnValues == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.returnValues[ idx ];
    }


    public int getReturnLength() {
        if (returnValues == null) {
            return 0;
        }
        return this.returnValues.length;
    }


    public void setReturn(DTrackedObjectQueueHistory[] values) {
        int len = values.length;
        this.returnValues = new DTrackedObjectQueueHistory [len];
        for (int i = 0; i < len; i++) {
            this.returnValues[ i ] = values[ i ];
        }
    }


    // Overwrites one slot of the held array; for a three-element array only idx 0, 1 or 2 is
    // accepted.
    public DTrackedObjectQueueHistory setReturn(int idx, DTrackedObjectQueueHistory value) {
        this.returnValues[ idx ] = value;
        return value;
    }

}
