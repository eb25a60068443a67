package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A filter over the part class to part relation (object type 86): attribute 3 is the part class
 * key, 4 the part key, which PartFilter links its parts through.
 */
public class PartClassPartFilter extends Filter {

	public PartClassPartFilter(Server server) {
		// The type is given as a literal, 86, rather than an IObjectTypes constant.
		super((short) 86, server);
	}

	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
		s.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		// getInnerData runs first, so the state it gathers is included in the default write.
		getInnerData();
		s.defaultWriteObject();
	}

	/**
	 * Used only as a sub-filter of PartFilter, never run by itself.
	 */
	protected boolean isSubFilterOnly() {
		return true;
	}

	public PartClassPartFilter forPartClassKeyEqualTo(long key) {
		// Attribute 3 is the part class key, per the class comment. Operator 1 is equality.
		addSearchBy((short) 3, (short) 1, key);
		return this;
	}
}
