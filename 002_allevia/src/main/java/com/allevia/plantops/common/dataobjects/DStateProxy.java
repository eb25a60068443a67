/*
 * Holds, for JAXB binding under the DStateProxy XML type, an object's current states and its
 * user-defined attribute instance; each setter stores the given reference and each getter returns
 * it, with no checks or copying.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DStateProxy", namespace="dataobjects.common.plantops.allevia.com")
public class DStateProxy extends DCategorical implements IExtendable,
		IStateful {

	/**
	 * The array is shared with whoever set it, so later changes to its elements show through
	 * getCurrentStates.
	 */
	private DObjectState[] currentStates;

	private DUDAInstance userDefinedAttributes;

	/**
	 * @return the currentStates
	 */
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	/**
	 * @return the userDefinedAttributes
	 */
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * @param p_currentStates
	 *            the currentStates to set
	 */
	public void setCurrentStates(final DObjectState[] p_currentStates) {
		this.currentStates = p_currentStates;
	}

	/**
	 * @param p_userDefinedAttributes
	 *            the userDefinedAttributes to set
	 */
	public void setUserDefinedAttributes(
			final DUDAInstance p_userDefinedAttributes) {
		// Null is accepted and stored unchanged.
		this.userDefinedAttributes = p_userDefinedAttributes;
	}

}
