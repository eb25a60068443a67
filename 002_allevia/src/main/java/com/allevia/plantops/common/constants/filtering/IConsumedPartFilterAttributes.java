package com.allevia.plantops.common.constants.filtering;

/**
 * Consumed part ids run from 9 to 21 after the categorical base ids; 18 has no constant here. The
 * tracked object ids name the object that consumed the part.
 */
public interface IConsumedPartFilterAttributes extends ICategoricalFilterAttributes {
	public static final short TBOM_ITEM_KEY = 9;

	public static final short PART_SERIAL = 10;

	public static final short PART_BATCH = 11;

	public static final short PART_INVOICE = 12;

	public static final short PART_NUMBER = 13;

	public static final short PART_REVISION = 14;

	public static final short QUANTITY = 15;

	public static final short PLACEMENT = 16;

	/**
	 * STATUS is 17 here but 10 for resources. A status constraint is read only against its own
	 * object type.
	 */
	public static final short STATUS = 17;

	public static final short TRACKED_OBJECT_KEY = 19;

	public static final short TRACKED_OBJECT_TYPE = 20;

	public static final short CONSUMED_PART_TRACKED_OBJECT_KEY = 21;
}
