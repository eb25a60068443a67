package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkInstructionFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter for work instructions (object type 53), with the categorical and validity attributes.
 */
public class WorkInstructionFilter extends Filter implements IWorkInstructionFilterAttributes, Serializable {

	public WorkInstructionFilter(Server server) {
		// The object type is fixed here, so this filter only selects work instructions, whatever
		// server is passed.
		super(IObjectTypes.WORK_INSTRUCTION, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	/**
	 * Syncs the inner data before default serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// This call must come before defaultWriteObject so the written fields hold the synced
		// inner data; its return value is not used.
		getInnerData();
		out.defaultWriteObject();
	}
}
