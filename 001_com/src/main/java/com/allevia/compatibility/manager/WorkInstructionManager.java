/*
 * Turns work instruction data objects into client WorkInstruction objects and keeps them in the
 * site's work instruction cache through the ObjectManager base. Lookups by key, name, key list or
 * filter go through the object retrieval proxy, and each result is converted by createObject.
 * Saves and deletes go through the object storage proxy, with transaction info built from the
 * optional access privilege. Most failures are logged to the EventLog and rethrown as
 * AlleviaException. Audit revisions come from the revision retrieval proxy, and the active
 * revision is replaced by the object from the cache.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.WorkInstruction;
import com.allevia.compatibility.client.WorkInstructionFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkInstructionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Provides methods for working with WorkInstruction objects.
 */
public class WorkInstructionManager extends ObjectManager implements IAuditManager
{
	/**
	 * Constructs a WorkInstructionManager.
	 * 
	 * @param   server The ServerImpl object associated with this manager.
	 */
	public WorkInstructionManager(ServerImpl server)
	{
		// The base class keeps and looks up instances in this cache, so objects from
		// createWorkInstruction and from database reads share one store.
		super(server, server.getSiteCache().getWorkInstructionCache());
	}

	/*
	 * @see com.allevia.compatibility.manager.ObjectManager#createObject(java.lang.Object)
	 */
	protected Keyed createObject(Object o)
	{
		// A null data object gives a null result, and any other non-work-instruction type throws
		// IllegalArgumentException naming the class.
		if (o instanceof DWorkInstruction)
		{
			return ManagerSupport.createWorkInstruction((DWorkInstruction) o, getServer());
		}
		else if (o != null)
		{
			throw new IllegalArgumentException(o.getClass().getName());
		}
		else
		{
			return null;
		}
	}

	/*
	 * @see com.allevia.compatibility.manager.ObjectManager#updateObject(
	 *      com.allevia.compatibility.client.Keyed,
	 *      com.allevia.compatibility.client.Keyed)
	 */
	protected void updateObject(Keyed to, Keyed from)
	{
		// If either side is not a WorkInstruction, nothing is copied and no error is raised.
		if (to instanceof WorkInstruction && from instanceof WorkInstruction)
		{
			DWorkInstruction obj = ManagerSupport.getData((WorkInstruction) from);
			ManagerSupport.setData((WorkInstruction) to, obj);
		}
	}

