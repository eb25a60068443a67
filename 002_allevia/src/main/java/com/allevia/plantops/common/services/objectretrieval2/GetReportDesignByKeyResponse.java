package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReportDesign;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getReportDesignByKey reply holding one DReportDesign.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDesignByKeyResponse", propOrder = {
    "_return"
})
public class GetReportDesignByKeyResponse {

    // Field is _return because "return" is reserved. The XML element keeps the name "return", and
    // the value is null if it is missing.
    @XmlElement(name = "return")
    protected DReportDesign _return;

    /**	
     * Gets the return property.
     * 
     * @return possible object is {@link DReportDesign }
     * 
     */
    public DReportDesign getReturn() {
        return _return;
    }

    /**
     * Sets the return property.
     * 
     * @param value allowed object is {@link DReportDesign }
     * 
     */
    public void setReturn(DReportDesign value) {
        this._return = value;
    }

}
