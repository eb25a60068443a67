/*
 * Builds queue history queries for boxes: the superclass is given the Box class, and
 * getTrackableManager answers with the box manager of the filter's server.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.TrackableManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter on the queue history of boxs.
 */
public class BoxQueueHistoryFilter extends TrackedObjectQueueHistoryFilter implements Serializable
{
	public BoxQueueHistoryFilter(Server server)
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

	public BoxQueueHistoryFilter forBoxKeyEqualTo(long boxKey)
	{
		// Uses the inherited tracked object key criterion rather than adding a search attribute
		// here.
		forTrackedObjectKeyEqualTo(boxKey);
		return this;
	}
}
