package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCarriersByCarrierClassKeyResponse complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCarriersByCarrierClassKeyResponse", propOrder = {
    "result"
})
public class GetCarriersByCarrierClassKeyResponse {

    // Mapped to "return"; fields, not getters, are what JAXB uses.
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
        // Callers get an empty array rather than null when nothing was set.
        if (result == null) {
            return new DCarrier[ 0 ] ;
        } else {
            DCarrier[] result_ = new DCarrier[ result.length ];

            // A new array holding the same DCarrier objects, so element changes are shared.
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
        // Throws for any index while no array has been set.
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
        // Throws NullPointerException on null; the array cannot be cleared through this method.
        int length =  result.length;

        // A defensive copy of the array, made so the caller's array can be reused afterwards.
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
        // Works only on an existing array within its length; otherwise it throws.
        this.result[index] = result;
        return result;
    }

}
