package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this class by its XML type name and namespace, so renaming a property or the type
 * changes the wire format seen by other clients.
 */
@XmlRootElement
@XmlType(name="DShift", namespace="dataobjects.common.plantops.allevia.com")
public class DShift extends DCategorical implements IExtendable,
		IUDAccessControlled, IStateful {

	private DUDAInstance userDefinedAttributes;

	/**
	 * A primitive long defaults to 0 when never set or when the element is absent from the XML.
	 */
	private long deletePrivilegeKey;

	private long updatePrivilegeKey;

	/**
	 * The array is stored and returned as given, with no copy, so callers share it and a change
	 * made through either side shows in both.
	 */
	private DObjectState[] currentStates;

	/**
	 * @return the currentStates
	 */
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	/**
	 * @return the deletePrivilegeKey
	 */
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	/**
	 * @return the updatePrivilegeKey
	 */
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	/**
	 * @return the userDefinedAttributes
	 */
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * @param currentStates
	 *            the currentStates to set
	 */
	public void setCurrentStates(final DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	/**
	 * @param deletePrivilegeKey
	 *            the deletePrivilegeKey to set
	 */
	public void setDeletePrivilegeKey(final long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	/**
	 * @param updatePrivilegeKey
	 *            the updatePrivilegeKey to set
	 */
	public void setUpdatePrivilegeKey(final long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	/**
	 * @param userDefinedAttributes
	 *            the userDefinedAttributes to set
	 */
	public void setUserDefinedAttributes(
			final DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

}
