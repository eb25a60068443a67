/*
 * Holds the DWorkOrder result of the completeAtOperationForOrder operation, which JAXB reads and
 * writes through the field directly as one element named return.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DWorkOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeAtOperationForOrderResponse", propOrder = {
    "_return"
})
public class CompleteAtOperationForOrderResponse {

    // Named _return because return is a Java keyword; the annotation maps it back to the XML
    // element name return.
    @XmlElement(name = "return")
    protected DWorkOrder _return;

    /**
     * @return
     *     returns DWorkOrder
     */
    public DWorkOrder getReturn() {
        // Null until setReturn stores a value.
        return _return;
    }

    /**
     * @param value
     *     DWorkOrder
     */
    public void setReturn(DWorkOrder value) {
        this._return = value;
    }

}
