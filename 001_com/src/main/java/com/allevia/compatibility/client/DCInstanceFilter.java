package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IDCSInstanceFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Filter over DCInstances; every constraint method adds to this filter and returns it, so calls
 * can be chained.
 */
public class DCInstanceFilter extends Filter implements IDCSInstanceFilterAttributes, Serializable
{
	/**
	  * Creates an empty filter. The empty filter has no name set.
	  */
	public DCInstanceFilter(Server server) {
		super(IObjectTypes.DC_INSTANCE, server);
	}

	/**
	 * Constructs a new DCInstance filter.
	 */
	public DCInstanceFilter(String name, Server server) {
		this(server);
		setObjectIdentifier(name);
	}

	public DCInstanceFilter(RuntimeDCS runtimeDCS) {
		this(runtimeDCS.getName(), runtimeDCS.getServer());

		// add a couple of additional filters
		forObjectTypeEqualTo(runtimeDCS.getType());
		// A StandAlone DCS, or one with no owner, gets no object key constraint, so instances of
		// every owning object match.
		if (!runtimeDCS.getType().equals("StandAlone") && runtimeDCS.getOwner() != null) {
			forObjectKeyEqualTo(runtimeDCS.getOwner().getKey());
		}
		if (runtimeDCS.isHistorical()) {
			// include DCInstances from historical SITES too
			setObjectSource((short) 3);
			forSiteNumberEqualTo(runtimeDCS.getSiteNumber());
		}
	}

	private void readObject(ObjectInputStream in)
	    throws ClassNotFoundException, IOException
	{
	    in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out)
	    throws IOException
	{
	    // getInnerData runs first so the serialized fields carry the current state, not a stale
	    // copy.
	    getInnerData();
	    out.defaultWriteObject();
	}
	/**
	 * Returns the number of DCInstances matching this filter.
	 */
	public long getCount() throws AlleviaException {
		return getServer().getDcsManager().getDCInstanceCount(this);
	}

	/**
	 * Executes the filter and returns the matching results to the caller. 
	 */
	public Vector exec() throws AlleviaException {
		return getServer().getDcsManager().getDCInstances(this);
	}

	 /**
	  * This allows fields to be retrieved from the server database. The corresponding result set 
	  * contains the values of the specified fields.
	  */
	public Vector getArrayData(String[] fields) throws AlleviaException {
		return getServer().getDcsManager().getObjectAttributes(fields, this);
	}

	// resets this filter, keeping the DCS name and the object type and key constraints.
	public void reset()
	{
		// The DCS name, object type and object key survive the reset; everything else added to
		// this filter is dropped.
		String dcsName = getDCSName();
		List attrs = getSearchBy(OBJECT_TYPE, (short) 1);
		// A value is kept only when exactly one equality constraint exists; with none or several,
		// that constraint is lost on reset.
		Object type = (attrs.size() == 1) ? ((FilterSearchConstraint) attrs.get(0)).getValue() : null;

		attrs = getSearchBy(OBJECT_KEY, (short) 1);
		Object key = (attrs.size() == 1) ? ((FilterSearchConstraint) attrs.get(0)).getValue() : null;

		// The values must be read before super.reset, which clears the constraints they come from.
		super.reset();
		if (dcsName != null) {
			setObjectIdentifier(dcsName);
		}
		if (type != null) {
			addSearchBy(OBJECT_TYPE, (short) 1, type);
		}
		if (key != null) {
			addSearchBy(OBJECT_KEY, (short) 1, key);
		}
	}

	public String getDCSName() {
		return getObjectIdentifier();
	}
	/**
	 * Only includes DCInstances with the specified user name.
	 */
	public DCInstanceFilter forUserNameEqualTo(String userName) {
		this.addSearchBy(USER_NAME, (short) 1, userName);
		return this;
	}

	/**
	 * Only includes DCInstances using the specified route name.
	 */
	public DCInstanceFilter forRouteNameEqualTo(String routeName) {
		this.addSearchBy(ROUTE_NAME, (short) 1, routeName);
		return this;
	}

	/**
	 * Only includes DCInstances not using the specified route name.
	 */
	public DCInstanceFilter forRouteNameNotEqualTo(String routeName) {
		this.addSearchBy(ROUTE_NAME, (short) 3, routeName);
		return this;
	}

