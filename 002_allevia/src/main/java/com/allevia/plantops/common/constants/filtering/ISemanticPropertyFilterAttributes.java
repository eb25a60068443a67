package com.allevia.plantops.common.constants.filtering;

/**
 * Semantic property ids 12 and 13 follow the categorical base ids.
 */
public interface ISemanticPropertyFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * Ids start at 12, and 9 to 11 have no constant here.
	 */
	public static final short SYSTEM_DEFINED = 12;

	public static final short TYPE = 13;
}
