/*
 * Client-side wrapper for a produced-sublot-info record that resolves its stored keys into
 * sublots, batch, control recipe, process order item and user through the server's managers. It
 * has no owning step output, and control recipes are resolved through the plain control recipe
 * manager. Sublots are cached lazily in a Vector that setInnerData and clearSublotsCache empty.
 * Failed lookups are logged through EventLog and give null or an empty list instead of an
 * exception.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;

import java.util.Vector;

public class ProducedSublotInfo extends AbstractClient
						        implements java.io.Serializable
{
	private DProducedSublotInfo innerData = null;
	/**
	 * Filled on first demand from innerData's sublot keys; an empty vector is treated as "not
	 * loaded", so zero keys mean a fresh read on each call.
	 */
	private Vector cachedSublots = new Vector();

	protected ProducedSublotInfo(Server srvImpl)
	{
		// Fresh records get an empty data object and are flagged new after the object type is
		// stamped.
		this(new DProducedSublotInfo(), srvImpl);
		markNew();
	}

	protected ProducedSublotInfo(DProducedSublotInfo innerData,
						         Server srvImpl)
	{
		super(innerData, srvImpl);
		this.innerData = innerData;
		this.innerData.setObjectType(IObjectTypes.PRODUCED_SUBLOT_INFO);
	}

	private void readObject(java.io.ObjectInputStream in)
	        throws ClassNotFoundException, java.io.IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out)
	        throws java.io.IOException
	{
		// Dummy call
		getInnerData();
		out.defaultWriteObject();
	}

	protected Object getInnerData()
	{
		return innerData;
	}

	protected void setInnerData(DProducedSublotInfo newData)
	{
		innerData = newData;
		// Clearing here makes getSublots read the keys of the new data object.
		cachedSublots.clear();
	}

	public void clearSublotsCache()
	{
		 cachedSublots.clear();
	}

	public Vector getSublots()
	{
		try
		{
			// With keys [3, 4, 5], the first call performs three lookups and later calls return
			// the same three-element vector until the cache is cleared.
			if (cachedSublots!=null && cachedSublots.isEmpty())
			{
				long[] sublotKeys = innerData.getSublotKeys();
				Sublot sublot;
				for(int i=0;i<sublotKeys.length;i++)
				{
					sublot = (Sublot)getServerImpl().getSublotManager().getObject(sublotKeys[i]);
					cachedSublots.add(sublot);
				}
			}
		}
		catch(AlleviaException de)
		{
			// Only logs; sublots added before the failing lookup stay in the vector and are
			// returned, and because the vector is then non-empty, later calls do not reload it.
			EventLog.logException(de, this, "getSublots()");
		}

		return cachedSublots;
	}

	/**
	 *
	 * @return The batch with the produced sublots
	 */
	public Batch getBatch()
	{
		Batch result = null;

		try
		{
			// A null from the batch manager and a logged exception both leave the result null.
			Keyed batch = getServerImpl().getBatchManager().getObject(
				innerData.getBatchKey());
			if (null != batch) { result = (Batch)batch; }
		}
		catch(AlleviaException de)
		{
			EventLog.logException(de, this, "getBatch()");
		}

		return result;
	}

    /**
     *
     * @return The ControlRecipe for this ProductionRecord.
     */
    public ControlRecipe getControlRecipe()
    {
        ControlRecipe result = null;

        try
        {
            // Uses the plain control recipe manager and casts to ControlRecipe.
            Keyed control = getServerImpl().getControlRecipeManager().getObject(
            	innerData.getControlRecipeKey());
            if (null != control) { result = (ControlRecipe)control; }
        }
        catch(AlleviaException de)
        {
            EventLog.logException(de, this, "getControlRecipe()");
        }

        return result;
    }

	/**
	 *
	 * @return The ProcessOrderItem for this ProductionRecord.
	 */
	public ProcessOrderItem getProcessOrderItem()
	{
		ProcessOrderItem result = null;

		try
		{
			ProcessOrderItem resource = getServerImpl().getProcessOrderManager().getOrderItem(
				innerData.getProcessOrderItemKey());
			if (null != resource) { result = resource; }
		}
		catch(AlleviaException de)
		{
			EventLog.logException(de, this, "getProcessOrderItem()");
		}

		return result;
	}

	/**
	 *
	 * @return The User for this ProductionRecord.
	 */
	public User getUser()
	{
		User result = null;

		try
		{
			Keyed user = getServerImpl().getUserManager().getObject(
				innerData.getUserKey());
			if (null != user) { result = (User)user; }
		}
		catch(AlleviaException de)
		{
			EventLog.logException(de, this, "getUser()");
		}

		return result;
	}

	/**
	 *
	 * @return The transaction time for this production record.
	 */
	public Time getTrxTime()
	{
		return toTime(innerData.getTrxTime());
	}

	/**
	 *
	 * @return The Comment for this ProductionRecord.
	 */
	public String getComment()
	{
		return innerData.getComment();
	}

	public String getClassType()
	{
		return "ProducedSublotInfo";
	}

	public String getName()
	{
		return null;
	}

	public boolean isAudit()
	{
		return false;
	}

	public boolean isHistorical()
	{
		return false;
	}
}
