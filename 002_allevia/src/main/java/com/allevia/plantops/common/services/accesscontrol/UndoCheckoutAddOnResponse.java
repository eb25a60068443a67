package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DAddOn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutAddOnResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutAddOnResponse", propOrder = {
    "_return"
})
public class UndoCheckoutAddOnResponse {

    // Bound as element "return"; the underscore only dodges the Java keyword, and propOrder must
    // name "_return".
    @XmlElement(name = "return")
    protected DAddOn _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DAddOn }
     *     
     */
    public DAddOn getReturn() {
        // Null when the response carries no return element; nothing here fills in a default.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DAddOn }
     *     
     */
    public void setReturn(DAddOn value) {
        this._return = value;
    }

}
