package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSublot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getSublotByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSublotByNameResponse", propOrder = { "_return" })
public class GetSublotByNameResponse {

	// Binds the "return" element, whose name is a Java keyword, to _return.
	@XmlElement(name = "return")
	protected DSublot _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 * possible object is {@link DSublot }
	 * 
	 */
	public DSublot getReturn() {
		// Null when the response omits the element.
		return _return;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 * allowed object is {@link DSublot }
	 * 
	 */
	public void setReturn(DSublot value) {
		// The reference is stored as given, and null is allowed.
		_return = value;
	}

}
