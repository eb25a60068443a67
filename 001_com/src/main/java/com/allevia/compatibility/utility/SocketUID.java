/*
 * Pairs an InetAddress with a string identifier, read back through two getters.
 */
package com.allevia.compatibility.utility;

import java.net.InetAddress;

public class SocketUID
{
	InetAddress		inetAddress;
	String			uid;
	
	
	public SocketUID(InetAddress inInetAddress, String inUID)
	{
		inetAddress = inInetAddress;
		uid = inUID;
	}
	
	
	/**
	 * Leaves both fields null.
	 */
	public SocketUID()
	{
		super();
	}

	
	public InetAddress getInetAddress()
	{
		return inetAddress;
	}
	
	public String getSocketGUID()
	{
		return uid;
	}


	public boolean equals()
	{
		return false;		
	}
}
