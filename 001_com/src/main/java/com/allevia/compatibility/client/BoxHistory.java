package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A step history entry of a Box; the box is loaded on first use and then kept.
 */
public class BoxHistory extends TrackedObjectHistory implements IBoundObject, Serializable
{
	private Box mBox = null;

	protected BoxHistory(DTrackedObjectStepHistory innerData, Server server)
	{
		super(innerData, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		getInnerData();
		out.defaultWriteObject();
	}

	public synchronized Box getBox()
	{
		// The result can still be null when the key is not positive or the lookup failed.
		fetchBox();
		return mBox;
	}

	/**
	 * The box name, or null when the box cannot be loaded.
	 */
	public String getName()
	{
		Box box = getBox();
		return (box != null) ? box.getName() : null;
	}

	/**
	 * Historical entries read the box from the history database of their site; a failed lookup
	 * is logged and retried on the next call.
	 */
	private void fetchBox()
	{
		long key = getTrackedObjectKey();
		// A key of 0 or less means no box, so no lookup is made. Once a box is found it is kept
		// and never reloaded.
		if (mBox == null && key > 0)
		{
			try
			{
				if (isHistorical())
					mBox = getServerImpl().getBoxManager().getHdbBox(key, getSiteNumber());
				else
					mBox = (Box) getServerImpl().getBoxManager().getObject(key);
			}
			catch (Exception e)
			{
				// mBox stays null, so the next call tries again.
				EventLog.logException(e, this, "fetchBox(" + key + ")");
			}
		}
	}
}
