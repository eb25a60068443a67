package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DSPOutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getStoredProcArrayDataFromHistorical, holding the stored procedure output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStoredProcArrayDataFromHistoricalResponse", propOrder = {
    "_return"
})
public class GetStoredProcArrayDataFromHistoricalResponse {

    // Binds the keyword element "return" to an underscored field.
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
