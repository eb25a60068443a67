package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageZoneByKey complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageZoneByKey", propOrder = { "arg0", "arg1" })
public class GetStorageZoneByKey {

	// A primitive long is sent as 0 when unset.
	protected long arg0;
	protected DReadInfo arg1;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 */
	public long getArg0() {
		// Returns 0 when never set.
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 */
	public void setArg0(long value) {
		// Any long is accepted.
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
