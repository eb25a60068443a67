package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A column definition is a specification format of a column in a table.
 * It includes the column data type, limits, and format(s).
 */
@XmlRootElement
@XmlType(namespace="dataobjects.common.plantops.allevia.com", name="DATColumnDefinition")
public class DATColumnDefinition extends DKeyed {
	
	/**
	 * Starts at 4, the same default that DATCell uses, so cells and columns built without a type
	 * agree.
	 */
	private short dataType = 4;
	private short referencedType;
	/**
	 * Only matters when referencedType is set; zero is the unset value, and nothing here checks
	 * the pair.
	 */
	private long referencedKey;
	/**
	 * Zero means no length was given; the setter accepts any int, including negatives.
	 */
	private int textLength = 0;
	/**
	 * Null means no default; setDefaultValue keeps the string as given, with no check against
	 * dataType or textLength.
	 */
	private String defaultValue = null;
	/**
	 * Columns allow null unless setNullable(false) is called.
	 */
	private boolean nullable = true;
	private String description;
	/**
	 * Only set through the setter; this class never stamps the time itself.
	 */
	private DTimestamp lastModifiedTime;

	/**
	 * Returns the data type of the column.
	 *
	 * @return short
	 */
	public short getDataType() {
		return dataType;
	}

	/**
	 * Returns the default value for the column.
	 *
	 * @return String
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Returns the column description.
	 *
	 * @return String - the column description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Checks to see if the column is nullable.
	 *
	 * @return boolean
	 */
	public boolean isNullable() {
		return nullable;
	}

	/**
	 * Returns the reference key if the column references other object types in the system.
	 *
	 * @return long
	 */
	public long getReferencedKey() {
		return referencedKey;
	}

	/**
	 * Returns the reference type if the column references other object types in the system.
	 *
	 * @return short
	 */
	public short getReferencedType() {
		return referencedType;
	}

	/**
	 * Returns the length of the column if it contains text.
	 *
	 * @return int
	 */
	public int getTextLength() {
		return textLength;
	}

	/**
	 * Sets the data type of the column.
	 *
	 * @param type short Format of the value contained in the column. 
	 * Data types are defined in com.allevia.plantops.util.DataType
	 */
	public void setDataType(short type) {
		dataType = type;
	}

	/**
	 * Sets the default value for the column.
	 *
	 * @param newDefaultValue String - the default value to set
	 */
	public void setDefaultValue(String newDefaultValue) {
		defaultValue = newDefaultValue;
	}

	/**
	 * Sets the column description.
	 *
	 * @param newDescription String - the column description
	 */
	public void setDescription(String newDescription) {
		description = newDescription;
	}

	/**
	 * Specifies that the column is nullable.
	 *
	 * <p>If newNullable is true, then the column may contain null values.  Otherwise, 
	 * it will contain non-null values.
	 *
	 * @param newNullable boolean
	 */
	public void setNullable(boolean newNullable) {
		nullable = newNullable;
	}

	/**
	 * Sets a reference key if the column references other object types in the system.
	 *
	 * @param key long
	 */
	public void setReferencedKey(long key) {
		referencedKey = key;
	}

	/**
	 * Sets the reference type if the column references other object types in the system.
	 *
	 * @param newReferencedType short
	 */
	public void setReferencedType(short newReferencedType) {
		referencedType = newReferencedType;
	}

	/**
	 * Sets the length of the column if it contains text.
	 *
	 * @param length int
	 */
	public void setTextLength(int length) {
		// Stored as given with no range check; callers must keep it consistent with dataType.
		textLength = length;
	}

	/**
	 * Returns the date/time when the DATColumnDefinition was last modified.
	 * @return com.allevia.plantops.common.dataobjects.DTimestamp
	 */
	public DTimestamp getLastModifiedTime() {
		return this.lastModifiedTime;
	}

	/**
	 * Sets the date/time when the DATColumnDefinition was last modified.
	 * @param lastModifiedTime com.allevia.plantops.common.dataobjects.DTimestamp
	 */
	public void setLastModifiedTime(DTimestamp lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}
}
