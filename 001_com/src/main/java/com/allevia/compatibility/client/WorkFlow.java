/*
 * WorkFlow is a client-side handle around one DWorkFlow data object, and it exposes that object's
 * name, status, state, resource condition, route and step, plus its user-defined attributes and
 * the set of objects the work flow holds. Two transient helpers carry the editable attributes and
 * object list: WorkFlowObjectSupport and UDAInstance, both built from the data object by
 * initialize. getInnerData copies their contents back into the data object, and writeObject calls
 * it before serializing. Every public mutating overload wraps a private underscore method that
 * fetches the current user and delegates to the server's work flow manager. Those overloads return
 * an AlleviaException's Response rather than throwing it. Resource history is fetched lazily into
 * a cached Vector, and that cache is cleared after each successful condition or route change.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DWorkFlow;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Only dworkFlow is a non-transient field declared here, so it is what default serialization
 * writes for this class; the helper objects and history cache are rebuilt or refetched after
 * reading.
 */
public class WorkFlow extends com.allevia.compatibility.client.Categorical implements com.allevia.compatibility.client.IBoundObject, com.allevia.compatibility.client.INamedUDA, java.io.Serializable
{
    /**
     * Number of string user-defined attribute columns; it is passed with a column index to
     * UDADefinition.getUDAKeyFromIndex and reported by getUDACount.
     */
    public static final int TOTAL_UDA_COLUMN = 10;
    /**
     * Number of time-valued user-defined attribute columns; it is used with getUDTKeyFromIndex and
     * reported by getUDTCount.
     */
    public static final int TOTAL_UDT_COLUMN = 3;

    /**
     * The same instance is handed to the superclass constructor, so both levels see one data
     * object; it is replaced only through setInnerData.
     */
    private DWorkFlow dworkFlow;
    /**
     * Transient, so it is recreated by initialize after construction, after deserialization and
     * whenever setInnerData receives non-null data.
     */
    private transient WorkFlowObjectSupport workFlowObjectSupport;
    private transient UDAInstance udaSupport;
    /**
     * Cached resource history; null means "not fetched yet", and getWorkFlowHistory fills it on
     * first use.
     */
    private transient Vector m_historyVector = null;

    protected WorkFlow(com.allevia.compatibility.client.Server server)
    {
        // Delegating to the two-argument constructor makes initialize run on the empty data object
        // before markNew flags it as unsaved.
        this( new DWorkFlow(), server );
        markNew();
    }

    protected WorkFlow(DWorkFlow dunitinstance, com.allevia.compatibility.client.Server server)
    {
        super(dunitinstance, server);
        dworkFlow = dunitinstance;
        // The helpers must exist before any attribute or object method is called, since those
        // methods dereference them without a null check.
        initialize(dunitinstance);
    }

    /**
     * @serialData The default implementation is invoked.
     */
    private void readObject(java.io.ObjectInputStream s) throws ClassNotFoundException, IOException
    {
        // defaultReadObject restores dworkFlow, and initialize then rebuilds the transient helpers
        // from it; m_historyVector comes back null, so history is refetched on first request.
        s.defaultReadObject();
        initialize(dworkFlow);
        // Need to re-register with the cache
        com.allevia.compatibility.manager.ServerImpl.getDefaultServer().getWorkFlowManager().addObjectToCache(this);
    }

    /**
     * @serialData The default implementation is invoked.
     */
    private void writeObject(java.io.ObjectOutputStream s)throws IOException
    {
        getInnerData(); // updates the internal data.
        // Because getInnerData has just folded the helpers' contents into dworkFlow, the written
        // data includes attribute and object-list edits made through this handle.
        s.defaultWriteObject();
    }


    public java.lang.String getName()
    {
        return dworkFlow.getName();
    }

    public java.lang.String getClassType()
    {
        // Fixed type tag, and the same string the getObject dispatch matches for this class.
        return "WorkFlow";
    }

