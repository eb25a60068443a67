package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A checklist definition: the items to check off, from which checklist instances are made.
 */
@XmlRootElement
@XmlType(name = "DChecklistDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DChecklistDefinition extends DAbstractChecklist implements IAccessControlled, IUDAccessControlled {
	private DAccessControlInfo accessControlInfo;
	/**
	 * Stored and returned as given, without a copy; null and an empty array are kept apart.
	 */
	private DChecklistDefinitionItem[] checklistItems;
	/**
	 * Starts false, and setChecklistItems does not change it; a caller that replaces the items
	 * must also call setChecklistItemsChanged(true).
	 */
	private boolean checklistItemsChanged = false;
	/**
	 * Both privilege keys default to 0 when never set.
	 */
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;

	/**
	 * Public no-arg constructor for JAXB; all fields start null, 0 or false.
	 */
	public DChecklistDefinition() {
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
	 * Gets the items of the checklist.
	 */
	public DChecklistDefinitionItem[] getChecklistItems() {
		return checklistItems;
	}

	public void setChecklistItems(DChecklistDefinitionItem[] checklistItems) {
		this.checklistItems = checklistItems;
	}

	/**
	 * Indicates whether the items were changed and must be persisted.
	 */
	public boolean isChecklistItemsChanged() {
		return checklistItemsChanged;
	}

	public void setChecklistItemsChanged(boolean checklistItemsChanged) {
		this.checklistItemsChanged = checklistItemsChanged;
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
