package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createOneStandAloneUnitWithTemplateSubBOMWithRouteKey complex
 * type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOneStandAloneUnitWithTemplateSubBOMWithRouteKey", propOrder = {
		"arg0", "arg1", "arg2", "arg3", "arg4", "arg5", "arg6", "arg7",
		"arg8", "arg9" })
public class CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey {

	protected String arg0;
	// Primitive fields always marshal a value. One never set is sent as 0, so 0 and unset look the
	// same.
	protected long arg1;
	// Each entry becomes a separate repeated arg2 element, bound as Long. JAXB uses the field
	// directly under field access, bypassing the copying accessors below.
	@XmlElement(type = Long.class)
	protected long[] arg2;
	protected long arg3;
	protected int arg4;
	protected DTimestamp arg5;
	protected DTimestamp arg6;
	protected String arg7;
	protected short arg8;
	protected DTrxInfo arg9;

	/**
	 * Gets the value of the arg0 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getArg0() {
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setArg0(String value) {
		this.arg0 = value;
	}

	/**
	 * Gets the value of the arg1 property.
	 *
	 */
	public long getArg1() {
		return arg1;
	}

	/**
	 * Sets the value of the arg1 property.
	 *
	 */
	public void setArg1(long value) {
		this.arg1 = value;
	}

	/**
	 * Returns a copy of the arg2 values, or an empty array if none are set.
	 *
	 */
	public long[] getArg2() {
		// An unset array reads as empty rather than null, so callers can iterate without checking.
		if (this.arg2 == null) {
			return new long[0];
		}
		// Hands out a copy, so edits to the result never reach this object. Use setArg2(int, long)
		// to change one entry.
		final long[] result = new long[this.arg2.length];
		System.arraycopy(this.arg2, 0, result, 0, this.arg2.length);
		return result;
	}

	public long getArg2(int index) {
		// Here an unset array is not treated as empty, and every index throws.
		if (this.arg2 == null) {
			throw new IndexOutOfBoundsException();
		}
		return this.arg2[index];
	}

	public int getArg2Length() {
		if (this.arg2 == null) {
			return 0;
		}
		return this.arg2.length;
	}

	public void setArg2(long[] values) {
		// Throws NullPointerException for a null values array. Entries are copied, so the caller
		// may reuse its array afterwards.
		final int len = values.length;
		this.arg2 = new long[len];
		for (int i = 0; i < len; i++) {
			this.arg2[i] = values[i];
		}
	}

	public long setArg2(int index, long value) {
		// The array must already exist with room for index, set via setArg2(long[]). Otherwise
		// this throws NullPointerException or ArrayIndexOutOfBoundsException. Returns the stored
		// value.
		return this.arg2[index] = value;
	}

	/**
	 * Gets the value of the arg3 property.
	 *
	 */
	public long getArg3() {
		return arg3;
	}

	/**
	 * Sets the value of the arg3 property.
	 *
	 */
	public void setArg3(long value) {
		this.arg3 = value;
	}

	/**
	 * Gets the value of the arg4 property.
	 *
	 */
	public int getArg4() {
		return arg4;
	}

	/**
	 * Sets the value of the arg4 property.
	 *
	 */
	public void setArg4(int value) {
		this.arg4 = value;
	}

	/**
	 * Gets the value of the arg5 property.
	 *
	 * @return possible object is {@link DTimestamp }
	 *
	 */
	public DTimestamp getArg5() {
		return arg5;
	}

	/**
	 * Sets the value of the arg5 property.
	 *
	 * @param value
	 *            allowed object is {@link DTimestamp }
	 *
	 */
	public void setArg5(DTimestamp value) {
		this.arg5 = value;
	}

	/**
	 * Gets the value of the arg6 property.
	 *
	 * @return possible object is {@link DTimestamp }
	 *
	 */
	public DTimestamp getArg6() {
		return arg6;
	}

	/**
	 * Sets the value of the arg6 property.
	 *
	 * @param value
	 *            allowed object is {@link DTimestamp }
	 *
	 */
	public void setArg6(DTimestamp value) {
		this.arg6 = value;
	}

	/**
	 * Gets the value of the arg7 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getArg7() {
		return arg7;
	}

	/**
	 * Sets the value of the arg7 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setArg7(String value) {
		this.arg7 = value;
	}

	/**
	 * Gets the value of the arg8 property.
	 *
	 */
	public short getArg8() {
		return arg8;
	}

	/**
	 * Sets the value of the arg8 property.
	 *
	 */
	public void setArg8(short value) {
		this.arg8 = value;
	}

	/**
	 * Gets the value of the arg9 property.
	 *
	 * @return possible object is {@link DTrxInfo }
	 *
	 */
	public DTrxInfo getArg9() {
		return arg9;
	}

	/**
	 * Sets the value of the arg9 property.
	 *
	 * @param value
	 *            allowed object is {@link DTrxInfo }
	 *
	 */
	public void setArg9(DTrxInfo value) {
		this.arg9 = value;
	}

}
