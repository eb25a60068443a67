package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response for saveAddOn. Unlike several other save responses, it returns a primitive long rather
 * than a DKeySet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveAddOnResponse", propOrder = {
    "_return"
})
public class SaveAddOnResponse {

    // As a primitive, this field is 0 unless set, so a response without a set value is
    // indistinguishable from one that returned 0. The annotation maps the keyword-avoiding name
    // back to "return".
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
