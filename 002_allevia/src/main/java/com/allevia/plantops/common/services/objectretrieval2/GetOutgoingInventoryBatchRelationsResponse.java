/*
 * Holds the DInventoryBatchRelation array of the getOutgoingInventoryBatchRelationsResponse XML
 * type, filled by JAXB through the field. Callers get copies of the whole array, and the indexed
 * methods act on the stored array itself.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getOutgoingInventoryBatchRelationsResponse", propOrder = { "_return" } ) 

public class GetOutgoingInventoryBatchRelationsResponse {
	@XmlElement(name = "return" ) 
	protected DInventoryBatchRelation[] _return;

	// The copy is shallow: for a stored array of 2 relations the result is a new 2-slot array, so
	// replacing a slot in it leaves this object alone, but changes to a relation object show
	// through.
	public DInventoryBatchRelation[] getReturn () {
		if (_return == null) { return new DInventoryBatchRelation[0]; }
		DInventoryBatchRelation[] c = new DInventoryBatchRelation[_return.length];
		System.arraycopy(_return,0,c,0,_return.length);
		return c;
	}

	public DInventoryBatchRelation getReturn (int idx) {
		if (_return == null) { throw new IndexOutOfBoundsException();  }
		return _return[idx];
	}

	public int getReturnLength() {
		if (_return == null) { return 0; }
		return _return.length;
	}

	// Each call replaces the previous array outright; later edits to the caller's array do not
	// reach this object.
	public void setReturn (DInventoryBatchRelation[] value) {
		int len = value.length;
		this._return =  new DInventoryBatchRelation[len];
		for (int i = 0; i < len; i++) { this._return[i] = value[i]; }
	}

	public DInventoryBatchRelation setReturn (int idx,DInventoryBatchRelation value) {
		return this._return[idx] = value; 
	}
}
