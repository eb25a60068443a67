package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper carrying one count as the "return" element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFlowLotCountResponse", propOrder = { "_return" })
public class GetFlowLotCountResponse {

    // Primitive long, so an absent element reads as 0, the same as a true count of zero.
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
