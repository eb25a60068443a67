/*
 * Finds the box behind a queue history entry and keeps it after the first successful lookup;
 * getName reads the box through getBox, so it returns null whenever no box can be found.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;

import java.io.Serializable;

/**
 * Queue history entry of a box; the box is loaded on first use and then kept.
 */
public class BoxQueueHistory extends QueueHistory implements IBoundObject, Serializable
{
	private Box mBox = null;

	protected BoxQueueHistory(DTrackedObjectQueueHistory data, Server server)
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
		Box box = getBox();
		return (box != null) ? box.getName() : null;
	}

	public synchronized Box getBox()
	{
		// A key of 0 or below means no box, and a failed lookup leaves mBox null, so the next call
		// tries again.
		if (mBox == null && getTrackedObjectKey() > 0)
		{
			try
			{
				// Historical entries read the box from the history database of the entry's site;
				// current entries use the box manager's lookup by key.
				if (isHistorical())
					mBox = getServerImpl().getBoxManager().getHdbBox(getTrackedObjectKey(), getSiteNumber());
				else
					mBox = (Box) getServerImpl().getBoxManager().getObject(getTrackedObjectKey());
			}
			catch (Exception e)
			{
				// The exception is logged and swallowed, so callers get null instead of an error.
				EventLog.logException(e, this, "getBox(" + getTrackedObjectKey() + ")");
			}
		}
		return mBox;
	}
}
