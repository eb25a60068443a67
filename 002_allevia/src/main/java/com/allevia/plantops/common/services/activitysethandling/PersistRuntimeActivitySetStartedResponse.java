package com.allevia.plantops.common.services.activitysethandling;

import com.allevia.plantops.common.dataobjects.DLongArray;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for persistRuntimeActivitySetStartedResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "persistRuntimeActivitySetStartedResponse", propOrder = { "_return" })
public class PersistRuntimeActivitySetStartedResponse {

    // The field is named _return because return is a Java keyword. The element name restores the
    // plain word on the wire, and renaming it would break clients that read the response.
    @XmlElement(name = "return")
    protected DLongArray _return;

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is {@link DLongArray }
     * 
     */
    public DLongArray getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *            allowed object is {@link DLongArray }
     * 
     */
    public void setReturn(DLongArray value) {
        // The array object is stored as given, not copied, so the caller and this response share
        // it.
        this._return = value;
    }

}
