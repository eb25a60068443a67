package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getDCSInstanceCount; the count is a primitive long, so a missing return
 * element yields 0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDCSInstanceCountResponse", propOrder = {
    "_return"
})
public class GetDCSInstanceCountResponse {

    // Underscore avoids the Java keyword; the element is written as return.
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