	/**
	 * Only includes DCInstances where the route name begins with the specified value.
	 */
	public DCInstanceFilter forRouteNameStartingWith(String routeName) {
		this.addSearchBy(ROUTE_NAME, (short) 8, routeName);
		return this;
	}

	/**
	 * Only includes DCInstances where the route name contains the specified value.
	 */
	public DCInstanceFilter forRouteNameContaining(String routeName) {
		this.addSearchBy(ROUTE_NAME, (short) 10, routeName);
		return this;
	}

	/**
	 * Only includes DCInstances using the specified ROUTE_LOCATION value.
	 */
	public DCInstanceFilter forLocationEqualTo(String loc) {
		this.addSearchBy(LOCATION_NAME, (short) 1, loc);
		return this;
	}

	/**
	 * Only includes DCInstances exclude the specified ROUTE_LOCATION value.
	 */
	public DCInstanceFilter forLocationNotEqualTo(String loc) {
		this.addSearchBy(LOCATION_NAME, (short) 3, loc);
		return this;
	}

	/**
	 * Only includes DCInstances which have the ROUTE_LOCATION starts with the specified value.
	 */
	public DCInstanceFilter forLocationStartingWith(String loc) {
		this.addSearchBy(LOCATION_NAME, (short) 8, loc);
		return this;
	}

	/**
	 * Only includes DCInstances which have ROUTE_LOCATION containing the specified value.
	 */
	public DCInstanceFilter forLocationContaining(String loc) {
		this.addSearchBy(LOCATION_NAME, (short) 10, loc);
		return this;
	}

	/**
	 * Only includes DcInstances created through the specified ROUTESTEP.
	 */
	public DCInstanceFilter forRouteStepNameEqualTo(String name) {
		this.addSearchBy(ROUTE_STEP_NAME, (short) 1, name);
		return this;
	}

	/**
	 * Only includes dcs instances created under the specified OPERATION.
	 */
	public DCInstanceFilter forOperationNameEqualTo(String name) {
		this.addSearchBy(OPERATION_NAME, (short) 1, name);
		return this;
	}

	/**
	 * Only includes dcs instances with creation time greater than or equal to the specified time.
	 */
	public DCInstanceFilter forCreatedTimeGreaterThanOrEqualTo(Time created) {
		this.addSearchBy(CREATION_TIME, (short) 6, created);
		return this;
	}

	/**
	 * date searches based on the time of day portion of the given date. 
	 */
	public DCInstanceFilter forCreatedTimeOfDayGreaterThanOrEqualTo(Time created) {
		this.addSearchBy(CREATION_TIME, (short) 15, created);
		return this;
	}

	/**
	 * Only includes dcs instances with creation time less than the specified time.
	 */
	public DCInstanceFilter forCreatedTimeLessThan(Time created) {
		this.addSearchBy(CREATION_TIME, (short) 5, created);
		return this;
	}

	/**
	 * date searches based on the time of day portion of the given date. 
	 */
	public DCInstanceFilter forCreatedTimeOfDayLessThan(Time created) {
		this.addSearchBy(CREATION_TIME, (short) 14, created);
		return this;
	}

	/**
	 * Only includes dcs instances with the last time they were saved later than or equal to the specified time.
	 */
	public DCInstanceFilter forLastSaveTimeGreaterThanOrEqualTo(Time lastSaveTime) {
		this.addSearchBy(LAST_MODIFIED_TIME, (short) 6, lastSaveTime);
		return this;
	}

	/**
	 * date searches based on the time of day portion of the given date. 
	 */
	public DCInstanceFilter forLastSaveTimeOfDayGreaterThanOrEqualTo(Time lastSaveTime) {
		this.addSearchBy(LAST_MODIFIED_TIME, (short) 15, lastSaveTime);
		return this;
	}

	/**
	 * Only includes dcs instances with the last time they were saved earlier than the specified time.
	 */
	public DCInstanceFilter forLastSaveTimeLessThan(Time lastSaveTime) {
		this.addSearchBy(LAST_MODIFIED_TIME, (short) 5, lastSaveTime);
		return this;
	}

