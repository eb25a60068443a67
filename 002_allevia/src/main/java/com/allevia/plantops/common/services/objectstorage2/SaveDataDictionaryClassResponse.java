package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The result is a primitive long, not a DKeySet as in several sibling responses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveDataDictionaryClassResponse",
		 propOrder = { "_return" })
public class SaveDataDictionaryClassResponse {

	// Being primitive, the field cannot be null; a missing element unmarshals as 0, which is
	// indistinguishable from a real 0.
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
