package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IObjectStateHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISTAInstanceFilterAttributes;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * @public
 */
public class ObjectStateHistoryFilter extends Filter implements IObjectStateHistoryFilterAttributes, Serializable
{
    /**
     * Uses default serialization only. writeObject first calls getInnerData for its side effect.
     */
    private void readObject(ObjectInputStream inStream) throws ClassNotFoundException, IOException
    {
        inStream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream outStream) throws IOException
    {
        //be sure that we have our reference set properly
        this.getInnerData();

        outStream.defaultWriteObject();
    }

    public ObjectStateHistoryFilter(Server server)
    {
        // Filter type code 144 selects object state history records.
        super(IObjectTypes.OBJECT_STATE_HISTORY, server);
    }

	public ObjectStateHistoryFilter forObjectTypeEqualTo(short objectType)
	{
	    // Attribute 5 is the owner type. Operator 1 is used for every equality filter in this
	    // class.
	    this.addSearchBy(
	        OBJECT_TYPE, 
	        (short) 1, 
	        objectType);
	    return(this);
	}

	/**
	 * @public
	 * Filter on the key of the object associated with the history.
	 * @param objectKey - the key to filter for.
	 * @return this.
	 */
	public ObjectStateHistoryFilter forObjectKeyEqualTo(long objectKey)
	{
	    // Attribute 9 is the owner's key.
	    this.addSearchBy(
	        OBJECT_KEY, 
	        (short) 1, 
	        objectKey);
	    return(this);
	}

	/**
	 * @public
	 * Filter on the FSM relationship name being equal to the given string.
	 * @param relationShipName - the string to filter for.
	 * @return this. 
	 */
	public ObjectStateHistoryFilter forFSMRelationshipNameEqualTo(String relationShipName)
	{
	    // Attribute 6 is the relationship name. The name-based attributes pair operator 1 with the
	    // "EqualTo" methods.
	    this.addSearchBy(
	        FSM_RELATIONSHIP_NAME, 
	        (short) 1, 
	        relationShipName);
	        
		return(this);
	}

	/**
	 * @public
	 * Filter on the FSM relationship name starting with the given string.
	 * @param relationShipName - the string to filter for.
	 * @return this.
	 */
	public ObjectStateHistoryFilter forFSMRelationshipNameStartingWith(String relationShipName)
	{
	    // Operator 8 is used for the "StartingWith" methods.
	    this.addSearchBy(
	        FSM_RELATIONSHIP_NAME, 
	        (short) 8, 
	        relationShipName);
	        
		return(this);
	}


	/**
	 * @public
	 * Filter on the FSM relationship name containing the given string.
	 * @param relationShipName - the string to filter for.
	 * @return this.
	 */
	public ObjectStateHistoryFilter forFSMRelationshipNameContaining(String relationShipName)
	{
	    // Operator 10 is used for the "Containing" methods.
	    this.addSearchBy(
	        FSM_RELATIONSHIP_NAME, 
	        (short) 10, 
	        relationShipName);
		return(this);
	}

	/**
	 * @public
	 * Filter on the state name being equal to the given string.
	 * @param stateName - the string to filter for.
	 * @return this.
	 */
	public ObjectStateHistoryFilter forStateEqualTo(String stateName)
	{
	    // Attribute 7 is the state name. It takes the same operators 1, 8 and 10.
	    this.addSearchBy(
	        STATE_NAME, 
	        (short) 1, 
	        stateName);
	        
		return(this);
	}

	/**
	 * @public
	 * Filter on the state name starting with the given string.
	 * @param stateName - the string to filter for.
	 * @return this.
	 */
	public ObjectStateHistoryFilter forStateStartingWith(String stateName)
	{
	    this.addSearchBy(
	        STATE_NAME, 
	        (short) 8, 
	        stateName);
	        
		return(this);
	}


	/**
	 * @public
	 * Filter on the state name containing the given string.
	 * @param stateName - the string to filter for.
	 * @return this.
	 */
	public ObjectStateHistoryFilter forStateContaining(String stateName)
	{
	    this.addSearchBy(
	        STATE_NAME, 
	        (short) 10, 
	        stateName);
	        
		return(this);
	}

	/**
	 * @public
	 * Filter on the entry time greater than or equal to.
	 * @param startTime - the date/time to filter for.
	 * @return this.
	 */
    public ObjectStateHistoryFilter forEntryTimeGreaterThanOrEqualTo(Time startTime)
    {
        // Attribute 8 is the entry time. Operator 6 serves "GreaterThanOrEqualTo" and operator 5
        // serves "LessThan".
        this.addSearchBy(
            ENTRY_TIME, 
            (short) 6, 
            startTime);
            
        return(this);
    }

	/**
	 * @public
	 * Filter on the entry time of day greater than or equal to.
	 * @param entryTime - the date/time to filter for.
	 * @return this.
	 */
    public ObjectStateHistoryFilter forEntryTimeOfDayGreaterThanOrEqualTo(Time entryTime)
    {
        // Operator 15 is the time-of-day form of "GreaterThanOrEqualTo", and operator 14 is the
        // time-of-day form of "LessThan".
        this.addSearchBy(
            ENTRY_TIME, 
             (short) 15, 
             entryTime);
        return(this);
    }

