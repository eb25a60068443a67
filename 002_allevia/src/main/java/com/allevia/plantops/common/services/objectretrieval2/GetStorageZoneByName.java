package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageZoneByName complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageZoneByName", propOrder = { "arg0", "arg1" })
public class GetStorageZoneByName {

	// Fields are bound in propOrder sequence, arg0 then arg1.
	protected String arg0;
	protected DReadInfo arg1;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * possible object is {@link String }
	 * 
	 */
	public String getArg0() {
		// Null when not sent.
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * allowed object is {@link String }
	 * 
	 */
	public void setArg0(String value) {
		// Stored as given, and null omits the element.
		arg0 = value;
	}

	/**
	 * Gets the value of the arg1 property.
	 * 
	 * possible object is {@link DReadInfo }
	 * 
	 */
	public DReadInfo getArg1() {
		// Null unless set.
		return arg1;
	}

	/**
	 * Sets the value of the arg1 property.
	 * 
	 * allowed object is {@link DReadInfo }
	 * 
	 */
	public void setArg1(DReadInfo value) {
		// The reference is stored as given.
		arg1 = value;
	}

}
