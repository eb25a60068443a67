package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStorageUnitClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageUnitClassByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitClassByNameResponse", propOrder = { "_return" })
public class GetStorageUnitClassByNameResponse {

	// Maps the keyword-named element "return" onto _return, and JAXB fills this field directly.
	@XmlElement(name = "return")
	protected DStorageUnitClass _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 * possible object is {@link DStorageUnitClass }
	 * 
	 */
	public DStorageUnitClass getReturn() {
		// Null when the response omits the element.
		return _return;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 * allowed object is {@link DStorageUnitClass }
	 * 
	 */
	public void setReturn(DStorageUnitClass value) {
		// The reference is stored as given, and null is allowed.
		_return = value;
	}

}
