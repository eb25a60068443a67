package com.allevia.plantops.common.services.workorderhandling;

import com.allevia.plantops.common.dataobjects.DWorkOrderItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for addWorkOrderItem. The single result is serialized as an element named
 * "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addWorkOrderItemResponse", propOrder = {
    "_return"
})
public class AddWorkOrderItemResponse {

    // The field is named _return because return is a Java keyword. The XmlElement annotation maps
    // it back to the wire name "return".
    @XmlElement(name = "return")
    protected DWorkOrderItem _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkOrderItem }
     *     
     */
    public DWorkOrderItem getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DWorkOrderItem }
     *     
     */
    public void setReturn(DWorkOrderItem value) {
        this._return = value;
    }

}
