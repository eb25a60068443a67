package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProductionQueue;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A production queue: a named, categorized queue that route queues, production lines and work
 * centers refer to by key. It carries no data beyond its categorical attributes; it is created,
 * saved and deleted through the ProductionQueueManager.
 */
public class ProductionQueue extends Categorical implements Serializable
{
	private DProductionQueue mInnerData;

	protected ProductionQueue(Server server)
	{
		this(new DProductionQueue(), server);
		markNew();
	}

	protected ProductionQueue(DProductionQueue data, Server server)
	{
		super(data, server);
		mInnerData = data;
	}

	/**
	 * A deserialized queue is registered in the default server's cache.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		// A deserialized queue is registered in the default server's cache, whichever server it
		// was written from.
		ServerImpl.getDefaultServer().getProductionQueueManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// getInnerData runs before the default write, so what it gathers is serialized too.
		getInnerData();
		out.defaultWriteObject();
	}

	public String getClassType()
	{
		return "ProductionQueue";
	}

	protected synchronized Object getInnerData()
	{
		super.getInnerData();
		return mInnerData;
	}

	protected synchronized void setInnerData(DProductionQueue data)
	{
		super.setInnerData(data);
		mInnerData = data;
		// No refresh event fires when the data is cleared to null.
		if (mInnerData != null)
			fireRefreshed();
	}

	/**
	 * The location of the queue, or null when it has none or the lookup fails (logged).
	 */
	public synchronized Location getLocation()
	{
		try
		{
			// The location key is passed on as stored. _getLocation decides what an unset key
			// returns.
			return _getLocation(mInnerData.getLocationKey());
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getLocation()");
			return null;
		}
	}

	/**
	 * The objects that refer to this queue, such as routes.
	 */
	protected synchronized XRefResults xref_() throws AlleviaException
	{
		return getServerImpl().getProductionQueueManager().xref(this);
	}

	/**
	 * Saved queues are equal when their keys are; unsaved ones only to themselves.
	 */
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof ProductionQueue))
			return false;
		// An unsaved queue, with a key of 0 or below, is equal only to itself. Two new queues
		// never compare equal.
		if (getKey() <= 0)
			return this == obj;
		// Once saved, a queue loaded twice, as two instances, compares equal.
		return getKey() == ((ProductionQueue) obj).getKey();
	}

	/**
	 * The deleted event fires only when the delete succeeded.
	 */
	public synchronized void Delete(Time time, String comment, AccessPrivilege privilege) throws AlleviaException
	{
		// If the delete throws, fireDeleted is never reached.
		getServerImpl().getProductionQueueManager().delete(this, time, comment, privilege);
		fireDeleted();
	}

	protected synchronized void refresh_() throws AlleviaException
	{
		getServerImpl().getProductionQueueManager().refresh(this);
	}

	protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException
	{
		getServerImpl().getProductionQueueManager().save(this, time, comment, privilege);
	}
}
