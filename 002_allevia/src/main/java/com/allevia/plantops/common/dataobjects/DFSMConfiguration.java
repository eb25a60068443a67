package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The state model configuration of an object type: its items tie state models to the type under
 * relationship names.
 */
@XmlRootElement
@XmlType(name = "DFSMConfiguration", namespace = "dataobjects.common.plantops.allevia.com")
public class DFSMConfiguration extends DCategorical implements IUDAccessControlled {

	/**
	 * Both privilege keys stay 0 until set.
	 */
	private long deletePrivilegeKey;
	/**
	 * The items are stored and returned as the same array, so edits by a caller show here without
	 * raising the changed flag.
	 */
	private DFSMConfigurationItem[] fSMConfigurationItems;
	/**
	 * Tells the server to store the items; setting the items does not raise it.
	 */
	private boolean fSMConfigurationItemsChanged;
	/**
	 * Object type the configuration applies to.
	 */
	private short objectType;
	private long updatePrivilegeKey;

	public DFSMConfiguration() {
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public DFSMConfigurationItem[] getFSMConfigurationItems() {
		return fSMConfigurationItems;
	}

	public void setFSMConfigurationItems(DFSMConfigurationItem[] fSMConfigurationItems) {
		this.fSMConfigurationItems = fSMConfigurationItems;
	}

	/**
	 * False by default, so a configuration sent back without raising it does not ask the server to
	 * store its items.
	 */
	public boolean isFSMConfigurationItemsChanged() {
		return fSMConfigurationItemsChanged;
	}

	public void setFSMConfigurationItemsChanged(boolean fSMConfigurationItemsChanged) {
		this.fSMConfigurationItemsChanged = fSMConfigurationItemsChanged;
	}

	public short getObjectType() {
		return objectType;
	}

	/**
	 * Any short is stored; nothing here checks it against known object types.
	 */
	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}
}
