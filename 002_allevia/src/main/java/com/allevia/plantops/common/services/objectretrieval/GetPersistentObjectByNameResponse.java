/*
 * JAXB-bound wrapper for getPersistentObjectByNameResponse, holding one DPersistentObject under
 * the XML element name return. The field is null until set or unmarshalled, and getReturn passes
 * that null through unchanged.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DPersistentObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersistentObjectByNameResponse", propOrder = { "_return" })

public class GetPersistentObjectByNameResponse {

	@XmlElement(name = "return")
	protected DPersistentObject _return;

	public DPersistentObject getReturn() {
		return this._return;
	}

	public void setReturn(final DPersistentObject value) {
		this._return = value;
	}

}
