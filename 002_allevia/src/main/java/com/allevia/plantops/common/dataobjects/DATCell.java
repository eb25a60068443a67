package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An DATCell represents changed values in a DATRow record.
 */
@XmlRootElement
@XmlType(namespace="dataobjects.common.plantops.allevia.com", name="DATCell")
public class DATCell extends DDataObject {

	/**
	 * Defaults to 4 until setDataType is called, so a cell built without a type still reports one;
	 * the meaning of 4 is not defined here.
	 */
	private short dataType = 4;

	private String name, value;
	private short referencedType;
	/**
	 * Kept apart from value so binary content does not travel as text; either may be null, and
	 * neither is checked against dataType.
	 */
	private byte[] blobData;

	/**
	 * Returns the blob data.
	 *
	 * @return byte[] - the blob data
	 */
	public byte[] getBlobData() {
		// Returns the held array itself, so changes made by the caller show up in this cell.
		return blobData;
	}

	/**
	 * Returns the column name.
	 *
	 * @return String - the column name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the data type referenced to this object type. 
	 * @return com.allevia.plantops.util.DataType
	 */
	public short getDataType() {
		return dataType;
	}

	/**
	 * Returns the referenced type if this is a parameter of a standard object type 
	 * rather than a user-defined type.
	 *
	 * @return short
	 */
	public short getReferencedType() {
		return referencedType;
	}

	/**
	 * Returns the value.
	 *
	 * @return String
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the blob data.
	 *
	 * @param newBlobData byte[] - the blob data
	 */
	public void setBlobData(byte[] newBlobData) {
		// Stores the given reference without copying; later changes to the caller's array change
		// this cell.
		blobData = newBlobData;
	}

	/**
	 * Sets the column name.
	 *
	 * @param newName String - the column name
	 */
	public void setName(String newName) {
		name = newName;
	}

	/**
	 * Sets the data type of this column. 
	 *
	 * @param type com.allevia.plantops.util.DataType
	 */
	public void setDataType(short type) {
		this.dataType = type;
	}

	/**
	 * Sets the referenced type if this is a parameter of a standard object type 
	 * rather than a user-defined type.
	 * @param refType short
	 */
	public void setReferencedType(short refType) {
		referencedType = refType;
	}

	/**
	 * Sets the value referenced in this column. 
	 *
	 * @param newValue String - the value
	 */
	public void setValue(String newValue) {
		value = newValue;
	}
}
