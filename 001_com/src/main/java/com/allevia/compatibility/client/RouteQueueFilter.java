package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter for the queues of routes (object type 33); also used as a sub-filter on queue names.
 */
public class RouteQueueFilter extends Filter implements IKeyedFilterAttributes, Serializable {

	/**
	 * The attribute codes come from IKeyedFilterAttributes, which this class implements.
	 */
	public RouteQueueFilter(Server server) {
		super(IObjectTypes.QUEUE, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	/**
	 * Syncs the inner data before default serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}
}
