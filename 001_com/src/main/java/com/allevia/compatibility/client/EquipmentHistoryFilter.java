package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ResourceManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IEquipmentFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.utility.DataObjectCopier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter over equipment history records; criteria on the equipment's own UDA and UDT fields
 * are routed into a lazily created EquipmentFilter sub-filter.
 */
public class EquipmentHistoryFilter extends ResourceHistoryFilter implements Serializable 
{
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException 
	{
		// mEquipmentFilter is not transient, so a read filter keeps its sub-filter instance.
		in.defaultReadObject();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Bring the inner filter in sync with the search-by attributes before writing.
        getInnerData();
        // getInnerData is called first so the serialized inner data carries every search-by added
        // so far.
        out.defaultWriteObject(); 
    }

	// Constructors
	public EquipmentHistoryFilter(Server aServer)
	{
		super(Equipment.class, aServer);
	}

	// Overides
	protected ResourceManager getResourceManager()
	{
		// Equipment history is read through the equipment manager of this filter's server.
		return getServer().getEquipmentManager();
	}

	// Overides
	public Filter duplicate() throws AlleviaException 
	{
		// super.duplicate does not copy the sub-filter, so its inner data is deep-copied below;
		// sharing it would let edits to one filter change the other.
		EquipmentHistoryFilter filter = (EquipmentHistoryFilter) super.duplicate();
		// On the copy, getEquipmentFilter creates and registers its own sub-filter, which then
		// takes a deep copy of this one's data. If this filter has no sub-filter, the copy gets
		// none.
		try
		{
			// Copy the sub-filter, if any
			if (mEquipmentFilter != null)
				filter.getEquipmentFilter().setInnerData(
					(DFilter) DataObjectCopier.deepCopy(mEquipmentFilter.getInnerData()));
			return filter;
		}
		catch (Exception e)
		{
	        // Any failure while copying is rethrown as a AlleviaException, so callers handle a
	        // single exception type.
	        throw ErrorHandling.createAlleviaException(this, e);
		}
	}

	// Attributes
	private EquipmentFilter mEquipmentFilter = null;

	/**
	 * Rebuilding from inner data: a sub-filter search-by with these codes is taken out and its
	 * content moved into mEquipmentFilter, so the same constraint is not held twice.
	 */
	protected void setInnerData(DFilter aInnerData) 
	{
		// This must run first, so that the search below looks at the new data.
		super.setInnerData(aInnerData);
		// Any earlier subfilter belongs to the replaced data, so the next use creates and registers a new one.
		mEquipmentFilter = null;
		// Move a sub-filter search constraint from the inner data into mEquipmentFilter.
		FilterSearchConstraint sc = getSearchBySubFilter(RESOURCE_KEY, (short) 2, IEquipmentFilterAttributes.KEY, IObjectTypes.EQUIPMENT);
		// Only a constraint on RESOURCE_KEY with operator 2, the equipment key attribute and the
		// equipment type is moved. getEquipmentFilter then adds it back as a search-by pointing at
		// mEquipmentFilter. Without one, mEquipmentFilter stays null until first use.
		if (sc != null)
		{
			// The sub-filter data is read before removeSearchBy, because the constraint is gone
			// after that call.
			DSubFilter df = (DSubFilter) sc.getSubFilter().getInnerData();
			// Remove the SearchBy
			removeSearchBy(sc);
			// As the SearchBy has been removed, so query for the updated Subfilter in order to fill the contents of the filter
			getEquipmentFilter().copyFrom(df);
		}
	}

	// Overidden
	public void reset()
	{
		super.reset();

		// Dropping the sub-filter makes the next UDA or UDT call build a fresh one and register it
		// again.
		mEquipmentFilter = null;
	}

	/**
	 * Lazily creates the sub-filter and registers it as a search-by once; later calls return that
	 * same instance, so criteria added to it reach this filter.
	 */
	protected EquipmentFilter getEquipmentFilter()
	{
		if (mEquipmentFilter == null)
		{
			// The sub-filter is made on this filter's server.
			mEquipmentFilter = new EquipmentFilter(getServer());
			// Use the same object source as this filter.
			mEquipmentFilter.setObjectSource(getObjectSource());

			// Ensure the sub-filter remains synced with its parent.
			addSearchBy(RESOURCE_KEY, (short) 2,
				IEquipmentFilterAttributes.KEY, mEquipmentFilter);
		}
		return mEquipmentFilter;
	}

	// public instance methods

	// Equipment filter methods
	public EquipmentHistoryFilter forEquipmentKeyEqualTo(long value) 
	{
		// Matches on the equipment key directly; no sub-filter is created.
		addSearchBy(RESOURCE_KEY, (short) 1, value);
		// Each criterion method returns this, so calls can be chained.
		return this;
	}

