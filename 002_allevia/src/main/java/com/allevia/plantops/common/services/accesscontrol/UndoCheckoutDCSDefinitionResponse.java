package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DDCSDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutDCSDefinitionResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutDCSDefinitionResponse", propOrder = {
    "_return"
})
public class UndoCheckoutDCSDefinitionResponse {

    // Bound as element "return"; the underscore only avoids the Java keyword, and propOrder must
    // keep naming "_return".
    @XmlElement(name = "return")
    protected DDCSDefinition _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DDCSDefinition }
     *     
     */
    public DDCSDefinition getReturn() {
        // Null when the response carries no return element; no default is substituted.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DDCSDefinition }
     *     
     */
    public void setReturn(DDCSDefinition value) {
        this._return = value;
    }

}
