/*
 * JAXB bean for the restart request, with five positional arguments, arg0 to arg4, marshalled by
 * field in propOrder sequence. Unlike the two quantity requests, it has no BigDecimal argument and
 * no element marked as required.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restart", propOrder = {
	"arg0",
	"arg1",
	"arg2",
	"arg3",
	"arg4"
})
public class Restart {

	// arg0 and arg3 are primitives, so they read as 0 rather than null when their elements are
	// missing.
	protected long arg0;
	// The reference fields arg1, arg2 and arg4 stay null when they are not sent.
	protected DTimestamp arg1;
	protected String arg2;
	protected short arg3;
	protected DTrxInfo arg4;

	public long getArg0() {
		return this.arg0;
	}

	public void setArg0(long value) {
		this.arg0 = value;
	}

	public DTimestamp getArg1() {
		return this.arg1;
	}

	public void setArg1(DTimestamp value) {
		this.arg1 = value;
	}

	public String getArg2() {
		return this.arg2;
	}

	public void setArg2(String value) {
		this.arg2 = value;
	}

	public short getArg3() {
		return this.arg3;
	}

	public void setArg3(short value) {
		this.arg3 = value;
	}

	public DTrxInfo getArg4() {
		return this.arg4;
	}

	public void setArg4(DTrxInfo value) {
		this.arg4 = value;
	}
}
