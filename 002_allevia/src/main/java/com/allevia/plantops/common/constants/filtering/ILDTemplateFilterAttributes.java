package com.allevia.plantops.common.constants.filtering;

/**
 * The only attribute added to the categorical base ids is the template definition, 9.
 */
public interface ILDTemplateFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * Id 9 is the definition only under this interface. Siblings use 9 for TYPE.
	 */
	public static final short DEFINITION = 9;
}
