package com.allevia.plantops.common.constants.filtering;

/**
 * BOM ids 9 to 11 follow the categorical base ids. A BOM is searched by BOM_NAME, not by the
 * keyed NAME id.
 */
public interface IBOMFilterAttributes extends ICategoricalFilterAttributes {
	public static final short BOM_NAME = 9;

	public static final short BOM_REVISION = 10;

	/**
	 * NAME_SPACE of data dictionaries also uses 11. Ids are only unique within one object type.
	 */
	public static final short BOM_TYPE = 11;
}
