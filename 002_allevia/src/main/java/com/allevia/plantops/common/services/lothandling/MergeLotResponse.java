/*
 * JAXB wrapper for the mergeLot reply, which marshals its DLot array as repeated return elements.
 * The bulk accessors copy the array, and the indexed accessors act on the stored array in place.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mergeLotResponse", propOrder = {"_return"})
public class MergeLotResponse {

	// The underscore avoids the Java keyword, and the annotation restores the XML element name
	// return.
	@XmlElement(name = "return")
	protected DLot[] _return;

	// Returns an empty array instead of null when nothing is set, and otherwise a copy that shares
	// its elements.
	public DLot[] getReturn() {
		if (_return == null) {
			return new DLot[ 0 ];
		} else {
			DLot[] retArray = new DLot[ _return.length ];
			System.arraycopy(_return, 0, retArray, 0, _return.length);
			return retArray;
		}
	}

	// Throws IndexOutOfBoundsException when no array has been set.
	public DLot getReturn(int index) {
		if (_return == null) {
			throw new IndexOutOfBoundsException();
		}
		return _return[ index ];
	}

	public int getReturnLength() {
		if (_return == null) {
			return 0;
		}
		return _return.length;
	}

	public void setReturn(DLot[] value) {

		int len = value.length;
		_return = new DLot[ len ];
		for (int i = 0; i < len; i++) {
			_return[ i ] = value[ i ];
		}
	}

	// Requires that setReturn(DLot[]) has already set an array, and cannot grow it.
	public DLot setReturn(int index, DLot value) {
		_return[ index ] = value;
		return value;
	}
}
