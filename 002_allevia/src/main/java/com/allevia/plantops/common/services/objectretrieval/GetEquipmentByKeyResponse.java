package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DEquipment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper holding a single equipment result under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEquipmentByKeyResponse", propOrder = { "_return" })
public class GetEquipmentByKeyResponse {

    // The underscore avoids the Java keyword; the XML element is still "return".
    @XmlElement(name = "return")
    protected DEquipment _return;

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is {@link DEquipment }
     * 
     */
    public DEquipment getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *            allowed object is {@link DEquipment }
     * 
     */
    public void setReturn(DEquipment value) {
        this._return = value;
    }

}
