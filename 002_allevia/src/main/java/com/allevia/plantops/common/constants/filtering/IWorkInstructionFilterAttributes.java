/*
 * Work instruction validity filter ids 9 to 12. They cover a start and end time, a first version
 * level and a version string.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkInstructionFilterAttributes extends ICategoricalFilterAttributes {

	public static final short VALIDITY_START_TIME 				= 9;

	public static final short VALIDITY_END_TIME 				= 10;

	/**
	 * The version bounds sit next to the time bounds, so ids 9 to 12 together describe one
	 * validity window.
	 */
	public static final short VALIDITY_FIRST_VPVERSION_LEVEL 	= 11;

	public static final short VALIDITY_VPVERSION_STRING 		= 12;

}
