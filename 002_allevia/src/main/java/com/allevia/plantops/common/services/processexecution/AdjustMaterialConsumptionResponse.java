/*
 * Carries the single DOrderStep result of the adjust-material-consumption operation as one
 * JAXB-bound response element with a plain getter and setter.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adjustMaterialConsumptionResponse",propOrder = { "_return" })
public class AdjustMaterialConsumptionResponse {

	// With FIELD access JAXB reads this field directly, under the element name "return", which
	// Java forbids as an identifier.
	@XmlElement(name="return")
	protected DOrderStep _return;

	public DOrderStep getReturn() {
		return _return;
	}

	public void setReturn(DOrderStep _return) {
		this._return = _return;
	}

}
