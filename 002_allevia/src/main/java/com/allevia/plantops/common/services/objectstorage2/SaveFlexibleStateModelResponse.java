package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response for the four-argument save, whose result is a DKeySet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveFlexibleStateModelResponse",
		 propOrder = { "_return" })
public class SaveFlexibleStateModelResponse {

	// The explicit element name keeps the wire name "return" despite the underscore in the field
	// name.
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
