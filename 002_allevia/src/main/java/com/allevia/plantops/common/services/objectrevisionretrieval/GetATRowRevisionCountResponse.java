package com.allevia.plantops.common.services.objectrevisionretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The count comes back as a primitive long, so an absent element reads as 0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATRowRevisionCountResponse", propOrder = {
    "_return"
})
public class GetATRowRevisionCountResponse {

    // Named "return" on the wire; the underscore avoids the Java keyword.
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
