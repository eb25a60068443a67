/*
 * Narrows the inherited tracked-object queue history filter to lots, with Lot as the tracked class
 * and the lot manager supplied by getTrackableManager.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.TrackableManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter on the queue history of lots.
 */
public class LotQueueHistoryFilter extends TrackedObjectQueueHistoryFilter implements Serializable
{
	public LotQueueHistoryFilter(Server server)
	{
		super(Lot.class, server);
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

	protected TrackableManager getTrackableManager()
	{
		return getServer().getLotManager();
	}

	public LotQueueHistoryFilter forLotKeyEqualTo(long lotKey)
	{
		// Unlike LotHistoryFilter, the key criterion goes through the inherited
		// forTrackedObjectKeyEqualTo instead of a direct addSearchBy call.
		forTrackedObjectKeyEqualTo(lotKey);
		return this;
	}
}
