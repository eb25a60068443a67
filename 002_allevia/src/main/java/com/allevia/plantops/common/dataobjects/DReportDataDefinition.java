package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A report data definition, identified by name and revision: the variables that report designs
 * based on it can use.
 */
@XmlRootElement
@XmlType(name = "DReportDataDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DReportDataDefinition extends DCategorical implements IAccessControlled, IUDAccessControlled, IExtendable {
	private DAccessControlInfo accessControlInfo;
	/**
	 * The accessors are named DReportDataDefinitionVariables. The bean property name comes from
	 * them, so keep getter and setter names matched.
	 */
	private DReportDataDefinitionVariable[] dReportDataDefinitionVariables;
	/**
	 * Defaults to 0 until set.
	 */
	private long messagePackKey;
	/**
	 * Name and revision together identify the definition; both are null until set.
	 */
	private String reportDataDefinitionName;
	private String reportDataDefinitionRevision;
	/**
	 * Starts false, and setting new variables leaves it unchanged. Callers that replace the
	 * variables call setVariablesChanged(true) so they are persisted.
	 */
	private boolean variablesChanged = false;
	/**
	 * Both privilege keys default to 0 until set.
	 */
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;

	public DReportDataDefinition() {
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
	 * Gets the variables of the definition.
	 */
	public DReportDataDefinitionVariable[] getDReportDataDefinitionVariables() {
		return dReportDataDefinitionVariables;
	}

	/**
	 * Keeps the caller's array, so later edits to it reach this definition.
	 */
	public void setDReportDataDefinitionVariables(DReportDataDefinitionVariable[] dReportDataDefinitionVariables) {
		this.dReportDataDefinitionVariables = dReportDataDefinitionVariables;
	}

	/**
	 * Gets the key of the message pack of the definition.
	 */
	public long getMessagePackKey() {
		return messagePackKey;
	}

	public void setMessagePackKey(long messagePackKey) {
		this.messagePackKey = messagePackKey;
	}

	/**
	 * Gets the name of the definition.
	 */
	public String getReportDataDefinitionName() {
		return reportDataDefinitionName;
	}

	public void setReportDataDefinitionName(String reportDataDefinitionName) {
		this.reportDataDefinitionName = reportDataDefinitionName;
	}

	/**
	 * Gets the revision of the definition.
	 */
	public String getReportDataDefinitionRevision() {
		return reportDataDefinitionRevision;
	}

	public void setReportDataDefinitionRevision(String reportDataDefinitionRevision) {
		this.reportDataDefinitionRevision = reportDataDefinitionRevision;
	}

	/**
	 * Indicates whether the variables were changed and must be persisted.
	 */
	public boolean isVariablesChanged() {
		return variablesChanged;
	}

	public void setVariablesChanged(boolean variablesChanged) {
		this.variablesChanged = variablesChanged;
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
	 * Gets the user defined attributes of the object.
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
