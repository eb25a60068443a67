package com.allevia.plantops.common.constants.filtering;

/**
 * The only attribute added to the categorical base ids is the owning state model's key, 9.
 */
public interface IStateFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * IFSMConfigItemFilterAttributes uses 9 for FSM_CONFIG_KEY.
	 */
	public static final short FSM_KEY = 9;
}