    /**
     * Runs the superclass copy first, then stores the helpers' current contents into dworkFlow and
     * returns that same data object rather than a new one.
     */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        dworkFlow.setWorkFlowObjects(workFlowObjectSupport.getInnerData());
        dworkFlow.setUserDefinedAttributes(udaSupport.getInnerData());
        return dworkFlow;
    }

    /**
     * Swaps in new data; the old UDA helper is cleaned up and both helpers are dropped before the
     * new ones are built from wf.
     */
    protected synchronized void setInnerData(DWorkFlow wf)
    {
        super.setInnerData(wf);
        // The old helpers are released only if there was previous data, so the first assignment
        // does not touch helpers that were never built.
        if( dworkFlow != null)
        {
            udaSupport.cleanup();
            workFlowObjectSupport = null;
            udaSupport = null;
        }
        dworkFlow = wf;
        // With null input the helpers are left null and no refresh event fires.
        if(dworkFlow!=null)
        {
            initialize(dworkFlow);
            // Fired after initialize so that listeners reacting to the refresh already see helpers
            // built from the new data.
            this.fireRefreshed();
        }
    }

    private void initialize(DWorkFlow dworkFlow)
    {
        // Both helpers receive this object as owner together with the lists stored in the data
        // object, so edits made through them live in the helpers until getInnerData copies them
        // back.
        workFlowObjectSupport = new WorkFlowObjectSupport(this, dworkFlow.getWorkFlowObjects());
        udaSupport = new UDAInstance(this, dworkFlow.getUserDefinedAttributes());
    }

    protected synchronized void save_(Time validFromTime, String reason, AccessPrivilege accessPrivilege)throws AlleviaException
    {
        // Saving is rejected for a historical object before the manager is called.
        disallowTransactionIfHistorical();
        getServerImpl().getWorkFlowManager().save(this, validFromTime, reason, accessPrivilege);
    }


    protected synchronized void refresh_() throws AlleviaException
    {
        getServerImpl().getWorkFlowManager().refresh(this);
    }


