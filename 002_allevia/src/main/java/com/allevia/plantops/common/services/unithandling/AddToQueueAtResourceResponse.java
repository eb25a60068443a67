package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes _return without the accessors. The single
 * child element is named "return", and absent means null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addToQueueAtResourceResponse", propOrder = {
    "_return"
})
public class AddToQueueAtResourceResponse {

    // The field cannot be named return because that is a Java keyword, so the element name is set
    // here.
    @XmlElement(name = "return")
    protected DUnit _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUnit }
     *     
     */
    public DUnit getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUnit }
     *     
     */
    public void setReturn(DUnit value) {
        this._return = value;
    }

}
