package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The result is a primitive long; a missing element reads back as 0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveLDTemplateResponse",
		 propOrder = { "_return" })
public class SaveLDTemplateResponse {

	// Maps the keyword-safe field to the "return" element.
	@XmlElement(name = "return")
	protected long _return;

	/** Gets the value of the return property. */
	public long getReturn() {
		return _return;
	}

	/** Sets the value of the return property. */
	public void setReturn(long value) {
		this._return = value;
	}

}
