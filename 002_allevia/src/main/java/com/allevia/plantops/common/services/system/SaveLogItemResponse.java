package com.allevia.plantops.common.services.system;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response for saveLogItem; the long is a primitive, so a missing element reads as 0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveLogItemResponse", propOrder = {
    "_return"
})
public class SaveLogItemResponse {

    // Underscore avoids the return keyword; the XML element is named return.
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
