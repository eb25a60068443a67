package com.allevia.plantops.common.constants.filtering;

/**
 * Access privileges add their effectivity window as 9 and 10, after the categorical base ids.
 */
public interface IAccessPrivilegeFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * The same id means different things in sibling interfaces, so 9 is read against the object
	 * type being filtered.
	 */
	public static final short EFFECTIVITY_START = 9;

	public static final short EFFECTIVITY_END = 10;
}
