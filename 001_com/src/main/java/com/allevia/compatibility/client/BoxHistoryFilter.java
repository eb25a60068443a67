/*
 * Builds step history queries for boxes: the superclass is given the Box class, and
 * getTrackableManager answers with the box manager of the filter's server.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.TrackableManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter on the step history of boxs.
 */
public class BoxHistoryFilter extends TrackedObjectHistoryFilter implements Serializable
{
	public BoxHistoryFilter(Server server)
	{
		super(Box.class, server);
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
		return getServer().getBoxManager();
	}

	public BoxHistoryFilter forBoxKeyEqualTo(long boxKey)
	{
		// Operator 1 is the equality test that the other forXEqualTo methods of these filters also
		// use.
		addSearchBy(TRACKED_OBJECT_KEY, (short) 1, boxKey);
		return this;
	}
}
