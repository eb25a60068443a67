package com.allevia.plantops.common.constants.filtering;

/**
 * State proxy member ids 5 to 8 follow the keyed base ids.
 */
public interface IStateProxyMemberFilterAttributes extends IKeyedFilterAttributes {
	public static final short OBJECT_KEY = 5;

	public static final short OBJECT_TYPE = 6;

	public static final short STATE_PROXY_KEY = 7;

	/**
	 * This is the highest id here, so a new attribute takes 9.
	 */
	public static final short ASSOCIATION_STATUS = 8;
}
