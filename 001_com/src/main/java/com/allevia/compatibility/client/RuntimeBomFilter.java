package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The filter of runtime BOMs (RTBom, object type 35): a BomFilter set to runtime, so the BOM name
 * and revision criteria of BomFilter apply.
 */
public class RuntimeBomFilter extends BomFilter implements Serializable {

	public RuntimeBomFilter(Server server) {
		super(server);
		// Applied after the BomFilter constructor, so its name and revision criteria are turned to
		// runtime BOMs.
		setRuntime();
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Brings the inner data up to date before the fields are written.
		getInnerData();
		out.defaultWriteObject();
	}
}
