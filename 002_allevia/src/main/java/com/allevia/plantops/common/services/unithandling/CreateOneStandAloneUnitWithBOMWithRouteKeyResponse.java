package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createOneStandAloneUnitWithBOMWithRouteKeyResponse complex
 * type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOneStandAloneUnitWithBOMWithRouteKeyResponse", propOrder = { "_return" })
public class CreateOneStandAloneUnitWithBOMWithRouteKeyResponse {

	// Java does not allow a field named return, so it is _return. The element stays "return"
	// through this annotation, and the propOrder entry must keep naming the field, not the
	// element.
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
