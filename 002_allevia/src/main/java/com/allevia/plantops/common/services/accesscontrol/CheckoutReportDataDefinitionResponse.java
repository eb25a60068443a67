package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DReportDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutReportDataDefinitionResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutReportDataDefinitionResponse", propOrder = {
    "_return"
})
public class CheckoutReportDataDefinitionResponse {

    // Mapped to the element name return, which Java cannot use as a field name.
    @XmlElement(name = "return")
    protected DReportDataDefinition _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DReportDataDefinition }
     *     
     */
    public DReportDataDefinition getReturn() {
        // Null when the response held no return element.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReportDataDefinition }
     *     
     */
    public void setReturn(DReportDataDefinition value) {
        this._return = value;
    }

}
