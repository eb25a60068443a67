package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createOneStandAloneUnitResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOneStandAloneUnitResponse", propOrder = { "_return" })
public class CreateOneStandAloneUnitResponse {

	// The leading underscore avoids the Java keyword return. The name attribute keeps the XML
	// element "return", and propOrder must match the field name _return.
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
