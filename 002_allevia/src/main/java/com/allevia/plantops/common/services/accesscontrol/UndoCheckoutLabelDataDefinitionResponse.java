package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutLabelDataDefinitionResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutLabelDataDefinitionResponse", propOrder = {
    "_return"
})
public class UndoCheckoutLabelDataDefinitionResponse {

    // Serialized as element "return"; the underscore exists only because return is a Java keyword,
    // and propOrder must keep naming "_return".
    @XmlElement(name = "return")
    protected DLabelDataDefinition _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLabelDataDefinition }
     *     
     */
    public DLabelDataDefinition getReturn() {
        // Returns null when the response held no return element; nothing here substitutes a
        // default.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLabelDataDefinition }
     *     
     */
    public void setReturn(DLabelDataDefinition value) {
        this._return = value;
    }

}
