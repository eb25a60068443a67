package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReportDesign;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getReportDesign reply, one DReportDesign under element "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDesignResponse", propOrder = {
    "_return"
})
public class GetReportDesignResponse {

    // Named _return to avoid the Java keyword, and mapped back to "return". The value is null when
    // the element is absent.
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
