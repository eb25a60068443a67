/*
 * Filter ids 2 to 5 for the storage unit class-storage unit link, numbered straight on from
 * IBaseFilterAttributes.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IStorageUnitClassStorageUnitFilterAttributes extends IBaseFilterAttributes {
	public static final short SITE_NUM = 2;

	public static final short STORAGE_UNIT_CLASS_KEY = 3;

	public static final short STORAGE_UNIT_KEY = 4;

	public static final short STORAGE_UNIT_CLASS_STORAGE_UNIT_KEY = 5;
}
