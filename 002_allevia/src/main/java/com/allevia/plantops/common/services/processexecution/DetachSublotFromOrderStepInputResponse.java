/*
 * Wraps the DOrderStep returned by detach-sublot-from-order-step-input for JAXB binding through
 * its one field.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detachSublotFromOrderStepInputResponse", propOrder = { "_return" })
public class DetachSublotFromOrderStepInputResponse {
	
	// Written and read as the element "return", which cannot be a Java field name.
	@XmlElement(name="return")
    protected DOrderStep _return;
    public DOrderStep getReturn() {
        return _return;
    }
    public void setReturn(DOrderStep _return) {
        this._return = _return;
    }
}
