/*
 * Carries a long, a short and a DReadInfo as the JAXB-bound XML type getOutputLotParentLot,
 * written as arg0, arg1, arg2. Both primitives default to 0 when unset.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getOutputLotParentLot", propOrder = { "arg0", "arg1", "arg2" } ) 
public class GetOutputLotParentLot {
	protected long arg0;
	// As a short, arg1 only holds -32768 to 32767, so a caller narrowing an int must keep it in
	// that range or the value wraps.
	protected short arg1;
	protected DReadInfo arg2;

	public long getArg0 () {
		return arg0;
	}

	public void setArg0 (long value) {
		this.arg0 = value;
	}

	public short getArg1 () {
		return arg1;
	}

	public void setArg1 (short value) {
		this.arg1 = value;
	}

	public DReadInfo getArg2 () {
		return arg2;
	}

	public void setArg2 (DReadInfo value) {
		this.arg2 = value;
	}
}
