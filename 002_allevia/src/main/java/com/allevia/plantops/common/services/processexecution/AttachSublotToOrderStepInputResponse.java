/*
 * Response wrapper holding the DOrderStep returned by the attach-sublot-to-order-step-input
 * operation, read and written by JAXB through the field.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attachSublotToOrderStepInputResponse",propOrder = { "_return" })
public class AttachSublotToOrderStepInputResponse {

	// The element name "return" is set explicitly because the Java field cannot take that keyword.
	@XmlElement(name="return")
	protected DOrderStep _return;
	public DOrderStep getReturn() {
		return _return;
	}
	public void setReturn(DOrderStep _return) {
		this._return = _return;
	}
}
