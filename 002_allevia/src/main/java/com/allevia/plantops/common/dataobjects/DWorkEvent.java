package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A point in a work day, given by hour and minute, with the semantic properties that apply from
 * there on: by slot for the resource, and one for each shift.
 */
@XmlRootElement
@XmlType(name = "DWorkEvent", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkEvent extends DKeyed {

	/**
	 * Hour and minute are stored without range checks, so values like 25 or -1 pass through.
	 */
	private int hour;
	private int minute;
	/**
	 * Key of the work day the event belongs to.
	 */
	private long parentKey;
	/**
	 * Resource semantic properties by slot; a key of 0 or less leaves the slot empty.
	 */
	private long[] semanticPropertyKeys;
	/**
	 * Semantic property of each shift: entry i goes with shiftKeys[i].
	 */
	private long[] semanticPropertyKeysForShifts;
	/**
	 * Parallel to semanticPropertyKeysForShifts. Keep both the same length and order, or shifts
	 * pair with the wrong property.
	 */
	private long[] shiftKeys;

	public DWorkEvent() {
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public long getParentKey() {
		return parentKey;
	}

	public void setParentKey(long parentKey) {
		this.parentKey = parentKey;
	}

	/**
	 * With nillable false, a null array is left out of the XML instead of being sent as a nil
	 * element.
	 */
	@XmlElement(nillable = false)
	public long[] getSemanticPropertyKeys() {
		return semanticPropertyKeys;
	}

	public void setSemanticPropertyKeys(long[] semanticPropertyKeys) {
		this.semanticPropertyKeys = semanticPropertyKeys;
	}

	@XmlElement(nillable = false)
	public long[] getSemanticPropertyKeysForShifts() {
		return semanticPropertyKeysForShifts;
	}

	public void setSemanticPropertyKeysForShifts(long[] semanticPropertyKeysForShifts) {
		this.semanticPropertyKeysForShifts = semanticPropertyKeysForShifts;
	}

	@XmlElement(nillable = false)
	public long[] getShiftKeys() {
		return shiftKeys;
	}

	public void setShiftKeys(long[] shiftKeys) {
		this.shiftKeys = shiftKeys;
	}
}
