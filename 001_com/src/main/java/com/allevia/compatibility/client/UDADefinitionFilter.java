package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The Filter implementation for named UDA definitions (UDADefinition) (object type 46); the generic search-by and order-by
 * methods of Filter assemble its query.
 */
public class UDADefinitionFilter extends Filter implements Serializable {

	public UDADefinitionFilter(Server server) {
		super(IObjectTypes.NAMED_UDA_DEFINITION, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// The filter data is read before the default write, so the serialized state carries the
		// current search and order constraints.
		getInnerData();
		out.defaultWriteObject();
	}
}
