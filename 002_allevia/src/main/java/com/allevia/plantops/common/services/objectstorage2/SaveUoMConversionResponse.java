package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DUoMConversion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveUoMConversionResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveUoMConversionResponse", propOrder = {
    "_return"
})
public class SaveUoMConversionResponse {

    // Unlike most save responses, this one returns the saved conversion object itself rather than
    // a key set.
    @XmlElement(name = "return")
    protected DUoMConversion _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUoMConversion }
     *     
     */
    public DUoMConversion getReturn() {
        // Null if the return element was missing from the response.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUoMConversion }
     *     
     */
    public void setReturn(DUoMConversion value) {
        this._return = value;
    }

}
