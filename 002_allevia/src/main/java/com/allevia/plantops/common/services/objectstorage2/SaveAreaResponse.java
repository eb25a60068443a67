package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response for saveArea. It returns a primitive long rather than a DKeySet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveAreaResponse", propOrder = {
    "_return"
})
public class SaveAreaResponse {

    // This defaults to 0 when unset, and @XmlElement maps _return back to the "return" element
    // name.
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
