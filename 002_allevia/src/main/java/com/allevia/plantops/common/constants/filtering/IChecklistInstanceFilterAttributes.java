/*
 * Only short constants; a filter constraint names which checklist instance attribute it compares
 * by one of these ids or an inherited id.
 */
package com.allevia.plantops.common.constants.filtering;

/**
 * Checklist instance ids run from 9 to 26 after the categorical base ids; 15 has no constant
 * here.
 */
public interface IChecklistInstanceFilterAttributes extends ICategoricalFilterAttributes {
	/**
	 * OBJECT_KEY (9) and OBJECT_TYPE (26) together name the checked object but are not adjacent
	 * ids.
	 */
	public static final short OBJECT_KEY = 9;

	public static final short ROUTE_KEY = 10;

	public static final short ROUTE_STEP_NAME = 11;

	public static final short CHECKLIST_NAME = 12;

	public static final short CHECKBOX_COUNT = 13;

	public static final short DATA_ITEM_COUNT = 14;

	/**
	 * Headings take 16 to 24 in sequence: description, two checkbox headings, five data headings,
	 * then the comment heading.
	 */
	public static final short DESCRIPTION_HEADING = 16;

	public static final short CHECKBOX_1_HEADING = 17;

	public static final short CHECKBOX_2_HEADING = 18;

	public static final short DATA_1_HEADING = 19;

	public static final short DATA_2_HEADING = 20;

	public static final short DATA_3_HEADING = 21;

	public static final short DATA_4_HEADING = 22;

	public static final short DATA_5_HEADING = 23;

	public static final short COMMENT_HEADING = 24;

	public static final short USER_NAME = 25;

	public static final short OBJECT_TYPE = 26;
}
