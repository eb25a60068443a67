package com.allevia.plantops.common.constants.filtering;

/**
 * Root of all filter attribute ids. Id 1 selects a user-defined attribute (UDA or UDT column);
 * the column itself is named by the constraint's attribute identifier, not by the id.
 */
public interface IBaseFilterAttributes {
	/**
	 * Every filter hierarchy inherits 1, so no other interface may assign it.
	 */
	public static final short USER_DEFINED_ATTRIBUTE = 1;
}
