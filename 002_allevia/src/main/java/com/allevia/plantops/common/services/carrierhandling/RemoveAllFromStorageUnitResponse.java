package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DStorageUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeAllFromStorageUnitResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeAllFromStorageUnitResponse", propOrder = {
    "_return"
})
public class RemoveAllFromStorageUnitResponse {

    // The element is named return, which Java reserves. The field takes an underscore, and this
    // annotation restores the wire name.
    @XmlElement(name = "return")
    protected DStorageUnit _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DStorageUnit }
     *     
     */
    public DStorageUnit getReturn() {
        // Null when no return element was unmarshalled or set.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DStorageUnit }
     *     
     */
    public void setReturn(DStorageUnit value) {
        this._return = value;
    }

}
