/*
 * Process BOM filters combine the inherited BOM name, revision and type ids 9 to 11 with these.
 */
package com.allevia.plantops.common.constants.filtering;

/**
 * Process BOM ids continue at 12 after the BOM ids.
 */
public interface IProcessBomFilterAttributes extends IBOMFilterAttributes {
	public static final short PRODUCED_PART_KEY = 12;

	/**
	 * IPartFilterAttributes uses the same effectivity names at 17 and 18, so the constants of each
	 * interface must be used.
	 */
	public static final short EFFECTIVITY_START = 13;

	public static final short EFFECTIVITY_END = 14;

	public static final short EXTENDED_REVISION = 15;

	public static final short TARGET_QUANTITY = 16;

	public static final short ORDER_ITEM_KEY = 17;
}
