package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReportDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getReportDataDefinition reply, a single definition under element "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDataDefinitionResponse", propOrder = {
    "_return"
})
public class GetReportDataDefinitionResponse {

    // Mapped to XML "return", since that word cannot be a Java field name. The value is null when
    // the element is absent.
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
