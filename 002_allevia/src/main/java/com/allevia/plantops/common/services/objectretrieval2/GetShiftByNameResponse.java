package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DShift;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getShiftByNameResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getShiftByNameResponse", propOrder = {"_return"})
public class GetShiftByNameResponse {

    // The Java keyword "return" cannot be a field name, so the field is _return and mapped to the
    // XML name "return".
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
        // This returns null when the response had no element, so callers must check before use.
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
        // The reference is stored directly, so the caller and this response share the same object.
        this._return = value;
    }

}
