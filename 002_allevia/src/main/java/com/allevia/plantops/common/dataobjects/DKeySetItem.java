package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The key a save gave one item, with the keys of the item's own dependent objects grouped by
 * object type.
 */
@XmlRootElement
@XmlType(name = "DKeySetItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DKeySetItem extends DDataObject {

	/**
	 * Points back to DKeySetItemArray, so dependent keys form a tree. A null or empty array means
	 * the item has no dependents listed.
	 */
	private DKeySetItemArray[] keySetItemArrays;
	/**
	 * Reads 0 until set.
	 */
	private long objectKey;

	public DKeySetItem() {
	}

	public DKeySetItemArray[] getKeySetItemArrays() {
		return keySetItemArrays;
	}

	public void setKeySetItemArrays(DKeySetItemArray[] keySetItemArrays) {
		this.keySetItemArrays = keySetItemArrays;
	}

	public long getObjectKey() {
		return objectKey;
	}

	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}
}
