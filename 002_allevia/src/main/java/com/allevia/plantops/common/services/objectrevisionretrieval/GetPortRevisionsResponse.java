/*
 * Holds the getPortRevisions reply, DPort objects bound by JAXB field access to the element named
 * return. Reads never expose the internal array: the full getter returns a fresh copy, and a
 * missing array reads as empty.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DPort;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortRevisionsResponse", propOrder = {
    "_return"
})
public class GetPortRevisionsResponse {

    @XmlElement(name = "return")
    protected DPort[] _return;

	/**
	 * 
	 * Retrieve the _return
	 * 
	 **/
    public DPort[] getReturn() {
        if (_return == null) {
            return new DPort[0];
        }
        // System.arraycopy fills the copy in one call; for example, four stored ports yield a new
        // four-slot array with the same four DPort references.
        final DPort[] getReturnCopy = new DPort[_return.length];
        System.arraycopy(_return, 0, getReturnCopy, 0, _return.length);
        return getReturnCopy;
    }

	/**
	 * 
	 * Retrieve _return by index
	 * 
	 **/
    public DPort getReturn(final int index) {
        if (_return == null) {
            throw new  IndexOutOfBoundsException();
        }
        return _return[index];
    }

	/**
	 * 
	 * Retrieve length of _return
	 * 
	 **/
    public int getReturnLength() {
        // Gives 0 for an unset list, matching the empty array that getReturn() returns.
        if (_return == null) {
            return  0;
        }
        return _return.length;
    }

	/**
	 * 
	 * Set the _return
	 * 
	 **/
    public void setReturn(final DPort[] _return) {
        // The loop copies references, not DPort objects.
        final int returnLength = _return.length;
        this._return = new DPort[returnLength];
        for (int i = 0; i < returnLength; i ++) {
            this._return[i] = _return[i];
        }
    }

	/**
	 * 
	 * Set the indexed _return
	 * 
	 **/
    public DPort setReturn(final int index, final DPort _return) {
        this._return[index] = _return;
        return _return;
    }

}
