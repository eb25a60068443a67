package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DTemplateBom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * <p>Java class for createOrGetTemplateBomByPartNumberResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOrGetTemplateBomByPartNumberResponse", propOrder = {
    "_return"
})
public class CreateOrGetTemplateBomByPartNumberResponse {

    // Maps to the XML element "return". Null when the response carried no template BOM.
    @XmlElement(name = "return")
    protected DTemplateBom _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DTemplateBom }
     *
     */
    public DTemplateBom getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DTemplateBom }
     *
     */
    public void setReturn(DTemplateBom value) {
        // Takes null, which leaves the return element out on marshalling.
        this._return = value;
    }

}
