/*
 * Filter bound to the IObjectTypes.TEST_RESULT type for a given server. It reports true from
 * isSubFilterOnly and adds serialization hooks.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITestResultFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TestResultFilter extends Filter implements ITestResultFilterAttributes, Serializable {
	public TestResultFilter(Server aServer) {
		super(IObjectTypes.TEST_RESULT, aServer);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	/**
	 * getInnerData runs for its side effect before the default write, and its result is discarded.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Returns true regardless of the filter's state.
	 */
	protected boolean isSubFilterOnly() {
		return true;
	}
}
