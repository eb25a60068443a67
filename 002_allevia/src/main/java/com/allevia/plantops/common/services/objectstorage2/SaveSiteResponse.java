package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * methode: saveSiteResponse
 * <xs:complexType>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveSiteResponse", propOrder = {
    "_return"
})
public class SaveSiteResponse {
	
    // Named _return because return is reserved in Java; the annotation restores the element name.
    // A primitive long defaults to 0 when the element is missing.
    @XmlElement(name = "return")
    protected long _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public long getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(long value) {
        this._return = value;
    }

}
