package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getReportByKey reply holding one DReport.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportByKeyResponse", propOrder = {
    "_return"
})
public class GetReportByKeyResponse {

    // "return" is a Java keyword, so the field is _return with the XML name restored. getReturn()
    // may yield null when the element is absent.
    @XmlElement(name = "return")
    protected DReport _return;

    /**	
     * Gets the return property.
     * 
     * @return possible object is {@link DReport }
     * 
     */
    public DReport getReturn() {
        return _return;
    }

    /**
     * Sets the return property.
     * 
     * @param value allowed object is {@link DReport }
     * 
     */
    public void setReturn(DReport value) {
        this._return = value;
    }

}
