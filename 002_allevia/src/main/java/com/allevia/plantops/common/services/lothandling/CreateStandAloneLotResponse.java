/*
 * JAXB wrapper for the createStandAloneLot reply, carrying a single DLotReturnData as its return
 * element.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLotReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createStandAloneLotResponse", propOrder = {"_return"})
public class CreateStandAloneLotResponse {

	// The field is named _return because return is a Java keyword; the XML element is still
	// return, and the field stays null if that element is absent.
	@XmlElement(name = "return")
	protected DLotReturnData _return;

	public DLotReturnData getReturn() {
		return this._return;
	}

	public void setReturn(DLotReturnData value) {
		this._return = value;
	}
}
