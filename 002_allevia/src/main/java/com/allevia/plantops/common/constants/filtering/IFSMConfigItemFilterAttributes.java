package com.allevia.plantops.common.constants.filtering;

/**
 * Configuration item ids 9 and 10 follow the categorical base ids. The item's KEY is the key of
 * the flexible state model it configures.
 */
public interface IFSMConfigItemFilterAttributes extends ICategoricalFilterAttributes {
	public static final short FSM_CONFIG_KEY = 9;

	/**
	 * This name also exists in IObjectStateHistoryFilterAttributes, but there its id is 6, not 10.
	 */
	public static final short FSM_RELATIONSHIP_NAME = 10;
}
