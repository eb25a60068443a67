package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named set of semantic properties, held as the keys of its properties.
 */
@XmlRootElement
@XmlType(name = "DSemanticPropertySet", namespace = "dataobjects.common.plantops.allevia.com")
public class DSemanticPropertySet extends DCategorical implements IExtendable, IUDAccessControlled {

	/**
	 * Privilege keys come through IUDAccessControlled and stay 0 until set.
	 */
	private long deletePrivilegeKey;
	/**
	 * Stored by reference and may be null.
	 */
	private long[] semanticPropertyKeys;
	/**
	 * Set only through its setter; replacing the keys does not raise it.
	 */
	private boolean semanticPropertyKeysChanged;
	private long updatePrivilegeKey;
	/**
	 * Returned through IExtendable as the same instance that was set; null until set.
	 */
	private DUDAInstance userDefinedAttributes;

	public DSemanticPropertySet() {
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	/**
	 * With nillable false, JAXB leaves out a null array instead of writing an xsi:nil element, so
	 * an absent key list reads back as null, not as an empty array.
	 */
	@XmlElement(nillable = false)
	public long[] getSemanticPropertyKeys() {
		return semanticPropertyKeys;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * Indicates whether the property keys were changed and should be stored.
	 */
	public boolean isSemanticPropertyKeysChanged() {
		return semanticPropertyKeysChanged;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	/**
	 * Keys are kept in the given order; duplicates are not removed.
	 */
	public void setSemanticPropertyKeys(long[] semanticPropertyKeys) {
		this.semanticPropertyKeys = semanticPropertyKeys;
	}

	public void setSemanticPropertyKeysChanged(boolean semanticPropertyKeysChanged) {
		this.semanticPropertyKeysChanged = semanticPropertyKeysChanged;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
