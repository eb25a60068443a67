package com.allevia.plantops.common.dataobjects;

import com.allevia.plantops.common.constants.IModificationFlags;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The <code>DApplicationLogItem</code> object is an individual item in an
 * Application Log. It may hold child items of its own.
 * 
 */

@XmlRootElement

@XmlType(name = "DApplicationLogItem", namespace = "dataobjects.common.plantops.allevia.com")

public class DApplicationLogItem extends DCategorical {

	/**
	 * Defaults to 0 until set; the class does not check that the key refers to an existing
	 * application.
	 */
	private long applicationKey;
	private long parentKey;
	private String parentType;
	private boolean logEnabled;

	/**
	 * Child items nest the same type, so a log item can form a tree; null and an empty array are
	 * both possible and mean no children.
	 */
	private DApplicationLogItem[] dApplicationLogItems;

	public DApplicationLogItem[] getDApplicationLogItems() {
		return dApplicationLogItems;
	}

	public void setDApplicationLogItems(DApplicationLogItem[] dApplicationLogItems) {
		this.dApplicationLogItems = dApplicationLogItems;
	}

	/**
	 * Gets whether the log is enabled for this item.
	 * 
	 * @return true if logging is enabled
	 */
	public boolean isLogEnabled() {
		return logEnabled;
	}

	/**
	 * Sets whether the log is enabled for this item.
	 * 
	 * @param logEnabled
	 */
	public void setLogEnabled(boolean logEnabled) {
		this.logEnabled = logEnabled;
	}

	/**
	 * Creates the DApplicationLogItem object
	 * 
	 */
	public DApplicationLogItem() {

		// New items start with a modification flag of 0, set through the inherited setter before
		// any field is assigned.
		setModificationFlag(IModificationFlags.NEW);
	}

	/**
	 * Gets the key of the associated application.
	 * 
	 * @return the application key
	 */
	public long getApplicationKey() {
		return applicationKey;
	}

	/**
	 * Sets the key of the associated application.
	 * 
	 * @param applicationKey
	 */
	public void setApplicationKey(long applicationKey) {
		this.applicationKey = applicationKey;
	}

	/**
	 * Gets the key of the parent object.
	 * 
	 * @return the parent key
	 */
	public long getParentKey() {
		return parentKey;
	}

	/**
	 * Sets the key of the parent object.
	 * 
	 * @param parentKey
	 */
	public void setParentKey(long parentKey) {
		this.parentKey = parentKey;
	}

	/**
	 * Gets the type of the parent object.
	 * 
	 * @return the parent type
	 */
	public String getParentType() {
		return parentType;
	}

	/**
	 * Sets the type of the parent object.
	 * 
	 * @param parentType
	 */
	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

}
