package com.allevia.plantops.common.services.boxhandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveBoxResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveBoxResponse", propOrder = {
    "_return"
})
public class SaveBoxResponse {

    // The result is a primitive long, so it is never null; an absent element reads back as 0. The
    // annotation maps the _return field to the "return" element.
    @XmlElement(name = "return")
    protected long _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public long getReturn() {
        // A 0 here may mean either that 0 was returned or that the element was missing.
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
