package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLocaleVariant;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single result wrapper; JAXB binds the field directly, and the result stays null until a value is
 * set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocaleVariantByKeyResponse", propOrder = {
    "_return"
})
public class GetLocaleVariantByKeyResponse {

    // Named with an underscore since return is a Java keyword; the element keeps the plain name.
    @XmlElement(name = "return")
    protected DLocaleVariant _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLocaleVariant }
     *     
     */
    public DLocaleVariant getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLocaleVariant }
     *     
     */
    public void setReturn(DLocaleVariant value) {
        this._return = value;
    }

}
