package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An item of an application: a reference to an object (object type and key) or to a whole class of
 * objects (object type only). Items nest: the owner is an application (owner type 93) or another
 * application item (owner type 94).
 */
@XmlRootElement
@XmlType(name = "DApplicationItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DApplicationItem extends DKeyed {
	/**
	 * Children can nest to any depth through this array. Their ownerKey and ownerType are separate
	 * fields that are not kept in step with the array here, so whoever builds the tree must set
	 * them to match.
	 */
	private DApplicationItem[] dApplicationItems;
	private DApplicationLogItem[] dApplicationLogItems;
	private DConfigurationProperty[] dConfigurationProperties;
	/**
	 * Starts false, and none of the array setters changes it; set it explicitly after changing
	 * children, log items or properties.
	 */
	private boolean itemsChanged = false;
	/**
	 * A primitive long, so an unset key reads as 0; an item for a whole class is told apart only
	 * by that value.
	 */
	private long objectKey;
	private short objectType;
	private long ownerKey;
	/**
	 * Set together with ownerKey; the key means nothing without the type that says which kind of
	 * owner it names.
	 */
	private short ownerType;

	public DApplicationItem() {
	}

	/**
	 * Gets the child application items.
	 */
	public DApplicationItem[] getDApplicationItems() {
		return dApplicationItems;
	}

	public void setDApplicationItems(DApplicationItem[] dApplicationItems) {
		this.dApplicationItems = dApplicationItems;
	}

	/**
	 * Gets the application log items of this item.
	 */
	public DApplicationLogItem[] getDApplicationLogItems() {
		return dApplicationLogItems;
	}

	public void setDApplicationLogItems(DApplicationLogItem[] dApplicationLogItems) {
		this.dApplicationLogItems = dApplicationLogItems;
	}

	/**
	 * Gets the configuration properties of this item.
	 */
	public DConfigurationProperty[] getDConfigurationProperties() {
		return dConfigurationProperties;
	}

	public void setDConfigurationProperties(DConfigurationProperty[] dConfigurationProperties) {
		this.dConfigurationProperties = dConfigurationProperties;
	}

	/**
	 * Indicates whether the child items, log items or properties were changed and must be persisted.
	 */
	public boolean isItemsChanged() {
		return itemsChanged;
	}

	public void setItemsChanged(boolean itemsChanged) {
		this.itemsChanged = itemsChanged;
	}

	/**
	 * Gets the key of the referenced object; not set for an item that stands for a whole class.
	 */
	public long getObjectKey() {
		return objectKey;
	}

	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}

	/**
	 * Gets the object type of the referenced object or class.
	 */
	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	/**
	 * Gets the key of the owning application or application item.
	 */
	public long getOwnerKey() {
		return ownerKey;
	}

	public void setOwnerKey(long ownerKey) {
		this.ownerKey = ownerKey;
	}

	/**
	 * Gets the object type of the owner: 93 for an application, 94 for an application item.
	 */
	public short getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(short ownerType) {
		this.ownerType = ownerType;
	}
}
