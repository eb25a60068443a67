/*
 * Carries the getPartClassRevisions reply: DPartClass entries that JAXB unmarshals into _return
 * under the element name return. Callers read them as a copied array, by position or by count, and
 * may replace the whole list or a single slot.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DPartClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPartClassRevisionsResponse", propOrder = {
    "_return"
})
public class GetPartClassRevisionsResponse {

    @XmlElement(name = "return")
    protected DPartClass[] _return;

	/**
	 * 
	 * Retrieve the _return
	 * 
	 **/
    public DPartClass[] getReturn() {
        // Null and empty arrays both read as zero entries, here and in getReturnLength().
        if (_return == null) {
            return new DPartClass[0];
        }
        final DPartClass[] getReturnCopy = new DPartClass[_return.length];
        System.arraycopy(_return, 0, getReturnCopy, 0, _return.length);
        return getReturnCopy;
    }

	/**
	 * 
	 * Retrieve _return by index
	 * 
	 **/
    public DPartClass getReturn(final int index) {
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
    public void setReturn(final DPartClass[] _return) {
        // For example, a three-element argument yields a new three-slot array holding the same
        // three references.
        final int returnLength = _return.length;
        this._return = new DPartClass[returnLength];
        for (int i = 0; i < returnLength; i ++) {
            this._return[i] = _return[i];
        }
    }

	/**
	 * 
	 * Set the indexed _return
	 * 
	 **/
    public DPartClass setReturn(final int index, final DPartClass _return) {
        // Needs an array already in place from setReturn(array) or unmarshalling; the slot count
        // never changes.
        this._return[index] = _return;
        return _return;
    }

}
