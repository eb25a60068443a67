/*
 * Filters route steps without adding criteria methods of its own; it only fixes the object type
 * and hooks into serialization.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter for the steps of routes (object type 34).
 */
public class RouteStepFilter extends Filter implements IKeyedFilterAttributes, Serializable {

	public RouteStepFilter(Server server) {
		super(IObjectTypes.STEP, server);
	}

	/**
	 * Fields are restored by default deserialization alone.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	/**
	 * Syncs the inner data before default serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// The return value of getInnerData is discarded; only its effect matters.
		getInnerData();
		out.defaultWriteObject();
	}
}
