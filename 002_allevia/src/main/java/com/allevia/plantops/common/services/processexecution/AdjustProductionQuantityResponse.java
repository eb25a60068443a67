/*
 * Response wrapper for the adjust-production-quantity operation: one DOrderStep that JAXB marshals
 * from and unmarshals into the field below.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adjustProductionQuantityResponse",propOrder = { "_return" })
public class AdjustProductionQuantityResponse {

	// The XML element is "return"; the underscore is there only because return is reserved in
	// Java.
	@XmlElement(name="return")
	protected DOrderStep _return;

	public DOrderStep getReturn() {
		return _return;
	}

	public void setReturn(DOrderStep _return) {
		this._return = _return;
	}
}
