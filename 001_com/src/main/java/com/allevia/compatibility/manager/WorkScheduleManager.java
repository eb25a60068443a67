package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.WorkSchedule;
import com.allevia.compatibility.client.WorkScheduleFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkScheduleFilterAttributes;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Provides methods for working with WorkSchedule objects.
 */
public class WorkScheduleManager extends ObjectManager implements IAuditManager
{
	/**
	 * Constructs a WorkScheduleManager.
	 * 
	 * @param   server The ServerImpl object associated with this manager.
	 */
	public WorkScheduleManager(ServerImpl server)
	{
		// The manager is bound to the site cache's work schedule cache.
		super(server, server.getSiteCache().getWorkScheduleCache());
	}

	/**
	 * Creates a WorkSchedule from its data object.
	 * 
	 * @see com.allevia.compatibility.manager.ObjectManager#createObject(java.lang.Object)
	 */
	protected Keyed createObject(Object o)
	{
		// Null input yields null; any type other than the work schedule data object is rejected
		// with its class name.
		if (o instanceof DWorkSchedule)
		{
			return ManagerSupport.createWorkSchedule((DWorkSchedule) o, getServer());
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

	/**
	 * Create a new WorkSchedule object specifying the name of the object.
	 * 
	 * <p><b>Note:</b> The object is not saved to the database.</p>
	 * 
	 * @param name The new work schedule name.
	 * @return The new WorkSchedule object.
	 */
	public WorkSchedule createWorkSchedule(String name)
	{
		WorkSchedule obj = ManagerSupport.createWorkSchedule(null, getServer());
		obj.setName(name);
		ManagerSupport.getData(obj).setKey(getNextNewKey());
		addObjectToCache(obj);
		return obj;
	}

	/**
	 * Permanently delete a WorkSchedule from the database.
	 * 
	 * @see com.allevia.compatibility.manager.ObjectManager#deleteFromDB(
	 *      com.allevia.compatibility.client.Keyed, java.util.Calendar, java.lang.String,
	 *      com.allevia.compatibility.client.AccessPrivilege)
	 */
	protected void deleteFromDB(Keyed keyed,
			                    Calendar timestamp,
			                    String updateNote,
			                    AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			// Uses the second storage proxy, unlike the work flow and work instruction managers.
			getServer().getProxyFactory().getObjectStorage2Proxy().removeWorkSchedule(keyed.getKey(), toTimestamp(timestamp), updateNote, getCurrentTrxInfo(accPriv));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "deleteFromDB(" + keyed.getKey() + ")");
			throw toAlleviaException(ex, keyed);
		}
	}

	/**
	 * Retrieve a WorkSchedule from the database by key.
	 * 
	 * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB(long)
	 */
	protected Keyed retrieveObjectFromDB(long objKey) throws AlleviaException
	{
		try
		{
			return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getWorkScheduleByKey(objKey, null));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectFromDB(" + objKey + ")");
			throw toAlleviaException(ex);
		}
	}

	/**
	 * Retrieve a WorkSchedule from the database by name.
	 * 
	 * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB(java.lang.String)
	 */
	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
	{
		try
		{
			return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getWorkScheduleByName(name, null));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectFromDB(" + name + ")");
			throw toAlleviaException(ex);
		}
	}

	/**
	 * Retrieve WorkSchedules from the database by keys.
	 * 
	 * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB(java.util.List)
	 */
	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException
	{
		Vector v = null;
		// A null or empty list returns an empty Vector with no database call.
		if (keys == null || keys.isEmpty())
		{
			v = new Vector();
		}
		else
		{
			Filter filter = new WorkScheduleFilter(getServer());
			filter.addSearchBy(IWorkScheduleFilterAttributes.KEY, (short) 2, keys);
			v = retrieveObjectsFromDB(filter);
		}
		return v;
	}
	
	/**
	 * Retrieve WorkSchedules from the database by a filter.
	 * 
	 * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB(com.allevia.compatibility.client.Filter)
	 */
	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
	{
		try
		{
			// A null filter passes; any other object type than 199 is rejected.
			if (filter != null && filter.getObjectType() != IObjectTypes.WORK_SCHEDULE)
			{
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}
			return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getWorkSchedules(FilterSupport.getData(filter), null));
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(ex, filter);
		}
	}
	
	/**
	 * Saves a WorkSchedule to the database.
	 * 
	 * @see com.allevia.compatibility.manager.ObjectManager#saveToDB(com.allevia.compatibility.client.Keyed, java.util.Calendar, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
	 */
	protected long saveToDB(Keyed keyed,
			                Calendar timestamp,
			                String updateNote,
			                AccessPrivilege accPriv) throws AlleviaException
	{
		try
		{
			DWorkSchedule obj = ManagerSupport.getData((WorkSchedule) keyed);
			DWorkSchedule result;
			
			// The save returns the full stored data object rather than just a key.
			result = getServer().getProxyFactory().getObjectStorage2Proxy().
			 			saveWorkSchedule(obj, toTimestamp(timestamp), updateNote, 
			 					(short) 1, getCurrentTrxInfo(accPriv));
			// The returned data replaces the local data, so the key returned next is the one held
			// by the stored data.
			ManagerSupport.setData((WorkSchedule) keyed, result);
			return keyed.getKey();
		}
		catch(Exception ex)
		{
			EventLog.logException(ex, this, "saveToDB(" + keyed.getName() + ")");
			throw toAlleviaException(ex, keyed);
		}
	}
	
	/**
	 * Update the DWorkSchedule for a WorkSchedule that has been previously saved to the database.
	 * 
	 * @see com.allevia.compatibility.manager.ObjectManager#updateObject(
	 *      com.allevia.compatibility.client.Keyed, 
	 *      com.allevia.compatibility.client.Keyed)
	 */
	protected void updateObject(Keyed to, Keyed from)
	{
		if (to instanceof WorkSchedule && from instanceof WorkSchedule)
		{
			DWorkSchedule obj = ManagerSupport.getData((WorkSchedule) from);
			ManagerSupport.setData((WorkSchedule) to, obj);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public XRefResults xref(Keyed object) throws AlleviaException
	{
        return getCrossReferences(object.getKey(), IObjectTypes.WORK_SCHEDULE);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public long getAuditRevisionCount(long objectKey) throws AlleviaException
	{
		return getObjectRevisionCount(objectKey, IObjectTypes.WORK_SCHEDULE);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List getAuditRevisions(long objectKey, int maxRows) throws AlleviaException
	{
		try
		{
			List result =  createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().
									getWorkScheduleRevisions(objectKey, (short)1, maxRows, null));
			
			// the first object could be the current object, we should get it by its key in the cache and replace the object if it's in the cache.
			for(int i = 0; i < result.size(); i++)
			{
				Keyed obj = (Keyed)result.get(i);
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
			// Errors are converted without an event log entry.
			throw toAlleviaException(ex);
		}
	}
}
