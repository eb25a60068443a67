package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The Filter implementation for Parameter objects (object type 70); the generic search-by and order-by
 * methods of Filter assemble its query.
 */
public class ParameterFilter extends Filter implements Serializable {

	public ParameterFilter(Server server) {
		super(IObjectTypes.PARAMETER, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// The criteria are packed into the filter's fields before defaultWriteObject, so they are
		// part of the written form.
		getInnerData();
		out.defaultWriteObject();
	}
}
