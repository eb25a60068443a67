package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.filtering.IATDefinitionFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Filter for application table definitions, using object type code 60. Time conditions pair
 * attribute 7 (created) or 8 (last save) with operators 6 and 5, or 15 and 14 for time-of-day
 * comparisons.
 */
public class ATDefinitionFilter extends Filter implements IATDefinitionFilterAttributes
{
	public ATDefinitionFilter(Server server)
	{
		super((short) 60, server);
	}

	public ATDefinitionFilter forATDefinitionKeyEqualTo(long key)
	{
		addSearchBy((short) 2, (short) 1, key);
		return (this);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	/**
	 * getInnerData runs before writing so the filter's state is current in the serialized form.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		getInnerData();
	
		out.defaultWriteObject();
	}

	public ATDefinitionFilter forATDefinitionNameEqualTo(String name)
	{
		addSearchBy((short) 3, (short) 1, name);
		return (this);
	}

	public ATDefinitionFilter forATDefinitionNameStartingWith(String name)
	{
		addSearchBy((short) 3, (short) 8, name);
		return (this);
	}

	public ATDefinitionFilter forATDefinitionNameContaining(String name)
	{
		addSearchBy((short) 3, (short) 10, name);
		return (this);
	}

	public ATDefinitionFilter orderByATDefinitionName(boolean isOrderAsc)
	{
		addOrderBy((short) 3, (isOrderAsc ? (short) 1 : (short) 2));
		return (this);
	}

	public ATDefinitionFilter forCreatedTimeGreaterThanOrEqualTo(Time time)
	{
		addSearchBy((short) 7, (short) 6, time);
		return (this);
	}

	public ATDefinitionFilter forCreatedTimeOfDayGreaterThanOrEqualTo(Time time)
	{
		addSearchBy((short) 7, (short) 15, time);
		return (this);
	}

	public ATDefinitionFilter forCreatedTimeLessThan(Time time)
	{
		addSearchBy((short) 7, (short) 5, time);
		return (this);
	}

	public ATDefinitionFilter forCreatedTimeOfDayLessThan(Time time)
	{
		addSearchBy((short) 7, (short) 14, time);
		return (this);
	}

	public ATDefinitionFilter forLastSaveTimeGreaterThanOrEqualTo(Time time)
	{
		addSearchBy((short) 8, (short) 6, time);
		return (this);
	}

	public ATDefinitionFilter forLastSaveTimeOfDayGreaterThanOrEqualTo(Time time)
	{
		addSearchBy((short) 8, (short) 15, time);
		return (this);
	}

	public ATDefinitionFilter forLastSaveTimeLessThan(Time time)
	{
		addSearchBy((short) 8, (short) 5, time);
		return (this);
	}

	public ATDefinitionFilter forLastSaveTimeOfDayLessThan(Time time)
	{
		addSearchBy((short) 8, (short) 14, time);
		return (this);
	}

	/**
	 * The site ID uses its own search call instead of an attribute code.
	 */
	public ATDefinitionFilter forSiteIdEqualTo(String siteId)
	{
		addSearchSiteIdBy((short) 1, siteId);
		return (this);
	}

	public ATDefinitionFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy((short) 4, (short) 1, siteNumber);
		return (this);
	}

	/**
	 * Made public here; it returns void, so it cannot be chained.
	 */
	public void forTypeNotEqualToDependent()
	{	
		super.forTypeNotEqualToDependent();
	}
}
