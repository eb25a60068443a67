package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DCarrierClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCarrierClassByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCarrierClassByKeyResponse", propOrder = {
    "result"
})
@SuppressWarnings("all")
public class GetCarrierClassByKeyResponse {

    // The element is named "return" because that is a Java keyword. A single carrier class, or
    // null.
    @XmlElement(name = "return")
    protected DCarrierClass result;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link DCarrierClass }
     *     <p/>
     */
    public DCarrierClass getReturn() {
        // May be null when nothing came back; check before use.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link DCarrierClass }
     *     <p/>
     */
    public void setReturn(DCarrierClass value) {
        // Stores the reference without copying.
        this.result = value;
    }

}