	/**
	 * @public
	 * Filter on the entry time less than.
	 * @param entryTime - the date/time to filter for.
	 * @return this.
	 */
    public ObjectStateHistoryFilter forEntryTimeLessThan(Time entryTime)
    {
        this.addSearchBy(
            ENTRY_TIME, 
             (short) 5, 
             entryTime);
        return(this);
    }

	/**
	 * @public
	 * Filter on the entry time of day less than.
	 * @param entryTime - the date/time to filter for.
	 * @return this.
	 */
    public ObjectStateHistoryFilter forEntryTimeOfDayLessThan(Time entryTime)
    {
        this.addSearchBy(
            ENTRY_TIME, 
             (short) 14, 
             entryTime);
        return(this);
    }

	/**
	 * @public
	 * Filter on the exit time greater than or equal to.
	 * @param entryTime - the date/time to filter for.
	 * @return this.
	 */
    public ObjectStateHistoryFilter forExitTimeGreaterThanOrEqualTo(Time entryTime)
    {
        // Attribute 10 is the exit time, used with the same operators as the entry time.
        this.addSearchBy(
            EXIT_TIME, 
             (short) 6, 
             entryTime);
        return(this);
    }

	/**
	 * @public
	 * Filter on the exit time of day greater than or equal to.
	 * @param entryTime - the date/time to filter for.
	 * @return this.
	 */
    public ObjectStateHistoryFilter forExitTimeOfDayGreaterThanOrEqualTo(Time entryTime)
    {
        this.addSearchBy(
            EXIT_TIME, 
            (short) 15, 
            entryTime);
        return(this);
    }

	/**
	 * @public
	 * Filter on the exit time less than.
	 * @param entryTime - the date/time to filter for.
	 * @return this.
	 */
    public ObjectStateHistoryFilter forExitTimeLessThan(Time entryTime)
    {
        this.addSearchBy(
            EXIT_TIME, 
             (short) 5, 
             entryTime);
        return(this);
    }

	/**
	 * @public
	 * Filter on the exit time of day less than.
	 * @param entryTime - the date/time to filter for.
	 * @return this.
	 */
    public ObjectStateHistoryFilter forExitTimeOfDayLessThan(Time entryTime)
    {
        this.addSearchBy(
            EXIT_TIME, 
             (short) 14, 
             entryTime);
        return(this);
    }

    public ObjectStateHistoryFilter forObjectStateHistoryKeyEqualTo(long key)
    {
        // Attribute 2 is the history's own key.
        this.addSearchBy(KEY, (short) 1, key);
        return(this);
    }

    public ObjectStateHistoryFilter forObjectStateHistoryKeyIn(long[] keys)
    {
        // Operator 2 matches any key in the array.
        this.addSearchBy(KEY, (short) 2, keys);
        return(this);
    }
    
    /**
     * Filter items to only include those with matching STA instances
     */
    public ObjectStateHistoryFilter forObjectStateHistoryKeyIn(STAInstanceFilter filter)
    {
        // Takes the keys from a sub-filter on STA instances instead of from a literal list.
        this.addSearchBy(
            KEY, 
            (short) 2,
            ISTAInstanceFilterAttributes.OBJECT_STATE_HISTORY_KEY,
            filter);
        return(this);
    }
    
    public ObjectStateHistoryFilter orderByEntryTime(boolean ascending)
    {
        // Direction code 1 is ascending and 2 is descending. Each call adds one more sort key.
        this.addOrderBy(ENTRY_TIME, (ascending ? (short) 1 :
                                                (short) 2));
        return(this);
    }

    public ObjectStateHistoryFilter orderByEntryTimeU(boolean ascending)
    {
        // Orders by attribute 11, which is different from attribute 8 used by orderByEntryTime.
        this.addOrderBy(ENTRY_TIME_U, (ascending ? (short) 1 :
                                                (short) 2));
        return(this);
    }
    
    public ObjectStateHistoryFilter orderByExitTime(boolean ascending)
    {
        this.addOrderBy(EXIT_TIME, (ascending ? (short) 1 :
                                               (short) 2));
        return(this);
    }

    /**
     * @public
     * @return Vector - the results of the filter operation
     */
	@Override
	public Vector exec() throws AlleviaException
	{
		try
		{
			DObjectStateHistory[] data = 
                this.getServer().getProxyFactory().getObjectRetrieval2Proxy().getObjectStateHistories(
                                                        FilterSupport.getData(this),
                                                        null);  // no context object

            Vector result = new Vector();
            // A null result array gives an empty Vector rather than an error.
            for (int i = 0; data != null && i < data.length; i++)
            {
                result.add(ManagerSupport.createObjectStateHistory(
                    data[i],
                    this.getServer()));
            }

            return (result);
		}
		catch (Exception e)
		{
		    // Any failure, including one during wrapping, is rethrown as a AlleviaException.
		    throw ErrorHandling.createAlleviaException(this, e);
		}
	}

}
