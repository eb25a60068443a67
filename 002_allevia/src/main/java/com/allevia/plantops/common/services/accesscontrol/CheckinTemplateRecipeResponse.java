/*
 * Holds a single DTemplateRecipe as the XML type checkinTemplateRecipeResponse, bound by JAXB
 * through the field.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinTemplateRecipeResponse", propOrder = {
    "_return"
})
public class CheckinTemplateRecipeResponse {

    // The element return maps to _return because return is a Java keyword; propOrder must name the
    // Java field.
    @XmlElement(name = "return")
    protected DTemplateRecipe _return;

    public DTemplateRecipe getReturn() {
        return _return;
    }

    public void setReturn(DTemplateRecipe _return) {
        this._return = _return;
    }

}
