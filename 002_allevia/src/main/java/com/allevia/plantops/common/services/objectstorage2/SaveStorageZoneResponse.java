/*
 * Wraps one DStorageZone as the saveStorageZoneResponse XML type, the reply paired by name with
 * SaveStorageZone.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DStorageZone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveStorageZoneResponse", propOrder = {
    "_return"
})

public class SaveStorageZoneResponse {
	
	// The field is named _return because return is a Java keyword, and the annotation restores
	// return as the XML element name. A null value leaves the element out.
	@XmlElement(name = "return")
    protected DStorageZone _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DStorageZone getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DStorageZone value) {
        this._return = value;
    }

}
