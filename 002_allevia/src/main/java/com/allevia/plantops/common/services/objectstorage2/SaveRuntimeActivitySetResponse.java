package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * methode: saveRuntimeActivitySetResponse
 * <xs:complexType>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveRuntimeActivitySetResponse", propOrder = {
    "_return"
})
public class SaveRuntimeActivitySetResponse {
	
    // The field cannot be called return because that is a Java keyword, so the element name is set
    // here. As a primitive long it reads 0 when the element is absent.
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
