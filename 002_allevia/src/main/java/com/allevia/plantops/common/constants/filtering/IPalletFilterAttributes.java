package com.allevia.plantops.common.constants.filtering;

/**
 * Pallet ids 9 to 11 follow the categorical base ids.
 */
public interface IPalletFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * The container key and type are 15 and 16 in IInventoryBatchFilterAttributes.
	 */
	public static final short CONTAINER_KEY = 9;

	public static final short CONTAINER_TYPE = 10;

	public static final short PALLET_TYPE = 11;
}
