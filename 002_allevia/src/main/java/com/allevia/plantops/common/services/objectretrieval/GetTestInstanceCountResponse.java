package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTestInstanceCountResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestInstanceCountResponse", propOrder = {
        "returnValue"
})
public class GetTestInstanceCountResponse {

    // Primitive long, so a missing element reads as 0, the same as a real zero count.
    @XmlElement(name = "return")
    protected long returnValue;

    /**
     * Gets the value of the return property.
     *
     */
    public long getReturn() {
        // Returns 0 when nothing was set.
        return returnValue;
    }

    /**
     * Sets the value of the return property.
     *
     */
    public void setReturn(long value) {
        this.returnValue = value;
    }

}
