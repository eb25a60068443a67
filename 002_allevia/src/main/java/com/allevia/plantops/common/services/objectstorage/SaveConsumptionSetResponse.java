package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DConsumptionSetReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveConsumptionSetResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveConsumptionSetResponse", propOrder = {
    "_return"
})
public class SaveConsumptionSetResponse {

    // Holds the "return" element under _return because return is a Java keyword. It is null until
    // set.
    @XmlElement(name = "return")
    protected DConsumptionSetReturnData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DConsumptionSetReturnData }
     *     
     */
    public DConsumptionSetReturnData getReturn() {
        // Returns the stored DConsumptionSetReturnData itself; changes to it reach this response.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DConsumptionSetReturnData }
     *     
     */
    public void setReturn(DConsumptionSetReturnData value) {
        this._return = value;
    }

}
