package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DPart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getCurrentPart; the result is null if the message carries no return
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCurrentPartResponse", propOrder = {
    "_return"
})
public class GetCurrentPartResponse {

    // Field is named _return because return is a Java keyword; the annotation keeps the element
    // name return.
    @XmlElement(name = "return")
    protected DPart _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DPart }
     *     
     */
    public DPart getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DPart }
     *     
     */
    public void setReturn(DPart value) {
        this._return = value;
    }

}
