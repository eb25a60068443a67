package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISiteAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleFilterAttributes;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
* Filter for searching sites.
* 
*/
public class SiteFilter extends Filter implements ISiteFilterAttributes, Serializable, IConnectableFilter
{

	/**
	 * Constructor for SiteFilter.
	 * @param aServer
	 */
	public SiteFilter(Server aServer) 
	{
		super(IObjectTypes.SITE, aServer);
	}
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		getInnerData();
		out.defaultWriteObject();
	}
 	
  	//Methods must be prepended with "for" and should return this
  	//this allows methods to be stacked next to each other.
	/**
	 * Predicate item that matches sites whose name starts with the given prefix.
	 * @param name prefix of the site name
	 * @return SiteFilter this filter
	 */	
	public SiteFilter forNameStartingWith (String name) 
	{
		// Prefix, exact and contains matching all use attribute 3 and differ only in the operator
		// code: 8, 1 and 10.
		addSearchBy(NAME,(short) 8,name);
		return this;
	} 
	
	/**
	 * Predicate item that matches the name property of the site. This is different from the
	 * forNameStartingWith method as this matches the entire name.
	 * @param name must match the site name
	 * @return SiteFilter this filter
	 */
	public SiteFilter forNameEqualWith(String name)
	{
		addSearchBy(NAME,(short) 1,name);
		return this;
	}

	/**
	 * Predicate item that matches sites whose name contains the given text.
	 * @param name text contained in the site name
	 * @return SiteFilter this filter
	 */
	public SiteFilter forNameContaining(String name)
	{
		addSearchBy(NAME,(short) 10,name);
		return this;
	}

	/**
	 * Predicate item that matches the location key.
	 * @param locationKey must match location
	 * @return SiteFilter this filter
	 */
	public SiteFilter forLocationKeyEqualTo(long locationKey)
	{
		addSearchBy(LOCATION_KEY,(short) 1,locationKey);
		return this;
	}

    /**
     * Predicate item that matches the Location property of the site.
     * @param locationName must match location
     * @return SiteFileter this filter
     */
    public SiteFilter forLocationEqualTo(String locationName)
    {
        addSearchBy(LOCATION_NAME,(short) 1,locationName);
        return this;
    }

	/**
	 * Predicate item that matches the site ID of the site. 
	 * @param siteIdStr must match the site id
	 * @return SiteFilter this filter
	 */
	public SiteFilter forSiteIdEqualTo (String siteIdStr) 
	{
		// Site ids go through a separate method instead of addSearchBy with a plain value.
		addSearchSiteIdBy((short) 1,siteIdStr);
		return this;
	}

	/**
	 * Predicate item that matches the site number of the site. 
	 * @param siteNumber must match the site number
	 * @return SiteFilter this filter
	 */
	public SiteFilter forSiteNumberEqualTo(int siteNumber)
	{
		addSearchBy(SITE_NUMBER,(short) 1,siteNumber);
		return this;
	}

    /**
     * Predicate item that matches when a site was created or after.
     * @param time either date or date-and-time
     * @return SiteFilter this filter 
     */
    public SiteFilter forCreationTimeGreaterThanOrEqualTo(Time time)
    {
    	// Attribute 7 is creation time; 6 and 5 bound the full timestamp, while 15 and 14 bound
    	// only the time of day, so the two pairs can be combined into a date window and an hours
    	// window.
    	addSearchBy(CREATION_TIME,(short) 6,time);
        return this;
    }

    /**
     * Predicate item that matches when a site timestamp is between a particular
     * hour-of-the-day range (time-of-day must be greater than or equal to).
     * @param timeOfDay time portion of time structure
     * @return SiteFilter this filter 
     */
    public SiteFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
    {
    	addSearchBy(CREATION_TIME,(short) 15,timeOfDay);
        return this;
    }

    /**
     * Predicate item that matches when a site was created before.
     * @param time either date or date-and-time
     * @return SiteFilter this filter 
     */
    public SiteFilter forCreationTimeLessThan(Time time)
    {
    	addSearchBy(CREATION_TIME,(short) 5,time);
        return this;
    }

    /**
     * Predicate item that matches when a site timestamp is between a particular
     * hour-of-the-day range (time-of-day must be less than).
     * @param timeOfDay time portion of time structure
     * @return SiteFilter this filter 
     */
    public SiteFilter forCreationTimeOfDayLessThan(Time timeOfDay)
    {
    	addSearchBy(CREATION_TIME,(short) 14,timeOfDay);
        return this;
    }

    /**
     * Predicate item that matches the current states using start with operator. 
     * @param stateType state type
     * @param stateValue state value
     * @return SiteFilter this filter
     */	
    public SiteFilter forCurrentStateStartingWith(String stateType, String stateValue)
    {
        // Code 170 is the same type code this filter passes to its super constructor, so state
        // matching is done against sites.
        super._forCurrentStateStartingWith(KEY, stateType, stateValue, IObjectTypes.SITE);
        return this;
    }
    
    /**
     * Predicate item that matches the current states using equal to operator.
     * @param stateType state type
     * @param stateValue state value
     * @return SiteFilter this filter
     */
    public SiteFilter forCurrentStateEqualTo(String stateType, String stateValue)
    {
        super._forCurrentStateEqualTo(KEY, stateType, stateValue, IObjectTypes.SITE);
        return this;
    }

    /**
     * Predicate item that matches the current states using contains operator.
     * @param stateType state type
     * @param stateValue state value
     * @return SiteFilter this filter
     */
    public SiteFilter forCurrentStateContaining(String stateType, String stateValue)
    {
        super._forCurrentStateContaining(KEY, stateType, stateValue, IObjectTypes.SITE);
        return this;
    }
    
    /**
     * Predicate item that matches the current states using not equal to operator.
     * @param stateType state type
     * @param stateValue state value
     * @return SiteFilter this filter
     */
    public SiteFilter forCurrentStateNotEqualTo(String stateType, String stateValue)
    {
        super._forCurrentStateNotEqualTo(KEY, stateType, stateValue, IObjectTypes.SITE);
        return this;
    }
    
    /**
     * Predicate item that matches the current states using is in operator.
     * @param stateType state type
     * @param stateValue state values
     * @return SiteFilter this filter
     */
    public SiteFilter forCurrentStateIn(String stateType, String[] stateValue)
    {
        super._forCurrentStateIn(KEY, stateType, stateValue, IObjectTypes.SITE);
        return this;
    }
    
    /**
     * Predicate item that matches the current states using not equal to operator.
     * @param state state value
     * @return SiteFilter this filter
     */
    public SiteFilter forCurrentStateNotEqualTo(String state)
    {
        // The one-argument state overloads use the Filter variants that take no state type.
        super._forCurrentStateNotEqualTo(KEY, state, IObjectTypes.SITE);
        return this;
    }
    
    /**
     * Predicate item that matches the current states using is in operator.
     * @param states state values
     * @return SiteFilter this filter
     */
    public SiteFilter forCurrentStateIn(String[] states)
    {
        super._forCurrentStateIn(KEY, states, IObjectTypes.SITE);
        return this;
    }
    
    /**
     * Predicate item that matches the current states using start with operator. 
     * @param state state value
     * @return SiteFilter this filter
     */
    public SiteFilter forCurrentStateStartingWith(String state)
    {
        super._forCurrentStateStartingWith(KEY, state, IObjectTypes.SITE);
        return this;
    }

    /**
     * Predicate item that matches the current states using equal to operator.
     * @param state state value
     * @return SiteFilter this filter
     */
    public SiteFilter forCurrentStateEqualTo(String state)
    {
        super._forCurrentStateEqualTo(KEY, state, IObjectTypes.SITE);
        return this;
    }

    /**
     * Predicate item that matches the current states using contains operator.
     * @param state state value
     * @return SiteFilter this filter
     */
    public SiteFilter forCurrentStateContaining(String state)
    {
        super._forCurrentStateContaining(KEY, state, IObjectTypes.SITE);
        return this;
    }
    
    
    public SiteFilter forWorkScheduleEqualTo (WorkSchedule sched) 
    {
        SiteFilter f = this;
        // A null schedule adds no predicate and the filter is returned unchanged.
        if(sched != null)
            f=forWorkScheduleKeyEqualTo(sched.getKey());
        return f;
    }
    
    public SiteFilter forWorkScheduleKeyEqualTo (long key)
    {
        // Attribute 11 is shared with forWorkScheduleNameEqualTo, which nests a schedule filter
        // instead of giving a key.
        addSearchBy(WORK_SCHEDULE_KEY,(short) 1,key);
        return this;
    }
    
    public SiteFilter forWorkScheduleNameEqualTo (String name)
    {
        WorkScheduleFilter schedFilter = new WorkScheduleFilter(getServer());
        schedFilter.forNameEqualTo(name);
        // Matching by name is done by nesting a WorkScheduleFilter, not by comparing a name value
        // on the site.
        addSearchBy(WORK_SCHEDULE_KEY,(short) 2,
        	IWorkScheduleFilterAttributes.KEY,schedFilter);
        return this;
    }
	public SiteFilter forChildAreasIn (AreaFilter filter)
	{
		// Area filters cannot attach to sites directly; they go through a SiteAreaFilter nested on
		// attribute 2.
		SiteAreaFilter areaFilter = new SiteAreaFilter(getServer());
		areaFilter.forChildAreasIn(filter);
		addSearchBy(KEY,(short) 2,ISiteAreaFilterAttributes.PARENT_KEY,areaFilter);
		return this;
	}

    /**
     * Order by name.
     * @param ascending true = ascending order.
     * @return This filter.
     */
    public SiteFilter orderByName(boolean ascending)
    {
        // Codes 1 and 2 are ascending and descending; name and location sort use the same
        // attribute codes as their search predicates, 3 and 10.
        short orderType = ascending ? (short) 1 : (short) 2;
        addOrderBy(NAME, orderType);
        return this;
    }

    /**
     * Order by location name.
     * @param ascending true = ascending order.
     * @return This filter.
     */
    public SiteFilter orderByLocation(boolean ascending)
    {
        short orderType = ascending ? (short) 1 : (short) 2;
        addOrderBy(LOCATION_NAME, orderType);
        return this;
    }
  
   	public SiteFilter isDownstreamFrom(IConnectable c)
	{
		// A null connectable adds no predicate.
		if (c != null)
		{
			// The argument must also be Keyed, or this cast throws ClassCastException.
			Keyed keyed = (Keyed) c;
			addSearchBy(KEY,(short) 18,
			ConnectableUtility.createIsDownstreamFromFilterValues(
				keyed.getKey(), 
				DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()),
				(short) 170));
		}
		return this;
	}
    
   	public SiteFilter isUpstreamFrom(IConnectable c)
	{
		if (c != null)
		{
			Keyed keyed = (Keyed) c;
			addSearchBy(KEY,(short) 19,
			ConnectableUtility.createIsUpstreamFromFilterValues(
				keyed.getKey(), 
				DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()),
				(short) 170));
		}
		return this;
	}             

}
