package com.allevia.plantops.common.constants.filtering;

/**
 * Part ids run from 9 to 29 after the categorical base ids; 11, 12, 14, 15, 23 and 24 have no
 * constant here. A part is searched by PART_NUMBER, not by the keyed NAME id.
 */
public interface IPartFilterAttributes extends ICategoricalFilterAttributes {
	public static final short PART_NUMBER = 9;

	public static final short PART_REVISION = 10;

	/**
	 * 13 follows a gap at 11 and 12. Ids stay fixed, so that gap is not filled by renumbering.
	 */
	public static final short BOM_TRACKED_MODE = 13;

	public static final short CONSUMPTION_TYPE = 16;

	public static final short EFFECTIVITY_START = 17;

	public static final short EFFECTIVITY_END = 18;

	public static final short BILL_ACCOUNT_KEY = 19;

	public static final short BUILD_ACCOUNT_KEY = 20;

	public static final short SHIP_ACCOUNT_KEY = 21;

	public static final short USER_ACCOUNT_KEY = 22;

	/**
	 * EXTENDED_REVISION is 25, not next to PART_REVISION (10).
	 */
	public static final short EXTENDED_REVISION = 25;

	public static final short REPLACEMENT_TYPE = 26;

	public static final short MIXING_TYPE = 27;

	public static final short CARRIER_CLASS_KEY = 28;

	/**
	 * This is the highest part id.
	 */
	public static final short STORAGE_CLASS_ENFORCED = 29;
}
