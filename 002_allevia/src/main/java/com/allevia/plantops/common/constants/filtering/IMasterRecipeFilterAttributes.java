package com.allevia.plantops.common.constants.filtering;

/**
 * Master recipe ids 9 to 14 follow the categorical base ids; ROUTE_KEY has the same id as in
 * ITemplateRecipeFilterAttributes.
 */
public interface IMasterRecipeFilterAttributes extends ICategoricalFilterAttributes {
	public static final short ROUTE_KEY = 9;

	public static final short EFFECTIVITY_START = 10;

	public static final short EFFECTIVITY_END = 11;

	public static final short REVISION = 12;

	/**
	 * Id 13 is EXTENDED_REVISION here. IPartFilterAttributes numbers its extended revision 25.
	 */
	public static final short EXTENDED_REVISION = 13;

	public static final short PROCESS_BOM_KEY = 14;
}
