package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DUoMConversion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper holding a single conversion, or null when none was returned. It is written as
 * the "return" element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUoMConversionByKeyResponse", propOrder = {
    "_return"
})
public class GetUoMConversionByKeyResponse {

    // The Java field is named _return because return is a Java keyword. The XML name stays
    // "return".
    @XmlElement(name = "return")
    protected DUoMConversion _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUoMConversion }
     *     
     */
    public DUoMConversion getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUoMConversion }
     *     
     */
    public void setReturn(DUoMConversion value) {
        this._return = value;
    }

}
