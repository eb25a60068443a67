package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A data collection set (DCS) definition: the items whose values are collected in DCS instances.
 */
@XmlRootElement
@XmlType(name = "DDCSDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DDCSDefinition extends DCategorical implements IAccessControlled, IUDAccessControlled, IHasWorkInstructions {
	/**
	 * Null until set, like the other object fields.
	 */
	private DAccessControlInfo accessControlInfo;
	private String author;
	private DDCSDefinitionItem[] definitionItems;
	/**
	 * Starts false, and setDefinitionItems never raises it. A caller that replaces the items sets
	 * this too, or the new items are not flagged for persisting.
	 */
	private boolean definitionItemsChanged = false;
	private boolean staticData;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	private long[] workInstructionKeys;
	/**
	 * Not raised by setWorkInstructionKeys; callers set it together with the keys.
	 */
	private boolean workInstructionKeysChanged = false;
	private long workInstructionListKey;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DDCSDefinition() {
	}

	/**
	 * Gets the access control information: check-out user, access level and version.
	 */
	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	/**
	 * Gets the author of the definition.
	 */
	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * Gets the items of the definition.
	 */
	public DDCSDefinitionItem[] getDefinitionItems() {
		return definitionItems;
	}

	public void setDefinitionItems(DDCSDefinitionItem[] definitionItems) {
		// The array is stored as passed, without a copy, and the changed flag is left as it was.
		this.definitionItems = definitionItems;
	}

	/**
	 * Indicates whether the items were changed and must be persisted.
	 */
	public boolean isDefinitionItemsChanged() {
		return definitionItemsChanged;
	}

	public void setDefinitionItemsChanged(boolean definitionItemsChanged) {
		this.definitionItemsChanged = definitionItemsChanged;
	}

	/**
	 * Indicates whether the collected data is static.
	 */
	public boolean isStaticData() {
		return staticData;
	}

	public void setStaticData(boolean staticData) {
		this.staticData = staticData;
	}

	/**
	 * Gets the key of the access privilege required to delete the object.
	 */
	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	/**
	 * Gets the key of the access privilege required to update the object.
	 */
	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	/**
	 * Gets the keys of the work instructions; may be null.
	 */
	@Override
	@XmlElement(nillable = false)
	public long[] getWorkInstructionKeys() {
		// With nillable false, a null array is left out of the XML rather than written as nil. An
		// empty array also yields no elements, so null and empty look alike on the wire.
		return workInstructionKeys;
	}

	@Override
	public void setWorkInstructionKeys(long[] workInstructionKeys) {
		this.workInstructionKeys = workInstructionKeys;
	}

	/**
	 * Indicates whether the work instruction keys were set on purpose and must be persisted.
	 */
	@Override
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}

	@Override
	public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
		this.workInstructionKeysChanged = workInstructionKeysChanged;
	}

	/**
	 * Gets the key of the work instruction list.
	 */
	@Override
	public long getWorkInstructionListKey() {
		return workInstructionListKey;
	}

	@Override
	public void setWorkInstructionListKey(long workInstructionListKey) {
		this.workInstructionListKey = workInstructionListKey;
	}
}
