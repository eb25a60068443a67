package com.allevia.plantops.common.constants.filtering;

/**
 * The only attribute added to the categorical base ids is the form type, 9.
 */
public interface IFormFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * Id 9 is TYPE in several sibling interfaces. Its meaning depends on the interface.
	 */
	public static final short TYPE = 9;
}
