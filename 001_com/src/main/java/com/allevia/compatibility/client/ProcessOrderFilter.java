package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The Filter implementation for process orders; the generic search-by and order-by methods of
 * Filter assemble its query.
 */
public class ProcessOrderFilter extends Filter implements Serializable {

	/**
	 * Creates a filter for the given server.
	 */
	public ProcessOrderFilter(Server server) {
		// Fixes the object type. The query itself is built by the inherited search-by and order-by
		// calls.
		super(IObjectTypes.PROCESS_ORDER, server);
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		ois.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// getInnerData runs before the default write, so what it gathers is serialized too.
		getInnerData();
		oos.defaultWriteObject();
	}
}
