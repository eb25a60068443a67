/*
 * Holds the DOrderStepReturnData returned by the consume-sublot operation as the only element JAXB
 * binds for this response.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumeSublotResponse",propOrder = { "_return" })
public class ConsumeSublotResponse {

	// Bound to the element "return", which cannot be a Java identifier, hence the underscore.
	@XmlElement(name="return")
	protected DOrderStepReturnData _return;

	public DOrderStepReturnData getReturn() {
		return _return;
	}

	public void setReturn(DOrderStepReturnData _return) {
		this._return = _return;
	}
}
