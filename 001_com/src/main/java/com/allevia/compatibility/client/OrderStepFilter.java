package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class filters OrderSteps by some search conditions. Order steps and process steps share
 * object type 114 on the server; the object type constraint (attribute 13) tells them apart, and
 * ProcessStepFilter replaces it with 188.
 */
public class OrderStepFilter extends Filter implements Serializable {

	/**
	 * Creates a filter for OrderSteps
	 * @param server the server
	 */
	public OrderStepFilter(Server server) {
		super(IObjectTypes.ORDER_STEP, server);
		// This runs from the constructor, so a subclass's override of forObjectTypeEqualTo runs
		// before that subclass's own constructor body.
		forObjectTypeEqualTo(IObjectTypes.ORDER_STEP);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Called by the constructor: restricts results to the given step type (attribute 13), the
	 * constraint FilterSupport reads back to pick the filter class.
	 */
	protected OrderStepFilter forObjectTypeEqualTo(short objectType) {
		addSearchBy((short) 13, (short) 1, objectType);
		return this;
	}
}
