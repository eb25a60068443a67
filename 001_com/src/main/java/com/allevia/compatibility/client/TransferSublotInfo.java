/*
 * Client wrapper around a DTransferSublotInfo that holds a sublot key and a quantity. Its getters
 * and setters read and write that data object directly, and they convert the quantity between its
 * data form and MeasuredValue with toMeasuredValue.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Client side TransferSublotInfo: a source sublot and the quantity to take from it in a sublot
 * transfer. Built by BatchManager.createTransferSublotInfo.
 */
public class TransferSublotInfo extends AbstractClient implements Serializable
{
	private DTransferSublotInfo innerData = null;

	protected TransferSublotInfo(Server aServer)
	{
		this(new DTransferSublotInfo(), aServer);
		// Marked new because the data object is created here rather than loaded.
		markNew();
	}

	protected TransferSublotInfo(DTransferSublotInfo data, Server aServer)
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

	/**
	 * Public so the managers can pass the data to the transfer calls.
	 */
	public DTransferSublotInfo getInnerData()
	{
		return this.innerData;
	}

	protected void setInnerData(DTransferSublotInfo data)
	{
		// This replaces only this field and not the data held by the base class, so the getters
		// read the new object afterwards.
		this.innerData = data;
	}

	public MeasuredValue getQuantity()
	{
		return toMeasuredValue(this.innerData.getQuantity());
	}

	public void setQuantity(MeasuredValue value)
	{
		this.innerData.setQuantity(toMeasuredValue(value));
	}

	public long getSublotKey()
	{
		return this.innerData.getSublotKey();
	}

	public void setSublotKey(long key)
	{
		this.innerData.setSublotKey(key);
	}

	public boolean isAudit()
	{
		// These are fixed answers: this object has no name or class type and is neither audited
		// nor historical.
		return false;
	}

	public String getClassType()
	{
		return null;
	}

	public String getName()
	{
		return null;
	}

	public boolean isHistorical()
	{
		return false;
	}
}
