package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUnitOfMeasureFilterAttributes;

public class UnitOfMeasureFilter extends Filter implements IUnitOfMeasureFilterAttributes {

	public UnitOfMeasureFilter(Server server) {
		// 91 is the object type the filter is built for.
		super(IObjectTypes.UNIT_OF_MEASURE, server);
	}

	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	/** Add Unit name where name starts with the supplied value. */
	public UnitOfMeasureFilter forNameStartingWith(String val) {
		addSearchBy(NAME, (short)8, val);
		return this;
	}

	/** Add Unit name where name is equal to the supplied value. */
	public UnitOfMeasureFilter forNameEqualTo(String val) {
		addSearchBy(NAME, (short)1, val);
		return this;
	}

	/** Add unit name where name contains the supplied value. */
	public UnitOfMeasureFilter forNameContaining(String val) {
		addSearchBy(NAME, (short)10, val);
		return this;
	}

	/** Add Site Id to filter. */
	public UnitOfMeasureFilter forSiteIdEqualTo(String val) {
		addSearchSiteIdBy((short)1, val);
		return this;
	}

	/** Add Site Number to filter. */
	public UnitOfMeasureFilter forSiteNumberEqualTo(int val) {
		addSearchBy(SITE_NUMBER,(short)1, val);
		return this;
	}

	/**
	 * Add 'creation time greater than or equal to' constraint
	 *
	 * @param timestamp time stamp
	 */
	public UnitOfMeasureFilter forCreationTimeGreaterThanOrEqualTo(Time timestamp) {
		addSearchBy(CREATION_TIME, (short)6, timestamp);
		return this;
	}

	/**
	 * Add 'creation time of day greater than or equal to' constraint
	 *
	 * @param timestamp time stamp
	 */
	public UnitOfMeasureFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time timestamp) {
		addSearchBy(CREATION_TIME, (short)15, timestamp);
		return this;
	}

	/**
	 * Add 'creation time less than' constraint
	 *
	 * @param timestamp time stamp
	 */
	public UnitOfMeasureFilter forCreationTimeLessThan(Time timestamp) {
		addSearchBy(CREATION_TIME, (short)5, timestamp);
		return this;
	}

	/**
	 * Add 'creation time of day less than' constraint
	 *
	 * @param timestamp time stamp
	 */
	public UnitOfMeasureFilter forCreationTimeOfDayLessThan(Time timestamp) {
		addSearchBy(CREATION_TIME, (short)14, timestamp);
		return this;
	}

	/** Set ordering by Unit name. */
	public UnitOfMeasureFilter orderByName(boolean ascending) {
		addOrderBy(NAME, (ascending?(short)1:(short)2));
		return this;
	}

//Peculiar to UoM
	public UnitOfMeasureFilter forTypeEqualTo(String type)
	{
		// Type and system match by exact equality only.
		addSearchBy(TYPE ,(short)1, type);
		return this;
	}
 	public UnitOfMeasureFilter forSystemEqualTo(String system)
 	{
 		addSearchBy(SYSTEM,(short)1, system);
 		return this;
 	}

 	/**
 	 * A null argument adds no constraint; true and false are stored as 1 and 0.
 	 */
 	public UnitOfMeasureFilter isSystemDefined(Boolean isSystemDefined)
 	{
 		if(isSystemDefined != null)
 			addSearchBy(SYSTEM_DEFINED,(short)1, isSystemDefined.booleanValue()?1:0);

 		return this;
 	}

}
