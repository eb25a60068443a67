/*
 * Response wrapper for getCheckoutMasterRecipeByKey holding one DMasterRecipe, which JAXB accesses
 * directly through the field.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DMasterRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutMasterRecipeByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutMasterRecipeByKeyResponse {

    // Mapped to the element name return, which the field cannot use because it is a Java keyword.
    @XmlElement(name = "return")
    protected DMasterRecipe _return;

    public DMasterRecipe getReturn() {
        return _return;
    }

    public void setReturn(DMasterRecipe value) {
        this._return = value;
    }

}
