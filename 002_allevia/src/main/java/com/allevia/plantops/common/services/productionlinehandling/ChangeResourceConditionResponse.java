package com.allevia.plantops.common.services.productionlinehandling;

import com.allevia.plantops.common.dataobjects.DProductionLine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for changeResourceConditionResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeResourceConditionResponse", propOrder = {
    "_return"
})
public class ChangeResourceConditionResponse {

    // Named "return" in XML but "_return" in Java, since return is reserved; propOrder refers to
    // the field name, so renaming the field means updating propOrder too.
    @XmlElement(name = "return")
    protected DProductionLine _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DProductionLine }
     *     
     */
    public DProductionLine getReturn() {
        // Null when the reply had no return element, so callers should not assume a production
        // line came back.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DProductionLine }
     *     
     */
    public void setReturn(DProductionLine value) {
        this._return = value;
    }

}
