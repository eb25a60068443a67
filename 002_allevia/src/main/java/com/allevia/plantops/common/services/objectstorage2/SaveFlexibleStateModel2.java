package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Five-argument variant that adds a short at arg3, shifting the transaction info to arg4.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveFlexibleStateModel2",
		 propOrder = { "arg0", "arg1", "arg2", "arg3", "arg4" })
public class SaveFlexibleStateModel2 {

	protected DFlexibleStateModel arg0;
	protected DTimestamp arg1;
	protected String arg2;
	// Because this is a primitive short, it is always marshalled; when unset it is sent as 0.
	protected short arg3;
	// Must remain last in propOrder so that the element sequence matches the operation's schema.
	protected DTrxInfo arg4;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return possible object is {@link DFlexibleStateModel }
	 * 
	 */
	public DFlexibleStateModel getArg0() {
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value
	 *            allowed object is {@link DFlexibleStateModel }
	 * 
	 */
	public void setArg0(DFlexibleStateModel value) {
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

	/** Gets the value of the arg3 property. */
	public short getArg3() {
		return arg3;
	}

	/** Sets the value of the arg3 property. */
	public void setArg3(short value) {
		this.arg3 = value;
	}

	/**
	 * Gets the value of the arg4 property.
	 * 
	 * @return possible object is {@link DTrxInfo }
	 * 
	 */
	public DTrxInfo getArg4() {
		return arg4;
	}

	/**
	 * Sets the value of the arg4 property.
	 * 
	 * @param value
	 *            allowed object is {@link DTrxInfo }
	 * 
	 */
	public void setArg4(DTrxInfo value) {
		this.arg4 = value;
	}

}
