package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICategoricalFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter for routes; 30 is the route object type passed to Filter.
 */
public class RouteFilter extends Filter implements ICategoricalFilterAttributes, Serializable {

	/**
	 * The attribute codes come from ICategoricalFilterAttributes, which this class implements.
	 */
	public RouteFilter(Server server) {
		super(IObjectTypes.ROUTE, server);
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
