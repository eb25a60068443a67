/*
 * Keeps an owner's references to semantic properties as an array of keys, passed with the
 * SemanticProperty class to the reference-list base; writing refreshes the inner data before
 * default serialization.
 */
package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class SemanticPropertyListSupport extends ReferenceListSupport implements Serializable {
	SemanticPropertyListSupport(AbstractClient owner, long[] keys) {
		super(SemanticProperty.class, owner, keys);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData(); // make sure the inner data is current before serializing
		out.defaultWriteObject();
	}

}
