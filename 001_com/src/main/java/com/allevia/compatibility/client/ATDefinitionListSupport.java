/*
 * Binds ReferenceListSupport to ATDefinition by passing ATDefinition.class along with the client
 * and key array; the only other code here is the serialization hooks.
 */
package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class ATDefinitionListSupport extends ReferenceListSupport implements Serializable
{
	ATDefinitionListSupport(AbstractClient client, long[] keys)
	{
		super(ATDefinition.class, client, keys);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// getInnerData runs before the default fields are written.
		getInnerData();
	
		out.defaultWriteObject();
	}
}
