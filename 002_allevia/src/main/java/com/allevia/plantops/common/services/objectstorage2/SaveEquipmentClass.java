package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the saveEquipmentClass operation; fields are bound directly and written in propOrder
 * sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveEquipmentClass",
		 propOrder = { "arg0", "arg1", "arg2", "arg3" })
public class SaveEquipmentClass {

	// Renaming a field changes its XML element name and must be mirrored in propOrder.
	protected DEquipmentClass arg0;
	protected DTimestamp arg1;
	protected String arg2;
	// A null here leaves the element out of the request XML.
	protected DTrxInfo arg3;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return possible object is {@link DEquipmentClass }
	 * 
	 */
	public DEquipmentClass getArg0() {
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value
	 *            allowed object is {@link DEquipmentClass }
	 * 
	 */
	public void setArg0(DEquipmentClass value) {
		this.arg0 = value;
	}

	/**
	 * Gets the value of the arg1 property.
	 * 
	 * @return possible object is {@link DTimestamp }
	 * 
	 */
	public DTimestamp getArg1() {
		return arg1;
	}

	/**
	 * Sets the value of the arg1 property.
	 * 
	 * @param value
	 *            allowed object is {@link DTimestamp }
	 * 
	 */
	public void setArg1(DTimestamp value) {
		this.arg1 = value;
	}

	/** Gets the value of the arg2 property. */
	public String getArg2() {
		return arg2;
	}

	/** Sets the value of the arg2 property. */
	public void setArg2(String value) {
		this.arg2 = value;
	}

	/**
	 * Gets the value of the arg3 property.
	 * 
	 * @return possible object is {@link DTrxInfo }
	 * 
	 */
	public DTrxInfo getArg3() {
		return arg3;
	}

	/**
	 * Sets the value of the arg3 property.
	 * 
	 * @param value
	 *            allowed object is {@link DTrxInfo }
	 * 
	 */
	public void setArg3(DTrxInfo value) {
		this.arg3 = value;
	}

}
