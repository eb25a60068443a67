package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A bill of materials filter for the runtime BOMs units carry; it starts set to runtime.
 */
public class UnitBomFilter extends BomFilter implements Serializable
{
	public UnitBomFilter(Server server)
	{
		super(server);
		// setRuntime runs after the base constructor, so every UnitBomFilter starts as a runtime
		// filter.
		setRuntime();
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
}
