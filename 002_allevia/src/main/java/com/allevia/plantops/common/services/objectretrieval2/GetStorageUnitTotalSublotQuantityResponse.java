package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DMeasuredValue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageUnitTotalSublotQuantityResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitTotalSublotQuantityResponse", propOrder = { "_return" })
public class GetStorageUnitTotalSublotQuantityResponse {

	// Maps the keyword-named element "return", and JAXB writes this field directly.
	@XmlElement(name = "return")
	protected DMeasuredValue _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 * possible object is {@link DMeasuredValue }
	 * 
	 */
	public DMeasuredValue getReturn() {
		// Null when the response omits the element.
		return _return;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 * allowed object is {@link DMeasuredValue }
	 * 
	 */
	public void setReturn(DMeasuredValue value) {
		// The reference is stored as given, and null is allowed.
		_return = value;
	}

}
