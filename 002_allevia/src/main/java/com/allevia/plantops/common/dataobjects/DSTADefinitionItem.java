package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An item of an STA definition: name, data type and, for object items, the object type.
 */
@XmlRootElement
@XmlType(name = "DSTADefinitionItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DSTADefinitionItem extends DKeyed {

	/**
	 * The data type code is stored as given; the setter accepts any short.
	 */
	private short dataType;
	/**
	 * Whether instances hold a list of values for the item.
	 */
	private boolean listSupport;
	/**
	 * The object definition key and object type stay 0 unless set.
	 */
	private long objectDefinitionKey;
	private short objectType;
	/**
	 * Stored as given; nothing here ties the length to the data type or rejects 0 or negative
	 * values.
	 */
	private int textLength;

	public DSTADefinitionItem() {
	}

	public short getDataType() {
		return dataType;
	}

	public void setDataType(short dataType) {
		this.dataType = dataType;
	}

	public boolean isListSupport() {
		return listSupport;
	}

	public void setListSupport(boolean listSupport) {
		this.listSupport = listSupport;
	}

	public long getObjectDefinitionKey() {
		return objectDefinitionKey;
	}

	public void setObjectDefinitionKey(long objectDefinitionKey) {
		this.objectDefinitionKey = objectDefinitionKey;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public int getTextLength() {
		return textLength;
	}

	public void setTextLength(int textLength) {
		this.textLength = textLength;
	}
}
