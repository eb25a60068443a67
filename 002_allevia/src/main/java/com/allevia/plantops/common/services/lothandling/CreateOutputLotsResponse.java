/*
 * JAXB wrapper for the createOutputLots reply, which marshals its DLot array as repeated return
 * elements. The bulk accessors copy the array, and the indexed accessors act on the stored array
 * directly.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOutputLotsResponse", propOrder = {"_return"})
public class CreateOutputLotsResponse {

	// The Java field is named _return because return is a keyword, and the annotation restores the
	// XML element name.
	@XmlElement(name = "return")
	protected DLot[] _return;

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

	// A null value throws NullPointerException, and an empty array stores a length of zero.
	public void setReturn(DLot[] value) {

		int len = value.length;
		_return = new DLot[ len ];
		for (int i = 0; i < len; i++) {
			_return[ i ] = value[ i ];
		}
	}

	public DLot setReturn(int index, DLot value) {
		_return[ index ] = value;
		return value;
	}
}
