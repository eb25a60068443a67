/*
 * Response wrapper of the undoCheckoutMasterRecipeResponse XML type, holding a single
 * DMasterRecipe. JAXB binds the field rather than the accessors.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutMasterRecipeResponse", propOrder = {
    "_return"
})
public class UndoCheckoutMasterRecipeResponse {

    // Serialized as an element called return, a Java keyword, hence the leading underscore. It is
    // null when that element is absent.
    @XmlElement(name = "return")
    protected DMasterRecipe _return;

    public DMasterRecipe getReturn() {
        return _return;
    }

    public void setReturn(DMasterRecipe _return) {
        this._return = _return;
    }

}
