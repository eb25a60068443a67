package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The keys a save hands back: the key of the saved object, the keys of its items (one long array
 * per kind of item, in the order the items were sent) and the keys of its dependent objects
 * grouped by object type.
 */
@XmlRootElement
@XmlType(name = "DKeySet", namespace = "dataobjects.common.plantops.allevia.com")
public class DKeySet extends DDataObject {

	/**
	 * One DLongArray per kind of item. The array is kept and returned as given, including null.
	 */
	private DLongArray[] itemKeys;
	/**
	 * Dependent keys grouped by object type; each group can nest further through DKeySetItem.
	 */
	private DKeySetItemArray[] keySetItemArrays;
	/**
	 * Key of the saved object; 0 or less when nothing was saved.
	 */
	private long objectKey;

	public DKeySet() {
	}

	public DLongArray[] getItemKeys() {
		return itemKeys;
	}

	public void setItemKeys(DLongArray[] itemKeys) {
		this.itemKeys = itemKeys;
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
