/*
 * Resolves the lot behind a queue history entry on demand and keeps it in mLot, so later getLot
 * and getName calls reuse it.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;

import java.io.Serializable;

/**
 * Queue history entry of a lot; the lot is loaded on first use and then kept.
 */
public class LotQueueHistory extends QueueHistory implements IBoundObject, Serializable
{
	private Lot mLot = null;

	protected LotQueueHistory(DTrackedObjectQueueHistory data, Server server)
	{
		super(data, server);
	}

	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		getInnerData();
		out.defaultWriteObject();
	}

	public String getName()
	{
		Lot lot = getLot();
		return (lot != null) ? lot.getName() : null;
	}

	public synchronized Lot getLot()
	{
		// A key of zero or below never triggers a lookup, so null is returned. A failed or empty
		// lookup leaves mLot null, and the next call tries again.
		if (mLot == null && getTrackedObjectKey() > 0)
		{
			try
			{
				// Historical entries read the lot through getHdbLot with the entry's site number;
				// all others use the lot manager's getObject.
				if (isHistorical())
					mLot = getServerImpl().getLotManager().getHdbLot(getTrackedObjectKey(), getSiteNumber());
				else
					mLot = (Lot) getServerImpl().getLotManager().getObject(getTrackedObjectKey());
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "getLot(" + getTrackedObjectKey() + ")");
			}
		}
		return mLot;
	}
}
