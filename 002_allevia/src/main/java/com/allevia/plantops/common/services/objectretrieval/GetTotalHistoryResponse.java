/*
 * Holds the DTrackedObjectStepHistory array of the getTotalHistoryResponse XML type, with JAXB
 * binding the field directly to repeated return elements. Three readers share the rule that a null
 * array counts as empty or absent. Two writers either replace the array with a copy or overwrite a
 * single slot.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getTotalHistoryResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTotalHistoryResponse", propOrder = {
        "returnValues"
})
public class GetTotalHistoryResponse {

    // The XML name return cannot serve as a Java field name, so this annotation maps it onto the
    // field.
    @XmlElement(name = "return")
    protected DTrackedObjectStepHistory[] returnValues;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is   {@link DTrackedObjectStepHistory }   
     * }
     */
    public DTrackedObjectStepHistory[] getReturn() {

        if (returnValues == null) {
            return new DTrackedObjectStepHistory [ 0 ];
        }

        // The length matches the held array exactly, so a stored array of five entries yields a
        // new array of five.
        DTrackedObjectStepHistory[] array = new DTrackedObjectStepHistory[ returnValues.length ];
        System.arraycopy(returnValues, 0, array, 0, returnValues.length);

        return array;
    }


    public DTrackedObjectStepHistory getReturn(int idx) {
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


    public void setReturn(DTrackedObjectStepHistory[] values) {
        int len = values.length;
        // The array is allocated before copying, so the stored array never aliases the argument.
        this.returnValues = new DTrackedObjectStepHistory [len];
        for (int i = 0; i < len; i++) {
            this.returnValues[ i ] = values[ i ];
        }
    }


    public DTrackedObjectStepHistory setReturn(int idx, DTrackedObjectStepHistory value) {
        this.returnValues[ idx ] = value;
        return value;
    }

}
