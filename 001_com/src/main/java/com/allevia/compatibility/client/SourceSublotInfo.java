package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DSourceSublotInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
* Client side SourceSublotInfo.
* 
*/
public class SourceSublotInfo extends AbstractClient implements Serializable
{
	/**
	 * A plain holder with no transient parts; readObject needs no rebuild step.
	 */
	private DSourceSublotInfo innerData = null;

	/**
	 * Construct a new SourceSublotInfo.
	 */
	protected SourceSublotInfo(Server aServer)
	{
		this(new DSourceSublotInfo(), aServer);

		markNew();
	}
	
	/**
	 * Constructor for SourceSublotInfo.
	 * @param dSourceSublotInfo
	 * @param aServer
	 */
	protected SourceSublotInfo(DSourceSublotInfo dSourceSublotInfo, Server aServer) 
	{
		super(dSourceSublotInfo, aServer);
		this.innerData = dSourceSublotInfo;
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
	 * @see com.allevia.compatibility.client.AbstractClient#getInnerData()
	 */
	protected Object getInnerData() {
		return this.innerData;
	}

	/**
	 * Set the inner data of this client-side proxy.
	 * @param dSourceSublotInfo inner data
	 */
	protected void setInnerData(DSourceSublotInfo dSourceSublotInfo)
	{
		this.innerData = dSourceSublotInfo;
	}

	/**
	* Get the value of the Quantity attribute.
	* @return	value
	*/
	public MeasuredValue getQuantity()
	{
		return toMeasuredValue(this.innerData.getQuantity());
	}
	
	/**
	 * Set the value of the Quantity attribute.
	 * @param value new value
	 */
	public void setQuantity(MeasuredValue value)
	{
		this.innerData.setQuantity(toMeasuredValue(value));
	}

	/**
	 * Set the current OrderStepInput.
	 * @param value OrderStepInput
	 */
	public void setOrderStepInput(OrderStepInput value)
	{
		// A null input is stored as key -1.
		this.innerData.setOrderStepInputKey((value!=null) ? value.getKey() : -1);
	}
	
	/**
	 * Get the current OrderStepInput.
	 * If no association, null gets returned.
	 * @return	OrderStepInput
	 */
	public OrderStepInput getOrderStepInput()
	{
		OrderStepInput ret = null;
		try
		{
			// Lookup failures are logged and give null instead of reaching the caller.
			Keyed oStep = this.getServerImpl().getOrderStepManager().getOrderStepInput(this.innerData.getOrderStepInputKey());
			if (null != oStep)
				ret = (OrderStepInput)oStep;
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getOrderStepInput()");
		}

		return ret;
	}
	
	/**
	 * Set the current Sublot. A null sublot is ignored.
	 * @param value the sublot
	 */
	public void setSublot(Sublot value)
	{
		// A null sublot is ignored, so setSublot cannot clear an existing sublot link.
		if (null != value)
		{
			this.innerData.setSublotKey(value.getKey());
		}
	}
	
	/**
	 * Get the current Sublot.
	 * @return	Sublot
	 */
	public Sublot getSublot()
	{
		Sublot ret = null;
		try
		{
			Keyed sublot = this.getServerImpl().getSublotManager().getObject(this.innerData.getSublotKey());
			if (null != sublot)
				ret = (Sublot)sublot;
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getSublot()");
		}

		return ret;
	}

	public boolean isAudit()
	{
		return false;
	}

	public String getClassType()
	{
		// getClassType and getName return null for this type; callers must handle that.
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
