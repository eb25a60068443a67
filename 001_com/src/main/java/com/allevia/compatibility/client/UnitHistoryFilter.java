/*
 * Filters unit history while keeping every unit-level criterion in one UnitFilter, attached as a
 * subfilter constraint on TRACKED_OBJECT_KEY, with operator 2, against the unit KEY. getUnitFilter
 * creates and registers that subfilter on first use, and each public criterion method delegates to
 * it. setInnerData lifts a subfilter constraint already present in new data back into a fresh
 * UnitFilter. reset and setInnerData drop the cached subfilter, and duplicate gives the copy its
 * own copied subfilter data. Sorting on subfilter criteria is refused with a RuntimeException.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.TrackableManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.utility.DataObjectCopier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class UnitHistoryFilter extends TrackedObjectHistoryFilter implements Serializable
{
	/**
	 * The tracked type is given as the Unit class rather than as an object-type code.
	 */
	public UnitHistoryFilter(Server impl)
	{
		super(com.allevia.compatibility.client.Unit.class, 
			  impl);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}
                
	/**
	 * Same pattern as UnitFilter: getInnerData runs before the default write, and reading adds
	 * nothing to the default read.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException 
	{ 
		getInnerData();
		out.defaultWriteObject();
	}

	protected TrackableManager getTrackableManager()
	{
		return getServer().getUnitManager();
	}

	/**
	 * super.duplicate produces the copy; if this filter has a subfilter, the copy's own subfilter,
	 * fetched or created through getUnitFilter, has its data replaced by a deepCopy of this one's
	 * inner data.
	 */
	public Filter duplicate()
		throws AlleviaException
	{
		UnitHistoryFilter copy = (UnitHistoryFilter)super.duplicate();

		try
		{
			// With no subfilter there is nothing unit-level to copy, and the copy keeps whatever
			// super.duplicate gave it.
			if (mUnitFilter != null)
			{
				copy.getUnitFilter().setInnerData(
					(DFilter)
					DataObjectCopier.deepCopy(
						mUnitFilter.getInnerData()));
			}

			return copy;
		}
		catch (Exception e)
		{
			// Any failure here, including a failed cast, is rethrown as a AlleviaException.
			throw ErrorHandling.createAlleviaException(
				this, e);
		}
	}

	protected void setInnerData(DFilter newValue)
	{
		// The superclass update comes first so that the subfilter lookup below searches the new
		// data.
		super.setInnerData(newValue);
		// Any earlier subfilter belongs to the replaced data, so the next use creates and registers a new one.
		mUnitFilter = null;
		//
		// Grab the unit sub-filter and move it into the unit filter
		//
		FilterSearchConstraint query =
			getSearchBySubFilter(
				TRACKED_OBJECT_KEY,
				(short) 2,
				IUnitFilterAttributes.KEY,
				IObjectTypes.UNIT);
		if (query != null)
		{
			DSubFilter sub = (DSubFilter)query.getSubFilter().getInnerData();
			// The constraint is removed before getUnitFilter runs; getUnitFilter then adds a fresh
			// constraint in its place.
			removeSearchBy(query);
			// E.g. data loaded with a part-number subfilter ends with that constraint replaced by
			// one pointing at a new UnitFilter, filled by copyFrom from the extracted DSubFilter.
			getUnitFilter().copyFrom(sub);
		}
	}

	/**
	 * Clearing the cache makes the next unit criterion build and register a new subfilter instead
	 * of reusing the old UnitFilter.
	 */
	public void reset()
	{
		super.reset();
		mUnitFilter = null;
	}


	/**
	 * Lazily creates the subfilter with this filter's server and object source and registers it
	 * once; later calls return the same instance, so all unit criteria land in one subfilter.
	 */
	private UnitFilter getUnitFilter()
	{
		if (mUnitFilter == null)
		{
			mUnitFilter = new UnitFilter(getServer());
			mUnitFilter.setObjectSource(getObjectSource());
			addSearchBy(
				TRACKED_OBJECT_KEY,
				(short) 2,
				IUnitFilterAttributes.KEY,
				mUnitFilter);
		}

		return mUnitFilter;
	}

	//
	// Unit criteria are delegated to the unit sub-filter
	// 
	public UnitHistoryFilter forPartNumberEqualTo(String value)
	{
		// Nothing is attached until the first unit criterion, so a history filter with no unit
		// criteria carries no subfilter constraint.
		getUnitFilter().forPartNumberEqualTo(value);
		return this;
	}

	public UnitHistoryFilter forPartNumberStartingWith(String value)
	{
		getUnitFilter().forPartNumberStartingWith(value);
		return this;
	}

	/**
	 * Uses UnitFilter's package-private key criterion, which is reachable because both classes
	 * share a package.
	 */
	public UnitHistoryFilter forUnitKeyEqualTo(long unitKey)
	{
		getUnitFilter().forUnitKeyEqualTo(unitKey);
		return this;
	}
	
	/**
	 * The UDA and UDT delegates keep the same index and operator as the UnitFilter method they
	 * call.
	 */
	public UnitHistoryFilter forUda0EqualTo(String value)
	{
		getUnitFilter().forUda0EqualTo(value);
		return this;
	}

	public UnitHistoryFilter forUda1EqualTo(String value)
	{
		getUnitFilter().forUda1EqualTo(value);
		return this;
	}

	public UnitHistoryFilter forUda2EqualTo(String value)
	{
		getUnitFilter().forUda2EqualTo(value);
		return this;
	}
	
	public UnitHistoryFilter forUda3EqualTo(String value)
	{
		getUnitFilter().forUda3EqualTo(value);
		return this;
	}
	
	public UnitHistoryFilter forUda4EqualTo(String value)
	{
		getUnitFilter().forUda4EqualTo(value);
		return this;
	}
	
	public UnitHistoryFilter forUda5EqualTo(String value)
	{
		getUnitFilter().forUda5EqualTo(value);
		return this;
	}
	
	public UnitHistoryFilter forUda6EqualTo(String value)
	{
		getUnitFilter().forUda6EqualTo(value);
		return this;
	}
	
	public UnitHistoryFilter forUda7EqualTo(String value)
	{
		getUnitFilter().forUda7EqualTo(value);
		return this;
	}
	
	public UnitHistoryFilter forUda8EqualTo(String value)
	{
		getUnitFilter().forUda8EqualTo(value);
		return this;
	}
	
	public UnitHistoryFilter forUda9EqualTo(String value)
	{
		getUnitFilter().forUda9EqualTo(value);
		return this;
	}
	
	public UnitHistoryFilter forUda0Containing(String value)
	{
		getUnitFilter().forUda0Containing(value);
		return this;
	}

	public UnitHistoryFilter forUda1Containing(String value)
	{
		getUnitFilter().forUda1Containing(value);
		return this;
	}

	public UnitHistoryFilter forUda2Containing(String value)
	{
		getUnitFilter().forUda2Containing(value);
		return this;
	}

	public UnitHistoryFilter forUda3Containing(String value)
	{
		getUnitFilter().forUda3Containing(value);
		return this;
	}

	public UnitHistoryFilter forUda4Containing(String value)
	{
		getUnitFilter().forUda4Containing(value);
		return this;
	}

	public UnitHistoryFilter forUda5Containing(String value)
	{
		getUnitFilter().forUda5Containing(value);
		return this;
	}

	public UnitHistoryFilter forUda6Containing(String value)
	{
		getUnitFilter().forUda6Containing(value);
		return this;
	}

	public UnitHistoryFilter forUda7Containing(String value)
	{
		getUnitFilter().forUda7Containing(value);
		return this;
	}

	public UnitHistoryFilter forUda8Containing(String value)
	{
		getUnitFilter().forUda8Containing(value);
		return this;
	}

	public UnitHistoryFilter forUda9Containing(String value)
	{
		getUnitFilter().forUda9Containing(value);
		return this;
	}

	public UnitHistoryFilter forUdt0GreaterThanOrEqualTo(Time time)
	{
		getUnitFilter().forUdt0GreaterThanOrEqualTo(time);
		return this;
	}

	public UnitHistoryFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time time)
	{
		getUnitFilter().forUdt0TimeOfDayGreaterThanOrEqualTo(time);
		return this;
	}

	public UnitHistoryFilter forUdt0LessThan(Time time)
	{
		getUnitFilter().forUdt0LessThan(time);
		return this;
	}

	public UnitHistoryFilter forUdt0TimeOfDayLessThan(Time time)
	{
		getUnitFilter().forUdt0TimeOfDayLessThan(time);
		return this;
	}

	public UnitHistoryFilter forUdt1GreaterThanOrEqualTo(Time time)
	{
		getUnitFilter().forUdt1GreaterThanOrEqualTo(time);
		return this;
	}

	public UnitHistoryFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time time)
	{
		getUnitFilter().forUdt1TimeOfDayGreaterThanOrEqualTo(time);
		return this;
	}

	public UnitHistoryFilter forUdt1LessThan(Time time)
	{
		getUnitFilter().forUdt1LessThan(time);
		return this;
	}

	public UnitHistoryFilter forUdt1TimeOfDayLessThan(Time time)
	{
		getUnitFilter().forUdt1TimeOfDayLessThan(time);
		return this;
	}

	public UnitHistoryFilter forUdt2GreaterThanOrEqualTo(Time time)
	{
		getUnitFilter().forUdt2GreaterThanOrEqualTo(time);
		return this;
	}

	public UnitHistoryFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time time)
	{
		getUnitFilter().forUdt2TimeOfDayGreaterThanOrEqualTo(time);
		return this;
	}

	public UnitHistoryFilter forUdt2LessThan(Time time)
	{
		getUnitFilter().forUdt2LessThan(time);
		return this;
	}

	public UnitHistoryFilter forUdt2TimeOfDayLessThan(Time time)
	{
		getUnitFilter().forUdt2TimeOfDayLessThan(time);
		return this;
	}
    
	public UnitHistoryFilter orderByPartNumber(boolean ascending)
	{
		// cantDo always throws, so the return below is never reached; it is there because cantDo
		// is declared void. The message reads "Cannot order by a subfilter criterion:  filter =
		// TrackedObjectHistoryFilter, subfilter = UnitFilter".
		cantDo(
			"order by a subfilter criterion",
			"filter = " + 
			"TrackedObjectHistoryFilter, subfilter = " + 
			"UnitFilter");
		return this;
	}

	/**
	 * UDA and UDT ordering is refused in the same way, since those values also live only in the
	 * subfilter.
	 */
	public UnitHistoryFilter orderByUda(int udaID,
								  boolean ascending)
	{
		cantDo(
			"order by a subfilter criterion",
			"filter = " + 
			"TrackedObjectHistoryFilter, subfilter = " + 
			"UnitFilter");
		return this;
	}

	public UnitHistoryFilter orderByUdt(int udtID,
								  boolean ascending)
	{
		cantDo(
			"order by a subfilter criterion",
			"filter = " + 
			"TrackedObjectHistoryFilter, subfilter = " + 
			"UnitFilter");
		return this;
	}
    
	private static void cantDo(String action,
							   String  whyNot)
	{
		throw new RuntimeException(
			"Cannot " + action + ":  " + whyNot);
	}

	/**
	 * Null until getUnitFilter runs; reset and setInnerData clear it, though setInnerData may
	 * recreate it at once when the new data holds a unit subfilter.
	 */
	private UnitFilter mUnitFilter = null;
}
