package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for holdAtQueue complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "holdAtQueue", propOrder = { "arg0", "arg1", "arg2",
		"arg3", "arg4", "arg5", "arg6", "arg7" })
public class HoldAtQueue {

	// Each entry is marshalled as its own repeated arg0 element, bound as Long. Under field
	// access, JAXB reads and writes this field directly, bypassing the copying accessors below.
	@XmlElement(type = Long.class)
	protected long[] arg0;
	protected String arg1;
	protected String arg2;
	protected String arg3;
	protected DTimestamp arg4;
	protected String arg5;
	// Primitive, so a value never set is sent as 0.
	protected short arg6;
	protected DTrxInfo arg7;

	/**
	 * Returns a copy of the arg0 values, or an empty array if none are set.
	 *
	 */
	public long[] getArg0() {
		// An unset array reads as empty, never null, so callers can loop directly.
		if (this.arg0 == null) {
			return new long[0];
		}
		// Returns a copy, so changing the result leaves this object unchanged. Use setArg0(int,
		// long) to change one entry.
		final long[] result = new long[this.arg0.length];
		System.arraycopy(this.arg0, 0, result, 0, this.arg0.length);
		return result;
	}

	public long getArg0(int index) {
		// Unlike getArg0(), an unset array is not treated as empty here, and any index throws.
		if (this.arg0 == null) {
			throw new IndexOutOfBoundsException();
		}
		return this.arg0[index];
	}

	public int getArg0Length() {
		if (this.arg0 == null) {
			return 0;
		}
		return this.arg0.length;
	}

	public void setArg0(long[] values) {
		// A null values array throws NullPointerException. The entries are copied, so the caller's
		// array may change afterwards without effect here.
		final int len = values.length;
		this.arg0 = new long[len];
		for (int i = 0; i < len; i++) {
			this.arg0[i] = values[i];
		}
	}

	public long setArg0(int index, long value) {
		// Needs a prior setArg0(long[]) long enough for index. Otherwise this throws
		// NullPointerException or ArrayIndexOutOfBoundsException. Returns the stored value.
		return this.arg0[index] = value;
	}

	/**
	 * Gets the value of the arg1 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getArg1() {
		return arg1;
	}

	/**
	 * Sets the value of the arg1 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setArg1(String value) {
		this.arg1 = value;
	}

	/**
	 * Gets the value of the arg2 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getArg2() {
		return arg2;
	}

	/**
	 * Sets the value of the arg2 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setArg2(String value) {
		this.arg2 = value;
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
	 * @return possible object is {@link DTimestamp }
	 *
	 */
	public DTimestamp getArg4() {
		return arg4;
	}

	/**
	 * Sets the value of the arg4 property.
	 *
	 * @param value
	 *            allowed object is {@link DTimestamp }
	 *
	 */
	public void setArg4(DTimestamp value) {
		this.arg4 = value;
	}

	/**
	 * Gets the value of the arg5 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getArg5() {
		return arg5;
	}

	/**
	 * Sets the value of the arg5 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setArg5(String value) {
		this.arg5 = value;
	}

	/**
	 * Gets the value of the arg6 property.
	 *
	 */
	public short getArg6() {
		return arg6;
	}

	/**
	 * Sets the value of the arg6 property.
	 *
	 */
	public void setArg6(short value) {
		this.arg6 = value;
	}

	/**
	 * Gets the value of the arg7 property.
	 *
	 * @return possible object is {@link DTrxInfo }
	 *
	 */
	public DTrxInfo getArg7() {
		return arg7;
	}

	/**
	 * Sets the value of the arg7 property.
	 *
	 * @param value
	 *            allowed object is {@link DTrxInfo }
	 *
	 */
	public void setArg7(DTrxInfo value) {
		this.arg7 = value;
	}

}
