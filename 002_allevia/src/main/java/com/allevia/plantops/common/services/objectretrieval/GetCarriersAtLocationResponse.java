package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCarriersAtLocationResponse complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCarriersAtLocationResponse", propOrder = {
    "result"
})
public class GetCarriersAtLocationResponse {

    // Bound to "return"; field access means JAXB does not call the copying accessors.
    @XmlElement(name = "return")
    protected DCarrier[] result;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link DCarrier[] }
     *     
     */
    public DCarrier[] getReturn() {
        // A missing array comes back as empty, never as null.
        if (result == null) {
            return new DCarrier[ 0 ] ;
        } else {
            DCarrier[] result_ = new DCarrier[ result.length ];

            // Shallow copy: a new array that points to the same DCarrier objects.
            System.arraycopy( result, 0, result_, 0, result.length );
            return result_;
        }
    }

    /**
     * Gets the value of the result property.
     * 
     * @param index
     *     index into the array of objects.
     * @return DCarrier
     */
    public DCarrier getReturn(int index) {
        // Nothing set means every index, zero included, is out of bounds.
        if (result == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return result[ index ];
        }
    }

    /**
     * Gets the value of the result property.
     * 
     * @return int
     */
    public int getReturnLength() {
        if (result == null) {
            return 0;
        } else {
            return result.length;
        }
    }

    /**
     * Sets the value of the result property.
     * 
     * @param result
     *     allowed object is
     *     {@link DCarrier[] }
     *     
     */
    public void setReturn(DCarrier[] result) {
        // Throws NullPointerException on null; an empty array is stored as empty.
        int length =  result.length;

        // Copying the array keeps later changes to the caller's array from reaching this object.
        this.result = new DCarrier[ length ];
        for (int i = 0; i < length; ++i) {
            this.result[i] = result[i];
        }
    }

    /**
     * Sets the value of the result property.
     * 
     * @param index
     *     index into the array of objects.
     *     
     * @param result
     * @return DCarrier
     */
    public DCarrier setReturn(int index, DCarrier result) {
        // Needs an array already set, and an index below its length; this never grows the array.
        this.result[index] = result;
        return result;
    }

}
