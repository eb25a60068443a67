/*
 * Holds the DWorkOrder result of the startAtOperationForOrder operation, which JAXB marshals from
 * the field as one element named return.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DWorkOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtOperationForOrderResponse", propOrder = {
    "_return"
})
public class StartAtOperationForOrderResponse {

    // Uses _return since return is reserved in Java; the annotation maps it to the element return.
    @XmlElement(name = "return")
    protected DWorkOrder _return;

    /**
     * @return
     *     returns DWorkOrder
     */
    public DWorkOrder getReturn() {
        // Null until setReturn is called.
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
