package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBoxByKeyResponse complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBoxByKeyResponse", propOrder = {
    "result"
})
public class GetBoxByKeyResponse {

    // Mapped to the XML element "return"; a single object, so null stands for no result.
    @XmlElement(name = "return")
    protected DBox result;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link DBox }
     *     
     */
    public DBox getReturn() {
        // Returns the stored reference itself, not a copy.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBox }
     *     
     */
    public void setReturn(DBox value) {
        this.result = value;
    }

}
