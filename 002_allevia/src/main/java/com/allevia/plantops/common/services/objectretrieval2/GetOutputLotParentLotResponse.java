/*
 * Wraps one DLot as the return element of the getOutputLotParentLotResponse XML type. The getter
 * and setter share the reference, and a null value stays null.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getOutputLotParentLotResponse", propOrder = { "_return" } ) 

public class GetOutputLotParentLotResponse {
	@XmlElement(name = "return" ) 
	protected DLot _return;

	public DLot getReturn () {
		return _return;
	}

	public void setReturn (DLot value) {
		this._return = value;
	}
}
