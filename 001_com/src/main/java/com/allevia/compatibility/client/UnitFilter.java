/*
 * Builds a unit search by recording criteria as (attribute, operator, value) constraints through
 * the inherited addSearchBy, and sort keys through addOrderBy, using the operator codes listed in
 * the class comment. Every public and package method returns this, so criteria chain, e.g.
 * filter.forPartNumberStartingWith("AB").orderByPriority(false). Container and original-unit
 * criteria add two constraints per call. User-defined attribute and time criteria go through
 * private helpers that supply the unit object type. Custom serialization calls getInnerData before
 * the default field write.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Search criteria are passed as (attribute code, operator code, value).
 * Operator codes: 1 = equal, 5 = less than, 6 = greater than or equal,
 * 8 = starts with, 10 = contains, 14 = time of day less than,
 * 15 = time of day greater than or equal.  Order codes: 1 = ascending,
 * 2 = descending.
 */
public class UnitFilter extends TrackedObjectFilter implements
                           IUnitFilterAttributes, Serializable
{
	/**
	 * Fixes the filtered object type to IObjectTypes.UNIT and hands the server to the superclass
	 * unchanged.
	 */
	public UnitFilter(Server impl)
	{
		super(IObjectTypes.UNIT, impl);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}
                
	/**
	 * getInnerData runs ahead of defaultWriteObject and its return value is discarded, so the call
	 * matters only for what it sets up on this object before the fields are written; readObject
	 * adds nothing to the default read.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException 
	{ 
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Package-private, unlike the other criteria; UnitHistoryFilter in the same package calls it
	 * on its unit subfilter. Uses operator 1, equal, on KEY.
	 */
	UnitFilter forUnitKeyEqualTo(long value)
	{
		addSearchBy(
			KEY,
			(short) 1,
			value);
		return this;
	}

	/**
	 * Account criteria take an Object value and pass it on uncast; the ship and user account
	 * methods do the same with their own attribute codes.
	 */
	public UnitFilter forBillAccountEqualTo(Object value)
	{
		addSearchBy(
			BILL_ACCOUNT_KEY,
			(short) 1,
			value);
		return this;
	}

	public UnitFilter forBuildAccountEqualTo(Object value)
	{
		addSearchBy(
			BUILD_ACCOUNT_KEY,
			(short) 1,
			value);
		return this;
	}

	/**
	 * Adds two equality constraints, one on the name and one on the container type; e.g.
	 * forContainerBoxNameEqualTo("B7") records CONTAINER_NAME = "B7" and CONTAINER_TYPE = "Box".
	 */
	public UnitFilter forContainerNameEqualTo(String containerName,
											  String containerType)
	{
		addSearchBy(
			CONTAINER_NAME,
			(short) 1,
			containerName);
		addSearchBy(
			CONTAINER_TYPE,
			(short) 1,
			containerType);
		return this;
	}

	/**
	 * Same pairing as forContainerNameEqualTo, but matches on CONTAINER_KEY;
	 * forContainerBoxKeyEqualTo and forCarrierKeyEqualTo are protected wrappers that fix the type
	 * to "Box" or "Carrier".
	 */
	public UnitFilter forContainerKeyEqualTo(long containerKey,
											 String containerType)
	{
		addSearchBy(
			CONTAINER_KEY,
			(short) 1,
			containerKey);
		addSearchBy(
			CONTAINER_TYPE,
			(short) 1,
			containerType);
		return this;
	}
    
	public UnitFilter forContainerBoxNameEqualTo(String containerName)
	{
		return forContainerNameEqualTo(
			containerName,
			"Box");
	}

	protected UnitFilter forContainerBoxKeyEqualTo(long containerKey)
	{
		return forContainerKeyEqualTo(containerKey,
									  "Box");
	}

	/**
	 * Carrier criteria reuse the container constraints with type "Carrier", so a carrier is
	 * matched by the same two attributes as a box.
	 */
	public UnitFilter forCarrierEqualTo(String carrierName)
	{
		return forContainerNameEqualTo(
			carrierName,
			"Carrier");
	}

	protected UnitFilter forCarrierKeyEqualTo(long carrierKey)
	{
		return forContainerKeyEqualTo(carrierKey,
									  "Carrier");
	}

	public UnitFilter forLocationEqualTo(String value)
	{
		addSearchBy(
			LOCATION_NAME,
			(short) 1,
			value);
		return this;
	}

	public UnitFilter forLifecycleEqualTo(String value)
	{
		addSearchBy(
			LIFECYCLE,
			(short) 1,
			value);
		return this;
	}

	public UnitFilter forLotKeyEqualTo(long value)
	{
		addSearchBy(
			LOT_KEY,
			(short) 1,
			value);
		return this;
	}

	public UnitFilter forOrderItemKeyEqualTo(long value)
	{
		addSearchBy(
			ORDER_ITEM_KEY,
			(short) 1,
			value);
		return this;
	}

	public UnitFilter forOrderKeyEqualTo(long value)
	{
		addSearchBy(
			ORDER_KEY,
			(short) 1,
			value);
		return this;
	}

	/**
	 * Two equality constraints: the persistent key goes to ORIGINAL_UNIT_KEY and unitID goes to
	 * ORIGINAL_UNIT_SITE_NUMBER.
	 */
	public UnitFilter forOriginalUnitInfoEqualTo(long persistentKey,
												 int unitID)
	{
		addSearchBy(
			ORIGINAL_UNIT_KEY,
			(short) 1,
			persistentKey);
		addSearchBy(
			ORIGINAL_UNIT_SITE_NUMBER,
			(short) 1,
			unitID);
		return this;
	}

	public UnitFilter forParentUnitKeyEqualTo(long value)
	{
		addSearchBy(
			PARENT_UNIT_KEY,
			(short) 1,
			value);
		return this;
	}

	/**
	 * Operator 6 is greater than or equal; paired with forParentUnitKeyLessThan, operator 5, it
	 * selects a half-open range, e.g. 100 and 200 keep keys 100 through 199.
	 */
	public UnitFilter forParentUnitKeyGreaterThanOrEqualTo(long value)
	{
		addSearchBy(
			PARENT_UNIT_KEY,
			(short) 6,
			value);
		return this;
	}

	public UnitFilter forParentUnitKeyLessThan(long value)
	{
		addSearchBy(
			PARENT_UNIT_KEY,
			(short) 5,
			value);
		return this;
	}

	public UnitFilter forPartNumberEqualTo(String value)
	{
		addSearchBy(
			PART_NUMBER,
			(short) 1,
			value);
		return this;
	}

	/**
	 * Operator 8 is starts with; forPartNumberContaining uses 10, contains, on the same attribute.
	 */
	public UnitFilter forPartNumberStartingWith(String value)
	{
		addSearchBy(
			PART_NUMBER,
			(short) 8,
			value);
		return this;
	}

	public UnitFilter forPartNumberContaining(String value)
	{
		addSearchBy(
			PART_NUMBER,
			(short) 10,
			value);
		return this;
	}

	public UnitFilter forPreSerializedLotKeyEqualTo(long value)
	{
		addSearchBy(
			PRESERIALIZED_LOT_KEY,
			(short) 1,
			value);
		return this;
	}

	public UnitFilter forPriorityEqualTo(int value)
	{
		addSearchBy(
			PRIORITY,
			(short) 1,
			value);
		return this;
	}

	/**
	 * Priority bounds follow the same 6 and 5 pattern as the parent key: the lower bound is
	 * inclusive and the upper bound exclusive, so 3 and 5 match priorities 3 and 4.
	 */
	public UnitFilter forPriorityGreaterThanOrEqualTo(int value)
	{
		addSearchBy(
			PRIORITY,
			(short) 6,
			value);
		return this;
	}

	public UnitFilter forPriorityLessThan(int value)
	{
		addSearchBy(
			PRIORITY,
			(short) 5,
			value);
		return this;
	}

	public UnitFilter forSerialNumberEqualTo(String value)
	{
		addSearchBy(
			SERIAL_NUMBER,
			(short) 1,
			value);
		return this;
	}

	public UnitFilter forSerialNumberStartingWith(String value)
	{
		addSearchBy(
			SERIAL_NUMBER,
			(short) 8,
			value);
		return this;
	}

	public UnitFilter forSerialNumberContaining(String value)
	{
		addSearchBy(
			SERIAL_NUMBER,
			(short) 10,
			value);
		return this;
	}

	public UnitFilter forShipAccountEqualTo(Object value)
	{
		addSearchBy(
			SHIP_ACCOUNT_KEY,
			(short) 1,
			value);
		return this;
	}

	public UnitFilter forStandAloneEqualTo(boolean value)
	{
		addSearchBy(
			STAND_ALONE,
			(short) 1,
			value);
		return this;
	}

	public UnitFilter forPartRevisionEqualTo(String value)
	{
		addSearchBy(
			PART_REVISION,
			(short) 1,
			value);
		return this;
	}

	/**
	 * Site ID goes through addSearchSiteIdBy, which takes no attribute code, unlike the
	 * SITE_NUMBER criterion below.
	 */
	public UnitFilter forSiteIdEqualTo(String value)
	{
		addSearchSiteIdBy(
			(short) 1,
			value);
		return this;
	}
	
	public UnitFilter forSiteNumberEqualTo(int value)
	{
		addSearchBy(
			SITE_NUMBER,
			(short) 1,
			value);
		return this;
	}
	
	/**
	 * Each UDA method fixes an index from 0 to 9 and an operator, 1 for equal or 10 for contains,
	 * and hands both to the private forUda; e.g. forUda3Containing("x") calls forUda(10, "x", 3).
	 */
	public UnitFilter forUda0EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			0);
		return this;
	}

	public UnitFilter forUda1EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			1);
		return this;
	}

	public UnitFilter forUda2EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			2);
		return this;
	}
	
	public UnitFilter forUda3EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			3);
		return this;
	}
	
	public UnitFilter forUda4EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			4);
		return this;
	}
	
	public UnitFilter forUda5EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			5);
		return this;
	}
	
	public UnitFilter forUda6EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			6);
		return this;
	}
	
	public UnitFilter forUda7EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			7);
		return this;
	}
	
	public UnitFilter forUda8EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			8);
		return this;
	}
	
	public UnitFilter forUda9EqualTo(String value)
	{
		forUda(
			(short) 1,
			value,
			9);
		return this;
	}
	
	public UnitFilter forUda0Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			0);
		return this;
	}

	public UnitFilter forUda1Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			1);
		return this;
	}

	public UnitFilter forUda2Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			2);
		return this;
	}

	public UnitFilter forUda3Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			3);
		return this;
	}

	public UnitFilter forUda4Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			4);
		return this;
	}

	public UnitFilter forUda5Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			5);
		return this;
	}

	public UnitFilter forUda6Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			6);
		return this;
	}

	public UnitFilter forUda7Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			7);
		return this;
	}

	public UnitFilter forUda8Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			8);
		return this;
	}

	public UnitFilter forUda9Containing(String value)
	{
		forUda(
			(short) 10,
			value,
			9);
		return this;
	}

	/**
	 * Operators 6 and 5 compare the full time value, while 15 and 14 compare only the time of day;
	 * the same four codes are used for finished, shipped and UDT times.
	 */
	public UnitFilter forCreationTimeGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(
			CREATION_TIME,
			(short) 6,
			time);
		return this;
	}

	/**
	 * Paired with forCreationTimeOfDayLessThan this gives a daily window, e.g. 08:00 up to but not
	 * including 17:00, on any date.
	 */
	public UnitFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(
			CREATION_TIME,
			(short) 15,
			time);
		return this;
	}

	public UnitFilter forCreationTimeLessThan(Time time)
	{
		addSearchBy(
			CREATION_TIME,
			(short) 5,
			time);
		return this;
	}

	public UnitFilter forCreationTimeOfDayLessThan(Time time)
	{
		addSearchBy(
			CREATION_TIME,
			(short) 14,
			time);
		return this;
	}

	public UnitFilter forFinishedTimeGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(
			FINISHED_TIME,
			(short) 6,
			time);
		return this;
	}

	public UnitFilter forFinishedTimeOfDayGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(
			FINISHED_TIME,
			(short) 15,
			time);
		return this;
	}

	public UnitFilter forFinishedTimeLessThan(Time time)
	{
		addSearchBy(
			FINISHED_TIME,
			(short) 5,
			time);
		return this;
	}

	public UnitFilter forFinishedTimeOfDayLessThan(Time time)
	{
		addSearchBy(
			FINISHED_TIME,
			(short) 14,
			time);
		return this;
	}

	public UnitFilter forShippedTimeGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(
			SHIPPED_TIME,
			(short) 6,
			time);
		return this;
	}

	public UnitFilter forShippedTimeOfDayGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(
			SHIPPED_TIME,
			(short) 15,
			time);
		return this;
	}

	public UnitFilter forShippedTimeLessThan(Time time)
	{
		addSearchBy(
			SHIPPED_TIME,
			(short) 5,
			time);
		return this;
	}

	public UnitFilter forShippedTimeOfDayLessThan(Time time)
	{
		addSearchBy(
			SHIPPED_TIME,
			(short) 14,
			time);
		return this;
	}

	/**
	 * UDT criteria cover indexes 0 to 2 only, each with the same four operators as the fixed time
	 * attributes, and pass through the private forUdt.
	 */
	public UnitFilter forUdt0GreaterThanOrEqualTo(Time time)
	{
		forUdt(
			(short) 6,
			time,
			0);
		return this;
	}

	public UnitFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time time)
	{
		forUdt(
			(short) 15,
			time,
			0);
		return this;
	}

	public UnitFilter forUdt0LessThan(Time time)
	{
		forUdt(
			(short) 5,
			time,
			0);
		return this;
	}

	public UnitFilter forUdt0TimeOfDayLessThan(Time time)
	{
		forUdt(
			(short) 14,
			time,
			0);
		return this;
	}

	public UnitFilter forUdt1GreaterThanOrEqualTo(Time time)
	{
		forUdt(
			(short) 6,
			time,
			1);
		return this;
	}

	public UnitFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time time)
	{
		forUdt(
			(short) 15,
			time,
			1);
		return this;
	}

	public UnitFilter forUdt1LessThan(Time time)
	{
		forUdt(
			(short) 5,
			time,
			1);
		return this;
	}

	public UnitFilter forUdt1TimeOfDayLessThan(Time time)
	{
		forUdt(
			(short) 14,
			time,
			1);
		return this;
	}

	public UnitFilter forUdt2GreaterThanOrEqualTo(Time time)
	{
		forUdt(
			(short) 6,
			time,
			2);
		return this;
	}

	public UnitFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time time)
	{
		forUdt(
			(short) 15,
			time,
			2);
		return this;
	}

	public UnitFilter forUdt2LessThan(Time time)
	{
		forUdt(
			(short) 5,
			time,
			2);
		return this;
	}

	public UnitFilter forUdt2TimeOfDayLessThan(Time time)
	{
		forUdt(
			(short) 14,
			time,
			2);
		return this;
	}

	public UnitFilter forUserAccountEqualTo(Object account,
											int action)
	{
		addSearchBy(
			USER_ACCOUNT_KEY,
			(short) 1,
			account);
		return this;
	}

	/**
	 * Every orderBy method maps ascending to order code 1 and descending to 2; e.g.
	 * orderByPriority(false) calls addOrderBy(PRIORITY, 2).
	 */
	public UnitFilter orderByContainerName(boolean ascending)
	{
		addOrderBy(
			CONTAINER_NAME,
			ascending ? (short) 1 : (short) 2);
		return this;
	}

	public UnitFilter orderByCreationTime(boolean ascending)
	{
		addOrderBy(
			CREATION_TIME,
			ascending ? (short) 1 : (short) 2);
		return this;
	}

	public UnitFilter orderByFinishedTime(boolean ascending)
	{
		addOrderBy(
			FINISHED_TIME,
			ascending ? (short) 1 : (short) 2);
		return this;
	}
    
	public UnitFilter orderByLifecycle(boolean ascending)
	{
		addOrderBy(
			LIFECYCLE,
			ascending ? (short) 1 : (short) 2);
		return this;
	}

	public UnitFilter orderByLocation(boolean ascending)
	{
		addOrderBy(
			LOCATION_NAME,
			ascending ? (short) 1 : (short) 2);
		return this;
	}
    
	public UnitFilter orderByPartNumber(boolean ascending)
	{
		addOrderBy(
			PART_NUMBER,
			ascending ? (short) 1 : (short) 2);
		return this;
	}

	public UnitFilter orderByPartRevision(boolean ascending)
	{
		addOrderBy(
			PART_REVISION,
			ascending ? (short) 1 : (short) 2);
		return this;
	}

	public UnitFilter orderByPriority(boolean ascending)
	{
		addOrderBy(
			PRIORITY,
			ascending ? (short) 1 : (short) 2);
		return this;
	}
    
	public UnitFilter orderByRevivedCount(boolean ascending)
	{
		addOrderBy(
			REVIVED_COUNT,
			ascending ? (short) 1 : (short) 2);
		return this;
	}

	public UnitFilter orderBySerialNumber(boolean ascending)
	{
		addOrderBy(
			SERIAL_NUMBER,
			ascending ? (short) 1 : (short) 2);
		return this;
	}

	public UnitFilter orderByShippedTime(boolean ascending)
	{
		addOrderBy(
			SHIPPED_TIME,
			ascending ? (short) 1 : (short) 2);
		return this;
	}
	
	public UnitFilter orderBySiteId(boolean ascending)
	{
		return this;
	}

	/**
	 * The index is turned into a UDA key by getUDAKeyFromIndex with 10, the same value forUda
	 * passes, and that key is then handed to orderByUda.
	 */
	public UnitFilter orderByUda(int udaIndex,
								 boolean ascending)
	{
		orderByUda(UDADefinition.getUDAKeyFromIndex(
					   10, udaIndex),
				   ascending);
		return this;
	}

	/**
	 * UDT sort keys come from getUDTKeyFromIndex with 3, the same value forUdt passes, and are
	 * handed to orderByUda as the key.
	 */
	public UnitFilter orderByUdt(int udtIndex,
								  boolean ascending)
	{
		orderByUda(UDADefinition.getUDTKeyFromIndex(
					   3, udtIndex),
				   ascending);
		return this;
	}

	//
	// UDA support
	//
	private void forUda(short constraintOperator,
						String value,
						int udaIndex)
	{
		// Supplies 10 and IObjectTypes.UNIT to the inherited five-argument forUda, so every public
		// UDA criterion in this class is tied to units.
		forUda(
			constraintOperator,
			value,
			udaIndex,
			10,
			IObjectTypes.UNIT);
	}
	
	/**
	 * Mirrors forUda for time values, with IObjectTypes.UNIT as the object type.
	 */
	private void forUdt(short constraintOperator,
						Time value,
						int udtIndex)
	{
		// UDT criteria use 3, the value used in orderByUdt, together with (short) 47.
		forUdt(
			constraintOperator,
			value,
			udtIndex,
			3,
			IObjectTypes.UNIT);
	}
}
