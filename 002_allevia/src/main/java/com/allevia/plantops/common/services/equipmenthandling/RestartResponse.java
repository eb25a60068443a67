package com.allevia.plantops.common.services.equipmenthandling;

import com.allevia.plantops.common.dataobjects.DEquipment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for restartResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restartResponse", propOrder = {
    "_return"
})
public class RestartResponse {

    // Named _return because return is a Java keyword; the XML element keeps the name "return" to
    // match the response schema.
    @XmlElement(name = "return")
    protected DEquipment _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DEquipment }
     *     
     */
    public DEquipment getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DEquipment }
     *     
     */
    public void setReturn(DEquipment value) {
        this._return = value;
    }

}
