package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A single item of an STA instance.
 */
@XmlRootElement
@XmlType(name = "DSTAInstanceItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DSTAInstanceItem extends DDataObject implements IRuntimeInstanceItem {

	/**
	 * The byte array is shared by reference, so writes to the caller's array show up here.
	 */
	private byte[] blobData;
	private short dataType;
	private String name;
	private short objectType;
	private String value;
	/**
	 * Nothing keeps this list in step with the listSupport flag or with the single value field.
	 */
	private String[] valueList;
	/**
	 * Defaults to false; the setter does not clear or fill the value list when this flag changes.
	 */
	private boolean listSupport;


	public byte[] getBlobData() {
		return this.blobData;
	}

	@Override
	public short getDataType() {
		return this.dataType;
	}

	public String getName() {
		return this.name;
	}

	public short getObjectType() {
		return this.objectType;
	}

	/**
	 * Returns the single value field even when the list flag is set.
	 */
	@Override
	public String getValue() {
		return this.value;
	}

	/**
	 * May be null while value is set, or the other way round; callers check the flag.
	 */
	@Override
	public String[] getValueList() {
		return this.valueList;
	}

	public void setBlobData(byte[] blobData) {
		this.blobData = blobData;
	}

	public void setDataType(short dataType) {
		this.dataType = dataType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	/**
	 * Only the value field is written; blob data and the value list stay as they were.
	 */
	@Override
	public void setValue(String value) {
		this.value = value;
	}

	public void setValueList(String[] valueList) {
		this.valueList = valueList;
	}

	/**
	 * Indicates whether this attribute is a list-based attribute (Array of Strings).
	 * @return true for list-based attributes, otherwise false.
	 */
	public boolean isListSupport() {
		return listSupport;
	}

	/**
	 * Sets whether this attribute is a list-based attribute (Array of Strings).
	 * @param listSupport true for list-based attributes, otherwise false.
	 */
	public void setListSupport(boolean listSupport) {
		this.listSupport = listSupport;
	}
}
