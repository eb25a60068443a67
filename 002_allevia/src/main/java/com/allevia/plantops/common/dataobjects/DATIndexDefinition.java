package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An DATIndexDefinition is a hierarchical tree representing a database structure
 * used to identify and specify an auxiliary table's columns and indexes.
 */
@XmlRootElement
@XmlType(namespace="dataobjects.common.plantops.allevia.com", name="DATIndexDefinition")
public class DATIndexDefinition extends DKeyed {
	/**
	 * Defaults to 0, which the getter's documentation gives as Unique, so a new index is unique
	 * unless told otherwise.
	 */
	private short constraintType = 0;
	private String description;
	private DTimestamp lastModifiedTime;
	/**
	 * The order of entries is the column order of the index; null and empty are both allowed and
	 * are not told apart here.
	 */
	private DATIndexColumnInfo[] columnInfo;

	/**
	 * Returns a list of columns contained within the index.
	 * @return com.allevia.plantops.common.dataobjects.DATIndexColumnInfo[] the index columns
	 */
	public DATIndexColumnInfo[] getColumnInfo() {
		// Returns the held array, not a copy; callers that reorder it change the index definition.
		return columnInfo;
	}

	/**
	 * Returns the type of constraint set to the index.
	 * 
	 * checks values for - Unique(0), Primary Key(1)
	 *
	 * @return short
	 */
	public short getConstraintType() {
		return constraintType;
	}

	/**
	 * Returns the index description.
	 *
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the date/time when the DATIndexDefinition was last modified.
	 * 
	 * @return com.allevia.plantops.common.dataobjects.DTimestamp
	 */
	public DTimestamp getLastModifiedTime() {
		return lastModifiedTime;
	}

	/** 
	 * Sets the index columns.
	 * @param newColumnInfo com.allevia.plantops.common.dataobjects.DATIndexColumnInfo[] - the index columns
	 */
	public void setColumnInfo(DATIndexColumnInfo[] newColumnInfo) {
		// Stores the reference as given; no check for duplicate or null column entries.
		columnInfo = newColumnInfo;
	}

	/**
	 * Sets the type of constraint to the index.
	 *
	 * @param newConstraintType short
	 */
	public void setConstraintType(short newConstraintType) {
		// Any short is accepted; only 0 (Unique) and 1 (Primary Key) are documented on the getter.
		constraintType = newConstraintType;
	}

	/**
	 * Sets the index description.
	 *
	 * @param newDescription String
	 */
	public void setDescription(String newDescription) {
		description = newDescription;
	}

	/**
	 * Sets the date/time when this DATIndexDefinition was last modified.
	 * @param lastModifiedTime com.allevia.plantops.common.dataobjects.DTimestamp
	 */
	public void setLastModifiedTime(DTimestamp lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}
}
