package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateChangeResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for applyVersioningTransitionResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyVersioningTransitionResponse", propOrder = {
    "_return"
})
public class ApplyVersioningTransitionResponse {

    // Named with an underscore because return is reserved; the XML element is "return".
    @XmlElement(name = "return")
    protected DStateChangeResponse _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DStateChangeResponse }
     *     
     */
    public DStateChangeResponse getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DStateChangeResponse }
     *     
     */
    public void setReturn(DStateChangeResponse value) {
        this._return = value;
    }

}
