package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DSPOutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getStoredProcArrayDataFromActive, holding the stored procedure output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStoredProcArrayDataFromActiveResponse", propOrder = {
    "_return"
})
public class GetStoredProcArrayDataFromActiveResponse {

    // The element is named "return", which is a Java keyword, so the field name has an underscore
    // and is mapped back.
    @XmlElement(name = "return")
    protected DSPOutput _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DSPOutput }
     *     
     */
    public DSPOutput getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSPOutput }
     *     
     */
    public void setReturn(DSPOutput value) {
        this._return = value;
    }

}
