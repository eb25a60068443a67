/*
 * Returns a cross-reference search as one bean: the DXRefResult entries found, and separate int
 * counters for runtime objects of several kinds. The counters and the array are independent, so no
 * count is derived from results. All of them start at 0 or null until set.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The result of a cross-reference search: the objects that refer to the searched one, and how
 * many runtime objects of each kind refer to it.
 */
@XmlRootElement
@XmlType(name = "DXRefResults", namespace = "dataobjects.common.plantops.allevia.com")
public class DXRefResults extends DDataObject {

	private int atRowCount;
	private int boxCount;
	private int controlRecipeCount;
	private int lotCount;
	private int orderStepCount;
	/**
	 * Starts null; the class never replaces null with an empty array, so readers check for null
	 * before looping.
	 */
	private DXRefResult[] results;
	private int staInstanceCount;
	private int sublotCount;
	private int tbomCount;
	private int unitCount;

	public DXRefResults() {
	}

	public int getAtRowCount() {
		return atRowCount;
	}

	public void setAtRowCount(int atRowCount) {
		this.atRowCount = atRowCount;
	}

	public int getBoxCount() {
		return boxCount;
	}

	public void setBoxCount(int boxCount) {
		this.boxCount = boxCount;
	}

	public int getControlRecipeCount() {
		return controlRecipeCount;
	}

	public void setControlRecipeCount(int controlRecipeCount) {
		this.controlRecipeCount = controlRecipeCount;
	}

	public int getLotCount() {
		return lotCount;
	}

	public void setLotCount(int lotCount) {
		this.lotCount = lotCount;
	}

	public int getOrderStepCount() {
		return orderStepCount;
	}

	public void setOrderStepCount(int orderStepCount) {
		this.orderStepCount = orderStepCount;
	}

	public DXRefResult[] getResults() {
		return results;
	}

	public void setResults(DXRefResult[] results) {
		this.results = results;
	}

	/**
	 * The accessor spells the abbreviation in capitals while the field is staInstanceCount. Under
	 * JavaBeans rules the property is named STAInstanceCount, since its first two letters are
	 * capitals.
	 */
	public int getSTAInstanceCount() {
		return staInstanceCount;
	}

	public void setSTAInstanceCount(int staInstanceCount) {
		this.staInstanceCount = staInstanceCount;
	}

	public int getSublotCount() {
		return sublotCount;
	}

	public void setSublotCount(int sublotCount) {
		this.sublotCount = sublotCount;
	}

	public int getTbomCount() {
		return tbomCount;
	}

	public void setTbomCount(int tbomCount) {
		this.tbomCount = tbomCount;
	}

	public int getUnitCount() {
		return unitCount;
	}

	public void setUnitCount(int unitCount) {
		this.unitCount = unitCount;
	}
}
