/*
 * Wraps one DStorageUnitClass as the saveStorageUnitClassResponse XML type, the reply paired with
 * SaveStorageUnitClass.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DStorageUnitClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveStorageUnitClassResponse", propOrder = {
    "_return"
})

public class SaveStorageUnitClassResponse {
	
	// The element is named return in XML. When _return is null the element is left out, and
	// unmarshalling such XML gives null back from getReturn.
	@XmlElement(name = "return")
    protected DStorageUnitClass _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DStorageUnitClass getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DStorageUnitClass value) {
        this._return = value;
    }

}
