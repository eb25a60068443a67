package com.allevia.plantops.common.constants.filtering;

/**
 * The only attribute added to the categorical base ids is the generic object type, 9.
 */
public interface IGenericFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * ILibraryFilterAttributes also uses 9 for TYPE. The id alone does not identify the attribute.
	 */
	public static final short TYPE = 9;
}
