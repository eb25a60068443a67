package com.allevia.plantops.common.services.objectretrieval2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper holding a single count.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProcessOrderCountResponse", propOrder = {
        "_return"
})
public class GetProcessOrderCountResponse {

    // A primitive, so a missing element reads as 0 and cannot be told apart from a real count of
    // 0.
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
