package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAreaAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleFilterAttributes;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 ****************************************************************************
 * The AreaFilter is the Filter implementation specific to the Area class, and
 * is responsible for assembling queries for the Area class.
 * 
 * Each AreaFilter method adds a search-by or order-by attribute to the query,
 * and appropriate values. Some filters set the search by criteria to indicate a
 * subordinate query. These filters only make sense in the context of super
 * queries.
 * 
 ****************************************************************************
 */

public class AreaFilter extends Filter implements IAreaFilterAttributes, IConnectableFilter {

	/**
	 ******************************************************************************
	 * Creates a filter for the given server.
	 ******************************************************************************/
	public AreaFilter(Server server) {
		// The same object type is also passed as the last argument to every current-state and
		// upstream/downstream helper below, and must stay the same.
		super(IObjectTypes.AREA, server);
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
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the String they begin with.
	 *
	 * @param inName
	 *            the String to compare against the beginning of the name of the
	 *            Area to determine if it should be taken or not.
	 *
	 *            Example: If the Area's name is "SUMPUMP 11", and the String
	 *            passed is "SUMPUMP", the Area Will be fetched.
	 ******************************************************************************/
	public AreaFilter forNameStartingWith(String inName) {
		addSearchBy(NAME, (short) 8, inName);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the String exactly.
	 *
	 * @param inName
	 *            the String to compare against the name of the Area
	 *
	 *            Example: If the Area's name is "SUMPUMP 11", and the String
	 *            passed is "SUMPUMP 11", the Area will be fetched.
	 ******************************************************************************/
	public AreaFilter forNameEqualWith(String inName) {
		addSearchBy(NAME, (short) 1, inName);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * a String contained in their name.
	 *
	 * @param inName
	 *            the String to search for anywhere in the name of the Area to
	 *            determine if it should be taken or not.
	 *
	 *            Example: If the Area's name is "BIN 21 5", and the String passed
	 *            is "21", the Area will be fetched since 21 is found in the
	 *            middle of the name.
	 ******************************************************************************/
	public AreaFilter forNameContaining(String inName) {
		addSearchBy(NAME, (short) 10, inName);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the Location key related to the current Area.
	 *
	 * @param inLocationKey
	 *            a long with the Location Key value for the current Area.
	 ******************************************************************************/
	public AreaFilter forLocationKeyEqualTo(long inLocationKey) {
		addSearchBy(LOCATION_KEY, (short) 1, inLocationKey);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the Location that references this Area
	 *
	 * @param inName
	 *            the String to compare against the name of the Location
	 *
	 *            Example: If the Locations name is "Bin 21 5" and there is a Area
	 *            connected to this Location then the Area will be fetched
	 ******************************************************************************/
	public AreaFilter forLocationEqualTo(String inName) {
		addSearchBy(LOCATION_NAME, (short) 1, inName);
		return this;
	}

	/**
	 ******************************************************************************
	 * Filter by Site ID.
	 ******************************************************************************/
	public AreaFilter forSiteIdEqualTo(String inSiteId) {
		addSearchSiteIdBy((short) 1, inSiteId);
		return this;
  }

  /**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the site number of Areas related to localized configuration data.
	 *
	 * @param inSiteNumber
	 *            an int with the site number.
	 ******************************************************************************/
    public AreaFilter forSiteNumberEqualTo(int inSiteNumber) {
   		addSearchBy(SITE_NUMBER, (short) 1, inSiteNumber);
   		return this;
   	}
   	
	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * when they were created.
	 *
	 * @param inDate
	 *            the Time to compare against the creation time of this Area(for
	 *            the date component)
	 ******************************************************************************/
	public AreaFilter forCreationTimeGreaterThanOrEqualTo(final Time inDate) {
		addSearchBy(CREATION_TIME, (short) 6, inDate);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * when they were created.
	 *
	 * @param inTime
	 *            the Time to compare against the creation time of this Area (for
	 *            the time component)
	 ******************************************************************************/
	public AreaFilter forCreationTimeOfDayGreaterThanOrEqualTo(final Time inTime) {
		addSearchBy(CREATION_TIME, (short) 15, inTime);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * when they were created.
	 *
	 * @param inDate
	 *            the Time to compare against the creation time of this Area(for
	 *            the date component)
	 ******************************************************************************/
	public AreaFilter forCreationTimeLessThan(final Time inDate) {
		addSearchBy(CREATION_TIME, (short) 5, inDate);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * when they were created.
	 *
	 * @param inTime
	 *            the Time to compare against the creation time of this Area (for
	 *            the time component)
	 ******************************************************************************/
	public AreaFilter forCreationTimeOfDayLessThan(final Time inTime) {
		addSearchBy(CREATION_TIME, (short) 14, inTime);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It takes rows with a state that begins with
	 * <code>inState</code>.
	 *
	 * @param inDomain
	 *            the Domain of the currentState used to make the determination
	 * @param inState
	 *            the String to be used to compare to the desired current state.
	 ******************************************************************************/
	public AreaFilter forCurrentStateStartingWith(String inDomain, String inState) {
		// The domain-qualified current-state filters below all hand the same arguments to the base
		// Filter helpers; only the match kind differs.
		super._forCurrentStateStartingWith(KEY, inDomain, inState, IObjectTypes.AREA);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It takes rows with a state that exactly matches
	 * <code>inState</code>.
	 *
	 * @param inDomain
	 *            the Domain of the currentState used to make the determination
	 * @param inState
	 *            the String to compare against the desired current state to see
	 *            if it should fetched.
	 ******************************************************************************/
	public AreaFilter forCurrentStateEqualTo(String inDomain, String inState) {
		super._forCurrentStateEqualTo(KEY, inDomain, inState, IObjectTypes.AREA);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It takes rows with a state that contains
	 * <code>inState</code> anywhere.
	 *
	 * @param inDomain
	 *            the Domain of the currentState used to make the determination
	 * @param inState
	 *            the String to compare against the desired current state to see
	 *            if it should fetched.
	 ******************************************************************************/
	public AreaFilter forCurrentStateContaining(String inDomain, String inState) {
		super._forCurrentStateContaining(KEY, inDomain, inState, IObjectTypes.AREA);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It rejects rows with a state that exactly matches
	 * <code>inState</code>.
	 *
	 * @param inDomain
	 *            the Domain of the currentState used to make the determination
	 * @param inState
	 *            the String to compare against the desired current state to see
	 *            if it should not be fetched.
	 ******************************************************************************/
	public AreaFilter forCurrentStateNotEqualTo(String inDomain, String inState) {
		super._forCurrentStateNotEqualTo(KEY, inDomain, inState, IObjectTypes.AREA);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It takes rows with a state in the set of states
	 * <code>inStates</code>.
	 *
	 * @param inDomain
	 *            the Domain of the currentState used to make the determination
	 * @param inStates
	 *            an array of String containing states to be included.
	 ******************************************************************************/
	public AreaFilter forCurrentStateIn(String inDomain, String[] inStates) {
		super._forCurrentStateIn(KEY, inDomain, inStates, IObjectTypes.AREA);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It rejects rows with a state that exactly matches
	 * <code>inState</code>.
	 *
	 * @param inState
	 *            the String to compare against the desired current state to see
	 *            if it should not be fetched.
	 ******************************************************************************/
	public AreaFilter forCurrentStateNotEqualTo(String inState) {
		super._forCurrentStateNotEqualTo(KEY, inState, IObjectTypes.AREA);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It takes rows with a state in the set of states
	 * <code>inStates</code>.
	 *
	 * @param inStates
	 *            an array of String containing domain/state definitions to be
	 *            included.
	 ******************************************************************************/
	public AreaFilter forCurrentStateIn(String[] inStates) {
		super._forCurrentStateIn(KEY, inStates, IObjectTypes.AREA);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It takes rows with a state that begins with
	 * <code>inState</code>.
	 *
	 * @param inState
	 *            the String to be used to compare to the desired current state.
	 ******************************************************************************/
	public AreaFilter forCurrentStateStartingWith(String inState) {
		super._forCurrentStateStartingWith(KEY, inState, IObjectTypes.AREA);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It takes rows with a state that exactly matches
	 * <code>inState</code>.
	 *
	 * @param inState
	 *            the String to compare against the desired current state to see
	 *            if it should fetched.
	 ******************************************************************************/
	public AreaFilter forCurrentStateEqualTo(String inState) {
		super._forCurrentStateEqualTo(KEY, inState, IObjectTypes.AREA);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the current state. It takes rows with a state that contains
	 * <code>inState</code> anywhere.
	 *
	 * @param inState
	 *            the String to compare against the desired current state to see
	 *            if it should fetched.
	 ******************************************************************************/
	public AreaFilter forCurrentStateContaining(String inState) {
		super._forCurrentStateContaining(KEY, inState, IObjectTypes.AREA);
		return this;
	}

	/**
	 * A null work schedule adds no condition, so the filter is left unchanged rather than failing.
	 */
	public AreaFilter forWorkScheduleEqualTo(WorkSchedule inObject) {
		if (inObject != null)
			forWorkScheduleKeyEqualTo(inObject.getKey());
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the WorkSchedule key related to the current Area.
	 *
	 * @param inWorkScheduleKey
	 *            a long with the WorkSchedule key value
	 ******************************************************************************/
	public AreaFilter forWorkScheduleKeyEqualTo(long inWorkScheduleKey) {
		addSearchBy(WORK_SCHEDULE_KEY, (short) 1, inWorkScheduleKey);
		return this;
	}

	/**
	 ******************************************************************************
	 * This filtering mechanism allows you to segment the set of Areas based on
	 * the Work Schedule that references this Area
	 *
	 * @param inName
	 *            the String to compare against the name of the Work Schedule
	 ******************************************************************************/
	public AreaFilter forWorkScheduleNameEqualTo(String inName) {
		// Matches by schedule name through a nested WorkScheduleFilter instead of by key.
		final WorkScheduleFilter subFilter = new WorkScheduleFilter(getServer());
		subFilter.forNameEqualTo(inName);
		addSearchBy(WORK_SCHEDULE_KEY, (short) 2, IWorkScheduleFilterAttributes.KEY, subFilter);
		return this;
	}

	/**
	 * The given AreaFilter is nested two levels deep: inside an area/area relation filter, which
	 * is in turn nested in this area query.
	 */
	public AreaFilter forChildAreasIn(AreaFilter inFilter) {
		final AreaAreaFilter subFilter = new AreaAreaFilter(getServer());
		subFilter.forChildAreasIn(inFilter);
		addSearchBy(KEY, (short) 2, IAreaAreaFilterAttributes.PARENT_KEY, subFilter);
		return this;
	}
	
	public AreaFilter forChildStorageZonesIn(StorageZoneFilter inFilter) {
		final AreaStorageZoneFilter subFilter = new AreaStorageZoneFilter(getServer());
		subFilter.forChildStorageZonesIn(inFilter);
		addSearchBy(KEY, (short) 2, IAreaStorageZoneFilterAttributes.PARENT_KEY, subFilter);
		return this;
  }

	public AreaFilter forChildProductionLinesIn(ProductionLineFilter inFilter) {
		final AreaProductionLineFilter subFilter = new AreaProductionLineFilter(getServer());
		subFilter.forChildProductionLinesIn(inFilter);
		addSearchBy(KEY, (short) 2, IAreaProductionLineFilterAttributes.PARENT_KEY, subFilter);
		return this;
  }

	/**
	 * The parent and site lookups join on the relation's CHILD_KEY where the child lookups join
	 * on its PARENT_KEY; keep that when adding similar lookups.
	 */
	public AreaFilter forParentAreasIn(AreaFilter inFilter) {
		final AreaAreaFilter subFilter = new AreaAreaFilter(getServer());
		subFilter.forParentAreasIn(inFilter);
		addSearchBy(KEY, (short) 2, IAreaAreaFilterAttributes.CHILD_KEY, subFilter);
		return this;
  }

	/**
	 * Matches areas whose parent sites satisfy inFilter, through a nested site/area relation
	 * filter.
	 */
	public AreaFilter forParentSitesIn(SiteFilter inFilter) {
		final SiteAreaFilter subFilter = new SiteAreaFilter(getServer());
		subFilter.forParentSitesIn(inFilter);
		addSearchBy(KEY, (short) 2, ISiteAreaFilterAttributes.CHILD_KEY, subFilter);
		return this;
  }

	/**
	 ******************************************************************************
	 * This method is used to order the set of Areas by the name column in the
	 * database, in either ascending order or descending order.
	 *
	 * @param inAscendingOrder
	 *            a boolean where true will cause an ascending order.
	 ******************************************************************************/
	public AreaFilter orderByName(boolean inAscendingOrder) {
		// true orders ascending, false descending.
		addOrderBy(NAME, inAscendingOrder ? (short) 1 : (short) 2);
		return this;
	}

	/**
	 ******************************************************************************
	 * This method is used to order the set of Areas by the location name, in
	 * either ascending order or descending order.
	 *
	 * @param inAscendingOrder
	 *            a boolean where true will cause an ascending order. False will
	 *            cause a descending order.
	 ******************************************************************************/
	public AreaFilter orderByLocation(boolean inAscendingOrder) {
		addOrderBy(LOCATION_NAME, inAscendingOrder ? (short) 1 : (short) 2);
		return this;
	}

	/**
	 ******************************************************************************
	 * Filter the set of Connectables by whether they are located downstream from
	 * a given IConnectable object.
	 ******************************************************************************/
	public AreaFilter isDownstreamFrom(IConnectable inObject) {
		// A null object adds no condition. A non-null object must be a Keyed, or the cast throws
		// ClassCastException; its class type names its object type for the query.
		if (inObject != null) {
			final Keyed keyed = (Keyed) inObject;
			addSearchBy(KEY, (short) 18,
			    ConnectableUtility.createIsDownstreamFromFilterValues(keyed.getKey(),
			        DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()), IObjectTypes.AREA));
		}
		return this;
  }

  /**
	 ******************************************************************************
	 * Filter the set of Connectables by whether they are located upstream from a
	 * given IConnectable object.
	 ******************************************************************************/
	public AreaFilter isUpstreamFrom(IConnectable inObject) {
		// Same rules as isDownstreamFrom: null is ignored and the object must be a Keyed.
		if (inObject != null) {
			final Keyed keyed = (Keyed) inObject;
			addSearchBy(KEY, (short) 19,
			    ConnectableUtility.createIsUpstreamFromFilterValues(keyed.getKey(),
			        DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()), IObjectTypes.AREA));
		}
		return this;
  }

}
