package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCarrierByKeyResponse complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCarrierByKeyResponse", propOrder = {
    "result"
})
public class GetCarrierByKeyResponse {

    // Mapped to "return"; a null value means no carrier was returned.
    @XmlElement(name = "return")
    protected DCarrier result;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link DCarrier }
     *     
     */
    public DCarrier getReturn() {
        // The reference is returned as stored, not copied.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link DCarrier }
     *     
     */
    public void setReturn(DCarrier value) {
        this.result = value;
    }

}
