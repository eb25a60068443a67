package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An application: a versioned set of application items (the objects and classes it is made of),
 * configuration properties and application log items.
 */
@XmlRootElement
@XmlType(name = "DApplication", namespace = "dataobjects.common.plantops.allevia.com")
public class DApplication extends DCategorical implements IAccessControlled, IUDAccessControlled, IExtendable {
	private DAccessControlInfo accessControlInfo;
	private String copyright;
	/**
	 * The three arrays are stored and returned as given, without copies; null and an empty array
	 * are kept apart, so readers must handle both.
	 */
	private DApplicationItem[] dApplicationItems;
	private DApplicationLogItem[] dApplicationLogItems;
	private DConfigurationProperty[] dConfigurationProperties;
	/**
	 * Starts false, and none of the three array setters changes it. A caller that replaces items,
	 * log items or properties must also call setItemsChanged(true), or the flag still reads false.
	 */
	private boolean itemsChanged = false;
	/**
	 * The version parts are separate strings, so no numeric ordering applies: compared as text,
	 * "10" sorts before "9".
	 */
	private String majorVersion;
	private String minorVersion;
	private String originator;
	private String patchVersion;
	/**
	 * Both privilege keys default to 0 when never set.
	 */
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;

	/**
	 * Public no-arg constructor for JAXB; itemsChanged is false and every other field is null or
	 * 0.
	 */
	public DApplication() {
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
	 * Gets the copyright text.
	 */
	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	/**
	 * Gets the top-level application items.
	 */
	public DApplicationItem[] getDApplicationItems() {
		return dApplicationItems;
	}

	public void setDApplicationItems(DApplicationItem[] dApplicationItems) {
		this.dApplicationItems = dApplicationItems;
	}

	/**
	 * Gets the top-level application log items.
	 */
	public DApplicationLogItem[] getDApplicationLogItems() {
		return dApplicationLogItems;
	}

	public void setDApplicationLogItems(DApplicationLogItem[] dApplicationLogItems) {
		this.dApplicationLogItems = dApplicationLogItems;
	}

	/**
	 * Gets the configuration properties.
	 */
	public DConfigurationProperty[] getDConfigurationProperties() {
		return dConfigurationProperties;
	}

	public void setDConfigurationProperties(DConfigurationProperty[] dConfigurationProperties) {
		this.dConfigurationProperties = dConfigurationProperties;
	}

	/**
	 * Indicates whether the items, log items or properties were changed and must be persisted.
	 */
	public boolean isItemsChanged() {
		return itemsChanged;
	}

	public void setItemsChanged(boolean itemsChanged) {
		this.itemsChanged = itemsChanged;
	}

	/**
	 * Gets the major version.
	 */
	public String getMajorVersion() {
		return majorVersion;
	}

	public void setMajorVersion(String majorVersion) {
		this.majorVersion = majorVersion;
	}

	/**
	 * Gets the minor version.
	 */
	public String getMinorVersion() {
		return minorVersion;
	}

	public void setMinorVersion(String minorVersion) {
		this.minorVersion = minorVersion;
	}

	/**
	 * Gets the originator of the application.
	 */
	public String getOriginator() {
		return originator;
	}

	public void setOriginator(String originator) {
		this.originator = originator;
	}

	/**
	 * Gets the patch version.
	 */
	public String getPatchVersion() {
		return patchVersion;
	}

	public void setPatchVersion(String patchVersion) {
		this.patchVersion = patchVersion;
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
