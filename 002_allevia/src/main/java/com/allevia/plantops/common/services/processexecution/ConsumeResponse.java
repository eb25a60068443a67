/*
 * Response wrapper for the consume operation, holding one DOrderStepReturnData that JAXB accesses
 * through the field itself.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumeResponse",propOrder = { "_return" })
public class ConsumeResponse {

	// Appears in XML as "return"; the underscore keeps the field name legal in Java.
	@XmlElement(name="return")
	protected DOrderStepReturnData _return;

	public DOrderStepReturnData getReturn() {
		return _return;
	}

	public void setReturn(DOrderStepReturnData _return) {
		this._return = _return;
	}
}
