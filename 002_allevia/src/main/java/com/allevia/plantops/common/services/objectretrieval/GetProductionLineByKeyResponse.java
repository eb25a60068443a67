/*
 * JAXB-bound wrapper for getProductionLineByKeyResponse, holding one DProductionLine under the XML
 * element name return. The field is null until set or unmarshalled, and getReturn passes that null
 * through.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DProductionLine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProductionLineByKeyResponse", propOrder = { "_return" })

public class GetProductionLineByKeyResponse {

	@XmlElement(name = "return")
	protected DProductionLine _return;

	public DProductionLine getReturn() {
		return this._return;
	}

	public void setReturn(final DProductionLine value) {
		this._return = value;
	}

}
