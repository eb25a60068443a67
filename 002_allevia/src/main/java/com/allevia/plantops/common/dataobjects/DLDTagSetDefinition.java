package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A live data tag set definition: the tag definitions and the tag sets that give each of them a
 * path.
 */
@XmlRootElement
@XmlType(name = "DLDTagSetDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DLDTagSetDefinition extends DCategorical implements IUDAccessControlled {
	/**
	 * Definitions and sets are separate arrays. Nothing here checks that each tag in a set uses
	 * one of these definitions.
	 */
	private DLDTagDefinition[] tagDefinitions;
	private DLDTagSet[] tagSets;
	/**
	 * Both privilege keys start at 0 until set. They meet IUDAccessControlled through plain field
	 * access, with no checks.
	 */
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;

	public DLDTagSetDefinition() {
	}

	/**
	 * Gets the tag definitions.
	 */
	public DLDTagDefinition[] getTagDefinitions() {
		return tagDefinitions;
	}

	public void setTagDefinitions(DLDTagDefinition[] tagDefinitions) {
		this.tagDefinitions = tagDefinitions;
	}

	/**
	 * Gets the tag sets.
	 */
	public DLDTagSet[] getTagSets() {
		return tagSets;
	}

	public void setTagSets(DLDTagSet[] tagSets) {
		this.tagSets = tagSets;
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
}
