package com.allevia.plantops.common.dataobjects;

/**
 * A data object that carries audit information.
 */
public interface IAuditable {

	/**
	 * This getter and setter form one bean property, auditInfo, on each implementing data object.
	 */
	DAuditInfo getAuditInfo();

	void setAuditInfo(DAuditInfo auditInfo);
}
