package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse
 * complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse", propOrder = { "_return" })
public class CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse {

	// The field is _return because return is reserved. The element name is restored to "return"
	// here, and propOrder must keep listing _return, the field name.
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
