package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DInventoryBatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for changeInventoryBatchExpirationTimeResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeInventoryBatchExpirationTimeResponse", propOrder = {
    "_return"
})
public class ChangeInventoryBatchExpirationTimeResponse {

    // return is a Java keyword, hence the field name _return. The XmlElement name keeps the
    // element on the wire as "return", while propOrder refers to the field name.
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