// UDA Data Section

    synchronized UDAInstance getUDA(){
        return udaSupport;
    }

    public synchronized Object getUDA(String argkey) throws AlleviaException
    {
        return udaSupport.getUDA(argkey);
    }

    public synchronized void setUDA(Object argvalue, String argkey) throws AlleviaException
    {
        udaSupport.setUDA(argvalue, argkey);
    }

    public synchronized String getUDA(int columnIndex)
    {
        // The column index is turned into an attribute key using the fixed column count of 10, and
        // the helper is then read as a string.
        return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, columnIndex));
    }

    public synchronized void setUDA(String value, int columnIndex)
    {
        // Same index-to-key mapping as getUDA(int), writing a string value.
        udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,columnIndex), value);
    }

    public synchronized Time getUDT(int columnIndex)
    {
        // Time-valued counterpart of the column accessors, bounded by the count of 3 time columns.
        return udaSupport.getUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN,columnIndex));
    }

    public synchronized void setUDT(Time value, int columnIndex)
    {
        udaSupport.setUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN,columnIndex), value);
    }

    public int getUDACount(){
        // Returns the constant, so no locking is needed here.
        return TOTAL_UDA_COLUMN;
    }

    public int getUDTCount(){
        return TOTAL_UDT_COLUMN;
    }



    /**
     * This API requests that the object passed in be added to the
     * work flow information.
     *
     * @param object the object to add
     * @return Response which indicates success or error
     */

    public Response addObject(com.allevia.compatibility.client.Keyed object)
    {
        // Convenience form with no valid-from time, reason or access privilege; it goes through
        // the three-argument overload.
        return addObject(null, object, null);
    }

    public Response addObject(com.allevia.compatibility.client.Keyed object, AccessPrivilege accessPrivilege)
    {
        return addObject(null, object, null, accessPrivilege);
    }

    /**
     * Results are reported through a Response: a fresh Response on success, or the Response
     * carried by an AlleviaException. Runtime exceptions still propagate to the caller.
     */
    public synchronized Response addObject(
        Time validFromTime,
        com.allevia.compatibility.client.Keyed object,
        String reason)
    {
        Response response = new Response();
        try
        {
            addObject_(validFromTime, object, reason, null);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    public synchronized Response addObject(
        Time validFromTime,
        com.allevia.compatibility.client.Keyed object,
        String reason,
        AccessPrivilege accessPrivilege)
    {
        Response response = new Response();
        try
        {
            addObject_(validFromTime, object, reason, accessPrivilege);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * An object already in the work flow returns quietly with no manager call. An object of a type
     * not accepted by isValidObject raises error 0253. Otherwise the current user and the
     * arguments go to the manager.
     */
    private void addObject_(
        Time validFromTime,
        Keyed object,
        String reason,
        AccessPrivilege accessPrivilege)
        throws AlleviaException
    {
        // The membership test comes before type validation, so an object already present succeeds
        // whatever its type.
        if(findObject(object))
            return;
        if(!isValidObject(object))
        {
        	// The message arguments are the calling API name, the object's name and its class name
        	// without the package.
        	throw ErrorHandling.createAlleviaException(this, "0253",
        			new String[] {"addObject", getObjectName(object), getObjectType(object)});
        }
        // The current user is looked up on each call rather than cached.
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getWorkFlowManager().addObject(validFromTime, user, this, object, reason, accessPrivilege);

    }

    /**
     *
     * @param objects  the Vector of Keyed objects to be added
     * @return Response indicates success or error
     */

    public Response addObjects(Vector objects)
    {
        return addObjects(null, objects, null);
    }

    public  Response addObjects(Vector objects, AccessPrivilege accessPrivilege)
    {
        return addObjects(null, objects, null, accessPrivilege);
    }

    public synchronized Response addObjects(
        Time validFromTime,
        Vector objects,
        String reason)
    {
        Response response = new Response();
        try
        {
            addObjects_(validFromTime, objects, reason, null);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    public synchronized Response addObjects(
        Time validFromTime,
        Vector objects,
        String reason,
        AccessPrivilege accessPrivilege)
    {
        Response response = new Response();
        try
        {
            addObjects_(validFromTime, objects, reason, accessPrivilege);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    private void addObjects_(
        Time validFromTime,
        Vector objects,
        String reason,
        AccessPrivilege accessPrivilege)
        throws AlleviaException
    {
        // Only elements not already in the work flow are collected here, and only they are sent to
        // the manager.
        Vector newObjects = new Vector();
        // Every element is checked before the manager is called, so one invalid element aborts the
        // whole batch. Example: for [A already present, B valid, C invalid], C raises 0253 and
        // nothing is added, B included.
        for (Enumeration e = objects.elements();e.hasMoreElements();)
        {
            // A non-Keyed element causes a ClassCastException, which the public overloads do not
            // catch.
            Keyed object = (Keyed)e.nextElement();
	        // An element already in the work flow is skipped, and only the remaining elements are
	        // sent to the manager.
	        if(findObject(object))
	            continue;
            if(!isValidObject(object))
            {
    	        throw ErrorHandling.createAlleviaException(this, "0253",
    			    new String[] {"addObjects", getObjectName(object), getObjectType(object)});
            }
            newObjects.addElement(object);
        }
        // When every element was already present the call ends here with no manager call. An empty
        // input Vector does not match this test, so the manager still receives an empty Vector and
        // markChanged runs.
        if(newObjects.isEmpty() && !objects.isEmpty())
            return;
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getWorkFlowManager().addObjects(validFromTime, user, this, newObjects, reason, accessPrivilege);
        // Reached only if the manager call did not throw.
        markChanged();
    }

    /**
     * This API requests that the objects in a specified
     * work flow be changed to the specified resource state.
     *
     * @param resourceCondition The resource condition to change the objects to
     * @return Response
     */

    public Response changeResourceCondition(
        ResourceCondition resourceCondition,
        String comments)
    {
        // Uses no valid-from time, no reason and no access privilege, with terminateOperation set
        // to true.
        return changeResourceCondition(null, resourceCondition, comments, null, true);
    }

    public Response changeResourceCondition(
        ResourceCondition resourceCondition,
        String comments,
        AccessPrivilege accessPrivilege)
    {
        // Same defaults as the two-argument form, with the given access privilege.
        return changeResourceCondition(null, resourceCondition, comments, null, true, accessPrivilege);
    }

    public synchronized Response changeResourceCondition(
        Time validFromTime,
        ResourceCondition resourceCondition,
        String reason,
        String comments,
        boolean terminateOperation)
    {
        // Same Response-wrapping pattern as the other public mutators; the work happens in
        // changeResourceCondition_.
        Response response = new Response();
        try
        {
            changeResourceCondition_(validFromTime, resourceCondition, reason, comments, terminateOperation, null);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    public synchronized Response changeResourceCondition(
        Time validFromTime,
        ResourceCondition resourceCondition,
        String reason,
        String comments,
        boolean terminateOperation,
        AccessPrivilege accessPrivilege)
    {
        Response response = new Response();
        try
        {
            changeResourceCondition_(validFromTime, resourceCondition, reason, comments, terminateOperation, accessPrivilege);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    private void changeResourceCondition_(
        Time validFromTime,
        ResourceCondition resourceCondition,
        String reason,
        String comments,
        boolean terminateOperation,
        AccessPrivilege accessPrivilege)
        throws AlleviaException
    {
        User user = getServerImpl().getUserManager().getCurrentUser();
        // The current user and all arguments, including terminateOperation, go to the manager
        // unchanged.
        getServerImpl().getWorkFlowManager().changeResourceCondition(validFromTime, user, this, resourceCondition, reason, comments, terminateOperation, accessPrivilege);
        // Clearing the cache after the change makes the next getWorkFlowHistory refetch. If the
        // manager throws, this line is skipped and the old history stays cached.
        this.clearWorkFlowHistory();
    }

    /**
     * This API changes the resource route of the specified work flow.

     * @param resourceRoute the new resource route
     * @return Response
     */

    public Response changeResourceRoute(ResourceRoute resourceRoute)
    {
        // Uses no valid-from time, reason, comments or access privilege.
        return changeResourceRoute(null, resourceRoute, null, null);
    }

    public Response changeResourceRoute(ResourceRoute resourceRoute, AccessPrivilege accessPrivilege)
    {
        return changeResourceRoute(null, resourceRoute, null, null, accessPrivilege);
    }

    public synchronized Response changeResourceRoute(
        Time validFromTime,
        ResourceRoute resourceRoute,
        String reason,
        String comments)
    {
        Response response = new Response();
        try
        {
            changeResourceRoute_(validFromTime, resourceRoute, reason, comments, null);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    public synchronized Response changeResourceRoute(
        Time validFromTime,
        ResourceRoute resourceRoute,
        String reason,
        String comments,
        AccessPrivilege accessPrivilege)
    {
        Response response = new Response();
        try
        {
            changeResourceRoute_(validFromTime, resourceRoute, reason, comments, accessPrivilege);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    private void changeResourceRoute_(
        Time validFromTime,
        ResourceRoute resourceRoute,
        String reason,
        String comments,
        AccessPrivilege accessPrivilege)
        throws AlleviaException
    {
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getWorkFlowManager().changeResourceRoute(validFromTime, user, this, resourceRoute, reason, comments, accessPrivilege);
        // As with condition changes, the cached history is dropped only after the manager call
        // succeeds.
        this.clearWorkFlowHistory();
    }

    /**
     * Public, so callers can force the next getWorkFlowHistory to reload from the server.
     */
    public synchronized void clearWorkFlowHistory(){
        m_historyVector = null;
    }


    /**
     * This API requests that a specified work flow be closed
     *
     * @param comment the reason for closing the WorkFlow
     * @return Response
     */

    public Response close(String comment)
    {
        // The single argument becomes the comment, and the reason is left null.
        return close(null, comment, null);
    }

    public Response close(String comment, AccessPrivilege accessPrivilege)
    {
        return close(null, comment, null, accessPrivilege);
    }

    public synchronized Response close(
        Time validFromTime,
        String reason,
        String comment)
    {
        Response response = new Response();
        try
        {
            close_(validFromTime, reason, comment, null);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    public synchronized Response close(
        Time validFromTime,
        String reason,
        String comment,
        AccessPrivilege accessPrivilege)
    {
        Response response = new Response();
        try
        {
            close_(validFromTime, reason, comment, accessPrivilege);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    private void close_(Time validFromTime, String reason, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
    {
        // Closing, like saving and undoing a close, is refused for historical objects before any
        // manager call.
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getWorkFlowManager().close(validFromTime, user, this, reason, comment, accessPrivilege);
    }

    /**
     * Unsaved objects, whose key is zero or negative, are equal only to the same instance; saved
     * ones compare by key. Example: two distinct instances both with key 0 give false, and two
     * instances with key 42 give true.
     */
    public synchronized boolean equals(Object obj)
    {
        boolean rc = false;
        if(obj instanceof com.allevia.compatibility.client.WorkFlow)
        {
        	if (getKey() <= 0)
	        	rc = this == (com.allevia.compatibility.client.WorkFlow)obj;
	        else
        	rc = getKey() == ((com.allevia.compatibility.client.WorkFlow)obj).getKey();
        }
        return rc;
    }

    /**
     * Builds a history filter for this work flow's key, asks the manager for matching history and
     * always leaves a non-null Vector in the cache.
     */
    private void fetchHistory() {
        try {
            WorkFlowHistoryFilter filter = new WorkFlowHistoryFilter(getServer());
            filter.forWorkFlowKeyEqualTo(this.getKey());

            // For a historical object the filter's object source is set to 3 before the query.
            if (isHistorical()) {
            	filter.setObjectSource((short) 3);
            }

            // Without a server implementation no query is made, and the cache falls through to the
            // empty-Vector default below.
            if(getServerImpl()!=null){
                m_historyVector = getServerImpl().getWorkFlowManager().retrieveFilteredResourceHistory(filter);
            }
        }
        catch (AlleviaException e) {
            // The error is not logged. An empty Vector is cached below, so a failed fetch is not
            // retried until clearWorkFlowHistory runs.
            m_historyVector = null;
        }
        if(m_historyVector==null){
            m_historyVector = new Vector();
        }
    }

    private boolean findObject(Keyed object)
    {
        // Membership is decided by the object helper, using the same list that getObjects exposes.
        return workFlowObjectSupport.hasObject(object);

    }
    /**
     * This API provides the current resource condition
     *
     * @return current resource condition
     */


    public synchronized java.lang.String getCurrentResourceConditionName() {
        // Reads the same field as getResourceConditionName.
        return dworkFlow.getResourceConditionName();
    }

    public synchronized java.lang.String getCurrentStatus() {
        return dworkFlow.getStatus();
    }

    public synchronized Vector getWorkFlowHistory() {
        // Loaded lazily and kept until cleared; after a failed fetch the result is an empty
        // Vector, never null.
        if(m_historyVector == null){
            fetchHistory();
        }
        return m_historyVector;
    }

    /**
     * Resolves a type tag plus key to a live object through the matching manager; ATRow and
     * DCInstance also use name. An unmatched tag or DsReportLayout yields null, and an
     * AlleviaException is logged and yields null.
     */
    private Keyed getObject(long key, String type, String name)
    {
        Keyed object = null;
        try
        {
            if (type.equals("AccessPrivilege"))
                object = _getAccessPrivilege(key);
            else
            if (type.equals("Account"))
                    object = _getAccount(key);
            else
            if (type.equals("ATDefinition"))
                    object = getServerImpl().getATDefinitionManager().getObject(key);
            else
            if (type.equals("ATRow")){
                // For ATRow the name selects the AT definition, whose manager then resolves the
                // row key.
                ATDefinition tempATDefinition = (ATDefinition)getServerImpl().getATDefinitionManager().getObject(name);
                object = getServerImpl().getATManager(tempATDefinition).getObject(key);
            }else
            if (type.equals("BillOfMaterials"))
                    object = getServerImpl().getBomManager().getObject(key);
            else
            if (type.equals("BomItem"))
                    object = getServerImpl().getBomManager().getBomItem(key);
            else
            if (type.equals("Box"))
                    object = getServerImpl().getBoxManager().getObject(key);
            else
            if (type.equals("Carrier"))
                    object = getServerImpl().getCarrierManager().getObject(key);
            else
            if (type.equals("Checklist"))
                    object = _getChecklist(key);
            else
            if (type.equals("DataCollectionSet"))
                    object = getServerImpl().getDcsManager().getObject(key);
            else
            if (type.equals("DCInstance"))
                    object = getServerImpl().getDcsManager().getDCInstance(name, key);
            else
                if (type.equals("DefectRepairEntry")) {
                    // IllegalArgumentException is unchecked and is not caught by the
                    // AlleviaException handler below, so it reaches the caller.
                    throw (new IllegalArgumentException("object type " + type + " is not supported."));
                }
            else
                if (type.equals("Equipment"))
                    object = _getEquipment(key);
            else
                if (type.equals("DeAnzaForm"))
                    object = getServerImpl().getFormManager().getObject(key);
            else
                if (type.equals("Hierarchy"))
                    object = getServerImpl().getHierarchyManager().getObject(key);
            else
                if (type.equals("DsImage"))
                    object = getServerImpl().getImageManager().getObject(key);
            else
                if (type.equals("DsList"))
                    object = getServerImpl().getListManager().getObject(key);
            else
                if (type.equals("Location"))
                    object = _getLocation(key);
            else
                if (type.equals("Lot"))
                    object = getServerImpl().getLotManager().getObject(key);
            else
                if (type.equals("DsMessages"))
                    object = getServerImpl().getMessagesManager().getObject(key);
            else
                if (type.equals("NamedFilter"))
                    object = getServerImpl().getNamedFilterManager().getObject(key);
            else
                if (type.equals("Operation"))
                    object = _getOperation(key);
            else
                if (type.equals("Order"))
                    object = getServerImpl().getOrderManager().getObject(key);
            else
                if (type.equals("OrderItem"))
                    object = getServerImpl().getOrderManager().getOrderItem(key);
            else
                if (type.equals("Part"))
                    object = getServerImpl().getPartManager().getObject(key);
            else
                if (type.equals("ProductionLine"))
                    object = _getProductionLine(key);
            else
                if (type.equals("ProductionQueue"))
                    object = _getProductionQueue(key);
            else
                if (type.equals("Queue"))
                    object = getServerImpl().getRouteManager().getQueue(key);
            else
                if (type.equals("DsReportLayout"))
                    object = null;
            else
                if (type.equals("ResourceCondition"))
                    object = _getResourceCondition(key);
            else
                if (type.equals("ResourceRoute"))
                    object = _getResourceRoute(key);
            else
                if (type.equals("Route"))
                    object = _getRoute(key);
            else
                if (type.equals("Station"))
                    object = getServerImpl().getStationManager().getObject(key);
            else
                if (type.equals("Step"))
                    object = getServerImpl().getRouteManager().getStep(key);
            else
                if (type.equals("Subroutine"))
                    object = getServerImpl().getSubroutineManager().getObject(key);
            else
                if (type.equals("TestDefinition"))
                    object = getServerImpl().getTestDefinitionManager().getObject(key);
            else
                if (type.equals("TestInstance"))
                    object = getServerImpl().getTestDefinitionManager().getTestInstance(key);
            else
                if (type.equals("TestResult"))
                    object = getServerImpl().getTestDefinitionManager().getTestResult(key);
            else
                if (type.equals("Unit"))
                    object = getServerImpl().getUnitManager().getObject(key);
            else
                if (type.equals("User"))
                    object = _getUser(key);
            else
                if (type.equals("UserGroup"))
                    object = _getUserGroup(key);
            else
                if (type.equals("WorkCenter"))
                    object = _getWorkCenter(key);
            else
                if (type.equals("WorkFlow"))
                    object = getServerImpl().getWorkFlowManager().getObject(key);
            else
                if (type.equals("WorkInstruction"))
                    object = _getWorkInstruction(key);
        }
        catch(AlleviaException ex)
        {
            EventLog.logException(ex, this, "getObject()");
        }
        return object;
    }


    private String getObjectName(Keyed object)
    {
        // A null object gives a null name, so a message argument can be null.
        return (object != null) ? object.getName() : null;
    }

    private String getObjectType(Keyed object)
    {
        // A null object gives an empty type string. Otherwise the runtime class name is passed
        // through Utility.stripClassName.
        return (object != null) ? com.allevia.core.utility.Utility.stripClassName(object.getClass().getName()) : "";
    }

    /**
     * This API provides the objects being worked on by the
     * work flow
     */

    public synchronized Vector getObjects()
    {
        // Returns whatever the helper holds, cast to Vector.
        return (Vector) workFlowObjectSupport.getObjects();
    }


    public synchronized java.lang.String getPreviousState() {
        return dworkFlow.getPreviousState();
    }

    public synchronized java.lang.String getPreviousStatus() {
        return dworkFlow.getPreviousStatus();
    }
    public synchronized java.lang.String getReason() {
        return dworkFlow.getReason();
    }


    /**
     * Looks up the condition object by its stored name. It returns null when no name is stored or
     * the lookup fails for any exception, and a failure is logged.
     */
    public synchronized ResourceCondition getResourceCondition() {
        String name = dworkFlow.getResourceConditionName();
        if (name != null) {
            try {
                return _getResourceCondition(name);
            } catch (Exception e) {
                EventLog.logException(e, this, "getResourceCondition()");
                return null;
            }
        }
        return null;
    }

    public synchronized String getResourceConditionName() {
        return dworkFlow.getResourceConditionName();
    }


    /**
     * -1 stands for "no resource condition", covering both an absent name and a failed lookup.
     */
    public synchronized long getResourceConditionKey() {
        ResourceCondition rc = getResourceCondition();
        return (rc != null) ? rc.getKey() : -1;
    }

     /**
     * This API provides the
     * resource route for a specified work flow
     *
     * @return The resource route of this work flow
     */

    public synchronized ResourceRoute getResourceRoute()
    {
        // Same pattern as getResourceCondition: null when no route name is stored or the lookup
        // throws, and the exception is logged.
        String name = getResourceRouteName();
        if(name != null)
        {
            try
            {
                return _getResourceRoute(name);
            }
            catch(Exception e)
            {
                EventLog.logException(e, this, "getResourceRoute()");
                return null;
            }
        } else
        {
            return null;
        }
    }

    public synchronized long getResourceRouteKey()
    {
        ResourceRoute rr = getResourceRoute();
        // -1 when there is no route or the route lookup failed.
        return (rr != null) ? rr.getKey() : -1;
    }

    public synchronized String getResourceRouteName() {
        return dworkFlow.getResourceRouteName();
    }

    protected synchronized void setResourceRouteName(String name)
    {
        // Changes only the data object; unlike setName, no property change event is fired.
        dworkFlow.setResourceRouteName(name);
    }

    public synchronized ResourceStep getResourceStep() {

        ResourceStep rs = null;
        String stepName = getResourceStepName();
        ResourceRoute rr = getResourceRoute();

        // A step is returned only when both a step name is stored and the route resolves. The step
        // is then looked up by name on that route.
        if (stepName != null && rr != null) {
            rs = rr.getResourceStep(stepName);
        }
        return rs;
    }

    public synchronized String getResourceStepName() {
        return dworkFlow.getResourceStepName();
    }

    public synchronized Time getResourceStepStartTime() {
        // The stored start time is converted with toTime; the completed time below is converted
        // the same way.
        return toTime(dworkFlow.getStartTime());
    }

    public synchronized Time getResourceStepCompletedTime() {
        return toTime(dworkFlow.getCompleteTime());
    }

    public synchronized java.lang.String getTrxState() {
        // Returns the data object's state field under a different name.
        return dworkFlow.getState();
    }

    private boolean isValidObject(Keyed object)
    {
        // Accepts only the listed client types. A null reference fails every instanceof test, so
        // null is reported as invalid.
        if (object instanceof AccessPrivilege ||
            object instanceof Account ||
            object instanceof Area ||
            object instanceof ATDefinition ||
            object instanceof ATRow ||
            object instanceof BillOfMaterials ||
            object instanceof BomItem ||
            object instanceof Box ||
            object instanceof Carrier ||
            object instanceof Checklist ||
            object instanceof DataCollectionSet ||
            object instanceof DCInstance ||
            object instanceof DefectRepairEntry ||
            object instanceof Equipment ||
            object instanceof DeAnzaForm ||
            object instanceof Hierarchy ||
            object instanceof DsImage ||
            object instanceof DsList ||
            object instanceof Location ||
            object instanceof Lot ||
            object instanceof DsMessages ||
            object instanceof NamedFilter ||
            object instanceof Operation ||
            object instanceof Order ||
            object instanceof OrderItem ||
            object instanceof Part ||
            object instanceof ProductionLine ||
            object instanceof ProductionQueue ||
            object instanceof Queue ||
            object instanceof ResourceCondition ||
            object instanceof ResourceRoute ||
            object instanceof Route ||
            object instanceof Site ||
            object instanceof Shift ||
            object instanceof Station ||
            object instanceof Step ||
            object instanceof Subroutine ||
            object instanceof TestDefinition ||
            object instanceof TestInstance ||
            object instanceof TestResult ||
            object instanceof Unit ||
            object instanceof User ||
            object instanceof UserGroup ||
            object instanceof WorkCenter ||
            object instanceof WorkFlow ||
            object instanceof WorkInstruction ||
            object instanceof WorkSchedule)
        {
            return true;
        }
        return false;
    }


    /**
     *
     * @param object the object to be removed
     * @return Response indicates success or error
     */

    public Response removeObject(Keyed object)
    {
        // Uses no valid-from time, reason or access privilege.
        return removeObject(null, object, null);
    }

    public Response removeObject(Keyed object, AccessPrivilege accessPrivilege)
    {
        return removeObject(null, object, null, accessPrivilege);
    }

    public synchronized Response removeObject(
        Time validFromTime,
        Keyed object,
        String reason)
    {
        Response response = new Response();
        try
        {
            removeObject_(validFromTime, object, reason, null);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    public synchronized Response removeObject(
        Time validFromTime,
        Keyed object,
        String reason,
        AccessPrivilege accessPrivilege)
    {
        Response response = new Response();
        try
        {
            removeObject_(validFromTime, object, reason, accessPrivilege);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    private void removeObject_(Time validFromTime, Keyed object, String reason, AccessPrivilege accessPrivilege) throws AlleviaException
    {
        // An object not in the work flow returns quietly. removeObjects, by contrast, raises an
        // error for a missing element.
        if(!findObject(object))
            return;
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getWorkFlowManager().removeObject(validFromTime, user, this, object, reason, accessPrivilege);
    }

    /**
     *
     * @param objects  The Vector of objects to be removed
     * @return Response indicates success or error
     */

    public Response removeObjects(Vector objects)
    {
        return removeObjects(null, objects, null);
    }

    public Response removeObjects(Vector objects, AccessPrivilege accessPrivilege)
    {
        return removeObjects(null, objects, null, accessPrivilege);
    }

    public synchronized Response removeObjects(
        Time validFromTime,
        Vector objects,
        String reason)
    {
        Response response = new Response();
        try
        {
            removeObjects_(validFromTime, objects, reason, null);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    public synchronized Response removeObjects(
        Time validFromTime,
        Vector objects,
        String reason,
        AccessPrivilege accessPrivilege)
    {
        Response response = new Response();
        try
        {
            removeObjects_(validFromTime, objects, reason, accessPrivilege);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Every element is checked before the manager is called: null raises 0127, and an element not
     * in the work flow raises 0111. Only when all pass is the whole original Vector sent. An empty
     * Vector passes straight through to the manager.
     */
    private void removeObjects_(
        Time validFromTime,
        Vector objects,
        String reason,
        AccessPrivilege accessPrivilege)
        throws AlleviaException
    {
        Keyed object;
        for (Enumeration e = objects.elements();e.hasMoreElements();)
        {
            object = (Keyed)e.nextElement();
            if(object == null)
            {
            	throw ErrorHandling.createAlleviaException(this, "0127", new String[] {"object in vector"});
            }
            if(!findObject(object))
            {
                // splitName yields a two-part array. The message shows the first part, and adds
                // "." plus the second part only when that is non-empty: {"A", ""} gives "A", and
                // {"A", "B"} gives "A.B".
                String names[] = AbstractClient.Utility.splitName(object.getName());
                String name = names[0] + ((names[1] == null || names[1].length() == 0) ? "" : ("." + names[1]));
            	throw ErrorHandling.createAlleviaException(this, "0111",
            			new String[] {object.getClassType(), name});
            }
        }

        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getWorkFlowManager().removeObjects(validFromTime, user, this, objects, reason, accessPrivilege);
    }


    public Response save()
    {
        // Saves with no access privilege; the time and reason are passed as null by the next
        // overload.
        return save(null);
    }

    public Response save(AccessPrivilege accessPrivilege)
    {
        return save(null, null, accessPrivilege);
    }

    public void setName(java.lang.String name) {
        // The old and new names are both read through getName, so the event carries the values
        // actually stored in the data object.
        String oldName = getName();
        dworkFlow.setName(name);
        firePropertyChange("name", oldName, getName());
    }


    protected void setupDCInstance(DCInstance dci) {
        // After the superclass setup, this copies the route name, step name and current condition
        // name into the DC instance's route, step and operation fields, and clears its location.
        super.setupDCInstance(dci);

        dci.setRouteName(getResourceRouteName());
        dci.setRouteStepName (getResourceStepName());
        dci.setOperationName (getCurrentResourceConditionName());
        dci.setLocation (null);
    }

    public String toString()
    {
        // Returns the stored name, which is null if none has been set.
        return getName();
    }

    /**
     * This API undoes a WorkFlow close operation
     *
     * @param comment the reason for undoing the WorkFlow close
     * @return Response
     */

    public Response undoClose(String comment)
    {
        // The single argument becomes the comment, and the reason is left null.
        return undoClose(null, comment, null);
    }

    public Response undoClose(String comment, AccessPrivilege accessPrivilege)
    {
        return undoClose(null, comment, null, accessPrivilege);
    }

    public synchronized Response undoClose(Time validFromTime, String reason, String comment)
    {
        Response response = new Response();
        try
        {
            undoClose_(validFromTime, reason, comment, null);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    public synchronized Response undoClose(Time validFromTime, String reason, String comment, AccessPrivilege accessPrivilege)
    {
        Response response = new Response();
        try
        {
            undoClose_(validFromTime, reason, comment, accessPrivilege);
        }
        catch(AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    private void undoClose_(Time validFromTime, String reason, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
    {
        // Undoing a close is refused for historical objects before the manager is called.
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getWorkFlowManager().undoClose(validFromTime, user, this, reason, comment, accessPrivilege);
    }


}
