package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DTransitionReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for applyTransitionResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyTransitionResponse", propOrder = {
    "_return"
})
public class ApplyTransitionResponse {

    // Uses the underscore because return is a keyword; the XML element name is "return".
    @XmlElement(name = "return")
    protected DTransitionReturnData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DTransitionReturnData }
     *     
     */
    public DTransitionReturnData getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTransitionReturnData }
     *     
     */
    public void setReturn(DTransitionReturnData value) {
        this._return = value;
    }

}
