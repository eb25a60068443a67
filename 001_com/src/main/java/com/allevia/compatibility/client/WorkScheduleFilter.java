package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleShiftRelationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * An object that provides access to Work Schedule filtering
 * information that is available.
 */
public class WorkScheduleFilter
    extends Filter
    implements IWorkScheduleFilterAttributes, Serializable 
{
	public WorkScheduleFilter(Server server)
    {
        // The short code passed to Filter selects the kind of object this filter searches; the
        // relation filter uses a different code, so the two must not be swapped.
        super( IObjectTypes.WORK_SCHEDULE, server );
    }
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();
    }

	/**
	* Query for name
	* @param name Name
	* @return WorkScheduleFilter
	*/
	public WorkScheduleFilter forNameEqualTo(String name) 
	{
		addSearchBy( NAME, (short) 1, name );
		return this;
	}

	/**
   * Query for name starting with value.
   *
	* @param name Name
	* @return WorkScheduleFilter
	*/
	public WorkScheduleFilter forNameStartingWith(String name) 
	{
		addSearchBy( NAME, (short) 8, name );
		return this;
	}


	/**
   * Query for name containing value.
   *
	* @param name Name
	* @return WorkScheduleFilter
	*/
	public WorkScheduleFilter forNameContaining(String name) 
	{
		addSearchBy( NAME, (short) 10, name );
		return this;
	}


	/**
   * Query for shift
   *
	* @param shift Shift
	* @return WorkScheduleFilter
	*/
	public WorkScheduleFilter forShiftEqualTo(Shift shift ) 
	{
		// A null shift adds no condition and returns this filter unchanged, so the query is not
		// narrowed.
		return ((shift == null) ? this : forShiftKeyEqualTo( shift.getKey()));
	}

	/**
   * Query for shift
   *
	* @param nKey Shift Key
	* @return WorkScheduleFilter
	*/
	public WorkScheduleFilter forShiftKeyEqualTo(long nKey ) 
	{
    // Shifts are matched through the work schedule to shift relation rather than by a column on
    // the work schedule itself.
    WorkScheduleShiftRelationFilter relationFilter = new WorkScheduleShiftRelationFilter( getServer() );
    relationFilter.forShiftKeyEqualTo( nKey );
    // The relation filter is added as a sub-filter; several shift conditions each add their own
    // search entry to this filter.
    addSearchBy( KEY, (short) 2, IWorkScheduleShiftRelationFilterAttributes.WORK_SCHEDULE_KEY, relationFilter );
		return this;
	}


	/**
   * Query for shift
   *
	* @param strName Shift Name
	* @return WorkScheduleFilter
	*/
	public WorkScheduleFilter forShiftNameEqualTo(String strName ) 
	{
    // Shift names are resolved in two levels: a shift filter by name, nested in a relation filter
    // by shift key, nested in this filter.
    ShiftFilter shiftFilter = new ShiftFilter( getServer() );
    shiftFilter.forNameEqualTo( strName );
    WorkScheduleShiftRelationFilter relationFilter = new WorkScheduleShiftRelationFilter( getServer() );
    relationFilter.forShiftKeyIn( shiftFilter );
    addSearchBy( KEY, (short) 2, IWorkScheduleShiftRelationFilterAttributes.WORK_SCHEDULE_KEY, relationFilter );
		return this;
	}

}
