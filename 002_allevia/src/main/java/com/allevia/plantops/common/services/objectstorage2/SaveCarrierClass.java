package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the saveCarrierClass operation. JAXB binds the fields directly, so the accessors are
 * bypassed during marshalling and any logic added to them is not applied to XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveCarrierClass",
		 propOrder = { "arg0", "arg1", "arg2", "arg3" })
public class SaveCarrierClass {

	// Element order on the wire follows propOrder, not declaration order; renaming a field
	// requires the same change in propOrder or JAXB rejects the class.
	protected DCarrierClass arg0;
	protected DTimestamp arg1;
	protected String arg2;
	// Null reference fields are left out of the marshalled XML rather than sent as empty elements.
	protected DTrxInfo arg3;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return possible object is {@link DCarrierClass }
	 * 
	 */
	public DCarrierClass getArg0() {
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value
	 *            allowed object is {@link DCarrierClass }
	 * 
	 */
	public void setArg0(DCarrierClass value) {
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
