/*
 * Wraps the DOrderStepReturnData produced by the consume-material operation so JAXB can bind it as
 * the single response element.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumeMaterialResponse",propOrder = { "_return" })
public class ConsumeMaterialResponse {

	// The explicit element name "return" stands in for a field name Java does not allow.
	@XmlElement(name="return")
	protected DOrderStepReturnData _return;

	public DOrderStepReturnData getReturn() {
		return _return;
	}

	public void setReturn(DOrderStepReturnData _return) {
		this._return = _return;
	}
}
