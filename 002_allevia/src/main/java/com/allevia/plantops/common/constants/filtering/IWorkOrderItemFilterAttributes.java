/*
 * Work order item filter ids 5 to 31 on top of IKeyedFilterAttributes. They cover the BOM and part
 * identity, the parent order key and state, times, the planned line, route and schedule,
 * quantities by stage, and status and accounts.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkOrderItemFilterAttributes extends IKeyedFilterAttributes {

	public static final short BOM_NAME 					= 5;

	public static final short BOM_REVISION 				= 6;

	public static final short CREATION_TIME 			= 7;

	public static final short FINISHED_TIME 			= 8;

	public static final short LAST_MODIFIED_TIME 		= 9;

	public static final short NOTE_KEY 					= 10;

	/**
	 * ORDER_KEY (11) links the item to its work order. It is 11 here, while the matching
	 * order-level filter ids live in IWorkOrderFilterAttributes.
	 */
	public static final short ORDER_KEY 				= 11;

	public static final short ORDER_STATE 				= 12;

	public static final short PART_NUMBER 				= 13;

	public static final short PART_REVISION 			= 14;

	/**
	 * The planned fields run 15 to 18, with finish (15) before start (18), so the ids are
	 * alphabetical rather than chronological.
	 */
	public static final short PLANNED_FINISH_TIME 		= 15;

	public static final short PLANNED_LINE 				= 16;

	public static final short PLANNED_ROUTE 			= 17;

	public static final short PLANNED_START_TIME 		= 18;

	/**
	 * The quantity ids 19 to 23 follow the order closed, finished, in progress, ordered, shipped.
	 * These are alphabetical, not stage order.
	 */
	public static final short QUANTITY_CLOSED 			= 19;

	public static final short QUANTITY_FINISHED 		= 20;

	public static final short QUANTITY_IN_PROGRESS 		= 21;

	public static final short QUANTITY_ORDERED 			= 22;

	public static final short QUANTITY_SHIPPED 			= 23;

	public static final short SHIPPED_TIME 				= 24;

	public static final short STATE 					= 25;

	public static final short STATUS 					= 26;

	public static final short TOBJ_STATUS_KEY 			= 27;

	/**
	 * The account keys 28 to 31 repeat the work order's pattern, but each is shifted by 3 from
	 * IWorkOrderFilterAttributes (25 to 28).
	 */
	public static final short BILL_ACCOUNT_KEY 			= 28;

	public static final short BUILD_ACCOUNT_KEY 		= 29;

	public static final short SHIP_ACCOUNT_KEY			= 30;

	public static final short USER_ACCOUNT_0 			= 31;
}
