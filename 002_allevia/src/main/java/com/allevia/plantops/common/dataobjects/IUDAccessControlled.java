package com.allevia.plantops.common.dataobjects;

/**
 * A data object guarded by an update and a delete access privilege.
 */
public interface IUDAccessControlled {

	/**
	 * The key of the access privilege needed to delete the object.
	 */
	long getDeletePrivilegeKey();

	/**
	 * The key of the access privilege needed to update the object.
	 */
	long getUpdatePrivilegeKey();

	/**
	 * The keys are primitive longs and cannot be null; DWorkSchedule holds 0 for each until they
	 * are set.
	 */
	void setDeletePrivilegeKey(long deletePrivilegeKey);

	void setUpdatePrivilegeKey(long updatePrivilegeKey);
}
