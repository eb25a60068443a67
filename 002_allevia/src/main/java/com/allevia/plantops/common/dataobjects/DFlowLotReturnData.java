/*
 * Bundles one flow lot with an array of units so both travel as a single JAXB-bound,
 * Java-serializable result. The object only stores what its setters are given.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DFlowLotReturnData", namespace = "dataobjects.common.plantops.allevia.com")
public class DFlowLotReturnData implements Serializable
{
	DFlowLot dFlowLot;
	DUnit[] dUnits;

	public DFlowLot getDFlowLot()
	{
		return dFlowLot;
	}

	public DUnit[] getDUnits()
	{
		return dUnits;
	}

	public void setDFlowLot(DFlowLot dFlowLot)
	{
		this.dFlowLot = dFlowLot;
	}

	/**
	 * Keeps the caller's array itself, not a copy, so later edits to that array show through here.
	 */
	public void setDUnits(DUnit[] dUnits)
	{
		this.dUnits = dUnits;
	}
}
