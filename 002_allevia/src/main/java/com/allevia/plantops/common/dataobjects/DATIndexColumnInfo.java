package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a column in a table.
 */
@XmlRootElement
@XmlType(namespace="dataobjects.common.plantops.allevia.com", name="DATIndexColumnInfo")
public class DATIndexColumnInfo extends DDataObject {

	private DATColumnDefinition column;
	/**
	 * By the getter's documentation, 0 is ascending and 1 is descending; the setter accepts any
	 * short.
	 */
	private short sortDirection;

	/**
	 * Returns the DATColumnDefinition represented in the column.
	 *
	 * @return com.allevia.plantops.common.dataobjects.DATColumnDefinition the 
	 * DATColumnDefinition object
	 */
	public DATColumnDefinition getColumn() {
		return column;
	}

	/**
	 * Gets the sort direction.
	 *
	 * - If directionType is Ascending (value is 0), sort will be in ascending order (a,b,c..).
	 * - If directionType is Descending (value is 1), sort will be in descending order (c,b,a..).
	 *
	 * @return short
	 */
	public short getSortDirection() {
		return sortDirection;
	}

	/**
	 * Sets the column definition for this column.
	 *
	 * @param newColumn com.allevia.plantops.common.dataobjects.DATColumnDefinition -- The new 
	 * DATColumnDefinition to set
	 */
	public void setColumn(DATColumnDefinition newColumn) {
		// Holds the definition by reference, so edits to the shared DATColumnDefinition show
		// through every index that uses it.
		column = newColumn;
	}

	/**
	 * Sets the sort direction.
	 *
	 * <p>The sort direction is either ascending or descending.  If direction 
	 * is Ascending, then sort will be in ascending order (a,b,c..).  If direction 
	 * is Descending, then sort will be in descending order (c,b,a..).
	 *
	 * @param direction short
	 */
	public void setSortDirection(short direction) {
		sortDirection = direction;
	}

	/**
	 * Creates a new DATIndexColumnInfo object.
	 */
	public DATIndexColumnInfo() {
		// Sets ascending explicitly; the field would default to 0 anyway, so this documents intent
		// rather than changing behavior.
		sortDirection = 0;
	}
}
