package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DMessagePack;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getMessagePackByNameResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessagePackByNameResponse", propOrder = {
    "_return"
})
public class GetMessagePackByNameResponse {

    // The element is named "return" in XML; the underscore only avoids the Java keyword.
    @XmlElement(name = "return")
    protected DMessagePack _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link DMessagePack }
     */
    public DMessagePack getReturn() {
        // Returns null when the response element was absent.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link DMessagePack }
     */
    public void setReturn(DMessagePack value) {
        this._return = value;
    }

}
