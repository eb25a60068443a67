package com.allevia.plantops.common.services.activitysethandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for saveRuntimeActivitySetResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveRuntimeActivitySetResponse", propOrder = { "_return" })
public class SaveRuntimeActivitySetResponse {

    // As a primitive, this is 0 when the element is absent, so 0 cannot be told apart from an
    // unset value. The element is named return because of the Java keyword.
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
