package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IAreaAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 ****************************************************************************
 * The AreaAreaFilter is the Filter implementation specific to
 * the Area/Area relation, and is responsible for assembling queries for
 * the AreaArea relation. It can only be used as a subordinate filter.
 *
 * Each AreaAreaFilter method adds a search-by attribute to the query,
 * and appropriate values. Some filters set the search by criteria to
 * indicate a subordinate query. These filters only make sense in the
 * context of super queries.
 *
 ****************************************************************************
 */

public class AreaAreaFilter extends Filter implements IAreaAreaFilterAttributes {

	/**
	 ******************************************************************************
	 * Creates a filter for the given server.
	 ******************************************************************************/
	public AreaAreaFilter(Server server) {
		super((short) 218, server);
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
	 * This filtering mechanism allows you to segment the set of connections based
	 * on the key of the parent Area.
	 *
	 * @param inParentAreaKey
	 *            a long with the Area Key value for the parent Area
	 ******************************************************************************/
	public AreaAreaFilter forParentKeyEqualTo(long inParentAreaKey) {
		// Matches rows whose parent key equals the given value; the chained this allows calls to
		// be strung together.
		addSearchBy(PARENT_KEY, (short) 1, inParentAreaKey);
		return this;
	}
	
	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of connections based
	 * on the key of the child Area.
	 *
	 * @param inChildAreaKey
	 *            a long with the Area Key value for the child Area
	 ******************************************************************************/

	public AreaAreaFilter forChildKeyEqualTo(long inChildAreaKey) {
		addSearchBy(CHILD_KEY, (short) 1, inChildAreaKey);
		return this;
	}
	
	/**
	 * Used by Area.getParentAreaKeys to restrict historical lookups to one site.
	 */
	public AreaAreaFilter forSiteNumberEqualTo(int inSiteNumber) {
		addSearchBy(SITE_NUMBER, (short) 1, inSiteNumber);
		return this;
	}
	
	/**
	 * Nests an AreaFilter as a subordinate query on the child side of the relation.
	 */
	public AreaAreaFilter forChildAreasIn(AreaFilter inFilter) {
		addSearchBy(CHILD_KEY, (short) 2, IAreaFilterAttributes.KEY, inFilter);
		return this;
  }

	/**
	 * Nests an AreaFilter as a subordinate query on the parent side of the relation.
	 */
	public AreaAreaFilter forParentAreasIn(AreaFilter inFilter) {
		addSearchBy(PARENT_KEY, (short) 2, IAreaFilterAttributes.KEY, inFilter);
		return this;
  }

}
