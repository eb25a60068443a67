/*
 * JAXB bean for the createOutputLots request, holding seven positional arguments, arg0 to arg6,
 * that marshal as XML elements in that fixed order. The array argument arg1 has bulk accessors
 * that copy the array and indexed accessors that read or write the stored array in place; the
 * other arguments have plain get/set pairs.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the fields directly, so the accessors below do not run
 * during marshalling; propOrder fixes the element sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOutputLots", propOrder = {
	"arg0",
	"arg1",
	"arg2",
	"arg3",
	"arg4",
	"arg5",
	"arg6"
})
public class CreateOutputLots {

	protected long arg0;
	protected DOutputLotInfo[] arg1;
	// This is the only argument the schema marks as required. The other reference arguments may be
	// absent and then stay null.
	@XmlElement(required = true)
	protected BigDecimal arg2;
	protected DTimestamp arg3;
	protected String arg4;
	protected short arg5;
	protected DTrxInfo arg6;

	public long getArg0() {
		return this.arg0;
	}

	public void setArg0(long value) {
		this.arg0 = value;
	}

	// Returns a copy so callers cannot replace the stored array, and returns an empty array rather
	// than null when nothing is set. The elements are the same objects, not clones.
	public DOutputLotInfo[] getArg1() {
		if (arg1 == null) {
			return new DOutputLotInfo[ 0 ];
		} else {
			DOutputLotInfo[] retArray = new DOutputLotInfo[ arg1.length ];
			System.arraycopy(arg1, 0, retArray, 0, arg1.length);
			return retArray;
		}
	}

	// Throws IndexOutOfBoundsException when no array is set; otherwise normal array indexing
	// checks the bounds.
	public DOutputLotInfo getArg1(int index) {
		if (arg1 == null) {
			throw new IndexOutOfBoundsException();
		}
		return arg1[ index ];
	}

	public int getArg1Length() {
		if (arg1 == null) {
			return 0;
		}
		return arg1.length;
	}

	// Copies the element references into a fresh array of the same length. A null value throws
	// NullPointerException at value.length.
	public void setArg1(DOutputLotInfo[] value) {

		int len = value.length;
		arg1 = new DOutputLotInfo[ len ];
		for (int i = 0; i < len; i++) {
			arg1[ i ] = value[ i ];
		}
	}

	// Writes into the existing array, so the bulk setter must run first, and this method cannot
	// grow the array. It returns the value it stored.
	public DOutputLotInfo setArg1(int index, DOutputLotInfo value) {
		arg1[ index ] = value;
		return value;
	}

	public BigDecimal getArg2() {
		return this.arg2;
	}

	public void setArg2(BigDecimal value) {
		this.arg2 = value;
	}

	public DTimestamp getArg3() {
		return this.arg3;
	}

	public void setArg3(DTimestamp value) {
		this.arg3 = value;
	}

	public String getArg4() {
		return this.arg4;
	}

	public void setArg4(String value) {
		this.arg4 = value;
	}

	public short getArg5() {
		return this.arg5;
	}

	public void setArg5(short value) {
		this.arg5 = value;
	}

	public DTrxInfo getArg6() {
		return this.arg6;
	}

	public void setArg6(DTrxInfo value) {
		this.arg6 = value;
	}
}
