/*
 * JAXB bean for the decrementQuantityConsumed request, with six positional arguments, arg0 to
 * arg5, marshalled by field in propOrder sequence. It has only plain get/set pairs and no logic,
 * and its field layout matches IncrementQuantityConsumed.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "decrementQuantityConsumed", propOrder = {
	"arg0",
	"arg1",
	"arg2",
	"arg3",
	"arg4",
	"arg5"
})
public class DecrementQuantityConsumed {

	// The long and short fields are primitives, so they cannot be null; when their elements are
	// absent they keep the Java default of 0.
	protected long arg0;
	// This is the only argument the schema marks as required. Marshalling a null here conflicts
	// with that declaration.
	@XmlElement(required = true)
	protected BigDecimal arg1;
	// The reference fields below are optional in the schema and remain null when they are not
	// sent.
	protected DTimestamp arg2;
	protected String arg3;
	protected short arg4;
	protected DTrxInfo arg5;

	public long getArg0() {
		return this.arg0;
	}

	public void setArg0(long value) {
		this.arg0 = value;
	}

	public BigDecimal getArg1() {
		return this.arg1;
	}

	public void setArg1(BigDecimal value) {
		this.arg1 = value;
	}

	public DTimestamp getArg2() {
		return this.arg2;
	}

	public void setArg2(DTimestamp value) {
		this.arg2 = value;
	}

	public String getArg3() {
		return this.arg3;
	}

	public void setArg3(String value) {
		this.arg3 = value;
	}

	public short getArg4() {
		return this.arg4;
	}

	public void setArg4(short value) {
		this.arg4 = value;
	}

	public DTrxInfo getArg5() {
		return this.arg5;
	}

	public void setArg5(DTrxInfo value) {
		this.arg5 = value;
	}
}
