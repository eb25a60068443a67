package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.filtering.IAreaAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteFilterAttributes;
import com.allevia.plantops.common.dataobjects.DArea;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Vector;

/**
 * An Area holds its persisted state in a DArea and keeps one transient support object per relation
 * (location, production lines, work instructions, UDAs, work schedule, storage zones, child
 * areas). The supports are rebuilt from the DArea keys on construction, deserialization and
 * setInnerData, and folded back into the DArea by getInnerData.
 */
public class Area extends StatefulConnectable implements IWorkInstruction {

	private DArea dArea;

	/**
	 * Transient because the supports reference this Area; after deserialization they are rebuilt
	 * from the DArea keys by readObject.
	 */
	private transient Connectable.LocationSupport locationSupport;
	private transient Connectable.ProductionLineListSupport productionLineSupport;
	private transient WorkInstructionListSupport wiSupport;
	private transient Connectable.WorkScheduleSupport workScheduleSupport;
	private transient Connectable.StorageZoneListSupport storageZoneSupport;
	private transient Connectable.AreaListSupport areaSupport;

	/**
	 * Builds an empty, unsaved Area; markNew and setUpDefaultPorts run only after the delegated
	 * constructor has created the supports.
	 */
	protected Area(Server server) {
		this(new DArea(), server);
		markNew();
		setUpDefaultPorts();
	}

	/**
	 * Wraps existing data; the supports are built from the keys already held by darea, so darea
	 * must not be null.
	 */
	protected Area(DArea darea, Server server) {
		super(darea, server);
		dArea = darea;
		initialize(dArea);
	}

	/**
	 * dArea must be read first so initialize can rebuild the transient supports from its keys; the
	 * restored instance is then registered in the default server's area cache.
	 */
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {

		// default read
		ois.defaultReadObject();

		// initialize all supports
		initialize(dArea);

		// put this Area object into cache
		ServerImpl.getDefaultServer().getAreaManager().addObjectToCache(this);
	}

	/**
	 * getInnerData runs first so the serialized DArea carries the current keys held in the
	 * supports, which are transient and not written themselves.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {

		// pack up data
		getInnerData();

		// default write
		oos.defaultWriteObject();
	}

	@Override
	public String getClassType() {
		return "Area";
	}

	/**
	 * Copies every relation's current keys from the supports into dArea and returns it, so dArea
	 * is only current right after this call. The work instruction changed flag is copied too, so
	 * the flag travels with the keys.
	 */
	@Override
	protected synchronized Object getInnerData() {

		super.getInnerData();

		dArea.setLocationKey(locationSupport.getInnerData());
		dArea.setProductionLineKeys(productionLineSupport.getInnerData());
		dArea.setWorkInstructionKeys(wiSupport.getInnerData());
		dArea.setWorkInstructionKeysChanged(wiSupport.isChanged());
		dArea.setUserDefinedAttributes(udaSupport.getInnerData());
		dArea.setWorkScheduleKey(workScheduleSupport.getInnerData());
		dArea.setStorageZoneKeys(storageZoneSupport.getInnerData());
		dArea.setAreaKeys(areaSupport.getInnerData());

		return dArea;
	}

	/**
	 * Replaces the backing data. The old supports are cleaned up and dropped before the new ones
	 * are built; a null darea leaves this Area with no supports and fires no refresh event.
	 */
	protected synchronized void setInnerData(DArea darea) {

		super.setInnerData(darea);

		// clean up all supports
		if (dArea != null) {
			productionLineSupport.cleanup();
			wiSupport.cleanup();
			udaSupport.cleanup();
			storageZoneSupport.cleanup();
			areaSupport.cleanup();
			locationSupport = null;
			productionLineSupport = null;
			wiSupport = null;
			udaSupport = null;
			workScheduleSupport = null;
			storageZoneSupport = null;
			areaSupport = null;
		}
		dArea = darea;
		// From here on, any support-based call on this Area would fail on the nulled supports.
		if (dArea == null) {
			return;
		}
		initialize(dArea);
		// Listeners are told only after the new supports exist, so they read the new data.
		fireRefreshed();
	}

