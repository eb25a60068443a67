package com.allevia.plantops.common.utility;

/**
 * Builds filter attribute maps for a set of database tables, adding each
 * table's columns with their attribute id, table name and type code.
 */
public class FilterAttributeMapFactory {

	/**
	 * Returns FilterAttributeMap instance used for tracked object queue history.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createTrackedObjectQueueHistoryMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "tobj_queue_history_key", "TOBJ_QUEUE_HISTORY", (short) 2);
		faMap.add((short) 4, "site_num", "TOBJ_QUEUE_HISTORY", (short) 1);
		faMap.add((short) 5, "tobj_key", "TOBJ_QUEUE_HISTORY", (short) 2);
		faMap.add((short) 6, "tobj_type", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 7, "begin_comment", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 8, "begin_time", "TOBJ_QUEUE_HISTORY", (short) 6);
		faMap.add((short) 9, "begin_user_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 10, "box_revision", "TOBJ_QUEUE_HISTORY", (short) 1);
		faMap.add((short) 11, "end_comment", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 12, "end_time", "TOBJ_QUEUE_HISTORY", (short) 6);
		faMap.add((short) 13, "end_user_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 14, "tobj_queue_history_key", "TOBJ_QUEUE_HISTORY", (short) 2);
		faMap.add((short) 15, "pause_duration", "TOBJ_QUEUE_HISTORY", (short) 1);
		faMap.add((short) 16, "p_queue_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 17, "queue_name", "TOBJ_QUEUE_HISTORY", (short) 4);
		faMap.add((short) 18, "route_name", "TOBJ_QUEUE_HISTORY", (short) 4);

		return faMap;
	}

	/**
	 * Returns FilterAttributeMap instance used for tracked object step history.
	 *
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createTrackedObjectStepHistoryMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "tobj_history_key", "TRACKED_OBJECT_HISTORY", (short) 2);
		faMap.add((short) 4, "site_num", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 5, "tobj_key", "TRACKED_OBJECT_HISTORY", (short) 2);
		faMap.add((short) 6, "tobj_type", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 7, "box_revision", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 8, "complete_comment", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 9, "complete_count", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 10, "complete_pause_duration", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 11, "complete_quantity", "TRACKED_OBJECT_HISTORY", (short) 5);
		faMap.add((short) 12, "complete_reason", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 13, "complete_time", "TRACKED_OBJECT_HISTORY", (short) 6);
		faMap.add((short) 14, "complete_user_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 15, "op_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 16, "p_line_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 17, "route_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 18, "route_step_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 19, "start_comment", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 20, "start_count", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 21, "start_pause_duration", "TRACKED_OBJECT_HISTORY", (short) 1);
		faMap.add((short) 22, "start_time", "TRACKED_OBJECT_HISTORY", (short) 6);
		faMap.add((short) 23, "start_user_name", "TRACKED_OBJECT_HISTORY", (short) 4);
		faMap.add((short) 24, "wc_name", "TRACKED_OBJECT_HISTORY", (short) 4);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for Batch data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBatchMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 3, "batch_name", "BATCH", (short) 4);
		faMap.add((short) 6, "category", "BATCH", (short) 4);
		faMap.add((short) 5, "description", "BATCH", (short) 4);
		faMap.add((short) 7, "creation_time", "BATCH", (short) 6);
		faMap.add((short) 2, "batch_key", "BATCH", (short) 4);
		faMap.add((short) 9, "part_key", "BATCH", (short) 2);
		faMap.add((short) 10, "expiration_time", "BATCH", (short) 6);
		faMap.add((short) 4, "site_num", "BATCH", (short) 1);
		faMap.add((short) 11, "potency", "BATCH", (short) 10);
		faMap.add((short) 12, "quantity", "BATCH", (short) 10);
		faMap.add((short) 13, "object_type", "BATCH", (short) 1);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for inventory Batch data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createInventoryBatchMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 3, "batch_name", "BATCH", (short) 4);
		faMap.add((short) 6, "category", "BATCH", (short) 4);
		faMap.add((short) 5, "description", "BATCH", (short) 4);
		faMap.add((short) 7, "creation_time", "BATCH", (short) 6);
		faMap.add((short) 2, "batch_key", "BATCH", (short) 4);
		faMap.add((short) 9, "part_key", "BATCH", (short) 2);
		faMap.add((short) 10, "expiration_time", "BATCH", (short) 6);
		faMap.add((short) 4, "site_num", "BATCH", (short) 1);
		faMap.add((short) 11, "potency", "BATCH", (short) 10);
		faMap.add((short) 12, "quantity", "BATCH", (short) 10);

		faMap.add((short) 15, "container_key", "BATCH", (short) 2);
		faMap.add((short) 16, "container_type", "BATCH", (short) 4);
		faMap.add((short) 14, "management_style", "BATCH", (short) 1);
		faMap.add((short) 13, "removed_time", "BATCH", (short) 6);
		faMap.add((short) 17, "creation_time", "BATCH", (short) 6);
		faMap.add((short) 18, "object_type", "BATCH", (short) 1);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for inventory Batch Operation data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createInventoryBatchOperationMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "inv_batch_operation_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 3, "site_num", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 4, "actual_source_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 5, "actual_target_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 6, "actual_transform_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 7, "complete_time", "INVENTORY_BATCH_OPERATION", (short) 6);
		faMap.add((short) 8, "goal_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 9, "goal_transform_quantity", "INVENTORY_BATCH_OPERATION", (short) 10);
		faMap.add((short) 10, "named_path_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 11, "inv_batch_operation_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 12, "osi_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 13, "order_step_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 14, "oso_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 15, "produced_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 16, "source_batch_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 17, "source_batch_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 18, "source_container_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 19, "source_container_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 20, "source_contributor_id", "INVENTORY_BATCH_OPERATION", (short) 4);
		faMap.add((short) 21, "source_part_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 21, "source_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 22, "source_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 23, "start_time", "INVENTORY_BATCH_OPERATION", (short) 6);
		faMap.add((short) 24, "status", "INVENTORY_BATCH_OPERATION", (short) 4);
		faMap.add((short) 25, "target_batch_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 26, "target_batch_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 27, "target_container_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 28, "target_container_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 29, "target_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);
		faMap.add((short) 30, "target_type", "INVENTORY_BATCH_OPERATION", (short) 1);
		faMap.add((short) 31, "withdrawal_sublot_key", "INVENTORY_BATCH_OPERATION", (short) 2);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for BOM data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBOMMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "bom_key", "BOM", (short) 2);
		faMap.add((short) 9, "bom_name", "BOM", (short) 4);
		faMap.add((short) 10, "bom_revision", "BOM", (short) 4);
		faMap.add((short) 6, "category", "BOM", (short) 4);
		faMap.add((short) 5, "description", "BOM", (short) 4);
		faMap.add((short) 7, "creation_time", "BOM", (short) 6);
		faMap.add((short) 8, "last_modified_time", "BOM", (short) 6);
		faMap.add((short) 4, "site_num", "BOM", (short) 1);
		faMap.add((short) 11, "bom_type", "BOM", (short) 4);

		return faMap;
	}

	/**
	 * Returns FilterAttributeMap instance used for Bill of Material Item data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBOMItemMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "bom_part_list_key", "BOM_PART_LIST", (short) 2);
		faMap.add((short) 3, "bom_item_name", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 6, "category", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 5, "description", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 8, "last_modified_time", "BOM_PART_LIST", (short) 6);
		faMap.add((short) 4, "site_num", "BOM_PART_LIST", (short) 1);
		faMap.add((short) 9, "quantity", "BOM_PART_LIST", (short) 3);
		faMap.add((short) 10, "part_number", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 11, "part_revision", "BOM_PART_LIST", (short) 4);
		faMap.add((short) 12, "bom_key", "BOM_PART_LIST", (short) 2);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for Box data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createBoxMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "box_key", "BOX", (short) 2);
		faMap.add((short) 3, "box_name", "BOX", (short) 4);
		faMap.add((short) 6, "category", "BOX", (short) 4);
		faMap.add((short) 5, "description", "BOX", (short) 4);
		faMap.add((short) 7, "creation_time", "BOX", (short) 6);
		faMap.add((short) 8, "last_modified_time", "BOX", (short) 6);
		faMap.add((short) 4, "site_num", "BOX", (short) 1);
		faMap.add((short) 39, "box_type", "BOX", (short) 1);
		faMap.add((short) 9, "bill_account_key", "BOX", (short) 2);
		faMap.add((short) 10, "build_account_key", "BOX", (short) 2);
		faMap.add((short) 11, "ship_account_key", "BOX", (short) 2);

		faMap.add((short) 12, "user_account_0", "BOX", (short) 2);
		faMap.add((short) 13, "container_name", "BOX", (short) 4);
		faMap.add((short) 14, "container_type", "BOX", (short) 4);

		faMap.add((short) 15, "location", "BOX", (short) 4);

		faMap.add((short) 16, "op_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 17, "op_name", "TRACKED_OBJECT_STATUS", (short) 4);
		faMap.add((short) 18, "p_line_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 19, "p_line_name", "TRACKED_OBJECT_STATUS", (short) 4);
		faMap.add((short) 20, "p_queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 21, "p_queue_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 22, "queue_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 23, "queue_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 26, "route_step_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 27, "route_step_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 24, "route_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 25, "route_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 28, "state", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 29, "status", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 30, "complete_time", "TRACKED_OBJECT_STATUS", (short) 6);

		faMap.add((short) 31, "start_time", "TRACKED_OBJECT_STATUS", (short) 6);
		faMap.add((short) 33, "tobj_status_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 37, "equip_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 38, "equip_name", "TRACKED_OBJECT_STATUS", (short) 4);

		faMap.add((short) 34, "wc_key", "TRACKED_OBJECT_STATUS", (short) 2);
		faMap.add((short) 35, "wc_name", "TRACKED_OBJECT_STATUS", (short) 4);
		faMap.add((short) 36, "container_key", "BOX", (short) 2);
		faMap.add((short) 43, "unit_count", "BOX", (short) 1);
		faMap.add((short) 40, "box_count", "BOX", (short) 1);
		faMap.add((short) 41, "lot_count", "BOX", (short) 1);
		faMap.add((short) 42, "partial_lot_count", "BOX", (short) 1);
		faMap.add((short) 44, "trx_id", "BOX", (short) 4);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for Carrier data.
	 *
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createCarrierMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "carrier_key", "CARRIER", (short) 2);
		faMap.add((short) 3, "carrier", "CARRIER", (short) 4);
		faMap.add((short) 6, "category", "CARRIER", (short) 4);
		faMap.add((short) 5, "description", "CARRIER", (short) 4);
		faMap.add((short) 7, "creation_time", "CARRIER", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CARRIER", (short) 6);
		faMap.add((short) 4, "site_num", "CARRIER", (short) 1);
		faMap.add((short) 9, "carrier_type", "CARRIER", (short) 1);

		faMap.add((short) 10, "dscomment", "CARRIER", (short) 4);

		faMap.add((short) 11, "location", "CARRIER", (short) 4);

		faMap.add((short) 12, "parent", "CARRIER", (short) 4);
		faMap.add((short) 13, "parent_key", "CARRIER", (short) 2);

		faMap.add((short) 14, "sublot_access_type", "CARRIER", (short) 1);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for carrier class data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createCarrierClassMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "carrier_class_key", "CARRIER_CLASS", (short) 2);
		faMap.add((short) 3, "carrier_class_name", "CARRIER_CLASS", (short) 4);
		faMap.add((short) 6, "category", "CARRIER_CLASS", (short) 4);
		faMap.add((short) 5, "description", "CARRIER_CLASS", (short) 4);
		faMap.add((short) 7, "creation_time", "CARRIER_CLASS", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CARRIER_CLASS", (short) 6);
		faMap.add((short) 4, "site_num", "CARRIER_CLASS", (short) 1);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for carrier class carrier data.
	 *
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createCarrierClassCarrierMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 5, "carrier_class_carrier_key", "CARRIER_CLASS_CARRIER", (short) 2);
		faMap.add((short) 2, "site_num", "CARRIER_CLASS_CARRIER", (short) 1);
		faMap.add((short) 3, "carrier_class_key", "CARRIER_CLASS_CARRIER", (short) 2);
		faMap.add((short) 4, "carrier_key", "CARRIER_CLASS_CARRIER", (short) 2);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for Checklist data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createChecklistMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "checklist_key", "CHECKLIST", (short) 2);
		faMap.add((short) 3, "checklist_name", "CHECKLIST", (short) 4);
		faMap.add((short) 6, "category", "CHECKLIST", (short) 4);
		faMap.add((short) 5, "description", "CHECKLIST", (short) 4);
		faMap.add((short) 7, "creation_time", "CHECKLIST", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CHECKLIST", (short) 6);
		faMap.add((short) 4, "site_num", "CHECKLIST", (short) 1);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for Checklist InstanceData.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createChecklistInstanceMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "checklist_instance_key", "CHECKLIST_INSTANCE", (short) 2);
		faMap.add((short) 3, "instance_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 6, "category", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 5, "description", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 7, "creation_time", "CHECKLIST_INSTANCE", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CHECKLIST_INSTANCE", (short) 6);
		faMap.add((short) 4, "site_num", "CHECKLIST_INSTANCE", (short) 1);
		faMap.add((short) 9, "object_key", "CHECKLIST_INSTANCE", (short) 2);
		faMap.add((short) 10, "route_key", "CHECKLIST_INSTANCE", (short) 2);
		faMap.add((short) 11, "route_step_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 12, "checklist_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 13, "checkbox_count", "CHECKLIST_INSTANCE", (short) 1);
		faMap.add((short) 14, "data_item_count", "CHECKLIST_INSTANCE", (short) 1);
		faMap.add((short) 16, "description_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 17, "checkbox_1_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 18, "checkbox_2_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 19, "data_1_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 20, "data_2_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 21, "data_3_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 22, "data_4_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 23, "data_5_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 24, "comment_heading", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 25, "user_name", "CHECKLIST_INSTANCE", (short) 4);
		faMap.add((short) 26, "object_type", "CHECKLIST_INSTANCE", (short) 4);

		return faMap;
	}

	/**
	 * Returns a FilterAttributeMap instance used for Consumed Part data.
	 * 
	 * @return FilterAttributeMap
	 */
	private static FilterAttributeMap createConsumedPartMap() {
		FilterAttributeMap faMap = new FilterAttributeMap();

		faMap.add((short) 2, "consumed_part_key", "CONSUMED_PART", (short) 2);
		faMap.add((short) 4, "site_num", "CONSUMED_PART", (short) 1);
		faMap.add((short) 13, "part_number", "CONSUMED_PART", (short) 4);
		faMap.add((short) 14, "part_revision", "CONSUMED_PART", (short) 4);
		faMap.add((short) 9, "tbom_part_list_key", "CONSUMED_PART", (short) 2);
		faMap.add((short) 11, "part_batch", "CONSUMED_PART", (short) 4);
		faMap.add((short) 10, "part_serial", "CONSUMED_PART", (short) 4);
		faMap.add((short) 12, "part_invoice", "CONSUMED_PART", (short) 4);
		faMap.add((short) 7, "creation_time", "CONSUMED_PART", (short) 6);
		faMap.add((short) 8, "last_modified_time", "CONSUMED_PART", (short) 6);
		faMap.add((short) 15, "quantity", "CONSUMED_PART", (short) 5);
		faMap.add((short) 16, "placement", "CONSUMED_PART", (short) 4);
		faMap.add((short) 17, "status", "CONSUMED_PART", (short) 4);
		faMap.add((short) 19, "tobj_key", "CONSUMED_PART", (short) 2);
		faMap.add((short) 20, "tobj_type", "CONSUMED_PART", (short) 4);
		faMap.add((short) 21, "consumed_part_tobj_key", "CONSUMED_PART", (short) 2);

		return faMap;
	}

}
