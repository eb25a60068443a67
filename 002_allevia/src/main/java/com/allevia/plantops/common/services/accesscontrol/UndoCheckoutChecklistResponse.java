package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DChecklistDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutChecklistResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutChecklistResponse", propOrder = {
    "_return"
})
public class UndoCheckoutChecklistResponse {

    // Serialized as element "return"; the underscore only avoids the Java keyword, and propOrder
    // must keep naming "_return".
    @XmlElement(name = "return")
    protected DChecklistDefinition _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DChecklistDefinition }
     *     
     */
    public DChecklistDefinition getReturn() {
        // Returns null when the response held no return element; nothing here substitutes a
        // default value.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DChecklistDefinition }
     *     
     */
    public void setReturn(DChecklistDefinition value) {
        this._return = value;
    }

}
