/*
 * JAXB bean for the response wrapper of completeAtOperationForLot. It holds one DCompatibilityLot
 * in a field that JAXB binds directly, and @XmlElement maps that field to the return element named
 * by @WebResult.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DCompatibilityLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeAtOperationForLotResponse", propOrder = {
    "_return"
})
public class CompleteAtOperationForLotResponse {

    @XmlElement(name = "return")
    protected DCompatibilityLot _return;

    /**
     * 获取return属性的值。
     * 
     * @return
     *     possible object is
     *     {@link DCompatibilityLot }
     *     
     */
    public DCompatibilityLot getReturn() {
        return _return;
    }

    /**
     * 设置return属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link DCompatibilityLot }
     *     
     */
    public void setReturn(DCompatibilityLot value) {
        // The value is stored as given, null included, and the next marshal writes whatever this
        // field holds.
        this._return = value;
    }

}
