package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A filter over the parameter to route step relation (object type 81). It only links parameter
 * queries to route steps and is never run by itself.
 */
public class ParameterRouteStepFilter extends Filter {

	public ParameterRouteStepFilter(Server server) {
		// The type code is a literal here, where the other filters take theirs from IObjectTypes.
		super((short) 81, server);
	}

	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
		s.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		getInnerData();
		s.defaultWriteObject();
	}

	/**
	 * Used only as a sub-filter, never run by itself.
	 */
	protected boolean isSubFilterOnly() {
		return true;
	}
}
