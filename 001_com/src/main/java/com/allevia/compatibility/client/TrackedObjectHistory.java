package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base of the step history entries of tracked objects (lots, units, boxes). An entry records one
 * route step the object went through; the subclasses resolve the object itself.
 */
public abstract class TrackedObjectHistory extends Keyed implements IBoundObject, Serializable
{
	/**
	 * Not transient, so the data is serialized with the entry.
	 */
	private DTrackedObjectStepHistory mInnerData;

	protected TrackedObjectHistory(DTrackedObjectStepHistory data, Server server)
	{
		super(data, server);
		mInnerData = data;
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

	public String getClassType()
	{
		return null;
	}

	public synchronized Object getInnerData()
	{
		// Unlike the other classes in this package, super.getInnerData is not called; the held
		// data is returned as is.
		return mInnerData;
	}

	public synchronized void setInnerData(DTrackedObjectStepHistory data)
	{
		super.setInnerData(data);
		mInnerData = data;
		// Fired after the field is replaced, so listeners read the new data.
		fireRefreshed();
	}

	/**
	 * The key of the lot, unit or box this entry belongs to.
	 */
	public synchronized long getTrackedObjectKey()
	{
		return mInnerData.getTrackedObjectKey();
	}

	/**
	 * The stripped class name of the tracked object ("Lot", "Unit", "Box").
	 */
	public synchronized String getTrackedObjectType()
	{
		return mInnerData.getTrackedObjectType();
	}

	public synchronized String getRouteStepName()
	{
		return mInnerData.getRouteStepName();
	}
}
