/*
 * Narrows the inherited tracked-object step history filter to lots. The constructor names Lot as
 * the tracked class, getTrackableManager supplies the lot manager, and forLotKeyEqualTo adds an
 * equality criterion on the tracked object key.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.TrackableManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter on the step history of lots.
 */
public class LotHistoryFilter extends TrackedObjectHistoryFilter implements Serializable
{
	public LotHistoryFilter(Server server)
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

	public LotHistoryFilter forLotKeyEqualTo(long lotKey)
	{
		// Operator 1 is the code the equality searches in this package pass.
		addSearchBy(TRACKED_OBJECT_KEY, (short) 1, lotKey);
		return this;
	}
}
