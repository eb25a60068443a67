package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DActivitySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutActivitySetResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutActivitySetResponse", propOrder = {
    "_return"
})
public class UndoCheckoutActivitySetResponse {

    // Serialized as element "return"; the underscore only avoids the Java keyword, and propOrder
    // must keep naming "_return".
    @XmlElement(name = "return")
    protected DActivitySet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DActivitySet }
     *     
     */
    public DActivitySet getReturn() {
        // Returns null when the response held no return element; no default is substituted.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DActivitySet }
     *     
     */
    public void setReturn(DActivitySet value) {
        this._return = value;
    }

}
