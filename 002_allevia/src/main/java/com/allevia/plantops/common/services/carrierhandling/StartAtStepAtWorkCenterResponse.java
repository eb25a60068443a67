/*
 * Wraps the single DCarrier value of the startAtStepAtWorkCenterResponse XML type, which JAXB
 * binds straight from the field.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtStepAtWorkCenterResponse", propOrder = {
    "_return"
})
public class StartAtStepAtWorkCenterResponse {

    // Since return is a Java keyword, the field is _return and the annotation gives it the wire
    // name return.
    @XmlElement(name = "return")
    protected DCarrier _return;
    public StartAtStepAtWorkCenterResponse() {
    }

    public DCarrier getReturn() {
        return _return;
    }

    public void setReturn(DCarrier return_) {
        this._return = return_;
    }

}
