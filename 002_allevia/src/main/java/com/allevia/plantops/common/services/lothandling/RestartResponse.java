/*
 * JAXB wrapper for the restart reply, carrying a single DLot as its return element.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restartResponse", propOrder = {"_return"})
public class RestartResponse {

	// Named _return because return is a Java keyword; the annotation keeps the XML element name as
	// return.
	@XmlElement(name = "return")
	protected DLot _return;

	public DLot getReturn() {
		return this._return;
	}

	public void setReturn(DLot value) {
		this._return = value;
	}
}
