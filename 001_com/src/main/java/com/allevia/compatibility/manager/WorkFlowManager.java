package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.ATRow;
import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.DCInstance;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ResourceCondition;
import com.allevia.compatibility.client.ResourceRoute;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.WorkFlow;
import com.allevia.compatibility.client.WorkFlowFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkFlowFilterAttributes;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Provides methods for working with WorkFlow objects.
 * 
 */
public class WorkFlowManager extends ResourceManager
{
	/**
	 * Constructs a WorkFlowManager.
	 * 
	 * @param server	The ServerImpl object associated with this manager.
	 */
	public WorkFlowManager(ServerImpl server)
	{
		// The manager is bound to the site cache's work flow cache, so objects created and
		// retrieved here are tracked there.
		super(server, server.getSiteCache().getWorkFlowCache());
	}

	/*
	 * @see com.allevia.compatibility.manager.ResourceManager#createObject(java.lang.Object)
	 */
	protected Keyed createObject(Object o)
	{
		// Besides current work flows, history rows are also turned into keyed objects, so both
		// shapes can arrive from retrieval calls.
		if (o instanceof DWorkFlow)
		{
			return ManagerSupport.createWorkFlow((DWorkFlow) o, getServer());
		}
		else if (o instanceof DResourceObjectHistory)
		{
			return ManagerSupport.createWorkFlowHistory((DResourceObjectHistory) o, getServer());
		}
		else if (o != null)
		{
			// Any other non-null type is rejected with its class name as the message; null passes
			// through as null so a missing row yields no object.
			throw new IllegalArgumentException(o.getClass().getName());
		}
		else
		{
			return null;
		}
	}

	/*
	 * @see com.allevia.compatibility.manager.ResourceManager#updateObject(
	 *      com.allevia.compatibility.client.Keyed,
	 *      com.allevia.compatibility.client.Keyed)
	 */
	protected void updateObject(Keyed to, Keyed from)
	{
		// Only copies when both sides are work flows; any other pairing is ignored without error.
		if (to instanceof WorkFlow && from instanceof WorkFlow)
		{
			DWorkFlow obj = ManagerSupport.getData((WorkFlow) from);
			ManagerSupport.setData((WorkFlow) to, obj);
		}
	}

