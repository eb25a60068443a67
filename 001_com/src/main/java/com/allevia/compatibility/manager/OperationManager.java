/*
 * Manages route operations. Lookups by key, name, key list or filter go to the retrieval proxy,
 * saves and deletes go to the storage proxy, and check-in, check-out, undo and access-level
 * changes go to the access-control proxy. When access control is enabled and a fetched operation
 * is checked out by the logged-in user, the server's checked-out version replaces the stored one
 * if it exists. Operations live in the site's operation cache, and new ones enter it with a
 * provisional key until saveToDB writes back the server's key. Audit methods return revision
 * history with the active revision swapped for the current object.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Operation;
import com.allevia.compatibility.client.OperationFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IRouteOperationFilterAttributes;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class OperationManager extends ObjectManager implements IAuditManager, IAccessControlManager {

	
	public OperationManager(ServerImpl server) {
		// The site's operation cache is passed to the superclass, so every object this manager
		// creates or loads shares that cache.
		super(server, server.getSiteCache().getOperationCache());
	}
	
	
	/******************************
	 * object creation
	 ******************************/

	protected Keyed createObject(Object dSource) {

		// Route operation data yields an Operation wrapper; null maps to null so a lookup of a
		// missing operation returns null, and any other type is rejected with its class name.
		if (dSource instanceof DRouteOperation) {
			return ManagerSupport.createOperation((DRouteOperation) dSource, getServer());
		} else if (dSource == null) {
			return null;
		} else {
			throw new IllegalArgumentException(dSource.getClass().getName());	
		}
	}

	public Operation createOperation(String name) {
		
		// The operation starts with no server data, is named, and gets a key from getNextNewKey()
		// before caching, so it can be found in the cache before it is ever saved.
		Operation operation = ManagerSupport.createOperation(null, getServer());
		operation.setName(name);
		ManagerSupport.getData(operation).setKey(getNextNewKey());
		addObjectToCache(operation);
		return operation;
	}

	/******************************
	 * object retrieval by key
	 ******************************/

	private boolean isCheckedOut(IAccessControlled obj)
	{
		// Null data short-circuits to false, so lookups of missing operations still reach
		// createObject and yield null. The checkout user key is compared with == against the
		// logged-in user.
		return getServer().isAccessControlEnabled() && (obj != null) && (obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser);
	}
	
	private DRouteOperation _retrieveCheckoutObject(DRouteOperation stored)
	throws Exception
	{
		// When the server has no checked-out copy for the key, the stored version is kept instead
		// of null.
		DRouteOperation rv = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutRouteOperationByKey(stored.getKey(), null);
		return rv != null ? rv : stored;
	}
	
	protected void updateObject(Keyed dest, Keyed src) {

		// Both sides must be operations; otherwise nothing is copied.
		if (dest instanceof Operation && src instanceof Operation) {
			DRouteOperation data = ManagerSupport.getData((Operation) src);
			ManagerSupport.setData((Operation) dest, data);
		}
	}


	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {

		try {
			DRouteOperation operation = getServer().getProxyFactory().getObjectRetrievalProxy().getRouteOperationByKey(key, null);
			if (isCheckedOut(operation))
				operation = _retrieveCheckoutObject(operation);
			return createObject(operation);
			

		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
			throw toAlleviaException(e);
		}
	}

	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {

		try {
			DRouteOperation operation = getServer().getProxyFactory().getObjectRetrievalProxy().getRouteOperationByName(name, null);
			if (isCheckedOut(operation))
				operation = _retrieveCheckoutObject(operation);
			return createObject(operation);
			

		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
			throw toAlleviaException(e);
		}
	}

	/******************************
	 * object retrieval by filter
	 ******************************/

	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {

		// Null or empty key lists return an empty Vector without a server call.
		if (keys == null || keys.isEmpty()) {
			return new Vector();
		}

		Filter filter = new OperationFilter(getServer());
		// All keys go into one search condition on the KEY attribute, so a single filtered
		// retrieval, checkout substitution included, serves the whole list.
		filter.addSearchBy(IRouteOperationFilterAttributes.KEY, (short) 2, keys);
		return retrieveObjectsFromDB(filter);
	}

	protected long saveToDB(Keyed dObject, Calendar effDate, String changeDescription, AccessPrivilege tph) throws AlleviaException {

		try {

			DRouteOperation doper = ManagerSupport.getData((Operation) dObject);
			long doperKey = getServer().getProxyFactory().getObjectStorageProxy().saveRouteOperation(
							doper, 
							toTimestamp(effDate),
							changeDescription,		
							getCurrentTrxInfo(tph));
			
			// Writing the server's key back replaces a provisional key from createOperation with
			// the stored one; an existing operation keeps its key unchanged.
			if (doper.getKey() != doperKey) {
				doper.setKey(doperKey);
			}			
			return doperKey;			

		} catch (Exception e) {
			EventLog.logException(e, this, "saveToDB(" + dObject.getName() + ")");
			throw toAlleviaException(e, dObject);
		}
	}

	protected void deleteFromDB(Keyed dObject, Calendar effDate, String changeDescription, AccessPrivilege tph) throws AlleviaException {

		try {

			// Deletion is sent by key only; the wrapper and its cache entry are not touched here.
			getServer().getProxyFactory().getObjectStorageProxy().removeRouteOperation(
							dObject.getKey(), 
							toTimestamp(effDate),
							changeDescription,		
							getCurrentTrxInfo(tph));
			
			
		} catch (Exception e) {
			EventLog.logException(e, this, "deleteFromDB(" + dObject.getKey() + ")");
			throw toAlleviaException(e, dObject);
		}
	}


	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {

		try {
			// 32: route operation
			if ((filter != null) && (filter.getObjectType()
					!= IObjectTypes.OPERATION)) {
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}

			// Only operation filters reach this call. Each result is swapped in place in the array
			// for its checked-out version where that applies, and only then are wrappers created.
			DRouteOperation store[] = getServer().getProxyFactory().getObjectRetrievalProxy().getRouteOperations(
					FilterSupport.getData(filter),
					null);

			for (int i=0; i < store.length; i++) {
				if (isCheckedOut(store[i])) {
					store[i] = _retrieveCheckoutObject(store[i]);
				}
			}
			return createObjects(store);
			
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e, filter);
		}
	}
	
   	public Class getType()
    {
        // Class of the objects this manager handles.
        return Operation.class;
    }
    
    public long getAuditRevisionCount(long key)
    throws AlleviaException
    {
        // Delegates to the superclass helper with the operation object type.
        return getObjectRevisionCount(key, IObjectTypes.OPERATION);
    }
    
    public List getAuditRevisions(long key, int maxRevisions)
    throws AlleviaException
    {
        try
        {
        	// At most maxRevisions revisions are requested for the key.
        	List revisions = createObjects(getServer().getProxyFactory().
            		getObjectRevisionRetrievalProxy().
            		getRouteOperationRevisions(key, (short) 1, maxRevisions, null));
             
            // the active revision is replaced by the current object
            for (int i=0; i < revisions.size(); i++) {
            	// Only the first active revision is replaced, using getObject(key), and the list
            	// is returned at once. With no active revision, or an empty list, it comes back
            	// unchanged.
            	if (((Keyed) revisions.get(i)).isActive()) {
            		revisions.set(i, getObject(key));
            		return revisions;
            	}
            }
        	return revisions;
        	
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }
    
    public void changeAccessLevel(Keyed keyed, short level, AccessPrivilege privilege) throws AlleviaException {
    	try {
    		// A null calendar is passed for the timestamp, and the passed wrapper keeps its data
    		// after the change.
    		getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelRouteOperation(
    				keyed.getKey(), 
    				toTimestamp((Calendar)null), 
    				level, 
    				getCurrentTrxInfo(privilege));
			
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
    }
    
    public void checkIn(Keyed keyed, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
    	try {
			DRouteOperation repop = getServer().getProxyFactory().getAccessControlProxy().checkinRouteOperation(
					keyed.getKey(), 
					toTimestamp((Calendar)null), 
					getCurrentTrxInfo(privilege));
			
			// The server returns the checked-in data. The wrapper is refreshed only when
			// updateData is true; otherwise it keeps its previous data.
			if (updateData) {
				ManagerSupport.setData((Operation)keyed, repop);
			}
			
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
    }

    public void checkOut(Keyed keyed, boolean updateData, AccessPrivilege privilege) throws AlleviaException {
    	try {
			DRouteOperation checkedout = getServer().getProxyFactory().getAccessControlProxy().checkoutRouteOperation(
					keyed.getKey(), 
					toTimestamp((Calendar)null), 
					getCurrentTrxInfo(privilege));
			
			// As with checkIn, the checked-out data replaces the wrapper's data only on request.
			if (updateData) {
				ManagerSupport.setData((Operation)keyed, checkedout);
			}
			
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
    }

    public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException {
    	try {
			DRouteOperation rollback = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutRouteOperation(
					keyed.getKey(), 
					toTimestamp((Calendar)null), 
					getCurrentTrxInfo(privilege));
			
			// Unlike checkIn and checkOut, undoing a checkout always overwrites the wrapper with
			// the rolled-back data.
			ManagerSupport.setData((Operation)keyed, rollback);
			
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
    }
	public XRefResults xref(Keyed object) throws AlleviaException {
    	// Cross references come from the superclass helper, looked up by the object's key and the
    	// operation type.
    	return getCrossReferences(object.getKey(), IObjectTypes.OPERATION);
    }
}
