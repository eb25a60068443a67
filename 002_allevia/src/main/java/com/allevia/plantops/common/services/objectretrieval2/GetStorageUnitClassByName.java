package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageUnitClassByName complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitClassByName", propOrder = { "arg0", "arg1" })
public class GetStorageUnitClassByName {

	// With field access, arg0 and arg1 are marshalled in propOrder sequence, so renaming or
	// reordering fields changes the wire contract.
	protected String arg0;
	protected DReadInfo arg1;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * possible object is {@link String }
	 * 
	 */
	public String getArg0() {
		// Null when the request has no arg0 element.
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * allowed object is {@link String }
	 * 
	 */
	public void setArg0(String value) {
		// The string is stored as given, and null leaves the element out of the request.
		arg0 = value;
	}

	/**
	 * Gets the value of the arg1 property.
	 * 
	 * possible object is {@link DReadInfo }
	 * 
	 */
	public DReadInfo getArg1() {
		// Null unless set or unmarshalled.
		return arg1;
	}

	/**
	 * Sets the value of the arg1 property.
	 * 
	 * allowed object is {@link DReadInfo }
	 * 
	 */
	public void setArg1(DReadInfo value) {
		// The reference is stored as given, with no defensive copy.
		arg1 = value;
	}

}
