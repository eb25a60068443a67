package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStorageZone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageZoneByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageZoneByKeyResponse", propOrder = { "_return" })
public class GetStorageZoneByKeyResponse {

	// Maps the keyword-named element "return", and the field is written directly by JAXB.
	@XmlElement(name = "return")
	protected DStorageZone _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 * possible object is {@link DStorageZone }
	 * 
	 */
	public DStorageZone getReturn() {
		// Null when the response omits the element.
		return _return;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 * allowed object is {@link DStorageZone }
	 * 
	 */
	public void setReturn(DStorageZone value) {
		// The reference is stored as given, and null is allowed.
		_return = value;
	}

}
