package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getObjectCountResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getObjectCountResponse", propOrder = {
    "_return"
})
public class GetObjectCountResponse {

    // A primitive long, so an absent or unset count reads as 0, the same as a real count of 0.
    @XmlElement(name = "return")
    protected long _return;

    /**
     * Gets the value of the return property.
     */
    public long getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     */
    public void setReturn(long value) {
        // Any long is accepted; no check for negatives.
        this._return = value;
    }

}
