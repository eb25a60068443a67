package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DApplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutApplicationResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutApplicationResponse", propOrder = {
    "_return"
})
public class UndoCheckoutApplicationResponse {

    // Bound as element "return"; the underscore only avoids the Java keyword, and propOrder must
    // keep naming "_return".
    @XmlElement(name = "return")
    protected DApplication _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DApplication }
     *     
     */
    public DApplication getReturn() {
        // Null when the response carries no return element; no default is substituted.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DApplication }
     *     
     */
    public void setReturn(DApplication value) {
        this._return = value;
    }

}
