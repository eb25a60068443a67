/*
 * Carries the DOrderStepReturnData result of the complete-produce operation as one JAXB-bound
 * element, exposed through a plain getter and setter.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeProduceResponse",propOrder = { "_return" })
public class CompleteProduceResponse {

	// JAXB writes this field as "return", since return itself is reserved in Java.
	@XmlElement(name="return")
	protected DOrderStepReturnData _return;

	public DOrderStepReturnData getReturn() {
		return _return;
	}

	public void setReturn(DOrderStepReturnData _return) {
		this._return = _return;
	}
}
