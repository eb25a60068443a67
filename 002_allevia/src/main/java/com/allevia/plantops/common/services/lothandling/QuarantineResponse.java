/*
 * JAXB wrapper for the quarantine reply, carrying a single DLot as its return element.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quarantineResponse", propOrder = {"_return"})
public class QuarantineResponse {

	// The underscore avoids the Java keyword, and the XML element is still called return. The
	// field is null when that element is absent.
	@XmlElement(name = "return")
	protected DLot _return;

	public DLot getReturn() {
		return this._return;
	}

	public void setReturn(DLot value) {
		this._return = value;
	}
}
