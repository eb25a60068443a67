package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DTimestamp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getDBSystemTime, returning the timestamp inside one element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDBSystemTimeResponse", propOrder = {
    "_return"
})
public class GetDBSystemTimeResponse {

    // Maps the field to the element "return", which cannot be used as a Java field name.
    @XmlElement(name = "return")
    protected DTimestamp _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setReturn(DTimestamp value) {
        this._return = value;
    }

}
