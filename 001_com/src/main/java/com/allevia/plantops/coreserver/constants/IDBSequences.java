/*
 * Names database sequences as string constants. Unlike the procedure names, each value differs
 * from its field name: every value starts with DS_, and all but the transaction base end in _SEQ.
 */
package com.allevia.plantops.coreserver.constants;

public interface IDBSequences {

	public static final String HOLD_RESERVATION_SEQUENCE = "DS_HOLDRESERVATION_SEQ";
	
	public static final String RESOURCE_OBJECT_STATUS_SEQUENCE = "DS_ROS_SEQ";
	public static final String RESOURCE_OBJECT_HISTORY_SEQUENCE = "DS_ROH_SEQ";
	
	public static final String TBOM_SEQUENCE = "DS_TBOM_SEQ";
	
	public static final String TRACKED_OBJECT_HISTORY_SEQUENCE = "DS_TOH_SEQ";
	public static final String TRACKED_OBJECT_QUEUE_HISTORY_SEQUENCE = "DS_TOBJ_QH_SEQ";
	public static final String TRACKED_OBJECT_STATUS_SEQUENCE = "DS_TOS_SEQ";
	public static final String TRACKED_OBJECT_STATUS_STACK_SEQUENCE = "DS_TOS_STACK_SEQ";
	
	public static final String TRX_BASE_SEQUENCE = "DS_TRX_SEQUENCE";
}
