package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the four-argument form, this response returns the DFlexibleStateModel itself rather than
 * a DKeySet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveFlexibleStateModel2Response",
		 propOrder = { "_return" })
public class SaveFlexibleStateModel2Response {

	// Maps the keyword-safe field to the "return" element.
	@XmlElement(name = "return")
	protected DFlexibleStateModel _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link DFlexibleStateModel }
	 * 
	 */
	public DFlexibleStateModel getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *            allowed object is {@link DFlexibleStateModel }
	 * 
	 */
	public void setReturn(DFlexibleStateModel value) {
		this._return = value;
	}

}
