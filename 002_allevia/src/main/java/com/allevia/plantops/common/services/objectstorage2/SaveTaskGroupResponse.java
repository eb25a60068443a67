package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * methode: saveTaskGroupResponse
 * <xs:complexType>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveTaskGroupResponse", propOrder = {
    "_return"
})
public class SaveTaskGroupResponse {
	
    // Named _return because return is reserved in Java. As a primitive long it reads 0 when the
    // response has no return element.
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
