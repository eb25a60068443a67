package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for completeAtStepAtWorkCenterResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeAtStepAtWorkCenterResponse", propOrder = { "_return" })
public class CompleteAtStepAtWorkCenterResponse {

	// Field name has a leading underscore because return is a Java keyword. The XML element is
	// named back to "return" here, and propOrder must list the field name, not the element name.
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
