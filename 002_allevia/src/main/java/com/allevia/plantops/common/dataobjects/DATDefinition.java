package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An application table definition: the definition whose rows are DATRow objects. It is checked out
 * and in like the other definitions.
 */
@XmlRootElement
@XmlType(name = "DATDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DATDefinition extends DCategorical implements IAccessControlled, IUDAccessControlled {
	private DAccessControlInfo accessControlInfo;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;

	public DATDefinition() {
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
