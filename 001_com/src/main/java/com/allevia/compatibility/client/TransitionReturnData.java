/*
 * Wraps a DTransitionReturnData result and exposes its parts as client objects. Each raw
 * DTransitionInfo entry is wrapped in a TransitionInfo that uses this object's server
 * implementation. That list is built on the first call and then reused. The println output is read
 * straight from the inner data.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DTransitionInfo;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * This class represents Transition Return data used for clients.
 */
public class TransitionReturnData extends AbstractClient implements
		Serializable
{
	private DTransitionReturnData innerData = null;

	private Vector transitionInfoItems = null;

	protected TransitionReturnData(Server server)
	{
		this(new DTransitionReturnData(), server);
		markNew();
	}

	protected TransitionReturnData(DTransitionReturnData inner, Server server)
	{
		super(inner, server);
		innerData = inner;
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException,
			IOException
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
		return innerData;
	}

	protected void setInnerData(DTransitionReturnData inner)
	{
		innerData = inner;
	}

	/**
	 * getTransitionInfoItems returns an array of transition return data
	 *  
	 * @return Vector array of TransitionInfo
	 */
	public Vector getTransitionInfoItems()
	{
		// The list is cached after the first call, so replacing the inner data later does not
		// rebuild it; a null array gives an empty vector.
		if (transitionInfoItems == null)
		{
			DTransitionInfo[] innerData = this.innerData
					.getTransitionInfoItems();
			transitionInfoItems = new Vector();
			for (int i = 0; (innerData != null) && (i < innerData.length); i++)
			{
				transitionInfoItems.add(new TransitionInfo(innerData[i],
						getServerImpl()));
			}
		}
		return transitionInfoItems;
	}

	public String getPrintlnOutput()
	{
		return innerData.getPrintlnOutput();
	}

	/**
	 * returns the client type
	 * 
	 * @return String the name of client class
	 */
	public String getClassType()
	{
		// Unlike sibling classes, this returns the runtime class name of the inner data object
		// rather than a fixed literal.
		return innerData.getClass().getName();
	}

	public String getName()
	{
		// Has no name of its own, so null is returned.
		return null;
	}

	public boolean isAudit()
	{
		return false;
	}

	public boolean isHistorical()
	{
		return false;
	}

}
