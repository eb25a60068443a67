/*
 * Work order filter attribute ids 9 to 28 on top of the categorical set. They cover the customer
 * and contact, lifecycle times, notes and instruction list, close type and order state, state and
 * status, and four account keys.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IWorkOrderFilterAttributes extends ICategoricalFilterAttributes {

	public static final short CONTACT_PERSON 	= 9;

	public static final short CUSTOMER 			= 10;

	/**
	 * The time ids are not consecutive: closed 11, entered 13, finished 14, promised 19, shipped
	 * 20.
	 */
	public static final short CLOSED_TIME 		= 11;

	public static final short COMMENT 			= 12;

	public static final short ENTERED_TIME 		= 13;

	public static final short FINISHED_TIME 	= 14;

	public static final short INST_LIST_KEY 	= 15;

	public static final short NOTE_KEY 			= 16;

	public static final short ORDER_CLOSE_TYPE 	= 17;

	public static final short ORDER_STATE 		= 18;

	public static final short PROMISED_TIME 	= 19;

	public static final short SHIPPED_TIME 		= 20;

	public static final short SHIPPING_METHOD 	= 21;

	/**
	 * STATUS (22), STATE (23) and ORDER_STATE (18) are three separate filter attributes.
	 */
	public static final short STATUS 			= 22;

	public static final short STATE 			= 23;

	public static final short TOBJ_STATUS_KEY 	= 24;

	/**
	 * The account ids 25 to 28 follow the same bill, build, ship, user order as in
	 * ITrackableFilterAttributes (9 to 12), but with different values.
	 */
	public static final short BILL_ACCOUNT_KEY 	= 25;

	public static final short BUILD_ACCOUNT_KEY = 26;

	public static final short SHIP_ACCOUNT_KEY 	= 27;

	public static final short USER_ACCOUNT_0 	= 28;

}