	/*
	 * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB(long)
	 */
	protected Keyed retrieveObjectFromDB(long objKey) throws AlleviaException
	{
		try
		{
			return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkInstructionByKey(objKey, null));
		}
		catch(Exception ex)
		{
			// The key goes into the log text so the failed lookup can be found, and the exception
			// is then converted for the caller.
			EventLog.logException(ex, this, "retrieveObjectFromDB(" + objKey + ")");
			throw toAlleviaException(ex);
		}
	}

	/*
	 * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB(java.lang.String)
	 */
	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
	{
		try
		{
			return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkInstructionByName(name, null));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectFromDB(" + name + ")");
			throw toAlleviaException(ex);
		}
	}
	
	/*
	 * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB(java.util.List)
	 */
	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException
	{
		Vector v = null;
		if (keys == null || keys.isEmpty())
		{
			v = new Vector();
		}
		else
		{
			Filter filter = new WorkInstructionFilter(getServer());
			// A null or empty list returns an empty Vector; otherwise keys are searched through a
			// work instruction filter.
			filter.addSearchBy(IWorkInstructionFilterAttributes.KEY, (short) 2, keys);
			// Delegates to the filter overload, which checks the filter type and handles logging
			// and conversion of failures.
			v = retrieveObjectsFromDB(filter);
		}
		return v;
	}
	
	/*
	 * @see com.allevia.compatibility.manager.ObjectManager#saveToDB(com.allevia.compatibility.client.Keyed, java.util.Calendar, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
	 */
	protected long saveToDB(Keyed keyed, Calendar timestamp, String updateNote, AccessPrivilege accPriv) throws AlleviaException
	{
		long result = -1;
		try
		{
			DWorkInstruction obj = ManagerSupport.getData((WorkInstruction) keyed);
			// Only a linked instruction or one that carries blob data is saved; anything else
			// throws here, and the catch below logs it and wraps it in an AlleviaException tied to
			// this object.
			if (obj.isLink() || obj.getBlobData() != null)
			{
				result = getServer().getProxyFactory().getObjectStorageProxy().saveWorkInstruction(obj, toTimestamp(timestamp), updateNote, getCurrentTrxInfo(accPriv));
				// The stored key replaces the local one, so an object made by
				// createWorkInstruction loses its getNextNewKey placeholder and takes the key the
				// store returned.
				if (obj.getKey() != result)
				{
					obj.setKey(result);				
				}	
				// When the saved data was new, the object is marked unchanged and
				// refreshed.
				if (obj.getModificationFlag() == IModificationFlags.NEW)
				{
					ManagerSupport.markUnchanged(keyed);
					((WorkInstruction)keyed).refresh();
				}
			}
			else
			{
				throw new Exception("The embedded work instruction must have a valid file path");
			}
			return result;
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "saveToDB(" + keyed.getName() + ")");
			throw toAlleviaException(ex, keyed);
		}
	}

	/*
	 * Deletes the work instruction without an access privilege.
	 */
	protected void deleteFromDB(Keyed keyed, Calendar timestamp, String updateNote) throws AlleviaException
	{
		deleteFromDB(keyed, timestamp, updateNote, null);
	}
	
	/*
	 * @see com.allevia.compatibility.manager.ObjectManager#deleteFromDB(com.allevia.compatibility.client.Keyed, java.util.Calendar, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
	 */
	protected void deleteFromDB(Keyed keyed, Calendar timestamp, String updateNote, AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			// Removal is requested by key alone; the rest of the object's data is not sent.
			getServer().getProxyFactory().getObjectStorageProxy().removeWorkInstruction(keyed.getKey(), toTimestamp(timestamp), updateNote, getCurrentTrxInfo(accPriv));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "deleteFromDB(" + keyed.getKey() + ")");
			throw toAlleviaException(ex, keyed);
		}
	}
	
	/*
	 * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB(com.allevia.compatibility.client.Filter)
	 */
	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
	{
		try
		{
			// A null filter skips this type check and is passed to FilterSupport.getData as is.
			if (filter != null && filter.getObjectType() != IObjectTypes.WORK_INSTRUCTION)
			{
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}
			return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getWorkInstructions(FilterSupport.getData(filter), null));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(ex, filter);
		}
	}
	
	/**
	 * Create a new WorkInstruction object specifying the name of the object.
	 * 
	 * <p><b>Note:</b> The object is not saved to the database.</p>
	 * 
	 * @param name The new work instruction name.
	 * @return The new WorkInstruction object.
	 */
	public WorkInstruction createWorkInstruction(String name)
	{
		// The new object gets a key from getNextNewKey and is cached at once, before any save, so
		// it can be found by key until saveToDB assigns the stored key.
		WorkInstruction obj = ManagerSupport.createWorkInstruction(null, getServer());	
		obj.setName(name);
		ManagerSupport.getData(obj).setKey(getNextNewKey());
		addObjectToCache(obj);
		return obj;
	}

	/**
	 * {@inheritDoc}
	 */
	public Class getType()
	{
		return WorkInstruction.class;
	}

	/**
	 * {@inheritDoc}
	 */
	public long getAuditRevisionCount(long objectKey) throws AlleviaException
	{
		return getObjectRevisionCount(objectKey, IObjectTypes.WORK_INSTRUCTION);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public List getAuditRevisions(long objectKey, int maxRows) throws AlleviaException
	{
		try
		{
			// The objectKey and maxRows are passed straight to the revision query, and the rows
			// are turned into client objects by createObject.
			List result =  createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().
					getWorkInstructionRevisions(objectKey, (short)1, maxRows, null));
			// the first object could be the current object, we should get it by its key in the cache and replace the object if it's in the cache.
			for(int i = 0; i < result.size(); i++)
			{
				Keyed obj = (Keyed)result.get(i);
				// Only the first active revision is replaced, and the method returns at once; for
				// example, with revisions [inactive, active, active], index 1 becomes the result
				// of getObject(objectKey) and index 2 is left as built.
				if(obj.isActive())
				{
					Object newObj = getObject(objectKey);
					result.set(i, newObj);
					return result;
				}
			}
			
			return result;
		}
		catch(Exception ex)
		{
			// Unlike the other database calls in this class, this failure is converted without
			// being logged first.
			throw toAlleviaException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public XRefResults xref(Keyed object) throws AlleviaException
	{
        // Cross references are looked up by the object's key together with the work instruction
        // object type.
        return getCrossReferences(object.getKey(), IObjectTypes.WORK_INSTRUCTION);
	}
}
