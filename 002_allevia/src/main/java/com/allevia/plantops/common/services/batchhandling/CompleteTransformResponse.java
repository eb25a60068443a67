package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for completeTransformResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeTransformResponse", propOrder = {
    "_return"
})
public class CompleteTransformResponse {

    // Because return is a Java keyword, the field is _return. The name attribute keeps the element
    // as "return", and the propOrder entry has to match this field name.
    @XmlElement(name = "return")
    protected DInventoryBatchReturnData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DInventoryBatchReturnData }
     *     
     */
    public DInventoryBatchReturnData getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DInventoryBatchReturnData }
     *     
     */
    public void setReturn(DInventoryBatchReturnData value) {
        this._return = value;
    }

}
