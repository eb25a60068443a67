/*
 * JAXB-bound wrapper for getResourceConditionByNameResponse, holding one DResourceCondition under
 * the XML element name return. The field is null until set or unmarshalled, and getReturn passes
 * that null through unchanged.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DResourceCondition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResourceConditionByNameResponse", propOrder = { "_return" })

public class GetResourceConditionByNameResponse {

	@XmlElement(name = "return")
	protected DResourceCondition _return;

	public DResourceCondition getReturn() {
		return this._return;
	}

	public void setReturn(final DResourceCondition value) {
		this._return = value;
	}

}
