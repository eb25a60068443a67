package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkFlowObjectFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter over the objects held by work flows (object type 56). It selects the work flow links by
 * the object's key and short class name and is used as a sub-filter of work flow and lot filters.
 */
public class WorkFlowObjectFilter extends Filter implements IWorkFlowObjectFilterAttributes, Serializable {

	public WorkFlowObjectFilter(Server server) {
		super(IObjectTypes.WORK_FLOW_OBJECT, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	/**
	 * Syncs the inner data before default serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Work flow objects are only reachable through their work flow.
	 */
	protected boolean isSubFilterOnly() {
		// Returning true marks this filter for use as a sub-filter only.
		return true;
	}

	public WorkFlowObjectFilter forObjectKeyEqualTo(long objectKey) {
		// Operator 1 is equality, as in the other EqualTo methods.
		addSearchBy(OBJECT_KEY, (short) 1, objectKey);
		return this;
	}

	/**
	 * @param objectType the short class name of the object, for example "Lot"
	 */
	public WorkFlowObjectFilter forObjectTypeEqualTo(String objectType) {
		// Operator 1 again; the string is matched as given, so it must be the short class name.
		addSearchBy(OBJECT_TYPE, (short) 1, objectType);
		return this;
	}
}
