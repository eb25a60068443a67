/*
 * Carries one DKeySet, bound by JAXB as the XML type saveMasterRecipeResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveMasterRecipeResponse", propOrder = {
    "_return"
})
public class SaveMasterRecipeResponse {

    // A null value leaves the return element out of the marshalled XML, and an absent element
    // leaves getReturn returning null.
    @XmlElement(name = "return")
    protected DKeySet _return;

    public DKeySet getReturn() {
        return _return;
    }

    public void setReturn(DKeySet value) {
        this._return = value;
    }

}
