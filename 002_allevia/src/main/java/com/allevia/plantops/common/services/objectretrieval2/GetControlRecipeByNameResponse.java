package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DControlRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getControlRecipeByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getControlRecipeByNameResponse", propOrder = {
    "_return"
})
public class GetControlRecipeByNameResponse {

    // The field is renamed because "return" is a keyword. It is null when nothing was found or
    // sent.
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
        // This can return null.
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