	/**
	 * date searches based on the time of day portion of the given date. 
	 */
	public DCInstanceFilter forLastSaveTimeOfDayLessThan(Time lastSaveTime) {
		this.addSearchBy(LAST_MODIFIED_TIME, (short) 14, lastSaveTime);
		return this;
	}

	/**
	 * The finished flag is matched as an int, not a boolean.
	 */
	public DCInstanceFilter forFinishedEqualTo(int finish) {
		this.addSearchBy(FINISHED, (short) 1, finish);
		return this;
	}

	/**
	 * Only includes dcs instances associated with the object matching the specified key.
	 */
	public DCInstanceFilter forObjectKeyEqualTo(long key) {
		this.addSearchBy(OBJECT_KEY, (short) 1, key);
		return this;
	}

	/**
	 * Only includes dcs instances assoicated with the object with the specified class name.
	 */
	public DCInstanceFilter forObjectTypeEqualTo(Object data) {
		// A Class is reduced to its simple name, e.g. com.x.Lot becomes "Lot"; a name with no dot
		// is kept whole because lastIndexOf gives -1 and substring starts at 0.
		if (data instanceof Class) {
			String name = ((Class)data).getName();
			data = name.substring(name.lastIndexOf(".") + 1);
		}
		this.addSearchBy(OBJECT_TYPE, (short) 1, data);
		return this;
	}

	/**
	 * Only includes dcs instances with the specified key.
	 */
	public DCInstanceFilter forDCInstanceKeyEqualTo(long key) {
		this.addSearchBy(KEY, (short) 1, key);
		return this;
	}

	/**
	 * Only includes dcs instances associated with the object matching the specified name. 
	 */
	public DCInstanceFilter forObjectNameEqualTo(String name) {
		this.addSearchBy(OBJECT_NAME, (short) 1, name);
		return this;
	}

	/**
	 * Only includes DCInstances with the specified PART_NUMBER value.
	 */
	public DCInstanceFilter forPartNumberEqualTo(String partNumber) {
		this.addSearchBy(PART_NUMBER, (short) 1, partNumber);
		return this;
	}

	/**
	 * Only includes DCInstances with the PART_NUMBER value that start with the specified value.
	 */
	public DCInstanceFilter forPartNumberStartingWith(String partNumber) {
		this.addSearchBy(PART_NUMBER, (short) 8, partNumber);
		return this;
	}

	/**
	 * Only includes DCInstances with the PART_NUMBER value that contains the specified value.
	 */
	public DCInstanceFilter forPartNumberContaining(String partNumber) {
		this.addSearchBy(PART_NUMBER, (short) 10, partNumber);
		return this;
	}
    
	/**
	 * Only includes dcs instances where the specified item parm matches the specified data
	 * using the given operator.
	 */
	private DCInstanceFilter forParm(String parmName, short operator, Object data)
	    throws AlleviaException
	{
		// When the DCS cannot be found, the item type is null and String data is passed through
		// unconverted.
		if (data instanceof String &&
		    "DATETIME".equals(getDCSItemDataType(parmName))) {
			// string data for DATETIME items is converted to a Time.
			data = new Time((String)data);
		}
		this.addSearchDCItemBy(parmName, operator, data);
		return this;
	}

	//returns null, if the dcs is not found.
	private String getDCSItemDataType(String parmName) throws AlleviaException {
		// Each call looks the DCS up through the server by this filter's name, so every DATETIME
		// check costs one lookup.
		DataCollectionSet dcs = (DataCollectionSet)getServer().getDcsManager().getObject(getDCSName());
		return (dcs != null) ? dcs.getType(parmName) : null;
	}

	/**
	 * Only includes dcs instances with the specified item parm containing the specified data.
	 */
	public DCInstanceFilter forParmContaining(String parmName, String data)
	    throws AlleviaException
	{
		return forParm(parmName, (short) 10, data);
	}

	/**
	 * Only includes dcs instances with the specified item parm equal to the specified data.
	 */
	public DCInstanceFilter forParmEqualTo(String parmName, Object data)
	    throws AlleviaException
	{
		return forParm(parmName, (short) 1, data);
	}

