package com.allevia.compatibility.utility;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A container for Socket data that is ready to be processed.
 * This class will hold the client UID/Socket Pair and their associated Data.
 */
public class ReceiveData
{
	private SocketUID					client;
	private ConcurrentLinkedQueue	receiveData;
	
	public ReceiveData (final SocketUID inClientSocketUID)
	{
		client = inClientSocketUID;
		// The queue is created lazily on the first addData call.
		receiveData = null;
	}
	
	public SocketUID getClient()
	{
		return client;
	}
	
	public Object getData()
	{
		// Calling this before any data has been added throws NullPointerException, so check
		// hasData first. Once the queue exists, an empty queue returns null.
		return receiveData.poll();
	}
	
	public boolean hasData()
	{
		if (null == receiveData)
			return false;
			
		if (receiveData.isEmpty())
			return false;
		else
			return true;
	}
	
	
	public void addData (final Object inObject)
	{
		// The lazy creation is not synchronized, so concurrent first adds can lose data even
		// though the queue itself is thread-safe.
		if (null == receiveData)
			receiveData = new ConcurrentLinkedQueue();
			
		receiveData.add(inObject);
	}

}
