/*
 * Bundles a lot, its units and a work order item into one serializable, XML-bound value; fields
 * stay null until their setters run.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DLotReturnData",namespace="dataobjects.common.plantops.allevia.com")
public class DLotReturnData implements Serializable{
	
	DLot dLot;
	
	/**
	 * The setter stores the caller's array itself, so later changes to that array show here; null
	 * and empty are kept as given.
	 */
	DUnit [] dUnits;
	
	DWorkOrderItem dOrderItem;

	public DLot getDLot() {
		return dLot;
	}
	
	public DWorkOrderItem getDOrderItem(){
		return dOrderItem;
	}
		
	public DUnit[] getDUnits() {
		return dUnits;
	}

	public void setDLot(DLot lot) {
		dLot = lot;
	}

	public void setDOrderItem(DWorkOrderItem orderItem) {
		dOrderItem = orderItem;
	}

	public void setDUnits(DUnit[] units) {
		dUnits = units;
	}
}
