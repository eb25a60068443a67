package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DForm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutFormResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutFormResponse", propOrder = {
    "_return"
})
public class UndoCheckoutFormResponse {

    // Bound as element "return"; the underscore only avoids the Java keyword, and propOrder must
    // name "_return".
    @XmlElement(name = "return")
    protected DForm _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DForm }
     *     
     */
    public DForm getReturn() {
        // Null when the response carries no return element; no default is substituted.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DForm }
     *     
     */
    public void setReturn(DForm value) {
        this._return = value;
    }

}
