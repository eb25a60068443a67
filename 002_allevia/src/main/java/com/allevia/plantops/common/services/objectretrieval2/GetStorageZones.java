package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageZones complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageZones", propOrder = { "arg0", "arg1" })
public class GetStorageZones {

	// The wire order is set by propOrder, so renaming fields changes element names.
	protected DFilter arg0;
	protected DReadInfo arg1;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * possible object is {@link DFilter }
	 * 
	 */
	public DFilter getArg0() {
		// Null when no filter was sent.
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * allowed object is {@link DFilter }
	 * 
	 */
	public void setArg0(DFilter value) {
		// The filter reference is stored directly.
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
