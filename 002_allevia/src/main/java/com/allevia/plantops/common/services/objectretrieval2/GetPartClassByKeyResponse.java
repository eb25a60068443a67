/*
 * Wraps one DPartClass as the return element of the getPartClassByKeyResponse XML type. The
 * reference passes through unchanged, and a null result stays null.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DPartClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getPartClassByKeyResponse", propOrder = { "_return" } ) 

public class GetPartClassByKeyResponse {
	@XmlElement(name = "return" ) 
	protected DPartClass _return;

	public DPartClass getReturn () {
		return _return;
	}

	public void setReturn (DPartClass value) {
		this._return = value;
	}
}
