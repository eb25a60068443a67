package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLocale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single result wrapper; JAXB binds the field, and the result stays null until set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocaleByKeyResponse", propOrder = {
    "_return"
})
public class GetLocaleByKeyResponse {

    // Named with an underscore since return is a Java keyword; the element keeps the plain name.
    @XmlElement(name = "return")
    protected DLocale _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLocale }
     *     
     */
    public DLocale getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLocale }
     *     
     */
    public void setReturn(DLocale value) {
        this._return = value;
    }

}
