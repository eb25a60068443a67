package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAreaProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineWorkCenterFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleFilterAttributes;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter over production lines. Each for* call appends one search criterion and each orderBy* call
 * appends one ordering, and every such method returns this so calls can be chained.
 */
public class ProductionLineFilter
extends
ResourceObjectFilter
implements
	IProductionLineFilterAttributes,
	Serializable,
	IConnectableFilter
{

	public ProductionLineFilter (Server server)
	{
		// The PRODUCTION_LINE passed here is the same value given as the object-type argument to the
		// UDA, UDT, current-state and connectable helpers below, so those criteria are tied to the
		// type this filter was built for.
		super(IObjectTypes.PRODUCTION_LINE, server);
	}

	private void readObject(ObjectInputStream stream)
			throws ClassNotFoundException, IOException
	{
		stream.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream stream)
			throws IOException
	{
		// getInnerData() is called before defaultWriteObject so the inner filter data is built and
		// held in a field when the default field serialization runs.
		getInnerData();
		stream.defaultWriteObject();
	}

	/**
	 * Adds search criteria for all production lines assigned to a location
	 * starting with <code>location</code>.
	 * 
	 * @param location
	 *            Name of location expected for matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forLocationEqualTo(String location)
	{
		// Attribute 20 is location. The operator 8 is the one forNameStartingWith uses, so this is
		// a prefix match despite the method name.
		addSearchBy(
			LOCATION_NAME,
			(short) 8,
			location);
		return this;
	}

	/**
	 * Adds search criteria for all production lines whose name begins with
	 * <code>namePrefix</code>.
	 * 
	 * @param namePrefix
	 *            Leading characters of a production line name.
	 * @return Filter updated
	 */
	public ProductionLineFilter forNameStartingWith(String namePrefix)
	{
		// Operator 8 gives a prefix match and operator 10 a substring match on attribute 3, the
		// name.
		addSearchBy(NAME,
				(short) 8, namePrefix);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines whose name contains
	 * <code>nameSubstring</code>.
	 * 
	 * @param nameSubstring
	 *            Substring of a production line name.
	 * @return Filter updated
	 */
	public ProductionLineFilter forNameContaining(String nameSubstring)
	{
		addSearchBy(NAME, (short) 10, nameSubstring);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines with a name equal to
	 * <code>name</code>.
	 * 
	 * @param name
	 *            Name expected for matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forNameEqualTo(String name)
	{
		// Operator 1 is equality and is used the same way by the key, site number and UDA equality
		// methods.
		addSearchBy(
			NAME,
			(short) 1,
			name);
		return this;
	}

	/**
	 * Adds search criteria for all production lines whose site identifiers match
	 * <code>siteId</code>.
	 * @see Site
	 * @param siteId
	 *            Site ID of site expected for matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forSiteIdEqualTo(String siteId)
	{
		// Site ID goes through its own helper and not addSearchBy, unlike the site number
		// criterion below, which uses attribute 4.
		addSearchSiteIdBy((short) 1, siteId);
		return this;
	}

	/**
	 * Adds search criteria for all production lines with a site number equal to
	 * <code>siteNumber</code>.
	 * @see Site
	 * @param siteNumber
	 *            Site number of site expected for matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy(SITE_NUMBER,
				(short) 1, siteNumber);
		return this;
	}

	/**
	 * Adds search criteria for the production line identified by
	 * <code>productionLineKey</code>.
	 * 
	 * @param productionLineKey
	 *            Key, which uniquely identifies this line.
	 * @return Filter updated
	 */
	public ProductionLineFilter forProductionLineKeyEqualTo(long productionLineKey)
	{
		addSearchBy(
				KEY, 
				(short) 1, 
				productionLineKey);
		return this;
	}

	/**
	 * Adds search criteria for UDA0 of all production lines equal to
	 * <code>uda0Value</code>.
	 * 
	 * @param uda0Value
	 *            Value of UDA0 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda0EqualTo(String uda0Value)
	{
		// The operator is passed first and the UDA index last. For example, forUda((short) 1, v,
		// 0) gives UDA0 equal to v. The index must line up with the number in the method name.
		forUda((short) 1, uda0Value, 0);
		return this;
	}

	/**
	 * Adds search criteria for UDA1 of all production lines equal to
	 * <code>uda1Value</code>.
	 * 
	 * @param uda1Value
	 *            Value of UDA1 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda1EqualTo(String uda1Value)
	{
		forUda((short) 1, uda1Value, 1);
		return this;
	}

	/**
	 * Adds search criteria for UDA2 of all production lines equal to
	 * <code>uda2Value</code>.
	 * 
	 * @param uda2Value
	 *            Value of UDA2 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda2EqualTo(String uda2Value)
	{
		forUda((short) 1, uda2Value, 2);
		return this;
	}

	/**
	 * Adds search criteria for UDA3 of all production lines equal to
	 * <code>uda3Value</code>.
	 * 
	 * @param uda3Value
	 *            Value of UDA3 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda3EqualTo(String uda3Value)
	{
		forUda((short) 1, uda3Value, 3);
		return this;
	}

	/**
	 * Adds search criteria for UDA4 of all production lines equal to
	 * <code>uda4Value</code>.
	 * 
	 * @param uda4Value
	 *            Value of UDA4 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda4EqualTo(String uda4Value)
	{
		forUda((short) 1, uda4Value, 4);
		return this;
	}

	/**
	 * Adds search criteria for UDA0 of all production lines containing
	 * <code>uda0Substring</code>.
	 * 
	 * @param uda0Substring
	 *            Substring expected of value of UDA0 of matching production
	 *            lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda0Containing(String uda0Substring)
	{
		// Operator 10 is the substring operator used by forNameContaining.
		forUda((short) 10, uda0Substring, 0);
		return this;
	}

	/**
	 * Adds search criteria for UDA1 of all production lines containing
	 * <code>uda1Substring</code>.
	 * 
	 * @param uda1Substring
	 *            Substring expected of value of UDA1 of matching production
	 *            lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda1Containing(String uda1Substring)
	{
		forUda((short) 10, uda1Substring, 1);
		return this;
	}

	/**
	 * Adds search criteria for UDA2 of all production lines containing
	 * <code>uda2Substring</code>.
	 * 
	 * @param uda2Substring
	 *            Substring expected of value of UDA2 of matching production
	 *            lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda2Containing(String uda2Substring)
	{
		forUda((short) 10, uda2Substring, 2);
		return this;
	}

	/**
	 * Adds search criteria for UDA3 of all production lines containing
	 * <code>uda3Substring</code>.
	 * 
	 * @param uda3Substring
	 *            Substring expected of value of UDA3 of matching production
	 *            lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda3Containing(String uda3Substring)
	{
		forUda((short) 10, uda3Substring, 3);
		return this;
	}

	/**
	 * Adds search criteria for UDA4 of all production lines containing
	 * <code>uda4Substring</code>.
	 * 
	 * @param uda4Substring
	 *            Substring expected of value of UDA4 of matching production
	 *            lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUda4Containing(String uda4Substring)
	{
		forUda((short) 10, uda4Substring, 4);
		return this;
	}

	/**
	 * Limits results to production lines created after or on this date and
	 * time.
	 * 
	 * @param creationTime
	 *            Date and time against which to compare creation times
	 * @return Filter updated
	 */
	public ProductionLineFilter forCreationTimeGreaterThanOrEqualTo(Time creationTime)
	{
		// Attribute 7 is creation time. Operators 6 and 5 compare the full date and time, while 15
		// and 14 compare only the time of day.
		addSearchBy(
				CREATION_TIME, 
				(short) 6, 
				creationTime); 
		return this;
	}
	
	/**
	 * Limits results to production lines created after or on this time of day.
	 * 
	 * @param creationTime
	 *            Time of day against which to compare creation times
	 * @return Filter updated
	 */
	public ProductionLineFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time creationTime)
	{
		addSearchBy(
				CREATION_TIME, 
				(short) 15, 
				creationTime); 
		return this;
	}
	
	/**
	 * Limits results to production lines created before this date and time.
	 * 
	 * @param creationTime
	 *            Date and time against which to compare creation times
	 * @return Filter updated
	 */
	public ProductionLineFilter forCreationTimeLessThan(Time creationTime)
	{
		addSearchBy(
				CREATION_TIME, 
				(short) 5, 
				creationTime); 
		return this;
	}
	
	/**
	 * Limits results to production lines created before this time of day.
	 * 
	 * @param creationTime
	 *            Time of day against which to compare creation times
	 * @return Filter updated
	 */
	public ProductionLineFilter forCreationTimeOfDayLessThan(Time creationTime)
	{
		addSearchBy(
				CREATION_TIME, 
				(short) 14, 
				creationTime); 
		return this;
	}
	
	/**
	 * Adds search criteria for UDT0 of all production lines equal to or after
	 * <code>uzt0Value</code>.
	 * 
	 * @param uzt0Value
	 *            Value of UDT0 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt0GreaterThanOrEqualTo(Time uzt0Value)
	{
		// The UDT helpers use the same operator codes as the creation-time methods: 6 (>=), 15
		// (time of day >=), 5 (<) and 14 (time of day <).
		forUdt((short) 6, uzt0Value, 0);
		return this;
	}
	
	/**
	 * Adds search criteria for UDT0 of all production lines equal to or after
	 * <code>uzt0Value</code>.
	 * 
	 * @param uzt0Value
	 *            Value of UDT0 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time uzt0Value)
	{
		forUdt((short) 15, uzt0Value, 0);
		return this;
	}
	
	/**
	 * Adds search criteria for UDT0 of all production lines before
	 * <code>uzt0Value</code>.
	 * 
	 * @param uzt0Value
	 *            Value of UDT0 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt0LessThan(Time uzt0Value)
	{
		forUdt((short) 5, uzt0Value, 0);
		return this;
	}

	/**
	 * Adds search criteria for UDT0 of all production lines before
	 * <code>uzt0Value</code>.
	 * 
	 * @param uzt0Value
	 *            Value of UDT0 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt0TimeOfDayLessThan(Time uzt0Value)
	{
		forUdt((short) 14, uzt0Value, 0);
		return this;
	}
	
	/**
	 * Adds search criteria for UDT1 of all production lines equal to or after
	 * <code>uzt1Value</code>.
	 * 
	 * @param uzt1Value
	 *            Value of UDT1 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt1GreaterThanOrEqualTo(Time uzt1Value)
	{
		forUdt((short) 6, uzt1Value, 1);
		return this;
	}

	/**
	 * Adds search criteria for UDT1 of all production lines equal to or after
	 * <code>uzt1Value</code>.
	 * 
	 * @param uzt1Value
	 *            Value of UDT1 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time uzt1Value)
	{
		forUdt((short) 15, uzt1Value, 1);
		return this;
	}

	/**
	 * Adds search criteria for UDT1 of all production lines before
	 * <code>uzt1Value</code>.
	 * 
	 * @param uzt1Value
	 *            Value of UDT1 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt1LessThan(Time uzt1Value)
	{
		forUdt((short) 5, uzt1Value, 1);
		return this;
	}

	/**
	 * Adds search criteria for UDT1 of all production lines before
	 * <code>uzt1Value</code>.
	 * 
	 * @param uzt1Value
	 *            Value of UDT1 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt1TimeOfDayLessThan(Time uzt1Value)
	{
		forUdt((short) 14, uzt1Value, 1);
		return this;
	}
	
	/**
	 * Adds search criteria for UDT2 of all production lines equal to or after
	 * <code>uzt2Value</code>.
	 * 
	 * @param uzt2Value
	 *            Value of UDT2 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt2GreaterThanOrEqualTo(Time uzt2Value)
	{
		forUdt((short) 6, uzt2Value, 2);
		return this;
	}
	
	/**
	 * Adds search criteria for UDT2 of all production lines equal to or after
	 * <code>uzt2Value</code>.
	 * 
	 * @param uzt2Value
	 *            Value of UDT2 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time uzt2Value)
	{
		forUdt((short) 15, uzt2Value, 2);
		return this;
	}
	
	/**
	 * Adds search criteria for UDT2 of all production lines before
	 * <code>uzt2Value</code>.
	 * 
	 * @param uzt2Value
	 *            Value of UDT2 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt2LessThan(Time uzt2Value)
	{
		forUdt((short) 5, uzt2Value, 2);
		return this;
	}
	
	/**
	 * Adds search criteria for UDT2 of all production lines before
	 * <code>uzt2Value</code>.
	 * 
	 * @param uzt2Value
	 *            Value of UDT2 expected of matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forUdt2TimeOfDayLessThan(Time uzt2Value)
	{
		forUdt((short) 14, uzt2Value, 2);
		return this;
	}
	
	/**
	 * Adds ordering criteria for the production lines matching this filter on
	 * the creation time.
	 * 
	 * @param isAscending
	 *            If <code>true</code>, the results are returned with the
	 *            earliest created production line first. If <code>false</code>,
	 *            the results are returned with the latest created production line
	 *            first.
	 * @return Filter updated (built)
	 */
	public ProductionLineFilter orderByCreationTime(boolean isAscending)
	{
		// Code 1 sorts ascending and 2 sorts descending. Every orderBy method in this class uses
		// the same mapping.
		addOrderBy(CREATION_TIME, isAscending ? (short) 1 : (short) 2);
		return this;
	}
	
	/**
	 * Adds ordering criteria for the production lines matching this filter on
	 * their location.
	 * 
	 * @param isAscending
	 *            If <code>true</code>, the results will be ordered from A to Z. If <code>false</code>,
	 *            the results are returned from Z to A.
	 * @return Filter updated
	 */
	public ProductionLineFilter orderByLocation(boolean isAscending)
	{
		addOrderBy(LOCATION_NAME, isAscending ? (short) 1 : (short) 2);
		return this;
	}
	
	/**
	 * Adds ordering criteria for the production lines matching this filter on
	 * their sublot access type.
	 * 
	 * @param isAscending
	 * 			If <code>true</code>, the results are ordered ascending, otherwise descending.
	 * @return Filter updated
	 */
	public ProductionLineFilter orderBySublotAccessType(boolean isAscending) {
		// Attribute 27, sublot access type, is also the field searched by
		// forSublotAccessTypeEqualTo.
		addOrderBy(SUBLOT_ACCESS_TYPE, 
				   isAscending ? (short) 1 : (short) 2);
		return this;
	}
	
	/**
	 * Adds ordering criteria for the production lines matching this filter on
	 * the name.
	 * 
	 * @param isAscending
	 *            If <code>true</code>, the results are returned with the
	 *            "first" production line first. If <code>false</code>,
	 *            the results are returned with the "last" production line
	 *            first.
	 * @return Filter updated
	 */
	public ProductionLineFilter orderByName(boolean isAscending)
	{
		addOrderBy(NAME, isAscending ? (short) 1 : (short) 2);
		return this;
	}
	 
	/**
	 * Adds ordering criteria for the production lines matching this filter on
	 * the value of a UDA.
	 * 
	 * @param fieldNumber
	 *            Field from which values are being compared. For example, if
	 *            UDA0 values are being compared, <code>fieldNumber</code>
	 *            should be set to 0.
	 * @param isAscending
	 *            If <code>true</code>, the results are returned with the
	 *            earliest numerical or lexically first value first. (Depending
	 *            on the type of the field, either is possible.) If
	 *            <code>false</code>, the results are returned with the
	 *            latest numerical or lexically first value first. (Depending
	 *            on the type of the field, either is possible.)
	 * @return Filter updated (built)
	 */
	public ProductionLineFilter orderByUda(int fieldNumber, boolean isAscending)
	{
		// The 5 here matches the 5 that forUda passes, and the 3 in orderByUdt matches the 3 that
		// forUdt passes. Changing one of them without the other would make sorting and searching
		// use different field keys.
		orderByUda(UDADefinition.getUDAKeyFromIndex(5, fieldNumber), isAscending);
		return this;
	}

	/**
	 * Adds ordering criteria for the production lines matching this filter on
	 * the value of a UDT.
	 * 
	 * @param fieldNumber
	 *            Field from which values are being compared. For example, if
	 *            UDT0 values are being compared, <code>fieldNumber</code>
	 *            should be set to 0.
	 * @param isAscending
	 *            If <code>true</code>, the results are returned with the
	 *            earliest numerical, lexically first, or temporally first value first. (Depending
	 *            on the type of the field, either is possible.) If
	 *            <code>false</code>, the results are returned with the
	 *            latest numerical, lexically first, or temporally first value first. (Depending
	 *            on the type of the field, either is possible.)
	 * @return Filter updated (built)
	 */
	public ProductionLineFilter orderByUdt(int fieldNumber, boolean isAscending)
	{
		// UDT ordering reuses orderByUda; only the key built by getUDTKeyFromIndex differs.
		orderByUda(UDADefinition.getUDTKeyFromIndex(3, fieldNumber), isAscending);
		return this;
	}

	/**
	 * Adds search criteria for a UDA on all production lines.
	 * 
	 * @param operator
	 *            Type of comparison to be made between value of the UDA and
	 *            <code>value</code>
	 * @param value
	 *            Value against which to compare the UDA for a specific
	 *            production line
	 * @param fieldNumber
	 *            Number of UDA. For example, to search on UDA0, <code>fieldNumber</code>
	 *            should be set to 0.
	 */
	protected void forUda(short operator, String value, int fieldNumber)
	{
		// This routes to the general UDA criterion with this filter's field group 5 and object
		// type 23. ProductionLineHistoryFilter calls it on its inner production-line subfilter.
		forUda(operator, value, fieldNumber, 5, IObjectTypes.PRODUCTION_LINE);
	}

	/**
	 * Adds search criteria for a UDT on all production lines.
	 * 
	 * @param operator
	 *            Type of comparison to be made between value of the UDT and
	 *            <code>value</code>
	 * @param value
	 *            Value against which to compare the UDT for a specific
	 *            production line
	 * @param fieldNumber
	 *            Number of UDT. For example, to search on UDT0, <code>fieldNumber</code>
	 *            should be set to 0.
	 */
	protected void forUdt(short operator, Time value, int fieldNumber)
	{
		// This routes to the general UDT criterion with field group 3 and object type 23.
		forUdt(operator, value, fieldNumber, 3, IObjectTypes.PRODUCTION_LINE);
	}
	
	/**
	 * Adds search criteria for all production lines whose sublot access type
	 * is equal to this sublot access type.
	 *
	 * @param sublotAccessType
	 * 		Sublot access type expected for matching production lines.
	 * @return Filter updated
	 */
	public ProductionLineFilter forSublotAccessTypeEqualTo(short sublotAccessType) {
		addSearchBy(SUBLOT_ACCESS_TYPE, (short) 1, sublotAccessType);
		return this;
	}
	
	/**
	 * Test if the current state starts with the given string, using
	 * <code>conditionPrefix</code> as the condition prefix.
	 * 
	 * @param statePrefix
	 *            Prefix against which to test the current state.
	 * @param conditionPrefix
	 *            Condition prefix of the current state.
	 * @return Filter updated
	 */
	public ProductionLineFilter forCurrentStateStartingWith(String statePrefix, String conditionPrefix) {
		// Attribute 2 is the one used for the production line key, so the state is matched through
		// the line's key with object type 23.
		super._forCurrentStateStartingWith(
				KEY,
				statePrefix,
				conditionPrefix,
				IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	/**
	 * Add a filter criterion which compares the current state to a specified
	 * state name, using <code>conditionPrefix</code> as the condition prefix.
	 * 
	 * @param stateName
	 *            State to match.
	 * @param conditionPrefix
	 *            Condition prefix of the current state.
	 * @return Filter updated
	 */
	public ProductionLineFilter forCurrentStateEqualTo(String stateName, String conditionPrefix) {
		super._forCurrentStateEqualTo(
				KEY,
				stateName,
				conditionPrefix,
				IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	/**
	 * Test if the current state contains the given string, using
	 * <code>conditionPrefix</code> as the condition prefix.
	 * 
	 * @param stateSubstring
	 *            String against which to compare current states
	 * @param conditionPrefix
	 *            Condition prefix of the current state.
	 * @return Filter updated
	 */
	public ProductionLineFilter forCurrentStateContaining(String stateSubstring, String conditionPrefix) {
		super._forCurrentStateContaining(
				KEY,
				stateSubstring,
				conditionPrefix,
				IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines whose validity starts before this time of the day.
	 * 
	 * @param time
	 *             The time of the day to filter on.
	 * @return Filter updated
	 */
	public ProductionLineFilter forValidityStartTimeOfDayLessThan(Time time) {
		// Attributes 21 and 22 are validity start and end, and attribute 23 is the version level
		// or string. Operator 16 is <=, 17 is LIKE, and 6 and 7 are >= and <= on the level.
		addSearchBy(
				    VALIDITY_START_TIME, 
				    (short) 14,  
				    time);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines valid until or before this time of the day.
	 * 
	 * @param time
	 *             The time of the day to filter on.
	 * @return Filter updated
	 */
	public ProductionLineFilter forValidityEndTimeOfDayLessThanOrEqualTo(Time time) {
		addSearchBy(
				    VALIDITY_END_TIME,
				    (short) 16, 
				    time);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines valid after or at this time of the day.
	 * 
	 * @param time
	 *             The time of the day to filter on.
	 * @return Filter updated
	 */
	public ProductionLineFilter forValidityStartTimeOfDayGreaterThanOrEqualTo(Time time) {
		addSearchBy(
				    VALIDITY_START_TIME,
				    (short) 15, 
				    time);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines valid until or after this time of the day.
	 * 
	 * @param time
	 *             The time of the day to filter on.
	 * @return Filter updated
	 */
	public ProductionLineFilter forValidityEndTimeOfDayGreaterThanOrEqualTo(Time time) {
		addSearchBy(
				    VALIDITY_END_TIME,
				    (short) 15, 
				    time);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines with a version number 'level' greater than or equal to this level.
	 * 
	 * @param level
	 *             The level of the version number to filter on.
	 * @return Filter updated
	 */
	public ProductionLineFilter forValidityFirstVersionLevelGreaterThanOrEqualTo(Integer level) {
		// The Integer argument is handed over as is. A null level is passed on to addSearchBy and
		// is not rejected here.
		addSearchBy(
				    VALIDITY_FIRST_VPVERSION_LEVEL,
				    (short) 6, 
				    level);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines with a version number 'level' less than or equal this level.
	 * 
	 * @param level
	 *             The level of the version number to filter on.
	 * @return Filter updated
	 */
	public ProductionLineFilter forValidityFirstVersionLevelLessThanOrEqualTo(Integer level) {
		addSearchBy(
				    VALIDITY_FIRST_VPVERSION_LEVEL,
				    (short) 7, 
				    level);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines with a version string LIKE that of this version.
	 * 
	 * @param version
	 *             The version to filter on.
	 * @return Filter updated
	 */
	public ProductionLineFilter forValidityVersionStringLike(String version) {
		addSearchBy(
				    VALIDITY_FIRST_VPVERSION_LEVEL,
				    (short) 17, 
				    version);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines with a version number 'level' equal to this level.
	 * 
	 * @param releaseLevel
	 *             The release level of the version number to filter on.
	 * @return Filter updated
	 */
	public ProductionLineFilter forValidityFirstVersionLevelEqual(Integer releaseLevel) 
	{
		addSearchBy(
				VALIDITY_FIRST_VPVERSION_LEVEL, 
				(short) 1, 
				releaseLevel);
		return this;
	}

	/**
	 * Adds search criteria for all production lines which have a work schedule
	 * equal to specified work schedule.
	 * 
	 * @param workSchedule
	 * 			Work schedule for which to search
	 * @return Filter updated
	 */
	public ProductionLineFilter forWorkScheduleEqualTo(WorkSchedule workSchedule) {
		// A null schedule adds no criterion and leaves the filter unchanged. It does not filter
		// for lines that have no schedule.
		if (workSchedule != null) {
		return forWorkScheduleKeyEqualTo(workSchedule.getKey());
		} else {
			return this;
		}
	}

	/**
	 * Adds search criteria for all production lines with a work schedule key equal to
	 * <code>workScheduleKey</code>.
	 * 
	 * @param workScheduleKey
	 *            Work Schedule Key
	 * @return Filter updated
	 */
	public ProductionLineFilter forWorkScheduleKeyEqualTo(long workScheduleKey) {
		// Attribute 25 holds the work schedule key.
		addSearchBy(WORK_SCHEDULE_KEY, (short) 1, workScheduleKey);
		return this;
	}
	
	/**
	 * Adds search criteria for all production lines which are assigned to
	 * a work schedule with the specified <code>workScheduleName</code>.
	 *
	 * @param workScheduleName
	 *            Work Schedule Name
	 * @return Filter updated
	 */
	public ProductionLineFilter forWorkScheduleNameEqualTo(String workScheduleName) {
		// The name is matched in a separate WorkScheduleFilter that is attached as a subfilter on
		// attribute 25. The subfilter must be created with this filter's server.
		WorkScheduleFilter workScheduleFilter = new WorkScheduleFilter(getServer());
		workScheduleFilter.forNameEqualTo(workScheduleName);
		addSearchBy(WORK_SCHEDULE_KEY, (short) 2, IWorkScheduleFilterAttributes.KEY, workScheduleFilter);
		return this;
	}
	
	/**
	 * Same as the other current-state methods, on attribute 2 with object type 23. The overloads
	 * without a condition prefix use the superclass form that takes no prefix.
	 */
	public ProductionLineFilter forCurrentStateNotEqualTo(
			String stateName,
			String conditionPrefix) {
		super._forCurrentStateNotEqualTo(
				KEY,
				stateName,
				conditionPrefix,
				IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	public ProductionLineFilter forCurrentStateIn(
			String conditionPrefix,
			String[] conditions) {
		super._forCurrentStateIn(
				KEY,
				conditionPrefix,
				conditions,
				IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	public ProductionLineFilter forCurrentStateNotEqualTo(String stateName) {
		super._forCurrentStateNotEqualTo(KEY, stateName, IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	public ProductionLineFilter forCurrentStateIn(String[] stateNames) {
		super._forCurrentStateIn(KEY, stateNames, IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	public ProductionLineFilter forCurrentStateStartingWith(String statePrefix) {
		super._forCurrentStateStartingWith(KEY, statePrefix, IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	public ProductionLineFilter forCurrentStateEqualTo(String stateName) {
		super._forCurrentStateEqualTo(KEY, stateName, IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	public ProductionLineFilter forCurrentStateContaining(String stateSubstring) {
		super._forCurrentStateContaining(KEY, stateSubstring, IObjectTypes.PRODUCTION_LINE);
		return this;
	}
	
	/**
	 * Attribute 26 is capacity, given as a MeasuredValue. The operators are 6 (>=), 4 (>), 5 (<)
	 * and 7 (<=).
	 */
	public ProductionLineFilter forCapacityGreaterThanOrEqualTo(MeasuredValue capacity) {
		addSearchBy(CAPACITY, (short) 6, capacity);
		return this;
	}
	
	public ProductionLineFilter forCapacityGreaterThan(MeasuredValue capacity) {
		addSearchBy(CAPACITY, (short) 4, capacity);
		return this;
	}
	
	public ProductionLineFilter forCapacityLessThan(MeasuredValue capacity) {
		addSearchBy(CAPACITY, (short) 5, capacity);
		return this;
	}
	
	public ProductionLineFilter forCapacityLessThanOrEqualTo(MeasuredValue capacity) {
		addSearchBy(CAPACITY, (short) 7, capacity);
		return this;
	}
	
	/**
	 * Adds criteria to only include production lines that have work centers in productionLine_workCenter which are
	 * in the provided workCenterFilter
	 * 
	 * @param workCenterFilter
	 * 		A filter to use to match work centers in a productionLine_workCenter
	 * 
	 * @return ProductionLineFilter
	 * 		A reference to this ProductionLineFilter
	 */
	public ProductionLineFilter forChildWorkCentersIn(WorkCenterFilter workCenterFilter) {
		// The work-center filter is wrapped in a link filter before it is attached on attribute 2,
		// the line key, so lines match through the link table.
		ProductionLineWorkCenterFilter plwcf = new ProductionLineWorkCenterFilter(getServer());
		plwcf.forChildWorkCentersIn(workCenterFilter);
		addSearchBy(KEY, (short) 2, IProductionLineWorkCenterFilterAttributes.PARENT_KEY, plwcf);
		return this;
	}
	
	/**
	 * Adds criteria to only include production lines that have storage units in productionLine_storageUnit which are
	 * in the provided storageUnitFilter
	 * 
	 * @param storageUnitFilter
	 * 		A filter to use to match storage units in a productionLine_storageUnit
	 * 
	 * @return ProductionLineFilter
	 * 		A reference to this ProductionLineFilter
	 */
	public ProductionLineFilter forChildStorageUnitsIn(StorageUnitFilter storageUnitFilter) {
		ProductionLineStorageUnitFilter plsuf = new ProductionLineStorageUnitFilter(getServer());
		plsuf.forChildStorageUnitsIn(storageUnitFilter);
		addSearchBy(KEY, (short) 2, IProductionLineStorageUnitFilterAttributes.PARENT_KEY, plsuf);
		return this;
	}
	
	/**
	 * Adds criteria to only include production lines that have carriers in productionLine_carrier which are
	 * in the provided carrierFilter
	 * 
	 * @param carrierFilter
	 * 		A filter to use to match carriers in a productionLine_carrier
	 * 
	 * @return ProductionLineFilter
	 * 		A reference to this ProductionLineFilter
	 */
	public ProductionLineFilter forChildCarriersIn(CarrierFilter carrierFilter) {
		ProductionLineCarrierFilter plcf = new ProductionLineCarrierFilter(getServer());
		plcf.forChildCarriersIn(carrierFilter);
		addSearchBy(KEY, (short) 2, IProductionLineCarrierFilterAttributes.PARENT_KEY, plcf);
		return this;
	}
	
	/**
	 * Adds criteria to only include production lines that have areas in productionLine_area which are
	 * in the provided areaFilter
	 * 
	 * @param areaFilter
	 * 		A filter to use to match areas in a productionLine_area
	 * 
	 * @return ProductionLineFilter
	 * 		A reference to this ProductionLineFilter
	 */
	public ProductionLineFilter forParentAreasIn(AreaFilter areaFilter) {
		AreaProductionLineFilter aplf = new AreaProductionLineFilter(getServer());
		aplf.forParentAreasIn(areaFilter);
		// Parent areas are joined with third argument 3, where the child links use 2. This follows
		// the opposite direction of the link.
		addSearchBy(KEY, (short) 2, IAreaProductionLineFilterAttributes.CHILD_KEY, aplf);
		return this;
	}
	
	/**
	 * Adds ordering criteria for the production lines matching this filter on the
	 * capacity of the production line.
	 * 
	 * @param isAscending
	 *            If <code>true</code>, the production lines with the lowest
	 *            capacity will be returned first. If <code>false</code>, the
	 *            production lines with the greatest capacity will be returned
	 *            first.
	 * @return Filter updated (built)
	 */
	public ProductionLineFilter orderByCapacity(boolean isAscending) {
		addOrderBy(CAPACITY, isAscending ? (short) 1
				: (short) 2);
		return this;
	}
	
	/**
	 * Add a search criterion which matches if this filter is downstream from the specified
	 * IConnectable.
	 * 
	 * @param isDownstreamFrom
	 *                         Connectable object to compare against
	 * @return Filter updated
	 */
	public ProductionLineFilter isDownstreamFrom (IConnectable isDownstreamFrom) {
		// A null argument adds no criterion. A non-null argument must also implement Keyed, or the
		// cast throws ClassCastException.
		if (isDownstreamFrom != null) {
			Keyed k = (Keyed) isDownstreamFrom;
			// Operator 18 means downstream and 19 means upstream. The filter values carry the
			// other object's key, its object type looked up by class name, and type 23 for this
			// side.
			addSearchBy(
			            KEY,
			            (short) 18,
			            ConnectableUtility.createIsDownstreamFromFilterValues(
			            											k.getKey(),
			            		                                DataTypeMapper.getObjectTypeByClassName(k.getClassType()),
			            		                                (short) 23));
		}
		
		return this;
	}
	
	/**
	 * Add a search criterion which matches if this filter is upstream from the specified
	 * IConnectable.
	 * 
	 * @param isUpstreamFrom
	 *                         Connectable object to compare against
	 * @return Filter updated
	 */
	public ProductionLineFilter isUpstreamFrom(IConnectable isUpstreamFrom) {
		if (isUpstreamFrom != null) {
			Keyed k = (Keyed) isUpstreamFrom;
			addSearchBy(
						KEY,
						(short) 19,
						ConnectableUtility.createIsUpstreamFromFilterValues(
																		    k.getKey(),
							                                                DataTypeMapper.getObjectTypeByClassName(k.getClassType()),
							                                                (short) 23));
			
		}
		
		return this;	
	}
}
