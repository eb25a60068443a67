package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBoxCountResponse complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBoxCountResponse", propOrder = {
    "result"
})
public class GetBoxCountResponse {

    // A primitive long, so a missing element reads as 0 and cannot be told apart from a true count
    // of zero.
    @XmlElement(name = "return")
    protected long result;

    /**
     * Gets the value of the result property.
     * 
     */
    public long getReturn() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     */
    public void setReturn(long value) {
        this.result = value;
    }

}
