/*
 * Wraps the DTestResult array of the getTestResultsByFilterResponse XML type; JAXB binds the field
 * itself to repeated return elements. getReturnLength and both getReturn forms read the same
 * array, and a null array counts as zero entries for the length and for the copy.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTestResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getTestResultsByFilterResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestResultsByFilterResponse", propOrder = {
        "returnValues"
})
public class GetTestResultsByFilterResponse {

    @XmlElement(name = "return")
    protected DTestResult[] returnValues;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is   {@link DTestResult }   
     * }
     */
    public DTestResult[] getReturn() {

        if (returnValues == null) {
            return new DTestResult [ 0 ];
        }

        // Shallow copy: the array is new, but each DTestResult is the same object that is stored
        // here.
        DTestResult[] array = new DTestResult[ returnValues.length ];
        System.arraycopy(returnValues, 0, array, 0, returnValues.length);

        return array;
    }


    public DTestResult getReturn(int idx) {
        if (returnValues == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.returnValues[ idx ];
    }


    public int getReturnLength() {
        // A null array reports 0, so loops bounded by this length never reach getReturn(idx).
        if (returnValues == null) {
            return 0;
        }
        return this.returnValues.length;
    }


    public void setReturn(DTestResult[] values) {
        int len = values.length;
        this.returnValues = new DTestResult [len];
        for (int i = 0; i < len; i++) {
            this.returnValues[ i ] = values[ i ];
        }
    }


    // Does not grow the array; idx must be below getReturnLength().
    public DTestResult setReturn(int idx, DTestResult value) {
        this.returnValues[ idx ] = value;
        return value;
    }

}
