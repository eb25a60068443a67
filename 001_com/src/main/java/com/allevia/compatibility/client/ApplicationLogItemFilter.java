/*
 * Builds search criteria for application log items. The constructor fixes the object type to
 * APPLICATION_LOG_ITEM. Each for method records one criterion in the Filter base and returns this,
 * so calls can be chained. Name, site number, creation time, key, application key and parent key
 * go through addSearchBy with an attribute, an operator code and a value; site id and current
 * state use their own base helpers. orderByName adds a sort on NAME, and the inner data is
 * refreshed before serialization.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPalletFilterAttributes;

/**
 * A filter to do field level filtering on <@link ApplicationLogItem> objects.
 */
public class ApplicationLogItemFilter extends Filter implements IPalletFilterAttributes {
	
    public ApplicationLogItemFilter(Server parent) {
        super(IObjectTypes.APPLICATION_LOG_ITEM, parent);
    }
    
	/**
	 * Nothing beyond the default fields is restored on deserialization.
	 */
	private void readObject(java.io.ObjectInputStream stream)
    	throws java.lang.ClassNotFoundException, java.io.IOException
	{
		stream.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream stream)
	    throws java.io.IOException
	{
		//refresh the inner data before serializing the object hierarchy
		getInnerData();
		stream.defaultWriteObject();
	}
	
    /**
     * The three name methods differ only in the operator code given to addSearchBy: 8, 1 or 10.
     */
    public ApplicationLogItemFilter forNameStartingWith(String name) {
        addSearchBy(NAME, (short) 8,name);
        return this;
    }
    
    public ApplicationLogItemFilter forNameEqualWith(String name) {
        addSearchBy(NAME, (short) 1,name);
        return this;
    }
    
    public ApplicationLogItemFilter forNameContaining(String name) {
        addSearchBy(NAME, (short) 10,name);
        return this;
    }
    
    /**
     * Site id goes through its own base helper, which takes only an operator code and the value,
     * with no attribute.
     */
    public ApplicationLogItemFilter forSiteIdEqualTo(String siteId) {
        addSearchSiteIdBy((short) 1,siteId);
        return this;
    }

    public ApplicationLogItemFilter forSiteNumberEqualTo(int siteNumber) {
        addSearchBy(SITE_NUMBER,(short) 1,siteNumber);
        return this;
    }
    
    /**
     * The time and time-of-day variants share the CREATION_TIME attribute. They use different
     * operator codes: 6 and 15 here, 5 and 14 in the two less-than methods below.
     */
    public ApplicationLogItemFilter forCreationTimeGreaterThanOrEqualTo(Time time) {
        addSearchBy(CREATION_TIME, (short) 6, time);
        return this;
    }
    public ApplicationLogItemFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time) {
        addSearchBy(CREATION_TIME, (short) 15, time);
        return this;
    } 
    
    public ApplicationLogItemFilter forCreationTimeLessThan(Time time) {
        addSearchBy(CREATION_TIME, (short) 5, time);
        return this;
    }
    public ApplicationLogItemFilter forCreationTimeOfDayLessThan(Time time) {
        addSearchBy(CREATION_TIME, (short) 14, time);
        return this;
    }
    
    /**
     * The two-argument current-state forms pass a state name along with the value; the
     * one-argument forms further down omit it. Every form passes KEY and the log item type.
     */
    public ApplicationLogItemFilter forCurrentStateStartingWith(String stateName, String startsWithFilter) {
		_forCurrentStateStartingWith(KEY, stateName, startsWithFilter, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
    }

	public ApplicationLogItemFilter forCurrentStateEqualTo(String stateName, String equalToFilter) {
		_forCurrentStateEqualTo(KEY, stateName, equalToFilter, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
    }

	public ApplicationLogItemFilter forCurrentStateContaining(String stateName, String containingFilter) {
		_forCurrentStateContaining(KEY, stateName, containingFilter, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
    }

	public ApplicationLogItemFilter forCurrentStateNotEqualTo(String stateName, String notEqualToFilter) {
		_forCurrentStateNotEqualTo(KEY, stateName,notEqualToFilter, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
    }

	public ApplicationLogItemFilter forCurrentStateIn(String stateName,	String[] inFilters) {
		_forCurrentStateIn(KEY, stateName, inFilters, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
	}
	
	public ApplicationLogItemFilter forCurrentStateNotEqualTo(String notEqualToFilter) {
		_forCurrentStateNotEqualTo(KEY, notEqualToFilter, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
    }
	
	public ApplicationLogItemFilter forCurrentStateIn(String[] inFilters) {
		_forCurrentStateIn(KEY, inFilters, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
    }
    
	public ApplicationLogItemFilter forCurrentStateStartingWith(String startsWithFilter) {
		_forCurrentStateStartingWith(KEY, startsWithFilter, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
    }
	
	public ApplicationLogItemFilter forCurrentStateEqualTo(String equalToFilter) {
		_forCurrentStateEqualTo(KEY, equalToFilter, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
    }
	
	public ApplicationLogItemFilter forCurrentStateContaining(String containingFilter) {
		_forCurrentStateContaining(KEY, containingFilter, IObjectTypes.APPLICATION_LOG_ITEM);
		return this;
    }
    
    public ApplicationLogItemFilter orderByName(boolean ascending) {
        // Ascending selects direction code 1, otherwise 2.
        addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
        return this;
    }
    
    public ApplicationLogItemFilter forApplicationKeyEqualTo(long appKey) {
        // The attribute is given as the raw number 9 rather than a named constant;
        // forParentKeyEqualTo uses 10 the same way.
        addSearchBy((short) 9, (short) 1, appKey);
        return this;
    }
    
    public ApplicationLogItemFilter forKeyEqualTo(long appItemKey) {
        // Operator code 1 is the one every addSearchBy-based equal-to method in this class uses.
        addSearchBy(KEY, (short) 1, appItemKey);
        return this;
    }
    
    /**
     * 
     * Filters by parentKey attribute value.
     * 
     * @param parentKey to filter objects by
     * @return this
     */
    public ApplicationLogItemFilter forParentKeyEqualTo(long parentKey) {
    	addSearchBy((short) 10, (short) 1, parentKey);
    	return this;
    }
	
}
