package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IProductionLineProductionQueueFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Provides filtering on production line production queue.
 */
public class ProductionLineProductionQueueFilter
	extends Filter
	implements IProductionLineProductionQueueFilterAttributes, Serializable{

	public ProductionLineProductionQueueFilter (Server server) {
		// 180 is the type code passed to Filter for this link filter. It is only used as a
		// subfilter.
		super((short) 180, server);
	}
	
	private void readObject(ObjectInputStream stream)
		throws ClassNotFoundException, IOException
	{
		stream.defaultReadObject();
	}
	
	private void writeObject(ObjectOutputStream stream)
			throws IOException
	{
		getInnerData();
		stream.defaultWriteObject();
	}
	
	/**
	 * Identifies this filter as a subfilter only.
	 * @return boolean, always <code>true</code>.
	 */
	protected boolean isSubFilterOnly() {
		// Returning true marks this filter as usable only when nested inside another filter.
		return true;
	}
	
	/**
	 * Add a filter which limits objects to production lines with the specified production line key
	 * 
	 * @param productionLineKey
	 * 		The key of the production line to look up
	 * 
	 * @return
	 * 		A reference to this filter
	 */
	public ProductionLineProductionQueueFilter forProductionLineKeyEqualTo(long productionLineKey) {
		addSearchBy(PARENT_KEY, (short) 1, productionLineKey);
		return this;
	}
	
	/**
	 * Add a filter which limits objects to those linked to the specified
	 * production queue
	 * 
	 * @param productionQueueKey
	 * 		The key of the production queue to look up
	 * 
	 * @return
	 * 		A reference to this filter
	 */
	public ProductionLineProductionQueueFilter forProductionQueueKeyEqualTo(long productionQueueKey) {
		addSearchBy(CHILD_KEY, (short) 1, productionQueueKey);
		return this;
	}
	
	/**
	 * Adds search criteria for all instances of this class by site number.
	 * 
	 * @param siteNumber
	 *            Field value of this object to compare
	 * @return Filter updated
	 */
	public ProductionLineProductionQueueFilter forSiteNumberEqualTo(int siteNumber) {
		addSearchBy(SITE_NUMBER,
				(short) 1, siteNumber);
		return this;
	}

}
