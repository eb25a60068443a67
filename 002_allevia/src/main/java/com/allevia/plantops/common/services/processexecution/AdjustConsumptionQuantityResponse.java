/*
 * Wraps the single DOrderStep returned by the adjust-consumption-quantity operation so JAXB can
 * map it to and from XML through the field.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adjustConsumptionQuantityResponse",propOrder = { "_return" })
public class AdjustConsumptionQuantityResponse {

	// Bound to the XML element "return", a Java keyword that cannot be used as the field name.
	@XmlElement(name="return")
	protected DOrderStep _return;

	public DOrderStep getReturn() {
		return _return;
	}

	public void setReturn(DOrderStep _return) {
		this._return = _return;
	}

}
