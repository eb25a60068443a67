package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DGeneric;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutGenericResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutGenericResponse", propOrder = {
    "_return"
})
public class UndoCheckoutGenericResponse {

    // Bound as element "return"; the underscore only dodges the Java keyword, and propOrder must
    // name "_return".
    @XmlElement(name = "return")
    protected DGeneric _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DGeneric }
     *     
     */
    public DGeneric getReturn() {
        // Null when the response carries no return element; nothing here fills in a default.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DGeneric }
     *     
     */
    public void setReturn(DGeneric value) {
        this._return = value;
    }

}
