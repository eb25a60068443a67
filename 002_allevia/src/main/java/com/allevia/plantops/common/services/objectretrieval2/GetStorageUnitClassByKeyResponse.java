package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStorageUnitClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageUnitClassByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitClassByKeyResponse", propOrder = { "_return" })
public class GetStorageUnitClassByKeyResponse {

	// The XML element is named "return", which is a Java keyword, so the field is called _return
	// and mapped back here. Field access means JAXB reads and writes this field directly, not
	// through the accessors.
	@XmlElement(name = "return")
	protected DStorageUnitClass _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 * @return possible object is {@link DStorageUnitClass }
	 * 
	 */
	public DStorageUnitClass getReturn() {
		// Returns null when the response carried no return element.
		return _return;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 * @param value
	 *            allowed object is {@link DStorageUnitClass }
	 * 
	 */
	public void setReturn(DStorageUnitClass value) {
		// The reference is stored as given, with no copy or check, and null is accepted.
		_return = value;
	}

}
