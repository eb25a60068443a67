package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The filter of runtime BOM items (object type 36): a BomItemFilter set to runtime.
 */
public class RuntimeBomItemFilter extends BomItemFilter implements Serializable {

	public RuntimeBomItemFilter(Server server) {
		super(server);
		// Applied after the BomItemFilter constructor has set up the filter.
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
