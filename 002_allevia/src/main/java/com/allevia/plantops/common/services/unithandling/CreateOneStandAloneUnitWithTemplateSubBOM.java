package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createOneStandAloneUnitWithTemplateSubBOM complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOneStandAloneUnitWithTemplateSubBOM", propOrder = { "arg0",
		"arg1", "arg2", "arg3", "arg4", "arg5", "arg6", "arg7", "arg8", "arg9" })
public class CreateOneStandAloneUnitWithTemplateSubBOM {

	protected String arg0;
	// Primitive fields cannot be absent. A value never set reads as 0, so 0 cannot be told apart
	// from unset.
	protected long arg1;
	// Each entry is marshalled as its own repeated arg2 element, bound as Long. With field access,
	// JAXB reads and writes this field directly and never goes through the copying accessors
	// below.
	@XmlElement(type = Long.class)
	protected long[] arg2;
	protected String arg3;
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
		// A null array means nothing was set, and it reads as empty so callers can loop without a
		// null check.
		if (this.arg2 == null) {
			return new long[0];
		}
		// Returns a copy, so changing the result never alters this object. Per-index writes must
		// use setArg2(int, long).
		final long[] result = new long[this.arg2.length];
		System.arraycopy(this.arg2, 0, result, 0, this.arg2.length);
		return result;
	}

	public long getArg2(int index) {
		// Unlike getArg2(), an unset array is not treated as empty here, so any index throws.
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
		// A null values array throws NullPointerException here. The entries are copied, so later
		// changes to the caller's array do not reach this object.
		final int len = values.length;
		this.arg2 = new long[len];
		for (int i = 0; i < len; i++) {
			this.arg2[i] = values[i];
		}
	}

	public long setArg2(int index, long value) {
		// Needs a prior setArg2(long[]) of enough length. Before that, the field is null and this
		// throws NullPointerException. An index outside 0..length-1 throws
		// ArrayIndexOutOfBoundsException. Returns the stored value.
		return this.arg2[index] = value;
	}

	/**
	 * Gets the value of the arg3 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getArg3() {
		return arg3;
	}

	/**
	 * Sets the value of the arg3 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setArg3(String value) {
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