	/**
	 * Only includes dcs instances with the specified item parm greater than the specified data.
	 */
	public DCInstanceFilter forParmGreaterThan(String parmName, Object data) throws AlleviaException {
		return forParm(parmName, (short) 4, data);
	}

	/**
	 * Only includes dcs instances with the specified item parm greater than or equal to the 
	 * specified data.
	 */
	public DCInstanceFilter forParmGreaterThanOrEqualTo(String parmName, Object data) throws AlleviaException {
		return forParm(parmName, (short) 6, data);
	}

	/**
	 * Only includes dcs instances with the specified item parm less than the specified data.
	 */
	public DCInstanceFilter forParmLessThan(String parmName, Object data) throws AlleviaException {
		return forParm(parmName, (short) 5, data);
	}

	/**
	 * Only includes dcs instances with the specified item parm less than or equal to the 
	 * specified data.
	 */
	public DCInstanceFilter forParmLessThanOrEqualTo(String parmName, Object data)
	    throws AlleviaException
	{
		return forParm(parmName, (short) 7, data);
	}

	/**
	 * Only includes dcs instances with the specified item parm not equal to the 
	 * specified data.
	 */
	public DCInstanceFilter forParmNotEqualTo(String parmName, Object data) throws AlleviaException {
		return forParm(parmName, (short) 3, data);
	}

	/**
	 * Only includes dcs instances with the specified item parm starting with the specified data.
	 */
	public DCInstanceFilter forParmStartingWith(String parmName, String data) throws AlleviaException {
		return forParm(parmName, (short) 8, data);
	}

	/**
	 * Only include dcs instance data that originated from the specified site.
	 */
	public DCInstanceFilter forSiteIdEqualTo(String siteId) {
		this.addSearchSiteIdBy((short) 1, siteId);
		return this;
	}
	
	/**
	 * Only includes dcs instances from the specified site number.
	 */
	public DCInstanceFilter forSiteNumberEqualTo(int siteNum) {
		this.addSearchBy(SITE_NUMBER, (short) 1, siteNum);
		return this;
	}

	/**
	 * Order by creation time in ascending or descending order.
	 */
	public DCInstanceFilter orderByCreatedTime(boolean ascending) {
		this.addOrderBy(CREATION_TIME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"FINISHED"'. 
	 */
	public DCInstanceFilter orderByFinished(boolean ascending) {
		this.addOrderBy(FINISHED, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"LAST_SAVE_TIME"'. 
	 */
	public DCInstanceFilter orderByLastSaveTime(boolean ascending) {
		this.addOrderBy(LAST_MODIFIED_TIME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"ROUTE_LOCATION"'. 
	 */
	public DCInstanceFilter orderByLocation(boolean ascending) {
		this.addOrderBy(LOCATION_NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"OBJECT_NAME"'. 
	 */
	public DCInstanceFilter orderByObjectName(boolean ascending) {
		this.addOrderBy(OBJECT_NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"OPERATION_NAME"'. 
	 */
	public DCInstanceFilter orderByOperationName(boolean ascending) {
		this.addOrderBy(OPERATION_NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"PARM_NAME"'. 
	 */
	public DCInstanceFilter orderByParm(String parmName, boolean ascending) {
		this.addOrderDCItemBy(parmName, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"PART_NUMBER"'. 
	 */
	public DCInstanceFilter orderByPartNumber(boolean ascending) {
		this.addOrderBy(PART_NUMBER, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"ROUTE_NAME"'. 
	 */
	public DCInstanceFilter orderByRouteName(boolean ascending) {
		this.addOrderBy(ROUTE_NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"ROUTESTEP_NAME"'. 
	 */
	public DCInstanceFilter orderByRouteStepName(boolean ascending) {
		this.addOrderBy(ROUTE_STEP_NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/** 
	 * Ordering by site id is not supported; this has no effect on the filter.
	 */
	public DCInstanceFilter orderBySiteId(boolean ascending) {
		// Ordering by site id does nothing, so the builder chain still works.
		return this;
	}

	/** 
	 * Orders the result entities in ascending or descending order based on the
	 * entity's '"USER_NAME"'. 
	 */
	public DCInstanceFilter orderByUserName(boolean ascending) {
		this.addOrderBy(USER_NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}
}
