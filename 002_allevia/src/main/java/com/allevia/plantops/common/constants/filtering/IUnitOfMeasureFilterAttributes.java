/*
 * Unit of measure filter ids; they start at 10, where the other categorical sets here start at 9.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IUnitOfMeasureFilterAttributes extends ICategoricalFilterAttributes {
	public static final short TYPE = 10;
	public static final short SYSTEM = 11;
	public static final short SYSTEM_DEFINED = 12;
}
