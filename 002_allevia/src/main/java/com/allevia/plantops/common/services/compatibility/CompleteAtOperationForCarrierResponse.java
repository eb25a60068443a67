/*
 * JAXB bean for the response wrapper of completeAtOperationForCarrier. With FIELD access, JAXB
 * binds _return directly and bypasses the accessors, so its single field must keep the element
 * name return.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeAtOperationForCarrierResponse", propOrder = {
    "_return"
})
public class CompleteAtOperationForCarrierResponse {

    @XmlElement(name = "return")
    protected DCarrier _return;

    /**
     * 获取return属性的值。
     * 
     * @return
     *     possible object is
     *     {@link DCarrier }
     *     
     */
    public DCarrier getReturn() {
        // The stored reference is returned as is, and it stays null when no return element was
        // read.
        return _return;
    }

    /**
     * 设置return属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link DCarrier }
     *     
     */
    public void setReturn(DCarrier value) {
        this._return = value;
    }

}
