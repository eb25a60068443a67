package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DEquipmentClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getEquipmentClassByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEquipmentClassByKeyResponse", propOrder = {
    "_return"
})
public class GetEquipmentClassByKeyResponse {

    // The field is named to avoid the keyword "return". It is null when absent.
    @XmlElement(name = "return")
    protected DEquipmentClass _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DEquipmentClass }
     *     
     */
    public DEquipmentClass getReturn() {
        // This may return null.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DEquipmentClass }
     *     
     */
    public void setReturn(DEquipmentClass value) {
        this._return = value;
    }

}
