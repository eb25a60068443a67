/*
 * Holds the DCarrier result of the startAtOperationForCarrier operation, marshalled by JAXB from
 * the field as the element named return.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtOperationForCarrierResponse", propOrder = {
    "_return"
})
public class StartAtOperationForCarrierResponse {

    // Java reserves return, so the field uses _return and the annotation restores the element
    // name.
    @XmlElement(name = "return")
    protected DCarrier _return;

    /**
     * @return
     *     returns DCarrier
     */
    public DCarrier getReturn() {
        // Null until setReturn stores a carrier.
        return _return;
    }

    /**
     * @param value
     *     DCarrier
     */
    public void setReturn(DCarrier value) {
        this._return = value;
    }

}
