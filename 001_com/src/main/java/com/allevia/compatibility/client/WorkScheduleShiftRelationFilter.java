package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IShiftFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleShiftRelationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * An object that provides access to Work Schedule Shift relation filtering
 * information that we support.
 */
public class WorkScheduleShiftRelationFilter
    extends Filter
    implements IWorkScheduleShiftRelationFilterAttributes, Serializable 
{
	public WorkScheduleShiftRelationFilter(Server server)
    {
        // This filter only describes the link rows between work schedules and shifts.
        super( (short) 203, server );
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
     * Returning true marks this filter as usable only nested inside another filter, such as
     * WorkScheduleFilter, not as a query of its own.
     */
    @Override
    protected boolean isSubFilterOnly()
    {
        return true;
    }

	/**
   * Query for Shift Key
   *
	* @param nShiftKey shift key
	* @return WorkScheduleShiftRelationFilter
	*/
	public WorkScheduleShiftRelationFilter forShiftKeyEqualTo(long nShiftKey) 
	{
		addSearchBy( SHIFT_KEY, (short) 1, nShiftKey );
		return this;
	}
	/**
   * Query for Shift KeyIn supplied filter
   *
	* @param shiftFilter subfilter to search for shift records
	* @return WorkScheduleShiftRelationFilter
	*/
	public WorkScheduleShiftRelationFilter forShiftKeyIn(ShiftFilter shiftFilter) 
	{
		// The shift key must lie in the keys selected by the given shift filter, so shifts can be
		// matched by their other attributes.
		addSearchBy( SHIFT_KEY, (short) 2, IShiftFilterAttributes.KEY, shiftFilter );
		return this;
	}

}
