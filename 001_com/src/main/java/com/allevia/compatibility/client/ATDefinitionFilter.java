/*
 * Builds a query over AT definitions through chained calls, each adding one criterion to the
 * Filter base and returning this. Criteria cover key, name, creation time, last modified time and
 * site. Each passes an attribute from IATDefinitionFilterAttributes and a numeric operator code
 * that the Filter base interprets. The constructor fixes the object type to AT_DEFINITION.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IATDefinitionFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ATDefinitionFilter extends Filter implements IATDefinitionFilterAttributes
{
	public ATDefinitionFilter(Server server)
	{
		super(IObjectTypes.AT_DEFINITION, server);
	}

	public ATDefinitionFilter forATDefinitionKeyEqualTo(long key)
	{
		addSearchBy(KEY, (short) 1, key);
		return (this);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// getInnerData runs before the default fields are written.
		getInnerData();
	
		out.defaultWriteObject();
	}

	public ATDefinitionFilter forATDefinitionNameEqualTo(String name)
	{
		addSearchBy(NAME, (short) 1, name);
		return (this);
	}

	public ATDefinitionFilter forATDefinitionNameStartingWith(String name)
	{
		addSearchBy(NAME, (short) 8, name);
		return (this);
	}

	public ATDefinitionFilter forATDefinitionNameContaining(String name)
	{
		addSearchBy(NAME, (short) 10, name);
		return (this);
	}

	public ATDefinitionFilter orderByATDefinitionName(boolean isOrderAsc)
	{
		// Ascending passes order code 1, descending passes 2.
		addOrderBy(NAME, (isOrderAsc ? (short) 1 : (short) 2));
		return (this);
	}

	/**
	 * The creation and last-save methods come in pairs on the same attribute: the plain forms pass
	 * codes 6 and 5, the time-of-day forms 15 and 14.
	 */
	public ATDefinitionFilter forCreatedTimeGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(CREATION_TIME, (short) 6, time);
		return (this);
	}

	public ATDefinitionFilter forCreatedTimeOfDayGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(CREATION_TIME, (short) 15, time);
		return (this);
	}

	public ATDefinitionFilter forCreatedTimeLessThan(Time time)
	{
		addSearchBy(CREATION_TIME, (short) 5, time);
		return (this);
	}

	public ATDefinitionFilter forCreatedTimeOfDayLessThan(Time time)
	{
		addSearchBy(CREATION_TIME, (short) 14, time);
		return (this);
	}

	public ATDefinitionFilter forLastSaveTimeGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(LAST_MODIFIED_TIME, (short) 6, time);
		return (this);
	}

	public ATDefinitionFilter forLastSaveTimeOfDayGreaterThanOrEqualTo(Time time)
	{
		addSearchBy(LAST_MODIFIED_TIME, (short) 15, time);
		return (this);
	}

	public ATDefinitionFilter forLastSaveTimeLessThan(Time time)
	{
		addSearchBy(LAST_MODIFIED_TIME, (short) 5, time);
		return (this);
	}

	public ATDefinitionFilter forLastSaveTimeOfDayLessThan(Time time)
	{
		addSearchBy(LAST_MODIFIED_TIME, (short) 14, time);
		return (this);
	}

	public ATDefinitionFilter forSiteIdEqualTo(String siteId)
	{
		// Site id goes through addSearchSiteIdBy with no attribute argument, while site number
		// uses SITE_NUMBER through addSearchBy.
		addSearchSiteIdBy((short) 1, siteId);
		return (this);
	}

	public ATDefinitionFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return (this);
	}

	/**
	 * Delegates unchanged to the Filter implementation and returns void, so it cannot be used
	 * inside a chain.
	 */
	public void forTypeNotEqualToDependent()
	{	
		super.forTypeNotEqualToDependent();
	}
}
