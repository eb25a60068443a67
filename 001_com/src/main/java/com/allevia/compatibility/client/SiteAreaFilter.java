package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
* Sub-filter relating sites and areas.
* 
*/
public class SiteAreaFilter extends Filter implements ISiteAreaFilterAttributes, Serializable
{

	/**
	 * Constructor for SiteAreaFilter.
	 * @param aServer
	 */
	public SiteAreaFilter(Server aServer) 
	{
		super((short) 177, aServer);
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

	/**
	 * This filter can only be used as a sub-filter.
	 */
	protected boolean isSubFilterOnly()
	{
		// Filter may refuse to run this filter on its own; it is meant to be nested, as
		// SiteFilter.forChildAreasIn does.
		return true;
	}
 
 	//Methods must be prepended with "for" and should return this
  	//this allows methods to be stacked next to each other.
	/**
	 * Predicate item that matches the site key.
	 * @param siteKey must match the site key
	 * @return SiteAreaFilter this filter
	 */	
	public SiteAreaFilter forSiteKeyEqualTo (long siteKey) 
	{
		// Every for method adds one predicate and returns this so calls can be chained; attribute
		// code 2 is also what forParentSitesIn uses.
		addSearchBy(PARENT_KEY,(short) 1,siteKey);
		return this;
	} 
	
	/**
	 * Predicate item that matches the area key.
	 * @param areaKey must match the area key
	 * @return SiteAreaFilter this filter
	 */
	public SiteAreaFilter forAreaKeyEqualTo (long areaKey)
	{
		addSearchBy(CHILD_KEY,(short) 1,areaKey);
		return this;
	}
	
	/**
	 * Predicate item that matches the site number.
	 * @param siteNumber must match the site number
	 * @return SiteAreafilter this filter
	 */
	public SiteAreaFilter forSiteNumberEqualTo (int siteNumber)
	{
		addSearchBy(SITE_NUMBER,(short) 1,siteNumber);
		return this;
	}
	
	/**
	 * Predicate item that matches child areas with an area filter.
	 * @param filter matches child areas
	 * @return SiteAreaFilter this filter
	 */
	public SiteAreaFilter forChildAreasIn (AreaFilter filter)
	{
		// Nests the given area filter on attribute 3, the same attribute forAreaKeyEqualTo matches
		// directly.
		addSearchBy(CHILD_KEY,(short) 2,IAreaFilterAttributes.KEY,filter);
		return this;
	}
	
	/**
	 * Predicate item that matches parent sites with a site filter.
	 * @param filter matches parent sites
	 * @return SiteAreafilter this filter
	 */
	public SiteAreaFilter forParentSitesIn (SiteFilter filter)
	{
		// Nests a site filter on attribute 2, the attribute that forSiteKeyEqualTo matches by
		// value.
		addSearchBy(PARENT_KEY,(short) 2,ISiteFilterAttributes.KEY,filter);
		return this;
	}

}
