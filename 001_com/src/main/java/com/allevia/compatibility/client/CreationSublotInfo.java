/*
 * Holds the name and quantity of a sublot that is to be created, wrapping one DCreationSublotInfo
 * that the getters and setters read and write directly; setters neither mark the object changed
 * nor fire property events.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Client side CreationSublotInfo: name, quantity and placement of a sublot to be created in a
 * batch or produced by an order or process step. Built by BatchManager.createCreationSublotInfo.
 */
public class CreationSublotInfo extends AbstractClient implements Serializable
{
	private DCreationSublotInfo innerData = null;

	protected CreationSublotInfo(Server aServer)
	{
		this(new DCreationSublotInfo(), aServer);
		// Only a sublot info built from a fresh data object is marked new.
		markNew();
	}

	protected CreationSublotInfo(DCreationSublotInfo data, Server aServer)
	{
		super(data, aServer);
		this.innerData = data;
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

	protected Object getInnerData()
	{
		return this.innerData;
	}

	protected void setInnerData(DCreationSublotInfo data)
	{
		// Swaps the wrapped object that every accessor reads; no refresh event is fired.
		this.innerData = data;
	}

	public String getSublotName()
	{
		return this.innerData.getSublotName();
	}

	public void setSublotName(String name)
	{
		this.innerData.setSublotName(name);
	}

	public MeasuredValue getQuantity()
	{
		// The stored quantity is converted into a client MeasuredValue, and setQuantity converts
		// it back.
		return toMeasuredValue(this.innerData.getQuantity());
	}

	public void setQuantity(MeasuredValue value)
	{
		this.innerData.setQuantity(toMeasuredValue(value));
	}

	/**
	 * Audit, class type and historical state are fixed values here and are not taken from the
	 * data.
	 */
	public boolean isAudit()
	{
		return false;
	}

	public String getClassType()
	{
		return null;
	}

	public String getName()
	{
		// The name of this object is the sublot name.
		return getSublotName();
	}

	public boolean isHistorical()
	{
		return false;
	}
}
