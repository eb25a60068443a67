package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The Filter implementation for PartClass objects (object type 69).
 */
public class PartClassFilter extends Filter implements Serializable {

	public PartClassFilter(Server server) {
		super(IObjectTypes.PART_CLASS, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// getInnerData runs before the default write, so whatever it gathers into the inner data
		// is part of what gets serialized.
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Selects the part class with exactly this name.
	 */
	public PartClassFilter forNameEqualTo(String name) {
		// Operator 1 is the equality test, the same code the forNameEqualTo methods of the other
		// filters use.
		addSearchBy((short) 3, (short) 1, name);
		return this;
	}
}
