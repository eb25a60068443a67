package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DTemplateRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTemplateRecipeByNameResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTemplateRecipeByNameResponse", propOrder = {
    "_return"
})
public class GetTemplateRecipeByNameResponse {

    // Binds this field to the XML element named return, since return is a Java keyword; it stays
    // null when unset.
    @XmlElement(name = "return")
    protected DTemplateRecipe _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DTemplateRecipe }
     *     
     */
    public DTemplateRecipe getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTemplateRecipe }
     *     
     */
    public void setReturn(DTemplateRecipe value) {
        this._return = value;
    }

}
