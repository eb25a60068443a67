package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DMessagePack;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getUIMessagesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUIMessagesResponse", propOrder = {
    "_return"
})
public class GetUIMessagesResponse {

    // The Java field carries a leading underscore because return is a keyword; the XML element is
    // still named return.
    @XmlElement(name = "return")
    protected DMessagePack _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DMessagePack }
     *     
     */
    public DMessagePack getReturn() {
        // Null when the response had no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DMessagePack }
     *     
     */
    public void setReturn(DMessagePack value) {
        // Stores the reference as given, null included.
        this._return = value;
    }

}
