/*
 * Data object of an application table definition, built by JAXB through the no-argument
 * constructor and filled with plain setters. It adds to the categorical fields of DCategorical the
 * access control info and separate update and delete privilege keys required by IAccessControlled
 * and IUDAccessControlled, plus its column layout and fetch settings. No method checks or copies a
 * value: arrays are stored and returned as the same references, and fields that are never set keep
 * their Java defaults.
 */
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
	/**
	 * Null until set; check-out user, access level and version are replaced together with this one
	 * object.
	 */
	private DAccessControlInfo accessControlInfo;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	/**
	 * Returned by reference, so a caller changing an element changes this definition too.
	 */
	private DATColumnDefinition[] columnDefinitions;
	/**
	 * Only a stored flag; setColumnDefinitions does not touch it, so code that replaces the
	 * columns must set it as well.
	 */
	private boolean columnDefinitionsChanged;
	/**
	 * Both type codes accept any short and are zero until set.
	 */
	private short dataManagementType;
	private short definitionType;
	/**
	 * Held exactly as given, whether null or empty; nothing here removes duplicate keys.
	 */
	private long[] dependentATDefinitionKeys;
	/**
	 * Zero until set; no range is enforced here.
	 */
	private int detailsPageSize;
	private boolean lazyFetchDetails;
	private String productColumnPrefix;
	private boolean supportStateProxy;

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

	/**
	 * Zero until set; kept apart from the update privilege key below.
	 */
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

	public DATColumnDefinition[] getColumnDefinitions() {
		return columnDefinitions;
	}

	public boolean isColumnDefinitionsChanged() {
		return columnDefinitionsChanged;
	}

	public short getDataManagementType() {
		return dataManagementType;
	}

	public short getDefinitionType() {
		return definitionType;
	}

	public long[] getDependentATDefinitionKeys() {
		return dependentATDefinitionKeys;
	}

	public int getDetailsPageSize() {
		return detailsPageSize;
	}

	public boolean isLazyFetchDetails() {
		return lazyFetchDetails;
	}

	public String getProductColumnPrefix() {
		return productColumnPrefix;
	}

	public boolean isSupportStateProxy() {
		return supportStateProxy;
	}

	/**
	 * Stores the caller's array itself, so later changes to it show through getColumnDefinitions.
	 */
	public void setColumnDefinitions(DATColumnDefinition[] columnDefinitions) {
		this.columnDefinitions = columnDefinitions;
	}

	public void setColumnDefinitionsChanged(boolean columnDefinitionsChanged) {
		this.columnDefinitionsChanged = columnDefinitionsChanged;
	}

	public void setDataManagementType(short dataManagementType) {
		this.dataManagementType = dataManagementType;
	}

	public void setDefinitionType(short definitionType) {
		this.definitionType = definitionType;
	}

	/**
	 * Stores the caller's array itself, so later changes to it show through the getter.
	 */
	public void setDependentATDefinitionKeys(long[] dependentATDefinitionKeys) {
		this.dependentATDefinitionKeys = dependentATDefinitionKeys;
	}

	public void setDetailsPageSize(int detailsPageSize) {
		this.detailsPageSize = detailsPageSize;
	}

	public void setLazyFetchDetails(boolean lazyFetchDetails) {
		this.lazyFetchDetails = lazyFetchDetails;
	}

	public void setProductColumnPrefix(String productColumnPrefix) {
		this.productColumnPrefix = productColumnPrefix;
	}

	public void setSupportStateProxy(boolean supportStateProxy) {
		this.supportStateProxy = supportStateProxy;
	}
}
