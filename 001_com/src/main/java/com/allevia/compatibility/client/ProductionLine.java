/*
 * Client-side model of a production line resource that keeps its persisted state in a
 * DProductionLine data object and wraps its related values (capacity, work centers, production
 * queues, location, work schedule, storage units, carriers, sublot capacity) in transient support
 * helpers built from that object's keys and values. initialize builds the helpers from the data
 * object, and getInnerData copies their current state back into it, so between those two points
 * the helpers hold the live state. Save, delete, refresh, pause, restart, condition and priority
 * changes and sublot moves are forwarded to the server's production line manager, while inventory
 * operations go to SublotContainerInventoryFunctions. Most public variants catch AlleviaException
 * and return its Response instead of throwing. Lookups of areas, boxes, lots, units and history
 * run filters against the server and fall back to an empty Vector on error.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ICarrierSublotAccessTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaProductionLineFilterAttributes;
import com.allevia.plantops.common.dataobjects.DProductionLine;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ProductionLine extends AccessResource implements Serializable {
    /**
     * The same counts are returned as literals by getUDACount and getUDTCount, so a change here
     * must be repeated there to keep them consistent.
     */
    public static final int TOTAL_UDA_COLUMN = 5;
    public static final int TOTAL_UDT_COLUMN = 3;

    /**
     * Every helper field is transient: serialization writes only dProductionLine (flushed first by
     * writeObject), and readObject rebuilds these helpers from it through initialize. Any code
     * that reads a helper assumes initialize has run for the current data object.
     */
    private transient MeasuredValueSupport capacitySupport;
    private transient Connectable.WorkCenterListSupport workCenterSupport;
    private transient Connectable.ProductionQueueListSupport productionQueueSupport;
    private transient Connectable.LocationSupport locationSupport;
    private transient Connectable.WorkScheduleSupport workScheduleSupport;
    private transient Connectable.StorageUnitListSupport storageUnitSupport;
    private transient Connectable.CarrierListSupport carrierSupport;
    private transient MeasuredValueSupport sublotCapacitySupport;

    /**
     * The one non-transient state field; the constructor passes the same instance to the
     * superclass, and setInnerData swaps it together with the helpers built from it.
     */
    private DProductionLine dProductionLine;
    /**
     * Lazily loaded history cache: null means not fetched yet. Being transient, it is null again
     * after deserialization, so the history is fetched anew on first access.
     */
    private transient Vector m_productionLineHistoryVector = null;

    /**
     * Builds a line that does not exist on the server yet. The access type is set only after the
     * delegated constructor has assigned dProductionLine and built the helpers, because
     * setSublotAccessType reads and writes that object and fires a property change.
     */
    protected ProductionLine(Server server) {
        this(new DProductionLine(), server);
        setSublotAccessType(ICarrierSublotAccessTypes.FIFO);
        markNew();
        setUpDefaultPorts();
    }

    /**
     * Wraps an existing data object; the field is assigned before initialize so later reads
     * through dProductionLine see the same object the helpers were built from.
     */
    protected ProductionLine(DProductionLine dProductionLine, Server server) {
        super(dProductionLine, server);
        this.dProductionLine = dProductionLine;
        initialize(dProductionLine);
    }

    /**
     * defaultReadObject restores dProductionLine only; the helpers are then rebuilt from it, and
     * the instance is added to the cache of the default server's production line manager rather
     * than to the cache of any other server the line came from.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        initialize(dProductionLine);
        ServerImpl.getDefaultServer().getProductionLineManager().addObjectToCache(this);
    }

    /**
     * getInnerData must run before defaultWriteObject: it copies the helpers' current state into
     * dProductionLine, and without it edits made since the last flush would not be written, since
     * the helpers themselves are transient.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        getInnerData();
        s.defaultWriteObject();
    }

    /**
     * Reads the capacity from its helper, not from dProductionLine, so it reflects unsaved changes
     * made through setCapacity.
     */
    public synchronized MeasuredValue getCapacity()  {
        return capacitySupport.getObject();
    }

    public String getClassType() {
        return "ProductionLine";
    }

    public short getObjectType() {
        return IObjectTypes.PRODUCTION_LINE;
    }

    /**
     * Lets the superclass flush its own state first, then copies each helper's current key, key
     * list or value into the data object. The location name is taken from the resolved Location
     * and stored as null when no location is set. Returns the same dProductionLine instance that
     * is kept in the field, not a copy.
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();

        dProductionLine.setCapacity(capacitySupport.getInnerData());
        dProductionLine.setWorkCenterKeys( workCenterSupport.getInnerData() );
        dProductionLine.setProductionQueueKeys( productionQueueSupport.getInnerData() );
        dProductionLine.setLocationKey( locationSupport.getInnerData() );
        dProductionLine.setLocationName( getLocation() != null ? getLocation().getName() : null);
        dProductionLine.setWorkScheduleKey( workScheduleSupport.getInnerData() );
        dProductionLine.setStorageUnitKeys( storageUnitSupport.getInnerData() );
        dProductionLine.setCarrierKeys( carrierSupport.getInnerData() );
        dProductionLine.setSublotCapacity(sublotCapacitySupport.getInnerData());
        return dProductionLine;
    }

    /**
     * Emptiness is decided by SublotContainerInventoryFunctions using this line's sublot access
     * type, which comes straight from the data object.
     */
    public boolean isEmpty() {
        return SublotContainerInventoryFunctions.isEmpty(getSublotAccessType(),this);
    }

    /**
     * Replaces the backing data object. When one was already set, the four list helpers are
     * cleaned up and every helper is dropped before the swap, so no helper keeps pointing at the
     * old object. Listeners receive fireRefreshed only when the new object is non-null; after
     * passing null all helpers stay null and accessors such as getCapacity throw
     * NullPointerException until a non-null object is set.
     */
    protected synchronized void setInnerData(DProductionLine dProductionLine) {
        super.setInnerData(dProductionLine);
        if(this.dProductionLine != null) {
            workCenterSupport.cleanup();
            productionQueueSupport.cleanup();
            storageUnitSupport.cleanup();
            carrierSupport.cleanup();

            capacitySupport = null;
            workCenterSupport = null;
            productionQueueSupport = null;
            locationSupport = null;
            workScheduleSupport = null;
            storageUnitSupport = null;
            carrierSupport = null;
            sublotCapacitySupport = null;
        }
        this.dProductionLine = dProductionLine;
        if(this.dProductionLine != null) {
            initialize(this.dProductionLine);
            fireRefreshed();
        }
    }

    /**
     * Builds each helper with this line as owner, seeded from the matching key, key array or value
     * in the given data object. Finally it refreshes the sublot helper so its filter uses the
     * current key; this is why it runs both at construction and after setInnerData or
     * deserialization.
     */
    private void initialize(DProductionLine dProductionLine) {
        capacitySupport = new MeasuredValueSupport(this, dProductionLine.getCapacity());
        workCenterSupport = new Connectable.WorkCenterListSupport(this, dProductionLine.getWorkCenterKeys());
        productionQueueSupport = new Connectable.ProductionQueueListSupport(this, dProductionLine.getProductionQueueKeys());
        locationSupport = new Connectable.LocationSupport(this, dProductionLine.getLocationKey());
        workScheduleSupport = new Connectable.WorkScheduleSupport(this, dProductionLine.getWorkScheduleKey());
        storageUnitSupport = new Connectable.StorageUnitListSupport(this, dProductionLine.getStorageUnitKeys());
        carrierSupport = new Connectable.CarrierListSupport(this, dProductionLine.getCarrierKeys());
        sublotCapacitySupport = new MeasuredValueSupport(this, dProductionLine.getSublotCapacity());
        initSublotSupport(); 
    }

    /**
     * Passes a null privilege and returns a Response instead of throwing.
     */
    public Response delete(Time t, java.lang.String s) {
        return delete(t, s, null);
    }

    /**
     * Turns a AlleviaException into its Response. On success an empty Response is returned.
     */
    public Response delete(Time t, java.lang.String s, AccessPrivilege privilege) {
        Response r = new Response();
        try {
            Delete(t, s, privilege);
        } catch(AlleviaException e) {
            r = e.getResponse();
        }
        return r;
    }

    /**
     * Throwing variant with a null privilege.
     */
    public void Delete(Time t, java.lang.String s) throws AlleviaException {
        Delete(t, s, null);
    }

    /**
     * Same deletion, but uses the privilege returned by getDeletePrivilegeWithCUDSupport.
     */
    public void DeleteWithCUDSupport(Time t, java.lang.String s) throws AlleviaException {
        Delete(t, s, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * fireDeleted runs only when delete_ returns normally; if the manager throws, listeners are
     * not told of a deletion.
     */
    public synchronized void Delete(Time t, java.lang.String s, AccessPrivilege privilege) throws AlleviaException {
        delete_(t, s, privilege);
        fireDeleted();
	}
	
    protected synchronized void delete_(Time time, java.lang.String reason, AccessPrivilege privilege) throws AlleviaException
    {   
        // All deletion logic is on the server side; this object only hands itself and the
        // arguments to the manager.
        getServerImpl().getProductionLineManager().delete(this, time, reason, privilege);
    }

    protected synchronized void refresh_() throws AlleviaException
    {
        
        // The manager receives this instance, so any reloaded state comes back through it rather
        // than through a return value.
        getServerImpl().getProductionLineManager().refresh(this);
    }

    /**
     * Saves with null time, reason and privilege.
     */
    public Response save() {
        return save(null, null, null);
    }

    /**
     * Historical lines are checked before contacting the manager, so a historical line never
     * reaches the save call.
     */
    protected synchronized void save_(Time t, java.lang.String s, AccessPrivilege privilege)  throws AlleviaException {
        disallowTransactionIfHistorical();
        getServerImpl().getProductionLineManager().save(this, t, s, privilege);
	}

    /**
     * On success the cross-reference results are carried in the Response's result; on
     * AlleviaException the exception's Response replaces it.
     */
    public Response xref() {
        Response r = new Response();
        try {
            XRefResults xrefresults = xref_();
            r.setResult(xrefresults);
        } catch( AlleviaException e ) {
            r = e.getResponse();
        }
        return r;
    }

    protected synchronized XRefResults xref_() throws AlleviaException {
        return getServerImpl().getProductionLineManager().xref(this);
    }

	/**
	 * Returns the literal 5, the same value as TOTAL_UDA_COLUMN.
	 */
	public int getUDACount() {
		return 5;
	}
	/**
	 * Returns the literal 3, the same value as TOTAL_UDT_COLUMN.
	 */
	public int getUDTCount() {
		return 3;
	}

    /**
     * Unlinks a related object by checking its runtime type in order; the first matching branch
     * wins, so an object matching two branches is handled only by the earlier one. Single-valued
     * links (route, location, work schedule) are cleared by setting them to null, while list links
     * remove just that element. Objects of any other type are ignored without error.
     */
    public synchronized void removeObject(Keyed keyed) throws AlleviaException {
        if( keyed instanceof Connection)
            getConnectionListSupport().removeObject(keyed);
        else if( keyed instanceof ResourceRoute)
            setResourceRoute(null);
        else if( keyed instanceof Location)
            setLocation(null);
        else if( keyed instanceof Port)
            getPortListSupport().removeObject(keyed);
	    else if (keyed instanceof WorkInstruction)
            wiSupport.removeObject(keyed);
        else if( keyed instanceof WorkCenter)
            workCenterSupport.removeObject(keyed);
        else if( keyed instanceof ProductionQueue)
            productionQueueSupport.removeObject(keyed);
        else if (keyed instanceof WorkSchedule) 
            workScheduleSupport.setObject(null);
        else if (keyed instanceof StorageUnit)
            storageUnitSupport.removeObject(keyed); 
        else if (keyed instanceof Carrier)
            carrierSupport.removeObject(keyed); 
    }

	/**
	 * Empty hook that accepts every queue; subclasses may override it and throw
	 * IllegalArgumentException to reject one before it is added.
	 */
	protected void canAddProductionQueue( ProductionQueue productionqueue ) throws IllegalArgumentException {}

    /**
     * Runs a cross-reference lookup on the queue and refuses removal with IllegalArgumentException
     * when any Route still refers to it.
     */
    private void canRemoveProductionQueue( ProductionQueue productionqueue ) throws Exception {
        XRefResults xref = productionqueue.xref_();
        if (xref.hasReferences(Route.class)){
            throw new IllegalArgumentException("Cannot remove "+productionqueue.toString());
        }
    }

    /**
     * The check runs before the add, so a rejected queue leaves the list unchanged.
     */
    public synchronized void addProductionQueue( ProductionQueue productionqueue ) throws IllegalArgumentException {
        canAddProductionQueue( productionqueue );
        productionQueueSupport.addObject(productionqueue);
    }
    
    /**
     * A failed reference check throws before anything is removed.
     */
    public synchronized void removeProductionQueue( ProductionQueue productionqueue ) throws Exception {
        canRemoveProductionQueue(productionqueue );
        productionQueueSupport.removeObject( productionqueue );
    }

    /**
     * Empty hook that accepts every work center; subclasses may override it to reject one.
     */
    protected void canAddWorkCenter( WorkCenter workcenter ) throws IllegalArgumentException {}

    /**
     * Refuses removal when a Route still refers to the work center, using the same cross-reference
     * rule as for production queues.
     */
    private void canRemoveWorkCenter( WorkCenter workCenter ) throws Exception {
        XRefResults xref = workCenter.xref_();
        if (xref.hasReferences(Route.class)){
            throw new IllegalArgumentException("Cannot remove "+workCenter.toString());
        }
    }

    public synchronized void addWorkCenter( WorkCenter workcenter ) throws IllegalArgumentException {
        canAddWorkCenter( workcenter );
        workCenterSupport.addObject( workcenter ); 
    }
   
    /**
     * The Route check runs first so a refused removal leaves both the connections and the list
     * intact. Every connection returned for the work center is then removed before the work center
     * itself, so no connection is left pointing at a work center that is no longer in this line.
     */
    public synchronized void removeWorkCenter( WorkCenter workCenter ) throws Exception 
    {
       	canRemoveWorkCenter( workCenter );
        List vec = getConnections(workCenter);

        for(Iterator i = vec.iterator(); i.hasNext(); ) {
            Connection con = (Connection)i.next();
            removeConnection( con );
        }
        workCenterSupport.removeObject( workCenter );
    }

    public synchronized Vector getAreas() {
        // Integer.MAX_VALUE as the row limit fetches every matching area key.
        long[] keys = getAreaKeys(Integer.MAX_VALUE);              
        try{
            Vector v = new Vector();
            // A null key array (a failed lookup) or an empty one returns an empty Vector without
            // calling the area manager.
            if ((keys != null) && (keys.length > 0))
                v =(Vector)getServerImpl().getAreaManager().getObjects(keys);
            return v;
        } catch(Throwable throwable) {
            EventLog.dispatchException(throwable, this, "getAreas()");
        }
        return new Vector();  
    }
    
    /**
     * Finds the keys of areas linked to this line through a nested filter: the inner filter
     * selects area and production line links whose production line key equals this key, and the
     * outer area filter matches area keys against those links' parent keys. Returns null when the
     * query fails.
     */
    private long[] getAreaKeys( int maxRows ) {
        AreaProductionLineFilter areaproductionlinefilter = new AreaProductionLineFilter( getServer() );
        areaproductionlinefilter.forProductionLineKeyEqualTo( getKey() );
        AreaFilter areafilter = new AreaFilter( getServer() );
        areafilter.addSearchBy(IAreaFilterAttributes.KEY, (short)2, IAreaProductionLineFilterAttributes.PARENT_KEY, areaproductionlinefilter );
        areafilter.setMaxRows(maxRows);
        // For a historical line both filters are switched to historical data and restricted to
        // this line's site number, so the link filter and the area filter read from the same data.
        if (isHistorical()) {
            areaproductionlinefilter.setHistorical(true);
            areaproductionlinefilter.forSiteNumberEqualTo(getSiteNumber());
            areafilter.setHistorical(true); 
            areafilter.forSiteNumberEqualTo(getSiteNumber());
        }
        
        try{
            // Only the area key column is requested, and each value comes back as a String that is
            // parsed into the long array; for example the rows "17" and "23" give {17, 23}. A row
            // that is not a number throws, which is caught below and yields null.
            Vector areavec = areafilter.getArrayData( new String[]{ "AREA.area_key" } );
            long[] l = new long[ areavec.size() ];
            for(int i=0;i<l.length;i++)
                l[i] =  Long.parseLong((String)areavec.get(i)); 
            return l;    
        } catch(Throwable throwable) {
            EventLog.dispatchException(throwable, this, "getAreaKeys(" + maxRows + ")");
        }
       
        return null;  
    }

    /**
     * The historical check and the lookup of the current user both come before the manager call,
     * which receives the user explicitly along with the condition details.
     */
    protected synchronized void changeResourceCondition_(Time time, java.lang.String condition, java.lang.String conditionReason, java.lang.String transitionReason, java.lang.String comment, boolean enabled) throws AlleviaException
    {
        disallowTransactionIfHistorical();
        User currentUser = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getProductionLineManager().changeResourceCondition(time, currentUser, this, condition, conditionReason, transitionReason, comment, enabled, null);
    }

    /**
     * Same pattern as changeResourceCondition_: refuse historical lines, then pass the current
     * user and the new priority to the manager.
     */
    protected synchronized void changePriority_(Time time, int priority, java.lang.String comment) throws AlleviaException
    {
        disallowTransactionIfHistorical();
        User currentUser = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getProductionLineManager().changePriority(time, currentUser, this, priority, comment, null);
    }

    /**
     * Adds the directly related objects to the list after the superclass has added its own. The
     * capacity units of measure are appended only when the matching capacity is set, because the
     * unit is read from the MeasuredValue itself.
     */
    public void getLinkedObject(List list) {
    	super.getLinkedObject( list );
		appendLinks( list, getLocation() );	
		appendLinks( list, getWorkCenters() );
		appendLinks( list, getProductionQueues() );
		appendLinks( list, getCurrentStates() );
		appendLinks( list, getWorkSchedule());
        appendLinks( list, getCarriers());
        appendLinks( list, getStorageUnits());
        if( getCapacity() != null )
            appendLinks( list, (UnitOfMeasure)getCapacity().getUnitOfMeasure());
        if( getSublotCapacity() != null )
            appendLinks( list, (UnitOfMeasure)getSublotCapacity().getUnitOfMeasure());
    }
    
    /**
     * Lines that have no positive key yet compare by identity, saved lines by key. For example two
     * instances both with key 42 are equal, while two unsaved instances with key 0 are equal only
     * if they are the same object. Anything that is not a ProductionLine gives false.
     */
    public synchronized boolean equals(Object pl) {
        boolean result = false;
        if( pl instanceof ProductionLine) {
            if( getKey() <= 0L)
                result = (this == (ProductionLine)pl) ;
            else
                result = getKey() == ((ProductionLine) pl).getKey();
        }
        return result;
    }

       
    /**
     * Loads history rows for this line's key, with a different object source for historical lines.
     * Whether the manager call throws, returns null or is skipped because there is no server, the
     * cache ends up as an empty Vector, never null.
     */
    private void fetchProductionLineHistory() {
        try { 
            ProductionLineHistoryFilter pliFilter = new ProductionLineHistoryFilter( getServer() );
            pliFilter.forProductionLineKeyEqualTo(getKey());
            if(isHistorical())
                pliFilter.setObjectSource( (short)3 );

            if(getServerImpl() != null)
                m_productionLineHistoryVector = getServerImpl().getProductionLineManager().retrieveFilteredResourceHistory(pliFilter);
        } catch (Exception e) {
            m_productionLineHistoryVector = null;
        } 
        // Because failure leaves an empty Vector rather than null, getProductionLineHistory does
        // not retry after a failed fetch on the same instance.
        if (m_productionLineHistoryVector == null)
            m_productionLineHistoryVector = new Vector();
    }
    
    /**
     * Boxes are matched by this line's name, not its key, so renaming the line changes which boxes
     * are found. On failure the exception is logged and an empty Vector is returned.
     */
    public synchronized Vector getBoxes() {
        try{
            BoxFilter boxFilter = new BoxFilter( getServer() );
            boxFilter.forProductionLineNameEqualTo(getName());          
            return (Vector)getServerImpl().getBoxManager().getObjects(boxFilter);
        }catch(Exception e){
           EventLog.logException(e, this, "getBoxes()");
        }
        return new Vector();
    }
    

    /**
     * Condition name and status are read from the data object as last loaded, not computed on the
     * client.
     */
    public synchronized String getCurrentResourceConditionName() {
        return dProductionLine.getResourceConditionName();
    }

    public synchronized String getCurrentStatus() {
        return dProductionLine.getStatus();
    }

    /**
     * Unlike getLocationKey this getter is not synchronized; it resolves the Location object from
     * the key held by the helper.
     */
    public Location getLocation() {
        return (Location)locationSupport.getObject();
    }

    public synchronized long getLocationKey() {
        return locationSupport.getInnerData();
    }

    /**
     * The schedule is resolved from the key held by the helper; getWorkScheduleKey returns that
     * key without resolving it.
     */
    public synchronized WorkSchedule getWorkSchedule() {
        return (WorkSchedule)workScheduleSupport.getObject();
    }

    public synchronized long getWorkScheduleKey() {
        return workScheduleSupport.getInnerData();
    }

    public synchronized void setWorkSchedule(WorkSchedule workSchedule) {
        workScheduleSupport.setObject(workSchedule); 
    }
    
    /**
     * Lots are matched by line name, with the same log-and-return-empty handling as getBoxes.
     */
    public synchronized Vector getLots() {
        try{
            LotFilter lotFilter = new LotFilter( getServer() );
            lotFilter.forProductionLineNameEqualTo(getName());          
            return (Vector)getServerImpl().getLotManager().getObjects(lotFilter);
        }catch(Exception e){
           EventLog.logException(e, this, "getLots()");
        }
        return new Vector();
    }

    /**
     * The first call fetches and caches the history; later calls return the same Vector without
     * going back to the server.
     */
    public synchronized Vector getProductionLineHistory() {
        if(m_productionLineHistoryVector == null) { fetchProductionLineHistory(); }
        return m_productionLineHistoryVector;
    }
    
    /**
     * Returns this object's key.
     */
    public long getProductionLineKey() {
        return getKey();
    }

    /**
     * The three time getters convert raw values from the data object through toTime.
     */
    public synchronized Time getPauseTime() {
        return toTime(dProductionLine.getPauseTime());
    }

    public synchronized Time getResourceStepStartTime() {
        return toTime(dProductionLine.getStartTime());
    }

    public synchronized Time getResourceStepCompletedTime() {
        return toTime(dProductionLine.getCompleteTime());
    }

    /**
     * Returns the transaction state stored in the data object.
     */
    public synchronized String getTrxState() {
        return dProductionLine.getState();
    }
    
    /**
     * Copies the helper's key array into a Vector of Long objects; for example keys {4, 9} give
     * [4, 9], and a null array gives an empty Vector.
     */
    protected synchronized Vector getProductionQueueKeys() {
        long keys[] = productionQueueSupport.getInnerData();
        Vector keyVec = new Vector(keys != null ? keys.length : 0);
        if(keys != null)
            for(int i=0;i<keys.length;i++)
                keyVec.add( new Long(keys[i]));
        return keyVec;
    }

    /**
     * Returns the resolved ProductionQueue objects, not their keys.
     */
    public Vector getProductionQueues() {
        return (Vector)productionQueueSupport.getAllObjects();
    }
  
    /**
     * Units are matched by line name, with the same error handling as getBoxes and getLots.
     */
    public synchronized Vector getUnits() {
        try{
            UnitFilter unitFilter = new UnitFilter( getServer() );
            unitFilter.forProductionLineNameEqualTo(getName());  
            return (Vector)getServerImpl().getUnitManager().getObjects(unitFilter);        
        }catch(Exception e){
           EventLog.logException(e, this, "getUnits()");
        }
        return new Vector();
    }

    /**
     * Same array-to-Vector conversion as getProductionQueueKeys, applied to the work center keys.
     */
    protected synchronized Vector getWorkCenterKeys() {
        long keys[] = workCenterSupport.getInnerData();
        Vector keyVec = new Vector(keys != null ? keys.length : 0);
        if(keys != null)
            for(int i=0;i<keys.length;i++)
                keyVec.add( new Long(keys[i]));
        return keyVec;
    }

    public Vector getWorkCenters() {
        return (Vector)workCenterSupport.getAllObjects();
    }
    
    public Response pause(String comment) {
        return pause(null, comment, null);
    }

    /**
     * Returns an empty Response on success or the exception's Response on failure, never throwing
     * AlleviaException.
     */
    public synchronized Response pause(Time time, java.lang.String reasonCode, java.lang.String comment) {
        Response r = new Response();
        try{
            pause_(time, reasonCode, comment);
        } catch( AlleviaException e ) {
            r = e.getResponse();
        }
        return r;
    }   

    /**
     * Refuses historical lines before the current user is looked up and the pause is sent to the
     * manager.
     */
    private void pause_(Time time, String reasonCode, String comment) throws AlleviaException {
        disallowTransactionIfHistorical();
        User currentUser = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getProductionLineManager().pause(time, currentUser, this, reasonCode, comment, null);
    }

    /**
     * Restarts with null time and comment.
     */
    public Response restart() {
        return restart(null, null);
    }

    public synchronized Response restart(Time time, java.lang.String comment) {
        Response r = new Response();
        try{
            restart_(time, comment);
        } catch( AlleviaException e ) {
            r = e.getResponse();
        }
        return r;
    }   

    /**
     * Same guard and manager forwarding as pause_.
     */
    private void restart_(Time time, String comment) throws AlleviaException {
        disallowTransactionIfHistorical();
        User currentUser = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getProductionLineManager().restart(time, currentUser, this, comment, null);
    }
    
    /**
     * The old value is read before the helper is changed so the capacity property change carries
     * both the previous and the new value.
     */
    public synchronized void setCapacity(MeasuredValue capacity) throws Exception
    {
        MeasuredValue old = getCapacity();
        capacitySupport.setObject(capacity);
        firePropertyChange("capacity", old, capacity);
    }

    /**
     * Unlike setCapacity, no property change is fired here.
     */
    public synchronized void setLocation(Location location)  {
        locationSupport.setObject(location);
    }

    /**
     * Replaces the whole queue list in one call, without the checks that addProductionQueue and
     * removeProductionQueue run.
     */
    protected synchronized void setProductionQueues( List productionqueues ) {
        productionQueueSupport.setObjects(productionqueues);
    }

    /**
     * Replaces the whole work center list without the Route check that removeWorkCenter runs.
     */
    protected synchronized void setWorkCenters( List workcenters ) {
        workCenterSupport.setObjects(workcenters);
    }
    
   /**
    * Set up the DCInstance for this object.
    */
    protected void setupDCInstance(DCInstance dcinstance) {
        // Route name, step name and the current condition name are copied into the instance; the
        // location is stored as an empty string when none is set, so the instance never receives a
        // null location.
        super.setupDCInstance(dcinstance);
        dcinstance.setRouteName(getResourceRouteName());
        dcinstance.setRouteStepName(getResourceStepName());
        dcinstance.setOperationName(getCurrentResourceConditionName());
        dcinstance.setLocation(getLocation() != null ? getLocation().toString() : "");
    }
    
    public String toString() {
        return getName();
    }

    public String getName() {
        return super.getName();  
    }
    
    /**
     * Rejects a null carrier and any carrier whose isTypeInventory is false before touching the
     * list; not synchronized, unlike addStorageUnit.
     */
    public void addCarrier(Carrier carrier) throws IllegalArgumentException {
        if (carrier == null)
            throw new IllegalArgumentException("The specified Carrier cannot be null.");
        if (!carrier.isTypeInventory())
            throw new IllegalArgumentException("The specified Carrier is not of Inventory type.");
        carrierSupport.addObject(carrier);
    }

    /**
     * Every connection to the carrier is removed before the carrier is taken out of the list.
     */
    public void removeCarrier(Carrier carrier) throws Exception {
        List vec = getConnections(carrier);

        for(Iterator i = vec.iterator(); i.hasNext(); ) {
            Connection con = (Connection)i.next();
            removeConnection( con );
        } 
        carrierSupport.removeObject(carrier);
    }
    
    /**
     * Returns the resolved Carrier objects held by the helper.
     */
    public Vector getCarriers() {
        return (Vector)carrierSupport.getAllObjects();
    }
    
    protected void setCarriers(List carriers) {
        carrierSupport.setObjects(carriers);
    }
    
    /**
     * Only null is rejected; any non-null storage unit is added.
     */
    public synchronized void addStorageUnit(StorageUnit storageUnit) throws IllegalArgumentException {
        if (storageUnit == null)
            throw new IllegalArgumentException("The specified StorageUnit cannot be null.");

        storageUnitSupport.addObject(storageUnit);
    }

    /**
     * Same order as removeCarrier: first every connection to the storage unit, then the unit
     * itself.
     */
    public synchronized void removeStorageUnit(StorageUnit storageUnit) throws Exception 
    {
        List vec = getConnections(storageUnit);
        for(Iterator i = vec.iterator(); i.hasNext(); ) {
            Connection con = (Connection)i.next();
            removeConnection( con );
        } 
        storageUnitSupport.removeObject(storageUnit);
    }
    
    public synchronized Vector getStorageUnits() {
        return (Vector)storageUnitSupport.getAllObjects();
    }
    
    protected synchronized void setStorageUnits(List storageUnits) {
        storageUnitSupport.setObjects(storageUnits);
    }

    // No container classes are defined for production lines.
    private Vector getProductionLineClasses() 
    {
        Vector v = null;
        return v;
    }

	/**
	 * Because getProductionLineClasses returns null, callers get null here rather than an empty
	 * Vector and must check for it.
	 */
	public Vector<ISublotContainerClass> getContainerClasses() throws AlleviaException {
		return getProductionLineClasses();
	}

	/**
	 * The sublot helper is rebuilt with a filter on the current key before counting, so a key
	 * assigned after construction is picked up. When the count is zero, an empty Vector is
	 * returned without loading any objects; any exception is logged and also yields an empty
	 * Vector.
	 */
	public Vector<Sublot> getContainedSublots() {
		try {
		    initSublotSupport();
		    if(sublotSupport.getFilter().getCount() > 0) {
		        sublotSupport.reset();
		        return sublotSupport.getAllObjects();
		    }
		}
		catch (Exception e) {
		    EventLog.logException(e,this,"getContainedSublots("+getKey() +")");
		}
		return new Vector<Sublot>();
	}

    /**
     * Sublots are selected by container key and the production line object type together. The
     * helper is created on first use; after that only its filter is replaced and it is reset, so
     * the same helper instance is reused.
     */
    private void initSublotSupport() {
        SublotFilter filter = new SublotFilter( getServer() );
        filter.forContainerKeyEqualTo(getKey());
        filter.forContainerTypeEqualTo(IObjectTypes.PRODUCTION_LINE);
        if(sublotSupport == null)
            sublotSupport = new KeyedSupport(Sublot.class, this, filter);
        else {
            sublotSupport.setFilter(filter);
            sublotSupport.reset();
        }
    }

	/**
	 * Wraps the single sublot in an array and uses the same path as addSublots, but without
	 * synchronizing on this line.
	 */
	public Response addSublot(Time timeStamp, Sublot sublot, String reason, AccessPrivilege accessPrivilege) {
		Response r = new Response();
		try{
			addSublots_(timeStamp, new Sublot[]{sublot}, reason, accessPrivilege);
        } catch( AlleviaException e ) {
            r = e.getResponse();
        }
        return r;
	}
	
	/**
	 * The current user is looked up before the manager call.
	 */
	private void addSublots_(Time timeStamp, Sublot[] sublots, String reason, AccessPrivilege accessPrivilege) throws AlleviaException  {
	    User currentUser = getServerImpl().getUserManager().getCurrentUser();
        // The timestamp argument is forwarded to the manager.
        getServerImpl().getProductionLineManager().addSublots(timeStamp, currentUser, this, sublots, reason, accessPrivilege);
        // The local sublot list is updated only after the manager returned without throwing, so a
        // failed add leaves it unchanged.
        sublotSupport.addObjects(sublots); 
    }

	/**
	 * Synchronized batch variant; the Response is empty on success or the exception's Response on
	 * failure.
	 */
	public synchronized Response addSublots(Time timeStamp, Sublot[] sublots, String reason, AccessPrivilege accessPrivilege) {
		Response r = new Response();
		try {
			addSublots_(timeStamp, sublots, reason, accessPrivilege);
        } catch( AlleviaException e ) {
            r = e.getResponse();
        }
        return r;
	}

	/**
	 * Single-sublot removal through the same path as the batch helper, without synchronizing on
	 * this line.
	 */
	public Response removeSublot(Time timeStamp, Sublot sublot, String reason, AccessPrivilege accessPrivilege) {
		Response r = new Response();
		try {
			removeSublots_(timeStamp, new Sublot[]{sublot}, reason, accessPrivilege);
        } catch( AlleviaException e ) {
            r = e.getResponse();
        }
        return r;
	}
	
	private void removeSublots_(Time timeStamp, Sublot[] sublots, String reason, AccessPrivilege accessPrivilege) throws AlleviaException  {
	    User currentUser = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getProductionLineManager().removeSublots(timeStamp, currentUser, this, sublots, reason, accessPrivilege);
        // As with adding, the local list changes only after the manager call has succeeded.
        sublotSupport.removeObjects(sublots);
	}

	/**
	 * After the manager removes every sublot, the helper is reset rather than emptied element by
	 * element, so its contents come from its filter again.
	 */
	public Response removeAllSublots(Time timeStamp, String reason, AccessPrivilege accessPrivilege) {
		Response r = new Response();
		try{
		    User currentUser = getServerImpl().getUserManager().getCurrentUser();
            getServerImpl().getProductionLineManager().removeAllSublotsFromProductionLine(timeStamp, currentUser, this, reason, accessPrivilege);
            sublotSupport.reset(); 
        } catch( AlleviaException e ) {
            r = e.getResponse();
        }
        return r;
	}

	/**
	 * Iterates over a clone of the Vector so that changes made to the passed Vector during the
	 * loop do not disturb the iteration. A sublot is removed when its quantity is at or below its
	 * logically empty quantity: with an empty quantity of 2, a sublot of 2 is removed and one of 3
	 * is kept; a sublot without an empty quantity is skipped. The returned Response is the one
	 * from the last removal made, or an empty Response if no sublot qualified.
	 */
	public Response removeLogicallyEmptySublot(Vector<Sublot> sublots) {
		Response r = new Response();
		for (Sublot sublot : (Vector<Sublot>) sublots.clone()) {
			MeasuredValue emptyQuantity = sublot.getLogicallyEmptyQuantity();
			try {
				// remove sublots at or below their logically empty quantity
				if (emptyQuantity != null && sublot.getQuantity().compareTo(emptyQuantity) <= 0)
					r = removeSublot(null, sublot, null, null);
			}
			catch (Exception e) {
				EventLog.logException(e, this, "removeLogicallyEmptySublot");
			}
		}
		return r;
	}

	/**
	 * Returns null when the inventory helper throws, after logging the exception.
	 */
	synchronized public InventoryBatch createInventoryBatch(Time timeStamp, String batchId, Part part, short batchType, boolean usePreviousBatch, String reason, AccessPrivilege accessPrivilege) {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).createInventoryBatch(timeStamp, batchId, part, batchType, usePreviousBatch, reason, accessPrivilege);
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "createInventoryBatch");
		}		
		return null;
	}

	/**
	 * Returns null on failure, like createInventoryBatch.
	 */
	synchronized public InventoryBatch getInventoryBatch() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInventoryBatch();
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getInventoryBatch");
		}
		return null;
	}
    
	/**
	 * Read from its helper, so it reflects unsaved changes made through setSublotCapacity.
	 */
	public MeasuredValue getSublotCapacity()
	{
	    return sublotCapacitySupport.getObject();
	}
	    
	/**
	 * Captures the old value first so the sublotCapacity property change carries both values.
	 */
	public void setSublotCapacity(MeasuredValue measuredvalue)
	{
	    MeasuredValue old = getSublotCapacity();
	    sublotCapacitySupport.setObject(measuredvalue);
	    firePropertyChange("sublotCapacity", old, measuredvalue);
	}

	/**
	 * Read straight from the data object; there is no helper for this field.
	 */
	public short getSublotAccessType()
	{
	    return dProductionLine.getSublotAccessType();
	}
	        
	/**
	 * The new value is read back from the data object for the event, so listeners see what was
	 * actually stored.
	 */
	public void setSublotAccessType(short i)
	{
	    short old = getSublotAccessType();
	    dProductionLine.setSublotAccessType(i);
	    firePropertyChange("sublotAccessType", old, getSublotAccessType());
	}

	/**
	 * The inventory operations below all delegate the same way. A AlleviaException is logged and
	 * its Response is returned, so the caller never sees the exception.
	 */
	public Response completeReceive(Time timeStamp, SublotRelation sublotRelation, MeasuredValue conditionalQuantity, boolean transformOperaton, String reason, AccessPrivilege accessPrivilege) {
        // On success the inventory helper's own Response is returned directly; the local Response
        // is returned only after it is replaced by the exception's Response.
        com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).completeReceive(timeStamp, sublotRelation, conditionalQuantity, transformOperaton, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "completeReceive");
	        r = e.getResponse();
	    }
	    return r;
	}

	/**
	 * Completes a shipment identified by shipment line and shipment id; the next overload
	 * completes one identified by a Sublot.
	 */
	public Response completeShip(Time timeStamp, String shipmentLineId, String shipmentId, MeasuredValue conditionalQty, MeasuredValue convertUOM, boolean transformOperation, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).completeShip(timeStamp, shipmentLineId, shipmentId, conditionalQty, convertUOM, transformOperation, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "completeShip");
	        r = e.getResponse();
	    }	            	    
	    return r;	
	}

	public Response completeShip(Time timeStamp, Sublot sublot, MeasuredValue conditionalQty, MeasuredValue convertUOM, boolean transformOperation, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).completeShip(timeStamp, sublot, conditionalQty, convertUOM, transformOperation, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "completeShip");
	        r = e.getResponse();
	    }	            	    
	    return r;	
	}

	/**
	 * Completes a transfer into this line from the given source container.
	 */
	public Response completeTransfer(Time timestamp, ISublotContainer fromSublotContainer, MeasuredValue conditionalQuantity, MeasuredValue convertUOM, boolean transformOperation, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).completeTransfer(timestamp, fromSublotContainer, conditionalQuantity, convertUOM, transformOperation, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "completeTransfer");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	/**
	 * Completes a transform from the given source container, passing the input, conversion and
	 * active output quantities through unchanged.
	 */
	public Response completeTransform(Time timestamp, ISublotContainer fromSublotContainer, MeasuredValue conditionalInputQuantity, MeasuredValue conversionOutputQuantity, MeasuredValue activeOutputQuantity, boolean transformOperation, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).completeTransform(timestamp, fromSublotContainer, conditionalInputQuantity, conversionOutputQuantity, activeOutputQuantity, transformOperation, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "completeTransform");
	        r = e.getResponse();
	    }	            	    
	    return r;

	}

	/**
	 * The four in-progress getters return an empty Vector rather than null when the inventory
	 * helper throws.
	 */
	public Vector<ISublotContainer> getInProgressIncomingTransfer() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressIncomingTransfer();
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressIncomingTransfer");
		}		
		return new Vector<ISublotContainer>();
	}

	public Vector<ISublotContainer> getInProgressIncomingTransform() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressIncomingTransform();
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressIncomingTransform");
		}		
		return new Vector<ISublotContainer>();
	}

	public Vector<ISublotContainer> getInProgressOutgoinTransfer() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressOutgoingTransfer();
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressOutgoinTransfer");
		}		
		return new Vector<ISublotContainer>();
	}

	public Vector<ISublotContainer> getInProgressOutgoinTransform() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressOutgoingTransform();
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressOutgoinTransform");
		}		
		return new Vector<ISublotContainer>();
	}
	
	/**
	 * In-progress receives are returned as sublot relations, unlike the container lists above.
	 */
	public Vector<SublotRelation> getInProgressReceive() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressReceive();
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressReceive");
		}		
		return new Vector<SublotRelation>();
	}

	/**
	 * In-progress shipments are returned as sublots.
	 */
	public Vector<Sublot> getInProgressShip() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressShip();
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getInProgressShip");
		}		
		return new Vector<Sublot>();
	}

	/**
	 * Receives an existing Sublot; the following overload receives by part and package number
	 * instead.
	 */
	public Response receive(Time timeStamp, Sublot sublot, MeasuredValue conditionalQuantity, String partNumber, boolean retainOriginallot, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
		try {
	        return SublotContainerInventoryFunctions.getInstance(this).receive(timeStamp, sublot, conditionalQuantity, partNumber, retainOriginallot, reason,  accessPrivilege);
	    } catch (AlleviaException e) {
	         EventLog.logException(e, this, "receive");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	public Response receive(Time timeStamp, Part part, String packageNumber, MeasuredValue conditionalQuantity, String partNumber, boolean retainOriginallot, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
		try {
	        return SublotContainerInventoryFunctions.getInstance(this).receive(timeStamp, part, packageNumber, conditionalQuantity, partNumber, retainOriginallot, reason, accessPrivilege);
	    } catch (AlleviaException e) {
	         EventLog.logException(e, this, "receive");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	/**
	 * One-step shipment; its arguments are passed to the inventory helper unchanged.
	 */
	public Response ship(Time timeStamp, String shipmentlineid, String shipmentid, MeasuredValue conditionalQuantity, MeasuredValue convertUOM, boolean retainOriginalLot, String reason, AccessPrivilege accessprivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
		try {
	        return SublotContainerInventoryFunctions.getInstance(this).ship(timeStamp, shipmentlineid, shipmentid, conditionalQuantity, convertUOM, retainOriginalLot, reason, accessprivilege);
	    } catch (AlleviaException e) {
	         EventLog.logException(e, this, "ship");
	        r = e.getResponse();
	    }	            	    
	    return r;		                			
	}

	/**
	 * Starts a receive of an existing Sublot; the overload below starts one by part and package
	 * number.
	 */
	public Response startReceive(Time timeStamp, Sublot sublot, MeasuredValue conditionalQuantity, boolean retainOriginallot, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).startReceive(timeStamp, sublot, conditionalQuantity, retainOriginallot, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "startReceive");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	public Response startReceive(Time timeStamp, Part part, String packageNumber, MeasuredValue conditionalQuantity, boolean retainOriginallot, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).startReceive(timeStamp, part, packageNumber, conditionalQuantity, retainOriginallot, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "startReceive");
	        r = e.getResponse();
	    }	            	    
	    return r;		
	}

	/**
	 * Starts a shipment by shipment line and shipment number.
	 */
	public Response startShip(Time timeStamp, String shipmentLinenumber, String shipmentnumber, MeasuredValue conditionalQuantity, boolean isTransformMode, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).startShip(timeStamp, shipmentLinenumber, shipmentnumber, conditionalQuantity, isTransformMode, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "startShip");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	/**
	 * Starts a transfer from the source container toward the given target lot, shipment and named
	 * path.
	 */
	public Response startTransfer(Time timeStamp, ISublotContainer sourceContainer, MeasuredValue conditionalQuantity, String targetLotId, String targetShipmentId, boolean isTransformMode, NamedPath targetNamedPath, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).startTransfer(timeStamp, sourceContainer, conditionalQuantity, targetLotId, targetShipmentId, isTransformMode, targetNamedPath, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "startTransfer");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	/**
	 * One-step transfer, with input and conversion output quantities and both source and target
	 * shipment ids.
	 */
	public Response transfer(Time timeStamp, ISublotContainer sourceContainer, MeasuredValue conditionalInputQuantity, MeasuredValue conversionOutputQuantity, String targetLotId, String targetShipmentId, String sourceShipmentId, boolean isTransformMode, NamedPath targetNamedPath, String reason, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).transfer(timeStamp, sourceContainer, conditionalInputQuantity, conversionOutputQuantity, targetLotId, targetShipmentId, sourceShipmentId, isTransformMode, targetNamedPath, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "transfer");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	/**
	 * Starts a transform, which can set a target Part.
	 */
	public Response startTransform(Time timeStamp, ISublotContainer sourceContainer, MeasuredValue conditionalInputQuantity, MeasuredValue conversionOutputQuantity, String targetLotId, String targetShipmentId, Part targetPart, boolean isTransformMode, NamedPath targetNamedPath, String reason, AccessPrivilege accessPrivilege) {
	    com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).startTransform(timeStamp, sourceContainer, conditionalInputQuantity, conversionOutputQuantity, targetLotId, targetShipmentId, targetPart, isTransformMode, targetNamedPath, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "startTransform");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	/**
	 * One-step transform with input, conversion and active output quantities.
	 */
	public Response transform(Time timeStamp, ISublotContainer sourceContainer, MeasuredValue conditionalInputQuantity, MeasuredValue conversionOutputQuantity, MeasuredValue activeOutputQuantity, String targetLotId, String targetShipmentId, String sourceShipmentId, Part targetPart, boolean isTransformPart, NamedPath targetNamedPath, String reason, AccessPrivilege accessPrivilege) {
	    com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).transform(timeStamp, sourceContainer, conditionalInputQuantity, conversionOutputQuantity, activeOutputQuantity, targetLotId, targetShipmentId, sourceShipmentId, targetPart, isTransformPart, targetNamedPath, reason, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "transform");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	/**
	 * The number of days stays a String and is passed to the inventory helper unparsed.
	 */
	public Response removeInventoryBatch(Time timeStamp, String numberOfDays, String reason, boolean isRemoveFromStockDuringHistoryLogging, String comment, AccessPrivilege accessPrivilege) {
		com.allevia.compatibility.client.Response r = new com.allevia.compatibility.client.Response();
	    try {
	        return SublotContainerInventoryFunctions.getInstance(this).removeInventoryBatch(timeStamp, numberOfDays, reason, isRemoveFromStockDuringHistoryLogging, comment, accessPrivilege);
        } catch (AlleviaException e) {
             EventLog.logException(e, this, "removeInventoryBatch");
	        r = e.getResponse();
	    }	            	    
	    return r;
	}

	/**
	 * Not wrapped in a try block: any unchecked exception from the static quantity lookup reaches
	 * the caller.
	 */
	public MeasuredValue getContainerQuantity() {
		return SublotContainerInventoryFunctions.getCurrentQuantity(this);
	}
}
