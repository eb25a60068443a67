/*
 * Wraps the DOrderStepReturnDeltaRefresh result of consumeSublotDeltaRefresh. Its shape matches
 * the consumeDeltaRefresh response, but its XML type name differs.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnDeltaRefresh;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumeSublotDeltaRefreshResponse", propOrder = {
    "_return"
})
public class ConsumeSublotDeltaRefreshResponse {

    // The propOrder entry names the Java field _return, while the XML element is called return.
    // Renaming the field therefore also means updating propOrder.
    @XmlElement(name = "return")
    protected DOrderStepReturnDeltaRefresh _return;

    public DOrderStepReturnDeltaRefresh getReturn() {
        return _return;
    }

    public void setReturn(DOrderStepReturnDeltaRefresh value) {
        this._return = value;
    }

}
