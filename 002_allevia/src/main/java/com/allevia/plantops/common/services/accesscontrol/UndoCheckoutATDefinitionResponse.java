package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DATDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutATDefinitionResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutATDefinitionResponse", propOrder = {
    "_return"
})
public class UndoCheckoutATDefinitionResponse {

    // Bound as element "return"; the underscore only avoids the Java keyword, and propOrder must
    // keep naming "_return".
    @XmlElement(name = "return")
    protected DATDefinition _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DATDefinition }
     *     
     */
    public DATDefinition getReturn() {
        // Null when the response carries no return element; nothing here substitutes a default.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DATDefinition }
     *     
     */
    public void setReturn(DATDefinition value) {
        this._return = value;
    }

}
