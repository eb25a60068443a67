package com.allevia.plantops.common.dataobjects;

/**
 * A data object whose access (check-out state) is described by a <code>DAccessControlInfo</code>.
 */
public interface IAccessControlled {

	/**
	 * This getter and setter form one bean property, accessControlInfo, on each implementing data
	 * object.
	 */
	DAccessControlInfo getAccessControlInfo();

	void setAccessControlInfo(DAccessControlInfo accessControlInfo);
}
