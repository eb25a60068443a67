package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper carrying a DKeySet in the "return" element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveLDTagSetDefinitionResponse",
		 propOrder = { "_return" })
public class SaveLDTagSetDefinitionResponse {

	// Maps the underscore-prefixed field to the schema's "return" element.
	@XmlElement(name = "return")
	protected DKeySet _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link DKeySet }
	 * 
	 */
	public DKeySet getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *            allowed object is {@link DKeySet }
	 * 
	 */
	public void setReturn(DKeySet value) {
		this._return = value;
	}

}
