package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCarriersResponse complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCarriersResponse", propOrder = {
    "result"
})
public class GetCarriersResponse {

    // Bound to "return"; the array may be null until it is set or read from XML.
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
        // Null is reported as an empty array.
        if (result == null) {
            return new DCarrier[ 0 ] ;
        } else {
            DCarrier[] result_ = new DCarrier[ result.length ];

            // Shallow copy: the array is new but the elements are not.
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
        // With no array set, any index throws.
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
        // A null argument throws NullPointerException here.
        int length =  result.length;

        // Copying the array keeps this response apart from later edits to the caller's array.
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
        // Requires an array set beforehand and an index within its bounds.
        this.result[index] = result;
        return result;
    }

}
