package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReportDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getReportDataDefinitionByKey reply carrying a single definition.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDataDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetReportDataDefinitionByKeyResponse {

    // Field named _return because "return" is reserved. The annotation maps it to the "return"
    // element, and it is null if that element is missing.
    @XmlElement(name = "return")
    protected DReportDataDefinition _return;

    /**	
     * Gets the return property.
     * 
     * @return possible object is {@link DReportDataDefinition }
     * 
     */
    public DReportDataDefinition getReturn() {
        return _return;
    }

    /**
     * Sets the return property.
     * 
     * @param value allowed object is {@link DReportDataDefinition }
     * 
     */
    public void setReturn(DReportDataDefinition value) {
        this._return = value;
    }

}
