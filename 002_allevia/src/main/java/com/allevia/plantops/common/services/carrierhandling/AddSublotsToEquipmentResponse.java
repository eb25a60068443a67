package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DEquipment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A response object for the addSublotsToEquipment() method.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSublotsToEquipmentResponse", propOrder = {
    "_return"
})
public class AddSublotsToEquipmentResponse{

    // "return" is a Java keyword, so the field is named _return while the XML element keeps the
    // name "return". propOrder lists the field name, not the element name, so both must stay in
    // step.
    @XmlElement(name = "return")
    protected DEquipment _return;

    /**
     * Returns the Equipment object returned by the wrapped method.
     *
     * @return Equipment object returned by the wrapped method.
     */
    public DEquipment getReturn(){
        return this._return;
    }

    /**
     * Sets the Equipment object returned by the wrapped method.
     *
     * @param _return Equipment object returned by the wrapped method.
     */
    public void setReturn(DEquipment _return){
        this._return = _return;
    }

}
