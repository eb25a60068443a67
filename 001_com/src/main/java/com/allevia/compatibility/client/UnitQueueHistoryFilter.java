/*
 * Queue history filter for units: it passes Unit as the tracked object class and routes counting
 * and queries through the server's unit manager.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.TrackableManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter on the queue history of units.
 */
public class UnitQueueHistoryFilter extends TrackedObjectQueueHistoryFilter implements Serializable
{
	public UnitQueueHistoryFilter(Server server)
	{
		// Unit's stripped class name becomes the type constraint.
		super(Unit.class, server);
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
		return getServer().getUnitManager();
	}

	public UnitQueueHistoryFilter forUnitKeyEqualTo(long unitKey)
	{
		forTrackedObjectKeyEqualTo(unitKey);
		// The inherited for* methods return the base type, so this call must come first in a
		// chain.
		return this;
	}
}
