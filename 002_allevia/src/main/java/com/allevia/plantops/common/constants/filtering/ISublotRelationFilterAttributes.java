/*
 * Sublot relation attribute ids used in filter constraints, running 2 to 15 without gaps directly
 * on from IBaseFilterAttributes.
 */
package com.allevia.plantops.common.constants.filtering;

/**
 * Sublot relation ids start at 2 on top of IBaseFilterAttributes: the key, then the site number
 * at 3.
 */
public interface ISublotRelationFilterAttributes extends IBaseFilterAttributes {
	public static final short SUBLOT_RELATION_KEY = 2;

	public static final short SITE_NUMBER = 3;

	public static final short CONTRIBUTOR_ID = 4;

	public static final short ORDER_STEP_INPUT_KEY = 5;

	public static final short PART_KEY = 6;

	public static final short QUANTITY = 7;

	/**
	 * Source and target ids form matching triples of batch key, batch type and sublot key, at 8 to
	 * 10 and at 11 to 13.
	 */
	public static final short SOURCE_BATCH_KEY = 8;

	public static final short SOURCE_BATCH_TYPE = 9;

	public static final short SOURCE_SUBLOT_KEY = 10;

	public static final short TARGET_BATCH_KEY = 11;

	public static final short TARGET_BATCH_TYPE = 12;

	public static final short TARGET_SUBLOT_KEY = 13;

	public static final short TYPE = 14;

	public static final short INVENTORY_BATCH_OPERATION_KEY = 15;
}
