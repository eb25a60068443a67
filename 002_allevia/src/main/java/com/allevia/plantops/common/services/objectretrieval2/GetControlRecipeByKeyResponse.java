package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DControlRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getControlRecipeByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getControlRecipeByKeyResponse", propOrder = {
    "_return"
})
public class GetControlRecipeByKeyResponse {

    // A single result, not an array. It stays null when the response has no "return" element.
    @XmlElement(name = "return")
    protected DControlRecipe _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DControlRecipe }
     *     
     */
    public DControlRecipe getReturn() {
        // This may return null, so callers must check before use.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DControlRecipe }
     *     
     */
    public void setReturn(DControlRecipe value) {
        this._return = value;
    }

}
