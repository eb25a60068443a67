package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An STA instance: the values of the items of an STA definition, owned by a state history entry.
 */
@XmlRootElement
@XmlType(name = "DSTAInstance", namespace = "dataobjects.common.plantops.allevia.com")
public class DSTAInstance extends DKeyed {

	private long fSMKey;
	/**
	 * Null until set; the timestamp object is shared, not copied.
	 */
	private DTimestamp lastModifiedTime;
	/**
	 * Key of the object state history entry the instance belongs to.
	 */
	private long ownerKey;
	/**
	 * Links the instance to its definition by key only; 0 until set.
	 */
	private long sTADefinitionKey;
	/**
	 * Item values are kept by reference and may be null; their order is not checked against the
	 * definition's items.
	 */
	private DSTAInstanceItem[] sTAInstanceItems;

	public DSTAInstance() {
	}

	public long getFSMKey() {
		return fSMKey;
	}

	public void setFSMKey(long fSMKey) {
		this.fSMKey = fSMKey;
	}

	public DTimestamp getLastModifiedTime() {
		return lastModifiedTime;
	}

	public void setLastModifiedTime(DTimestamp lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	public long getOwnerKey() {
		return ownerKey;
	}

	public void setOwnerKey(long ownerKey) {
		this.ownerKey = ownerKey;
	}

	public long getSTADefinitionKey() {
		return sTADefinitionKey;
	}

	public void setSTADefinitionKey(long sTADefinitionKey) {
		this.sTADefinitionKey = sTADefinitionKey;
	}

	public DSTAInstanceItem[] getSTAInstanceItems() {
		return sTAInstanceItems;
	}

	public void setSTAInstanceItems(DSTAInstanceItem[] sTAInstanceItems) {
		this.sTAInstanceItems = sTAInstanceItems;
	}
}
