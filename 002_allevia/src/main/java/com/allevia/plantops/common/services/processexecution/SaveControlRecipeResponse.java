/*
 * Maps the saveControlRecipeResponse message with JAXB, carrying one DControlRecipe as the call's
 * result.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DControlRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveControlRecipeResponse", propOrder = {
    "_return"
})
public class SaveControlRecipeResponse {
    
    // Named _return because return is a Java keyword; the annotation restores return as the XML
    // element name.
    @XmlElement(name = "return")
    protected DControlRecipe _return;
    
    public DControlRecipe getReturn() {
        return this._return;
    }
    
    public void setReturn(final DControlRecipe returnValue) {
        this._return = returnValue;
    }
    
}
