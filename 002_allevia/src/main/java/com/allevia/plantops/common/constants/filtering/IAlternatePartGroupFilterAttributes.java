package com.allevia.plantops.common.constants.filtering;

/**
 * Alternate part group ids 5 and 6 follow the keyed base ids.
 */
public interface IAlternatePartGroupFilterAttributes extends IKeyedFilterAttributes {
	/**
	 * Parent key and parent type come first. Alternate parts keep the same two ids.
	 */
	public static final short PARENT_KEY = 5;

	public static final short PARENT_TYPE = 6;
}