	/*
	 * @see com.allevia.compatibility.manager.ResourceManager#retrieveObjectFromDB(long)
	 */
	protected Keyed retrieveObjectFromDB(long objKey) throws AlleviaException
	{
		try
		{
			// The retrieval proxy result goes through createObject, so a null result becomes a
			// null return rather than an exception.
			return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkFlowByKey(objKey, null));
		}
		catch(Exception ex)
		{
			// Every failure is logged with the key before being rethrown as a AlleviaException,
			// so callers see one exception type.
			EventLog.logException(ex, this, "retrieveObjectFromDB(" + objKey + ")");
			throw toAlleviaException(ex);
		}
	}

	/*
	 * @see com.allevia.compatibility.manager.ResourceManager#retrieveObjectFromDB(java.lang.String)
	 */
	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
	{
		try
		{
			return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkFlowByName(name, null));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectFromDB(" + name + ")");
			throw toAlleviaException(ex);
		}
	}
	
	/*
	 * @see com.allevia.compatibility.manager.ResourceManager#retrieveObjectsFromDB(java.util.List)
	 */
	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException
	{
		Vector v = null;
		// A null or empty key list returns an empty Vector without a database call.
		if (keys == null || keys.isEmpty())
		{
			v = new Vector();
		}
		else
		{
			Filter filter = new WorkFlowFilter(getServer());
			// The search criteria codes are passed as given and must match what the filter
			// expects; the same pair is used by the other managers for key searches.
			filter.addSearchBy(IWorkFlowFilterAttributes.KEY, (short) 2, keys);
			v = retrieveObjectsFromDB(filter);
		}
		return v;
	}
	
	/**
	 * Saves the work flow without an access privilege.
	 */
	protected long saveToDB(Keyed keyed, Calendar timestamp, String updateNote) throws AlleviaException
	{
		// Passes a null access privilege so both save paths share one implementation.
		return saveToDB(keyed, timestamp, updateNote, null);
	}
	
	/*
	 * @see com.allevia.compatibility.manager.ResourceManager#saveToDB(com.allevia.compatibility.client.Keyed, java.util.Calendar, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
	 */
	protected long saveToDB(Keyed obj, Calendar ts, String note, AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			// The cast fails with ClassCastException for non-work-flow objects, which the catch
			// converts into a AlleviaException.
			DWorkFlow o = ManagerSupport.getData((WorkFlow) obj);
			long result = getServer().getProxyFactory().getObjectStorageProxy().saveWorkFlow(o, toTimestamp(ts), note, getCurrentTrxInfo(accPriv));
			// The returned key replaces the local key when they differ, so a newly created object
			// takes the database key after its first save.
			if (o.getKey() != result)
			{
				o.setKey(result);				
			}
			return result;
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "saveToDB(" + obj.getName() + ")");
			throw toAlleviaException(ex, obj);
		}
	}

	/*
	 * @see com.allevia.compatibility.manager.ResourceManager#deleteFromDB(com.allevia.compatibility.client.Keyed, java.util.Calendar, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
	 */
	protected void deleteFromDB(Keyed obj, Calendar ts, String note, AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			getServer().getProxyFactory().getObjectStorageProxy().removeWorkFlow(obj.getKey(), toTimestamp(ts), note, getCurrentTrxInfo(accPriv));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "deleteFromDB(" + obj.getKey() + ")");
			throw toAlleviaException(ex, obj);
		}
	}

	/*
	 * @see com.allevia.compatibility.manager.ResourceManager#retrieveObjectsFromDB(com.allevia.compatibility.client.Filter)
	 */
	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
	{
		try
		{
			// A null filter is allowed through; a filter for any other object type than 52 is
			// rejected before the proxy call.
			if (filter != null && filter.getObjectType() != IObjectTypes.WORK_FLOW)
			{
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}
			return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkFlows(FilterSupport.getData(filter), null));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(ex, filter);
		}
	}
	
	/**
	 * Add an object to the work flow.
	 * 
	 * @param effective The timestamp for the action.
	 * @param user The user who is adding the object.
	 * @param workFlow The work flow to which the object is being added.
	 * @param obj The object being added to the work flow.  This can be any type.
	 * @param note a comment.  This can be null.
	 * @throws AlleviaException
	 */
	public void addObject(Time          effective,
			              User          user,
			              WorkFlow      workFlow,
			              Keyed         obj,
			              String        note, AccessPrivilege accPriv) throws AlleviaException
	{
		// The single object is wrapped in a Vector so add and add-many share one path.
		Vector v = new Vector();
		v.add(obj);
		addObjects(effective, user, workFlow, v, note, accPriv);
	}
	
	/**
	 * Add a collection objects to the work flow.
	 * 
	 * @param effective The timestamp for the action.
	 * @param user      The user who is adding the object.
	 * @param workFlow  The work flow to which the object is being added.
	 * @param objects   A Vector objects being added to the work flow.  These can be any type.
	 * @param note      A comment.
	 * @throws AlleviaException
	 */
	public void addObjects(Time          effective,
			               User          user,
			               WorkFlow      workFlow,
			               Vector        objects,
			               String        note) throws AlleviaException
	{
		addObjects(effective, user, workFlow, objects, note, null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void addObjects(Time          effective,
			               User          user,
			               WorkFlow      workFlow,
			               Vector        objects,
			               String        note, AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			// Objects are converted first, so a non-Keyed element fails before anything is sent to
			// the server.
			DWorkFlowObject[] dobjects = toDWorkFlowObjectArray(objects);
			getServer().getProxyFactory().getWorkFlowHandlingProxy().addObjects(workFlow.getKey(), 
					                                            dobjects,
					                                            toTimestamp(effective), 
					                                            note,
					                                            (short) 1,
					                                            getCurrentTrxInfo(accPriv));
			// The local work flow is refreshed afterwards because the add call returns no updated
			// data.
			refresh(workFlow);
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "addObjects(...)");
			throw toAlleviaException(ex, workFlow);
		}
	}

	/**
	 * Change the condition of a resource connected to the work flow, without
	 * an access privilege.
	 */
	public void changeResourceCondition(Time              effective,
			                             User              user,
			                             WorkFlow          workFlow,
			                             ResourceCondition newCondition,
			                             String            resourceName,
			                             String            note,
			                             boolean           allowResourceOccupiedTransition) throws AlleviaException
	{
		changeResourceCondition(effective, user, workFlow, newCondition, resourceName, note,
				allowResourceOccupiedTransition, null);
	}

	/**
	 * Change the condition of a resource connected to the work flow.
	 * 
	 * @param effective The timestamp for the action.
	 * @param user The user who is changing the resource condition.
	 * @param workFlow The work flow.
	 * @param newCondition The new resource condition.
	 * @param resourceName The name of the resource whose condition is being changed.
	 * @param note comments.
	 * @param allowResourceOccupiedTransition A flag indicating whether (true) or 
	 *        not (false) a change of condition should be allowed for a resource 
	 *        in the Occupied condition.
	 * @throws AlleviaException
	 */
	public void changeResourceCondition(Time              effective,
			                             User              user,
			                             WorkFlow          workFlow,
			                             ResourceCondition newCondition,
			                             String            resourceName,
			                             String            note,
			                             boolean           allowResourceOccupiedTransition, AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			// The resource name is sent twice, and the occupied flag is inverted: passing true for
			// allowResourceOccupiedTransition sends false to the server. A null condition sends a
			// null name.
			DWorkFlow dworkFlow = getServer().getProxyFactory().getWorkFlowHandlingProxy().changeResourceCondition(workFlow.getKey(), newCondition != null ? newCondition.getName() : null, resourceName, resourceName, !allowResourceOccupiedTransition, toTimestamp(effective), note, (short) 1, getCurrentTrxInfo(accPriv));
			// The server returns the updated work flow, which replaces the local data directly
			// instead of refreshing.
			ManagerSupport.setData(workFlow, dworkFlow);
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "changeResourceCondition(...)");
			throw toAlleviaException(ex, workFlow);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void changeResourceRoute(Time          effective,
			                        User          user,
			                        WorkFlow      workFlow,
			                        ResourceRoute newRoute,
			                        String        currentResource,
			                        String        note) throws AlleviaException
	{
		changeResourceRoute(effective, user, workFlow, newRoute, currentResource,
				note, null);		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void changeResourceRoute(Time          effective,
			                        User          user,
			                        WorkFlow      workFlow,
			                        ResourceRoute newRoute,
			                        String        currentResource,
			                        String        note, AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			// A null route is sent as a null route name.
			DWorkFlow dworkFlow = getServer().getProxyFactory().getWorkFlowHandlingProxy().changeResourceRoute(workFlow.getKey(), newRoute != null ? newRoute.getName() : null, currentResource, toTimestamp(effective), note, (short) 1, getCurrentTrxInfo(accPriv));
			ManagerSupport.setData(workFlow, dworkFlow);
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "changeResourceRoute(...)");
			throw toAlleviaException(ex, workFlow);
		}
	}

	/**
	 * Close this work flow.
	 * 
	 * @param effective The timestamp for the action.
	 * @param user The user who is closing this work flow.
	 * @param workFlow The work flow.
	 * @param resourceName The name of the resource this work flow was on when 
	 *        it was closed.  This can be null.
	 * @param note
	 * @throws AlleviaException
	 */
	public void close(Time     effective,
			          User     user,
			          WorkFlow workFlow,
			          String   resourceName,
			          String   note) throws AlleviaException
	{
		close(effective, user, workFlow, resourceName, note, null);
	}

	/**
	 * {@inheritDoc}
	 */
	public void close(Time     effective,
			          User     user,
			          WorkFlow workFlow,
			          String   resourceName,
			          String   note, AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			// The returned work flow data replaces the local copy, so the caller's object reflects
			// the closed state.
			DWorkFlow dworkFlow = getServer().getProxyFactory().getWorkFlowHandlingProxy().close(workFlow.getKey(), resourceName, toTimestamp(effective), note, (short) 1, getCurrentTrxInfo(accPriv));
			ManagerSupport.setData(workFlow, dworkFlow);
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "close(...)");
			throw toAlleviaException(ex, workFlow);
		}
	}

	/**
	 * Create a new work flow object specifying name given.
	 * 
	 * <p><b>Note:</b> The object is not saved to the database.</p>
	 * 
	 * @param name The name of the new object.
	 */
	public WorkFlow createWorkFlow(String name)
	{
		// The data object is created from null, then given a name and a temporary key from
		// getNextNewKey; saveToDB later replaces that key with the database key.
		WorkFlow obj = ManagerSupport.createWorkFlow(null, getServer());	
		obj.setName(name);
		ManagerSupport.getData(obj).setKey(getNextNewKey());
		// The unsaved object is put in the cache so it can be found before it is saved.
		addObjectToCache(obj);
		return obj;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Class getType()
	{
		return WorkFlow.class;
	}
	
	/**
	 * Remove an object from the work flow.
	 * 
	 * @param effective The timestamp for the action.
	 * @param user The user who is removing the object.
	 * @param workFlow The work flow from which the object is being removed.
	 * @param obj The object being removed from the work flow.  Can be any type.
	 * @param note comments.
	 * @throws AlleviaException
	 */
	public void removeObject(Time     effective,
			                 User     user,
			                 WorkFlow workFlow,
			                 Keyed    obj,
			                 String   note, AccessPrivilege accPriv) throws AlleviaException
	{
		Vector v = new Vector();
		v.add(obj);
		removeObjects(effective, user, workFlow, v, note, accPriv);
	}
	
	/**
	 * Remove a collection of objects from the work flow.
	 * 
	 * @param effective The timestamp for the action.
	 * @param user The user who is removing the object(s).
	 * @param workFlow The work flow from which the object(s) is being removed.
	 * @param objects A Vector of the objects being removed from the work flow.
	 *        These can be any type.
	 * @param note comments.
	 * @throws AlleviaException
	 */
	public void removeObjects(Time     effective,
            User     user,
            WorkFlow workFlow,
            Vector   objects,
            String   note) throws AlleviaException
	{
		removeObjects(effective, user, workFlow, objects, note, null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void removeObjects(Time     effective,
			                  User     user,
			                  WorkFlow workFlow,
			                  Vector   objects,
			                  String   note, AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			// Unlike close and route changes, removal returns no data, so the work flow is
			// refreshed after the call.
			DWorkFlowObject[] o = toDWorkFlowObjectArray(objects);
			getServer().getProxyFactory().getWorkFlowHandlingProxy().removeObjects(workFlow.getKey(), o, toTimestamp(effective), note, (short) 1, getCurrentTrxInfo(accPriv));
			refresh(workFlow);
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "removeObjects(...)");
			throw toAlleviaException(ex, workFlow);
		}
	}
	
	/**
	 * Create a DWorkFlowObject array from a Vector of Keyed objects.
	 * 
	 * @param v The Vector of Keyed objects.
	 * @return  A DWorkFlowObject array.
	 */
	private DWorkFlowObject[] toDWorkFlowObjectArray(Vector v)
	{
		// A null Vector gives an empty array, so adding or removing nothing still makes a server
		// call with zero objects.
		DWorkFlowObject[] dobjects = new DWorkFlowObject[v != null ? v.size() : 0];
		for (int i = 0; i < dobjects.length; i++)
		{
			// Every element must be Keyed, or the cast throws.
			Keyed obj = (Keyed) v.get(i);
			DWorkFlowObject dobj = new DWorkFlowObject();
			dobjects[i] = dobj;
			dobj.setObjectKey(obj.getKey());
			dobj.setObjectType(obj.getClassType());
			// Data collection instances also carry their set name and table rows carry their
			// definition name; other types send only key and class type.
			if (obj instanceof DCInstance)
			{
				String dcsName = ((DCInstance) obj).getDCSName();
				dobj.setDcsName(dcsName);
			}
			else if (obj instanceof ATRow)
			{
				String atName = ((ATRow) obj).getATDefinition().getName();
				dobj.setAtName(atName);
			}
		}
		return dobjects;
	}

	/**
	 * Undo a close of this work flow.
	 * 
	 * @param effective The timestamp for the action.
	 * @param user The user who is doing the undo close.
	 * @param workFlow The work flow.
	 * @param resourceName The name of the resource this work flow is being moved
	 *        onto.  This can be null.
	 * @param note comments.
	 * @throws AlleviaException
	 */
	public void undoClose(Time     effective,
			              User     user,
			              WorkFlow workFlow,
			              String   resourceName,
			              String   note) throws AlleviaException
	{
		undoClose(effective, user, workFlow, resourceName, note, null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void undoClose(Time     effective,
			              User     user,
			              WorkFlow workFlow,
			              String   resourceName,
			              String   note, AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			// The restored work flow data returned by the server replaces the local copy.
			DWorkFlow dworkFlow = getServer().getProxyFactory().getWorkFlowHandlingProxy().undoClose(workFlow.getKey(), resourceName, toTimestamp(effective), note, (short) 1, getCurrentTrxInfo(accPriv));
			ManagerSupport.setData(workFlow, dworkFlow);
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "undoClose(...)");
			throw toAlleviaException(ex, workFlow);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public long getAuditRevisionCount(long objectKey) throws AlleviaException
	{
		return getObjectRevisionCount(objectKey, IObjectTypes.WORK_FLOW);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List getAuditRevisions(long objectKey, int maxRows) throws AlleviaException
	{
		// Always returns null; callers must handle a null list.
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public XRefResults xref(Keyed object) throws AlleviaException
	{
        return getCrossReferences(object.getKey(), IObjectTypes.WORK_FLOW);
	}
}
