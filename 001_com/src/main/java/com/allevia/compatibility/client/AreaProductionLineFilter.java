package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 ****************************************************************************
 * The AreaProductionLineFilter is the Filter implementation specific to
 * the Area/ProductionLine relation, and is responsible for assembling queries
 * for the AreaProductionLine relation. It can only be used as a subordinate
 * filter.
 *
 * Each AreaProductionLineFilter method adds a search-by attribute to
 * the query, and appropriate values. Some filters set the search by criteria to
 * indicate a subordinate query. These filters only make sense in the context of
 * super queries.
 *
 ****************************************************************************
 */

public class AreaProductionLineFilter extends Filter implements IAreaProductionLineFilterAttributes {

	/**
	 ******************************************************************************
	 * Creates a filter for the given server.
	 ******************************************************************************/
	public AreaProductionLineFilter(Server server) {
		super((short) 178, server);
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		// default read
		ois.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// pack up data
		getInnerData();

		// default write
		oos.defaultWriteObject();
	}

	/**
	 * Always true: this filter may only be nested inside another query, never run by itself.
	 */
	@Override
	protected boolean isSubFilterOnly() {
		return true;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of
	 * AreaProductionLines based on the Area key of the parent Area.
	 *
	 * @param inAreaKey
	 *            a long with the Area Key value for the parent Area
	 ******************************************************************************/
	public AreaProductionLineFilter forAreaKeyEqualTo(long inAreaKey) {
		// Matches relation rows whose parent area key equals the given value.
		addSearchBy(PARENT_KEY, (short) 1, inAreaKey);
		return this;
	}
	
	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of
	 * AreaProductionLines based on the key of the child ProductionLine.
	 *
	 * @param inProductionLineKey
	 *            a long with the ProductionLine Key value for the child
	 *            ProductionLine
	 ******************************************************************************/

	public AreaProductionLineFilter forProductionLineKeyEqualTo(long inProductionLineKey) {
		addSearchBy(CHILD_KEY, (short) 1, inProductionLineKey);
		return this;
	}

	/**
	 * Restricts matches to relation rows of a single site number.
	 */
	public AreaProductionLineFilter forSiteNumberEqualTo(int inSiteNumber) {
		addSearchBy(SITE_NUMBER, (short) 1, inSiteNumber);
		return this;
  }

	/**
	 * Nests a ProductionLineFilter on the child side of the relation; used by
	 * AreaFilter.forChildProductionLinesIn.
	 */
	public AreaProductionLineFilter forChildProductionLinesIn(ProductionLineFilter inFilter) {
		addSearchBy(CHILD_KEY, (short) 2, IProductionLineFilterAttributes.KEY, inFilter);
		return this;
  }

	/**
	 * Nests an AreaFilter on the parent area side of the relation.
	 */
	public AreaProductionLineFilter forParentAreasIn(AreaFilter inFilter) {
		addSearchBy(PARENT_KEY, (short) 2, IAreaFilterAttributes.KEY, inFilter);
		return this;
  }
}
