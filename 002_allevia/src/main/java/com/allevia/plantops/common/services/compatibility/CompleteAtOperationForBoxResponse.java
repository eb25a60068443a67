/*
 * JAXB bean for the response wrapper of completeAtOperationForBox. It holds the returned DBox in a
 * single field that JAXB reads directly, bound to the return element named by the service's
 * @WebResult.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeAtOperationForBoxResponse", propOrder = {
    "_return"
})
public class CompleteAtOperationForBoxResponse {

    // The underscore is needed because return is a Java keyword. @XmlElement restores the wire
    // name, while propOrder lists the field name.
    @XmlElement(name = "return")
    protected DBox _return;

    /**
     * 获取return属性的值。
     * 
     * @return
     *     possible object is
     *     {@link DBox }
     *     
     */
    public DBox getReturn() {
        return _return;
    }

    /**
     * 设置return属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link DBox }
     *     
     */
    public void setReturn(DBox value) {
        this._return = value;
    }

}
