/*
 * Response wrapper for getCheckoutTemplateRecipeByKey holding one DTemplateRecipe, which JAXB
 * reads and writes directly through the field.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DTemplateRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutTemplateRecipeByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutTemplateRecipeByKeyResponse {

    // Mapped to the element name return, which the field cannot use because it is a Java keyword.
    @XmlElement(name = "return")
    protected DTemplateRecipe _return;

    public DTemplateRecipe getReturn() {
        return _return;
    }

    public void setReturn(DTemplateRecipe value) {
        this._return = value;
    }

}
