/*
 * Carries a long and two DTimestamp values as the JAXB-bound XML type
 * getOutgoingInventoryBatchRelations, written in the order arg0, arg1, arg2. arg0 is a primitive,
 * so when it is never set it holds 0 and is still marshalled.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DTimestamp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getOutgoingInventoryBatchRelations", propOrder = { "arg0", "arg1", "arg2" } ) 
public class GetOutgoingInventoryBatchRelations {
	protected long arg0;

	protected DTimestamp arg1;

	protected DTimestamp arg2;

	public long getArg0 () {
		return arg0;
	}

	public void setArg0 (long value) {
		this.arg0 = value;
	}

	public DTimestamp getArg1 () {
		return arg1;
	}

	public void setArg1 (DTimestamp value) {
		this.arg1 = value;
	}

	public DTimestamp getArg2 () {
		return arg2;
	}

	public void setArg2 (DTimestamp value) {
		this.arg2 = value;
	}
}
