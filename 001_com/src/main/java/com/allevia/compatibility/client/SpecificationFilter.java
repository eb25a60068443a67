package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISpecificationFilterAttributes;

/**
 * SpecificationFilter class is used to define filters for the specifications
 * of an object. It can only be used as a sub filter.
 */
public class SpecificationFilter extends Filter implements
		ISpecificationFilterAttributes, java.io.Serializable {

	/**
	 * The short passed to the superclass fixes which object type this filter selects; it is only
	 * usable nested under another filter.
	 */
	public SpecificationFilter(Server s) {
		super(IObjectTypes.SPECIFICATION, s);

	}

	/**
	 * @see com.allevia.compatibility.client.Filter#isSubFilterOnly()
	 */
	protected boolean isSubFilterOnly() {
		return true;
	}

	private void readObject(java.io.ObjectInputStream in)
			throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		// getInnerData runs first so the serialized fields hold the current state of the object,
		// not a stale copy.
		getInnerData();
		out.defaultWriteObject();
	}
}
