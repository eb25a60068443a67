package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTemplateRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for undoCheckoutTemplateRecipeResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="undoCheckoutTemplateRecipeResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{}DTemplateRecipe" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutTemplateRecipeResponse", propOrder = {
    "_return"
})
public class UndoCheckoutTemplateRecipeResponse {

    // The Java field is named _return because return is a reserved word; this annotation maps it
    // back to the element name return, and propOrder refers to the field name _return. The schema
    // marks the element minOccurs="0", so a reply without it unmarshals with this field left null.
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
        // Callers must handle null, since the response element is optional.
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
