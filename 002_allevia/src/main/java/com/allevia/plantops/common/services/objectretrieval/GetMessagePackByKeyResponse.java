package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DMessagePack;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getMessagePackByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessagePackByKeyResponse", propOrder = {
    "_return"
})
public class GetMessagePackByKeyResponse {

    // Field access means JAXB binds this field directly; the name "return" is a Java keyword, so
    // the field carries an underscore and the element name is set here.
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
