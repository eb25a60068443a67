/*
 * Wraps the DOrderStepReturnDeltaRefresh result of consumeDeltaRefresh as a JAXB-bound bean with
 * one child element.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnDeltaRefresh;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumeDeltaRefreshResponse", propOrder = {
    "_return"
})
public class ConsumeDeltaRefreshResponse {

    // The field name avoids the keyword return, and the annotation restores it as the element
    // name, so both must stay in step with propOrder.
    @XmlElement(name = "return")
    protected DOrderStepReturnDeltaRefresh _return;

    public DOrderStepReturnDeltaRefresh getReturn() {
        return _return;
    }

    public void setReturn(DOrderStepReturnDeltaRefresh value) {
        this._return = value;
    }

}