	public EquipmentHistoryFilter forUda0EqualTo(String aRegex)
	{
		// Every UDA and UDT method below sends index 0 to 4 for UDA and 0 to 2 for UDT to the
		// sub-filter, with operator 1 for equality and 10 for containing.
		forUda((short) 1, aRegex, 0);
		return this;
	}

	public EquipmentHistoryFilter forUda1EqualTo(String aRegex)
	{
		forUda((short) 1, aRegex, 1);
		return this;
	}

	public EquipmentHistoryFilter forUda2EqualTo(String aRegex)
	{
		forUda((short) 1, aRegex, 2);
		return this;
	}

	public EquipmentHistoryFilter forUda3EqualTo(String aRegex)
	{
		forUda((short) 1, aRegex, 3);
		return this;
	}

	public EquipmentHistoryFilter forUda4EqualTo(String aRegex)
	{
		forUda((short) 1, aRegex, 4);
		return this;
	}

	public EquipmentHistoryFilter forUda0Containing(String aRegex)
	{
		forUda((short) 10, aRegex, 0);
		return this;
	}

	public EquipmentHistoryFilter forUda1Containing(String aRegex)
	{
		forUda((short) 10, aRegex, 1);
		return this;
	}

	public EquipmentHistoryFilter forUda2Containing(String aRegex)
	{
		forUda((short) 10, aRegex, 2);
		return this;
	}

	public EquipmentHistoryFilter forUda3Containing(String aRegex)
	{
		forUda((short) 10, aRegex, 3);
		return this;
	}
	
	public EquipmentHistoryFilter forUda4Containing(String aRegex)
	{
		forUda((short) 10, aRegex, 4);
		return this;
	}
			
	public EquipmentHistoryFilter forUdt0GreaterThanOrEqualTo(Time aTime)
	{
		// Operator 6 is the greater-than-or-equal comparison, 5 is less-than, and 15 and 14 are
		// the time-of-day forms of each.
		forUdt((short) 6, aTime, 0);
		return this;
	}

	public EquipmentHistoryFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time aTime)
	{
		forUdt((short) 15, aTime, 0);
		return this;
	}

	public EquipmentHistoryFilter forUdt0LessThan(Time aTime)
	{
		forUdt((short) 5, aTime, 0);
		return this;
	}

	public EquipmentHistoryFilter forUdt0TimeOfDayLessThan(Time aTime)
	{
		forUdt((short) 14, aTime, 0);
		return this;
	}

	public EquipmentHistoryFilter forUdt1GreaterThanOrEqualTo(Time aTime)
	{
		forUdt((short) 6, aTime, 1);
		return this;
	}

	public EquipmentHistoryFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time aTime)
	{
		forUdt((short) 15, aTime, 1);
		return this;
	}

	public EquipmentHistoryFilter forUdt1LessThan(Time aTime)
	{
		forUdt((short) 5, aTime, 1);
		return this;
	}

	public EquipmentHistoryFilter forUdt1TimeOfDayLessThan(Time aTime)
	{
		forUdt((short) 14, aTime, 1);
		return this;
	}

	public EquipmentHistoryFilter forUdt2GreaterThanOrEqualTo(Time aTime)
	{
		forUdt((short) 6, aTime, 2);
		return this;
	}

	public EquipmentHistoryFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time aTime)
	{
		forUdt((short) 15, aTime, 2);
		return this;
	}

	public EquipmentHistoryFilter forUdt2LessThan(Time aTime)
	{
		forUdt((short) 5, aTime, 2);
		return this;
	}

	public EquipmentHistoryFilter forUdt2TimeOfDayLessThan(Time aTime)
	{
		forUdt((short) 14, aTime, 2);
		return this;
	}

	public EquipmentHistoryFilter orderByUda(int aIndex, boolean ascending)
	{
		// Ordering by a sub-filter field is not supported; this always throws a RuntimeException
		// and never returns.
		cantDo("order by a subfilter criterion",
			"filter = ResourceHistoryFilter, subfilter = EquipmentFilter");
		return this;
	}

	public EquipmentHistoryFilter orderByUdt(int aIndex, boolean ascending)
	{
		// Always throws, like orderByUda.
		cantDo("order by a subfilter criterion",
			"filter = ResourceHistoryFilter, subfilter = EquipmentFilter");
		return this;
	}

	// helper methods
	private void forUda(short operator, String aRegex, int aIndex)
	{
		// The first UDA or UDT criterion creates the sub-filter and registers its search-by.
		getEquipmentFilter().forUda(operator, aRegex, aIndex);
	}

	private void forUdt(short operator, Time aTime, int aIndex)
	{
		getEquipmentFilter().forUdt(operator, aTime, aIndex);
	}

    // utility
    private static void cantDo(String feature, String detail)
    {
        // For example: "Cannot order by a subfilter criterion:  filter = ResourceHistoryFilter,
        // subfilter = EquipmentFilter", with two spaces after the colon.
        throw new RuntimeException("Cannot " + feature +
            ":  " + detail);
    }
}
