package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DShift;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getShiftByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getShiftByKeyResponse", propOrder = {"_return"})
public class GetShiftByKeyResponse {
	
    // JAXB maps this field to the element "return" because "return" is a Java keyword and cannot
    // be a field name.
    @XmlElement(name = "return")
    protected DShift _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link com.allevia.plantops.common.dataobjects.DShift }
     *     
     */
    public DShift getReturn() {
        // This may be null if the response carried no element. Unlike the array responses, nothing
        // here substitutes a default.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.allevia.plantops.common.dataobjects.DShift }
     *     
     */
    public void setReturn(DShift value) {
        // The reference is stored as given, so later changes to the caller's object are visible
        // through this response.
        this._return = value;
    }

}
