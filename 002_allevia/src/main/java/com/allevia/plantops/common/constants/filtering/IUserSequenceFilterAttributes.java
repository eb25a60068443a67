/*
 * Adds one keyed filter id for user sequences: DESCRIPTION = 5.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IUserSequenceFilterAttributes extends IKeyedFilterAttributes {
	public static final short DESCRIPTION = 5;
}
