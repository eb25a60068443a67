/*
 * JAXB wrapper for the getObjectCount reply, a single long count bound to the element named
 * return.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getObjectCountResponse", propOrder = {
    "_return"
})
public class GetObjectCountResponse {

    // As a primitive it is never null: a response never given a value reports 0.
    @XmlElement(name = "return")
    protected long _return;

	/**
	 * 
	 * Retrieve the _return
	 * 
	 **/
	public long getReturn() {
		return _return;
	}
	/**
	 * 
	 * Set the _return
	 * 
	 **/
	public void setReturn(final long _return) {
		this._return = _return;
	}

}
