/*
 * JAXB-bound wrapper for getProductionQueueByKeyResponse, holding one DProductionQueue under the
 * XML element name return. The field is null until set or unmarshalled, and getReturn passes that
 * null through unchanged.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DProductionQueue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProductionQueueByKeyResponse", propOrder = { "_return" })

public class GetProductionQueueByKeyResponse {

	@XmlElement(name = "return")
	protected DProductionQueue _return;

	public DProductionQueue getReturn() {
		return this._return;
	}

	public void setReturn(final DProductionQueue value) {
		this._return = value;
	}

}
