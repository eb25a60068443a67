package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DSite;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSiteRevisionsResponse", propOrder = {
        "_return"
})
public class GetSiteRevisionsResponse {

	// "return" is a Java keyword, so the field is named _return. It is null if no revisions were
	// received.
	@XmlElement(name = "return")
	protected DSite[] _return;

	/*
	 * Returns an array of Site revisions.
	 * 
	 * @return DSite array, if empty return an empty array not null.
	 */
	public DSite[] getReturn() {
		// Callers always receive an array. A missing one is given as empty.
		if (this._return == null) {
			return new DSite[0];
		}
		// The array is copied but the DSite elements are shared with this object.
		DSite[] array = new DSite[this._return.length];
		System.arraycopy(this._return, 0, array, 0, this._return.length);
		return array;
	}

	/** Returns a single Site revision determined by the index. */
	public DSite getReturn(int i) {
		// Any index fails when no array is present, even 0.
		if (this._return == null) {
			throw new IndexOutOfBoundsException();
		}
		return this._return[i];
	}

	/** Returns the number of Site revisions this instance contains. */
	public int getReturnLength() {
		// Null is reported as length 0, consistent with getReturn().
		if (this._return == null) {
			return 0;
		}
		return this._return.length;
	}

	/*
	 * Sets an entire array of Site revisions.
	 * 
	 * @param a array of Site Revisions
	 */
	/*
	 * Sets an entirely new set of properties
	 * 		 
	 * OVER WRITES EXISTING ARRAY,
	 */
	public void setReturn(DSite[] a) {
		// The stored array is replaced by a fresh copy, so later edits to the argument are not
		// reflected here.
		final int length = a.length;
		this._return = (new DSite[length]);
		for (int i = 0; i < length; i++) {
			this._return[i] = (a[i]);
		}
	}

	/**
	 * Sets a single Site revision.
	 */
	public DSite setReturn(int i, DSite value) {
		// This writes into the current array in place and needs an index below its length.
		this._return[i] = value;
		return value;
	}
}
