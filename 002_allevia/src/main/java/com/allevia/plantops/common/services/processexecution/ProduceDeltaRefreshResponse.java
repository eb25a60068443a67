/*
 * Wraps the DOrderStepReturnDeltaRefresh result of produceDeltaRefresh. It is the same result type
 * returned by both consume operations.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnDeltaRefresh;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceDeltaRefreshResponse", propOrder = {
    "_return"
})
public class ProduceDeltaRefreshResponse {

    // The annotation maps the keyword-safe field _return to the element return. A null value
    // leaves the element out of the marshalled XML.
    @XmlElement(name = "return")
    protected DOrderStepReturnDeltaRefresh _return;

    public DOrderStepReturnDeltaRefresh getReturn() {
        return _return;
    }

    public void setReturn(DOrderStepReturnDeltaRefresh value) {
        this._return = value;
    }

}
