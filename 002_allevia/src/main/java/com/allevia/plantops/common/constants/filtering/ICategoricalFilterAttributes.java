package com.allevia.plantops.common.constants.filtering;

/**
 * Categorical objects add description, category and the two audit times as 5 to 8; categorical
 * sub-interfaces start their own ids at 9.
 */
public interface ICategoricalFilterAttributes extends IKeyedFilterAttributes {
	public static final short DESCRIPTION = 5;

	public static final short CATEGORY = 6;

	public static final short CREATION_TIME = 7;

	/**
	 * 8 is the last base id. Raising it would clash with every sub-interface that starts at 9.
	 */
	public static final short LAST_MODIFIED_TIME = 8;
}
