package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLocale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLocaleByNameResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocaleByNameResponse", propOrder = {
    "_return"
})
public class GetLocaleByNameResponse {

    // The XML element name is return, which is a reserved word in Java.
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
        // Null when no locale came back.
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
