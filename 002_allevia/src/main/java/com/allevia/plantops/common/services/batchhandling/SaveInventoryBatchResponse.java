package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DInventoryBatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveInventoryBatchResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveInventoryBatchResponse", propOrder = {
    "_return"
})
public class SaveInventoryBatchResponse {

    // The Java field cannot use the keyword return as its name, so this annotation restores
    // "return" as the XML element name for the result.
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
