/*
 * Wraps one DRuntimeBomItem as the return element of the getOutputLotBomItemResponse XML type.
 * Unlike the array responses, nothing is copied, and a null value is returned as null.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getOutputLotBomItemResponse", propOrder = { "_return" } ) 

public class GetOutputLotBomItemResponse {
	@XmlElement(name = "return" ) 
	protected DRuntimeBomItem _return;

	public DRuntimeBomItem getReturn () {
		return _return;
	}

	public void setReturn (DRuntimeBomItem value) {
		this._return = value;
	}
}
