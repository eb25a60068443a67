/*
 * Wraps one DStorageUnit as the saveStorageUnitResponse XML type, paired by name with
 * SaveStorageUnit.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DStorageUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveStorageUnitResponse", propOrder = {
    "_return"
})
public class SaveStorageUnitResponse {
	
    // Field access makes JAXB read _return itself, and the name attribute maps it to the XML
    // element return, which Java cannot use as an identifier.
    @XmlElement(name = "return")
    protected DStorageUnit _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DStorageUnit getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DStorageUnit value) {
        this._return = value;
    }

}
