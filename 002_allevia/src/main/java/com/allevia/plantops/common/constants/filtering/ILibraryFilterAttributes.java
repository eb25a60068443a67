package com.allevia.plantops.common.constants.filtering;

/**
 * The only attribute added to the categorical base ids is the library type, 9.
 */
public interface ILibraryFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * The library type shares id 9 with other categorical TYPE constants.
	 */
	public static final short TYPE = 9;
}
