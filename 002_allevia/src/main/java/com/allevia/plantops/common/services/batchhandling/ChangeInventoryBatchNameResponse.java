package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DInventoryBatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for changeInventoryBatchNameResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeInventoryBatchNameResponse", propOrder = {
    "_return"
})
public class ChangeInventoryBatchNameResponse {

    // The field cannot be called return, a Java keyword, so it is _return. XmlElement restores the
    // element name "return", and propOrder lists the field name.
    @XmlElement(name = "return")
    protected DInventoryBatch _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DInventoryBatch }
     *     
     */
    public DInventoryBatch getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DInventoryBatch }
     *     
     */
    public void setReturn(DInventoryBatch value) {
        this._return = value;
    }

}