	private void initialize(DArea darea) {

		locationSupport = new Connectable.LocationSupport(this, darea.getLocationKey());
		productionLineSupport = new Connectable.ProductionLineListSupport(this, darea.getProductionLineKeys());
		wiSupport = new WorkInstructionListSupport(this, darea.getWorkInstructionKeys());
		udaSupport = new UDAInstance(this, darea.getUserDefinedAttributes());
		workScheduleSupport = new Connectable.WorkScheduleSupport(this, darea.getWorkScheduleKey());
		storageZoneSupport = new Connectable.StorageZoneListSupport(this, darea.getStorageZoneKeys());
		areaSupport = new Connectable.AreaListSupport(this, darea.getAreaKeys());
	}

	/**
	 ******************************************************************************
	 * Deletes the object from the database.
	 ******************************************************************************
	 * @param time   a <code>Time</code> describing when this operation should be
	 *               executed.
	 * @param siteId a <code>String</code> specifying the id of the site to update.
	 *
	 * @return Response object
	 ******************************************************************************/
	public Response delete(Time time, String siteId) {
		return delete(time, siteId, null);
	}

	/**
	 ******************************************************************************
	 * Deletes the object from the database.
	 ******************************************************************************
	 * @param time   a <code>Time</code> describing when this operation should be
	 *               executed.
	 * @param siteId a <code>String</code> specifying the id of the site to update.
	 * @param p      an <code>AccessPrivilege</code> to be applied for this
	 *               operation.
	 *
	 * @return Response object
	 ******************************************************************************/
	public Response delete(Time time, String siteId, AccessPrivilege p) {
		// An empty Response means success; a AlleviaException is converted into its Response
		// instead of propagating.
		Response response = new Response();
		try {
			Delete(time, siteId, p);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	/**
	 ******************************************************************************
	 * Deletes the object from the database.
	 ******************************************************************************
	 * @param time   a <code>Time</code> describing when this operation should be
	 *               executed.
	 * @param siteId a <code>String</code> specifying the id of the site to update.
	 *
	 * @throws AlleviaException when an exception occurs.
	 ******************************************************************************/
	public void Delete(Time time, String siteId) throws AlleviaException {
		Delete(time, siteId, null);
	}

	/**
	 * *******************************************************************************
	 * Deletes the object from the database, using the delete privilege with CUD
	 * support.
	 * *******************************************************************************
	 * 
	 * @param time   a <code>Time</code> describing when this operation should be
	 *               executed.
	 * @param siteId a <code>String</code> specifying the id of the site to update.
	 *
	 * @throws AlleviaException when an exception occurs.
	 ******************************************************************************/
	public void DeleteWithCUDSupport(Time time, String siteId) throws AlleviaException {
		// Same as Delete, but passes the delete privilege with CUD support in place of a null
		// privilege.
		Delete(time, siteId, getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * *******************************************************************************
	 * Deletes the object from the database.
	 * *******************************************************************************
	 * 
	 * @param time   a <code>Time</code> describing when this operation should be
	 *               executed.
	 * @param siteId a <code>String</code> specifying the id of the site to update.
	 * @param p      an <code>AccessPriviledge</code> to be applied for this
	 *               operation.
	 *
	 * @throws AlleviaException when an exception occurs.
	 ******************************************************************************/
	public synchronized void Delete(Time time, String siteId, AccessPrivilege p) throws AlleviaException {
		// fireDeleted is reached only if the manager delete returned without throwing.
		delete_(time, siteId, p);
		fireDeleted();
	}

	/**
	 * All delete variants end here; the area manager performs the actual delete.
	 */
	protected synchronized void delete_(Time time, String siteId, AccessPrivilege p) throws AlleviaException {
		getServerImpl().getAreaManager().delete(this, time, siteId, p);
	}

	@Override
	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getAreaManager().refresh(this);
	}

	/**
	 * *******************************************************************************
	 * Saves the current state of this object to the database.
	 * *******************************************************************************
	 * 
	 * @param time   a <code>Time</code> describing when this operation should be
	 *               executed.
	 * @param siteId a <code>String</code> specifying the id of the site to update.
	 * @param p      an <code>AccessPrivilege</code> to be applied for this
	 *               operation.
	 *
	 * @throws AlleviaException when an exception occurs.
	 ******************************************************************************/
	@Override
	protected synchronized void save_(Time time, String siteId, AccessPrivilege p) throws AlleviaException {
		getServerImpl().getAreaManager().save(this, time, siteId, p);
	}

	/**
	 * Same convention as delete: the cross-reference results go into the Response result, and a
	 * failure becomes the exception's Response.
	 */
	public Response xref() {
		Response response = new Response();
		try {
			response.setResult(xref_());
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	protected synchronized XRefResults xref_() throws AlleviaException {
		return getServerImpl().getAreaManager().xref(this);
	}

	/**
	 ******************************************************************************
	 * Saves the current state of this object to the database.
	 ******************************************************************************
	 * @return Response object
	 ******************************************************************************/
	public Response save() {
		// Null time, site id and privilege are passed through to the full save.
		return save(null, null, null);
	}

	/**
	 ******************************************************************************
	 * Saves the current state of this object to the database.
	 ******************************************************************************
	 * @param p an <code>AccessPriviledge</code> to be applied for this operation.
	 *
	 * @return Response object
	 ******************************************************************************/
	public Response save(AccessPrivilege p) {
		return save(null, null, p);
	}

	/**
	 * An unsaved Area (key 0 or below) equals only itself, since every new area shares such a key.
	 * A saved Area compares by key, so two instances loaded separately are equal. hashCode is not
	 * overridden in this class.
	 */
	@Override
	public synchronized boolean equals(Object o) {
		boolean isEqual = false;
		if (o instanceof Area) {
			if (dArea.getKey() <= 0) { // if this is an unsaved area
				isEqual = (this == (Area) o);
			} else {
				isEqual = (dArea.getKey() == ((Area) o).getKey());
			}
		}
		return isEqual;
	}

	/**
	 * *******************************************************************************
	 * Removes the specified object from this object. To actually remove it from the
	 * database, use a "save" method.
	 *
	 * @parm; keyed an object derived from the <code>Keyed</code> object
	 * *******************************************************************************
	 */
	public synchronized void removeObject(Keyed keyed) throws AlleviaException {

		// Only production lines, the location, the work schedule and storage zones are handled;
		// any other Keyed type, including Area and WorkInstruction, is silently ignored.
		if (keyed instanceof ProductionLine) {
			productionLineSupport.removeObject(keyed);
		} else if (keyed instanceof Location) {
			// There is a single location, so it is cleared whatever Location instance is passed
			// in, even if it is not the one currently set.
			locationSupport.setObject(null);
		} else if (keyed instanceof WorkSchedule) {
			workScheduleSupport.setObject(null);
		} else if (keyed instanceof StorageZone) {
			storageZoneSupport.removeObject(keyed);
		}
	}

	/**
	 * Gathers every related object, current states included, into arrLinks through appendLinks.
	 */
	@Override
	public void getLinkedObject(List arrLinks) {

		this.appendLinks(arrLinks, this.getLocation());
		this.appendLinks(arrLinks, this.getProductionLines());
		this.appendLinks(arrLinks, this.getWorkInstructions());
		this.appendLinks(arrLinks, this.getCurrentStates());
		this.appendLinks(arrLinks, this.getWorkSchedule());
		this.appendLinks(arrLinks, this.getStorageZones());
		this.appendLinks(arrLinks, this.getAreas());
	}

	/**
	 ******************************************************************************
	 * Adds the specified object to this object. To actually store it to the
	 * database, use a "save" method.
	 *
	 * @parm; workInstruction an object derived from the <code>Keyed</code> object
	 ******************************************************************************/
	@Override
	public final synchronized void addWorkInstruction(WorkInstruction workInstruction) {
		wiSupport.addObject(workInstruction);
	}

	/**
	 ******************************************************************************
	 * Removes the specified object from this object. To actually remove it from the
	 * database, use a "save" method.
	 *
	 * @parm; workInstruction an object derived from the <code>Keyed</code> object
	 ******************************************************************************/
	@Override
	public final synchronized void removeWorkInstruction(WorkInstruction workInstruction) {
		wiSupport.removeObject(workInstruction);
	}

	/**
	 * *******************************************************************************
	 * Gets all the WorkInstruction objects.
	 * *******************************************************************************
	 * 
	 * @return an array of all the WorkInstruction objects currently associated with
	 *         this object.
	 ******************************************************************************/
	@Override
	public final synchronized Vector getWorkInstructions() {
		return (Vector) wiSupport.getAllObjects();
	}

	/**
	 * *******************************************************************************
	 * Sets all the WorkInstruction objects. This will replace any existing
	 * WorkInstructions.
	 * *******************************************************************************
	 * 
	 * @parm WorkInstructions an array of objects derived from the WorkInstruction
	 *       object
	 ******************************************************************************/
	protected synchronized void setWorkInstructions(List workInstructions) {
		wiSupport.setObjects(workInstructions);
	}

	/**
	 ******************************************************************************
	 * Adds the specified object to this object. To actually store it to the
	 * database, use a "save" method.
	 *
	 * @parm; productionLine an object derived from the <code>Keyed</code> object
	 ******************************************************************************/
	public synchronized void addProductionLine(ProductionLine productionLine) throws IllegalArgumentException {
		productionLineSupport.addObject(productionLine);
	}

	/**
	 ******************************************************************************
	 * Removes the specified object from this object, along with its connections.
	 * To actually remove it from the database, use a "save" method.
	 *
	 * @parm; productionLine an object derived from the <code>Keyed</code> object
	 ******************************************************************************/
	public synchronized void removeProductionLine(ProductionLine productionLine) throws Exception {

		// Connections to the line are removed before the line itself is detached, so none is left
		// pointing at a line that no longer belongs to this area.
		List vConns = getConnections(productionLine);
		for (int idx = 0, size = vConns.size(); idx < size; idx++) {
			Connection o = (Connection) vConns.get(idx);
			removeConnection(o);
		}
		productionLineSupport.removeObject(productionLine);
	}

	/**
	 ******************************************************************************
	 * Gets all the ProductionLine objects.
	 ******************************************************************************
	 * @return an array of all the ProductionLine objects currently associated with
	 *         this object.
	 ******************************************************************************/
	public synchronized Vector getProductionLines() {
		return (Vector) productionLineSupport.getAllObjects();
	}

	/**
	 * *******************************************************************************
	 * Sets all the ProductionLine objects. This will replace any existing
	 * ProductionLines.
	 * *******************************************************************************
	 * 
	 * @parm prodLines an array of objects derived from the ProductionLine object
	 ******************************************************************************/
	protected synchronized void setProductionLines(List prodLines) {
		productionLineSupport.setObjects(prodLines);
	}

	/**
	 * *******************************************************************************
	 * Gets the Location object associated with this object. Returns null if there
	 * is no Location currently associated.
	 * *******************************************************************************
	 * 
	 * @return the Location object for this object.
	 ******************************************************************************/
	public synchronized Location getLocation() {
		return (Location) locationSupport.getObject();
	}

	public synchronized long getLocationKey() {
		return locationSupport.getInnerData();
	}

	/**
	 * Get the Time Zone of this Area.
	 * 
	 * @return The Time Zone.
	 */
	public String getTimeZone() {
		return dArea.getTimeZone();
	}

	/**
	 * Set the Time Zone for this Area.
	 * 
	 * @param timeZone - The Time Zone.
	 */
	public void setTimeZone(String timeZone) {
		// The old value is read before the change so the property change event carries both the
		// old and the new value.
		String oldValue = getTimeZone();
		dArea.setTimeZone(timeZone);
		this.firePropertyChange("time_zone", oldValue, getTimeZone());
	}

	/**
	 ******************************************************************************
	 * Sets the Location intended for this object. To actually store it to the
	 * database, use a "save" method.
	 *
	 * @parm location an object derived from the <code>Keyed</code> object
	 ******************************************************************************/
	public synchronized void setLocation(Location location) {
		locationSupport.setObject(location);
	}

	/**
	 * *******************************************************************************
	 * Gets the WorkSchedule object associated with this object. Returns null if
	 * there is no WorkSchedule currently associated.
	 * *******************************************************************************
	 * 
	 * @return the WorkSchedule object for this object.
	 ******************************************************************************/
	public synchronized WorkSchedule getWorkSchedule() {
		return (WorkSchedule) workScheduleSupport.getObject();
	}

	public synchronized long getWorkScheduleKey() {
		return workScheduleSupport.getInnerData();
	}

	/**
	 ******************************************************************************
	 * Sets the WorkSchedule intended for this object. To actually store it to the
	 * database, use a "save" method.
	 *
	 * @parm WorkSchedule an object derived from the <code>Keyed</code> object
	 ******************************************************************************/
	public synchronized void setWorkSchedule(WorkSchedule wSchedule) {
		workScheduleSupport.setObject(wSchedule);
	}

	/**
	 ******************************************************************************
	 * Adds the specified object to this object. To actually store it to the
	 * database, use a "save" method.
	 *
	 * @parm; storageZone an object derived from the <code>Keyed</code> object
	 *
	 * @exception IllegalArgumentException when the specified StorageZone is null.
	 ******************************************************************************/
	public void addStorageZone(StorageZone storageZone) throws IllegalArgumentException {

		// Rejects null here, before the support is involved.
		if (storageZone == null) {
			throw new IllegalArgumentException("The specified StorageZone cannot be null.");
		}
		storageZoneSupport.addObject(storageZone);
	}

	/**
	 ******************************************************************************
	 * Removes the specified object from this object, along with its connections.
	 * To actually remove it from the database, use a "save" method.
	 *
	 * @parm; storageZone an object derived from the <code>Keyed</code> object
	 ******************************************************************************/
	public void removeStorageZone(StorageZone storageZone) throws Exception {

		// Same order as removeProductionLine: connections are removed first, then the zone is
		// detached.
		List vConns = getConnections(storageZone);
		for (int idx = 0, size = vConns.size(); idx < size; idx++) {
			Connection o = (Connection) vConns.get(idx);
			removeConnection(o);
		}

		storageZoneSupport.removeObject(storageZone);
	}

	/**
	 ******************************************************************************
	 * Gets all the StorageZone objects.
	 *******************************************************************************
	 * @return array of all the StorageZone objects currently associated with this
	 *         object.
	 ******************************************************************************/
	public Vector getStorageZones() {
		return (Vector) storageZoneSupport.getAllObjects();
	}

	/**
	 ******************************************************************************
	 * Sets all the StorageZone objects. This will replace any existing StorageZone.
	 ******************************************************************************
	 * @parm storageZones a List of objects derived from the StorageZone object
	 ******************************************************************************/
	protected void setStorageZones(List storageZones) {
		storageZoneSupport.setObjects(storageZones);
	}

	/**
	 * *******************************************************************************
	 * Gets the Sites configured within the scope of this area
	 ******************************************************************************
	 * @return Vector
	 ******************************************************************************/
	public synchronized Vector getSites() {
		// Integer.MAX_VALUE means no practical row limit. A null result (query failure) and an
		// empty result both yield an empty Vector.
		final long[] siteKeys = getSiteKeys(Integer.MAX_VALUE);
		if (siteKeys == null || siteKeys.length <= 0)
			return new Vector();
		try {
			return (Vector) getServerImpl().getSiteManager().getObjects(siteKeys);
		} catch (Throwable e) {
			EventLog.dispatchException(e, this, "getSites()"); //$NON-NLS-1$
		}
		return new Vector();
	}

	/**
	 * Returns the keys of sites that have this area as a child, at most rowLimit of them, or null
	 * if the query fails (the failure is logged).
	 */
	private long[] getSiteKeys(final int rowLimit) {
		final SiteAreaFilter saf = new SiteAreaFilter(getServer());
		saf.forAreaKeyEqualTo(this.getKey());
		// sites that have this area as a child
		final SiteFilter sf = new SiteFilter(getServer());
		// Nests the site/area relation filter into the site query as a subordinate search, so only
		// sites linked to this area's key match.
		sf.addSearchBy(ISiteFilterAttributes.KEY, (short) 2, ISiteAreaFilterAttributes.PARENT_KEY, saf);
		sf.setMaxRows(rowLimit);
		// For historical objects, both the outer and the nested filter are pinned to this object's
		// site number, so history rows from other sites do not match.
		if (isHistorical()) { // restrict both queries to the history of this site
			saf.setHistorical(true);
			saf.forSiteNumberEqualTo(this.getSiteNumber());
			sf.setHistorical(true);
			sf.forSiteNumberEqualTo(this.getSiteNumber());
		}
		try {
			Vector v = sf.getArrayData(new String[] { "SITE.site_key" }); //$NON-NLS-1$
			final long[] siteKeys = new long[v.size()];
			for (int idx = 0; idx < siteKeys.length; idx++) {
				// Each returned column value is a String and is parsed to a long; a value that
				// does not parse falls into the catch and the method returns null.
				siteKeys[idx] = Long.parseLong((String) v.get(idx));
			}
			return siteKeys;
		} catch (Throwable e) {
			EventLog.dispatchException(e, this, "getSiteKeys(" + rowLimit + ')'); //$NON-NLS-1$
		}
		return null;
	}

	@Override
	public String getName() {
		return super.getName();
	}

	/**
	 * Set the name of this Area.
	 *
	 * @param name the name String
	 */
	@Override
	public synchronized void setName(String name) {
		// The old name is read before the change so the property change event carries both values.
		String oldValue = getName();
		dArea.setName(name);
		this.firePropertyChange("name", oldValue, getName()); //$NON-NLS-1$
	}

	/**
	 ******************************************************************************
	 * Adds the specified object to this object. To actually store it to the
	 * database, use a "save" method.
	 *
	 * @parm; area an object derived from the <code>Keyed</code> object
	 *
	 * @exception IllegalArgumentException when the specified Area is null.
	 ******************************************************************************/
	public void addArea(Area area) throws IllegalArgumentException {
		// Rejects null here, before the support is involved.
		if (area == null) {
			throw new IllegalArgumentException("The specified Area cannot be null.");
		}
		areaSupport.addObject(area);
	}
	/**
	 ******************************************************************************
	 * Removes the specified object from this object, along with its connections.
	 * To actually remove it from the database, use a "save" method.
	 *
	 * @parm; area an object derived from the <code>Keyed</code> object
	 ******************************************************************************/
	public void removeArea(Area area) {
		// Same order as the other removals: connections are removed first, then the child area is
		// detached.
		List vConns = getConnections(area);
		for (int idx = 0, size = vConns.size(); idx < size; idx++) {
			Connection o = (Connection) vConns.get(idx);
			removeConnection(o);
		}
		areaSupport.removeObject(area);
	}

	/**
	 * Gets all the Area objects currently associated with this object.
	 * 
	 * @return an array of all the Area objects currently associated with this
	 *         object.
	 */
	public Vector getAreas() {
		return (Vector) areaSupport.getAllObjects();
	}

	protected void setAreas(List areas) {
		areaSupport.setObjects(areas);
	}

	/**
	 * *******************************************************************************
	 * Gets the Parent Areas configured within the scope of this area
	 ******************************************************************************
	 * @return Vector
	 ******************************************************************************/
	public Vector getParentAreas() {
		// Mirrors getSites: a null or empty key list yields an empty Vector, and any lookup
		// failure is logged, not thrown.
		final long[] areaKeys = getParentAreaKeys(Integer.MAX_VALUE);
		if (areaKeys == null || areaKeys.length <= 0)
			return new Vector();
		try {
			return (Vector) getServerImpl().getAreaManager().getObjects(areaKeys);
		} catch (Throwable e) {
			EventLog.dispatchException(e, this, "getParentArea()"); //$NON-NLS-1$
		}
		return new Vector();
	}

	/**
	 * Finds the keys of areas whose child key in the area/area relation equals this area's key;
	 * returns null if the query fails.
	 */
	private long[] getParentAreaKeys(final int rowLimit) {
		final AreaAreaFilter saf = new AreaAreaFilter(getServer());
		// This area is the child here, so the matches are its parents.
		saf.forChildKeyEqualTo(this.getKey());
		// areas that have this area as a child
		final AreaFilter sf = new AreaFilter(getServer());
		sf.addSearchBy(IAreaFilterAttributes.KEY, (short) 2, IAreaAreaFilterAttributes.PARENT_KEY, saf);
		sf.setMaxRows(rowLimit);
		// As in getSiteKeys, historical lookups are limited to this object's site number on both
		// filters.
		if (isHistorical()) { // restrict both queries to the history of this site
			saf.setHistorical(true);
			saf.forSiteNumberEqualTo(this.getSiteNumber());
			sf.setHistorical(true);
			sf.forSiteNumberEqualTo(this.getSiteNumber());
		}
		try {
			Vector v = sf.getArrayData(new String[] { "AREA.area_key" }); //$NON-NLS-1$
			final long[] areaKeys = new long[v.size()];
			for (int idx = 0; idx < areaKeys.length; idx++) {
				areaKeys[idx] = Long.parseLong((String) v.get(idx));
			}
			return areaKeys;
		} catch (Throwable e) {
			EventLog.dispatchException(e, this, "getParentAreaKeys(" + rowLimit + ')'); //$NON-NLS-1$
		}
		return null;
	}
}
