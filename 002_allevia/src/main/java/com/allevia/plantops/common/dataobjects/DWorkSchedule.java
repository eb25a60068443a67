/*
 * Holds one work schedule for transfer: a start day, the work days, exception days, shift keys and
 * user defined attributes. It also holds the update and delete privilege keys it exposes through
 * IUDAccessControlled. Every accessor simply stores or returns its field, arrays included by
 * reference.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A work schedule: a cycle of work days starting at a given day, exception days that replace single
 * dates, and the shifts used.
 */
@XmlRootElement
@XmlType(name = "DWorkSchedule", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkSchedule extends DCategorical implements IExtendable, IUDAccessControlled {

	/**
	 * Both privilege keys are plain longs that default to 0; the class does not check them, it
	 * only carries them for IUDAccessControlled.
	 */
	private long deletePrivilegeKey;
	private DExceptionDay[] exceptionDays;
	/**
	 * Day the first work day applies to; only its date part is meaningful.
	 */
	private DTimestamp scheduleStartDay;
	private long[] shiftKeys;
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;
	private DWorkDay[] workDays;

	public DWorkSchedule() {
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public DExceptionDay[] getExceptionDays() {
		return exceptionDays;
	}

	public void setExceptionDays(DExceptionDay[] exceptionDays) {
		this.exceptionDays = exceptionDays;
	}

	public DTimestamp getScheduleStartDay() {
		return scheduleStartDay;
	}

	public void setScheduleStartDay(DTimestamp scheduleStartDay) {
		this.scheduleStartDay = scheduleStartDay;
	}

	/**
	 * Marks the shift key elements as not nillable for the XML mapping, the same annotation
	 * DWorkEvent puts on its key arrays.
	 */
	@XmlElement(nillable = false)
	public long[] getShiftKeys() {
		return shiftKeys;
	}

	public void setShiftKeys(long[] shiftKeys) {
		this.shiftKeys = shiftKeys;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	public DWorkDay[] getWorkDays() {
		return workDays;
	}

	/**
	 * Stores the array given; a null leaves the schedule with no work days, as the getter then
	 * returns null.
	 */
	public void setWorkDays(DWorkDay[] workDays) {
		this.workDays = workDays;
	}
}
