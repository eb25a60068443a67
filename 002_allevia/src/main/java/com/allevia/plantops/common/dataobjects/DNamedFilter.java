package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A filter stored under a name so it can be reused, guarded by access control and by update and
 * delete privileges.
 */
@XmlRootElement
@XmlType(name = "DNamedFilter", namespace = "dataobjects.common.plantops.allevia.com")
public class DNamedFilter extends DCategorical implements IAccessControlled, IUDAccessControlled {

	/**
	 * Null until set; this class never fills in access control info itself.
	 */
	private DAccessControlInfo accessControlInfo;
	/**
	 * Both privilege keys are plain values with no check here; they stay 0 until a setter is
	 * called.
	 */
	private long deletePrivilegeKey;
	/**
	 * The stored filter; may be null.
	 */
	private DFilter filter;
	private long updatePrivilegeKey;

	public DNamedFilter() {
	}

	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public DFilter getFilter() {
		return filter;
	}

	/**
	 * Keeps the given filter object, not a copy.
	 */
	public void setFilter(DFilter filter) {
		this.filter = filter;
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
