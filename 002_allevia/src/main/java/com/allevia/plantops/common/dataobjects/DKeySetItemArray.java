package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The keys of the saved items of one object type, in the order the items were sent.
 */
@XmlRootElement
@XmlType(name = "DKeySetItemArray", namespace = "dataobjects.common.plantops.allevia.com")
public class DKeySetItemArray extends DDataObject {

	/**
	 * Kept and returned as given, not copied.
	 */
	private DKeySetItem[] keySetItems;
	/**
	 * Starts at 0 until set; it names the object type of every key in keySetItems.
	 */
	private short objectType;

	public DKeySetItemArray() {
	}

	public DKeySetItem[] getKeySetItems() {
		return keySetItems;
	}

	public void setKeySetItems(DKeySetItem[] keySetItems) {
		this.keySetItems = keySetItems;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}
}
