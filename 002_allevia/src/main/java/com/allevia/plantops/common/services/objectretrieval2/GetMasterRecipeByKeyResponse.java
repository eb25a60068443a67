/*
 * Holds the single DMasterRecipe returned by getMasterRecipeByKey. JAXB maps the _return field to
 * an element named return, because return cannot be a Java field name.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DMasterRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMasterRecipeByKeyResponse", propOrder = {"_return"
})

public class GetMasterRecipeByKeyResponse {

    @XmlElement(name = "return")
    protected DMasterRecipe _return;

    public DMasterRecipe getReturn() {
        return this._return;
    }

    public void setReturn(DMasterRecipe newReturn) {
        this._return = newReturn;
    }

}
