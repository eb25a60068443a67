package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DEquipmentClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this type by field, so the XML is read and written through _return directly rather
 * than through the accessors below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEquipmentClassByNameResponse", propOrder = {
    "_return"
})
public class GetEquipmentClassByNameResponse {

    // Serialized as the element "return", which is a Java keyword, hence the leading underscore on
    // the field name.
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
