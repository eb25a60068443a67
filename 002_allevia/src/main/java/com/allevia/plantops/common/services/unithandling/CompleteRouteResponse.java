package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for completeRouteResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeRouteResponse", propOrder = { "_return" })
public class CompleteRouteResponse {

	// return is a Java keyword, so the field is _return and the element name is set here.
	// propOrder refers to the field name, so renaming the field means updating propOrder too.
	@XmlElement(name = "return")
	protected DUnit _return;

	/**
	 * Gets the value of the return property.
	 *
	 * @return possible object is {@link DUnit }
	 *
	 */
	public DUnit getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 *
	 * @param value
	 *            allowed object is {@link DUnit }
	 *
	 */
	public void setReturn(DUnit value) {
		this._return = value;
	}

}
