package com.allevia.plantops.common.utility;

/*
 * Private factory methods that each build a FilterAttributeMap for one table or view, registering
 * its attributes with their keys, column names, table names and type codes.
 */
public class FilterAttributeMapFactory {

  private static FilterAttributeMap createSiteMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "site_key", "SITE", (short) 2);
    map.add((short) 3, "site_name", "SITE", (short) 4);
    map.add((short) 6, "category", "SITE", (short) 4);
    map.add((short) 5, "description", "SITE", (short) 4);
    map.add((short) 7, "creation_time", "SITE", (short) 6);
    map.add((short) 8, "last_modified_time", "SITE", (short) 6);
    map.add((short) 4, "site_num", "SITE", (short) 1);
    map.add((short) 9, "location_key", "SITE", (short) 2);
    map.add((short) 10, "location", "LOCATION", (short) 4);
    map.add((short) 11, "work_schedule_key", "SITE", (short) 2);
    return map;
  }

  private static FilterAttributeMap createShiftMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "shift_key", "SHIFT", (short) 2);
    map.add((short) 3, "shift_name", "SHIFT", (short) 4);
    map.add((short) 6, "category", "SHIFT", (short) 4);
    map.add((short) 5, "description", "SHIFT", (short) 4);
    map.add((short) 7, "creation_time", "SHIFT", (short) 6);
    map.add((short) 8, "last_modified_time", "SHIFT", (short) 6);
    map.add((short) 4, "site_num", "SHIFT", (short) 1);
    return map;
  }

  private static FilterAttributeMap createSiteAreaMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "parent_key", "SITE_AREA", (short) 2);
    map.add((short) 3, "child_key", "SITE_AREA", (short) 2);
    map.add((short) 4, "site_num", "SITE_AREA", (short) 1);
    return map;
  }

  private static FilterAttributeMap createSiteInfoMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "site_num", "SITE_INFO", (short) 1);
    map.add((short) 3, "site_id", "SITE_INFO", (short) 4);
    map.add((short) 4, "site_hostname", "SITE_INFO", (short) 4);
    return map;
  }

  private static FilterAttributeMap createSpecificationMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "specification_key", "SPECIFICATION", (short) 2);
    map.add((short) 4, "site_num", "SPECIFICATION", (short) 1);
    map.add((short) 3, "specification_name", "SPECIFICATION", (short) 4);
    map.add((short) 5, "upper_boundary", "SPECIFICATION", (short) 5);
    map.add((short) 6, "upper_spec_limit", "SPECIFICATION", (short) 5);
    map.add((short) 7, "upper_control_limit", "SPECIFICATION", (short) 5);
    map.add((short) 8, "lower_control_limit", "SPECIFICATION", (short) 5);
    map.add((short) 9, "lower_spec_limit", "SPECIFICATION", (short) 5);
    map.add((short) 10, "lower_boundary", "SPECIFICATION", (short) 5);

    return map;
  }

  private static FilterAttributeMap createSTAInstanceMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "sta_instance_key", "STA_", (short) 2);
    map.add((short) 5, "last_modified_time", "STA_", (short) 6);
    map.add((short) 4, "site_num", "STA_", (short) 1);
    map.add((short) 7, "object_state_history_key", "STA_", (short) 2);
    return map;
  }

  private static FilterAttributeMap createStationMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "station_key", "STATION", (short) 2);
    map.add((short) 3, "station", "STATION", (short) 4);
    map.add((short) 6, "category", "STATION", (short) 4);
    map.add((short) 5, "description", "STATION", (short) 4);
    map.add((short) 7, "creation_time", "STATION", (short) 6);
    map.add((short) 8, "last_modified_time", "STATION", (short) 6);
    map.add((short) 4, "site_num", "STATION", (short) 1);
    map.add((short) 9, "location_key", "STATION", (short) 2);
    map.add((short) 10, "wc_key", "STATION", (short) 2);
    map.add((short) 11, "form_key", "STATION", (short) 2);
    return map;
  }

  private static FilterAttributeMap createStorageUnitMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "storage_unit_key", "STORAGE_UNIT", (short) 2);
    map.add((short) 3, "storage_unit_name", "STORAGE_UNIT", (short) 4);
    map.add((short) 6, "category", "STORAGE_UNIT", (short) 4);
    map.add((short) 5, "description", "STORAGE_UNIT", (short) 4);
    map.add((short) 7, "creation_time", "STORAGE_UNIT", (short) 6);
    map.add((short) 8, "last_modified_time", "STORAGE_UNIT",
        (short) 6);
    map.add((short) 4, "site_num", "STORAGE_UNIT", (short) 1);
    map.add((short) 9, "location_key", "STORAGE_UNIT", (short) 2);
    map.add((short) 15, "durability_type", "STORAGE_UNIT", (short) 1);
    map.add((short) 14, "max_storage_duration", "STORAGE_UNIT", (short) 1);
    map.add((short) 13, "min_storage_duration", "STORAGE_UNIT", (short) 1);
    map.add((short) 16, "mobility_type", "STORAGE_UNIT", (short) 1);
    map.add((short) 12, "part_class_key", "STORAGE_UNIT", (short) 2);
    map.add((short) 10, "sublot_access_type", "STORAGE_UNIT", (short) 1);
    map.add((short) 11, "sublot_capacity", "STORAGE_UNIT", (short) 10);
    map.add((short) 17, "logically_empty_quantity", "STORAGE_UNIT",
        (short) 10);
    return map;
  }

  private static FilterAttributeMap createStorageUnitClassMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "storage_unit_class_key", "STORAGE_UNIT_CLASS", (short) 2);
    map.add((short) 3, "storage_unit_class_name", "STORAGE_UNIT_CLASS", (short) 4);
    map.add((short) 6, "category", "STORAGE_UNIT_CLASS", (short) 4);
    map.add((short) 5, "description", "STORAGE_UNIT_CLASS", (short) 4);
    map.add((short) 7, "creation_time", "STORAGE_UNIT_CLASS", (short) 6);
    map.add((short) 8, "last_modified_time", "STORAGE_UNIT_CLASS",
        (short) 6);
    map.add((short) 4, "site_num", "STORAGE_UNIT_CLASS", (short) 1);
    return map;
  }

  private static FilterAttributeMap createStorageUnitClassStorageUnitMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 5, "storage_unit_class_su_key", "STORAGE_UNIT_CLASS_SU", (short) 2);
    map.add((short) 2, "site_num", "STORAGE_UNIT_CLASS_SU", (short) 1);
    map.add((short) 3, "storage_unit_class_key", "STORAGE_UNIT_CLASS_SU",
        (short) 2);
    map.add((short) 4, "storage_unit_key", "STORAGE_UNIT_CLASS_SU", (short) 2);
    return map;
  }

  private static FilterAttributeMap createStorageZoneMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "storage_zone_key", "STORAGE_ZONE", (short) 2);
    map.add((short) 3, "storage_zone_name", "STORAGE_ZONE", (short) 4);
    map.add((short) 6, "category", "STORAGE_ZONE", (short) 4);
    map.add((short) 5, "description", "STORAGE_ZONE", (short) 4);
    map.add((short) 7, "creation_time", "STORAGE_ZONE", (short) 6);
    map.add((short) 8, "last_modified_time", "STORAGE_ZONE", (short) 6);
    map.add((short) 4, "site_num", "STORAGE_ZONE", (short) 1);
    map.add((short) 9, "location_key", "STORAGE_ZONE", (short) 2);
    return map;
  }

  private static FilterAttributeMap createStorageZoneCarrierMap() {
    FilterAttributeMap map = new FilterAttributeMap();

    map.add((short) 2, "parent_key", "STORAGEZONE_CARRIER", (short) 2);
    map.add((short) 3, "child_key", "STORAGEZONE_CARRIER", (short) 2);
    map.add((short) 4, "site_num", "STORAGEZONE_CARRIER", (short) 1);
    return map;
  }

  private static FilterAttributeMap createStorageZoneStorageUnitMap() {
    FilterAttributeMap map = new FilterAttributeMap();

    map.add((short) 2, "parent_key", "STORAGEZONE_STORAGEUNIT", (short) 2);
    map.add((short) 3, "child_key", "STORAGEZONE_STORAGEUNIT", (short) 2);
    map.add((short) 4, "site_num", "STORAGEZONE_STORAGEUNIT", (short) 1);
    return map;
  }

  private static FilterAttributeMap createSublotMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "sublot_key", "SUBLOT", (short) 2);
    map.add((short) 3, "sublot_name", "SUBLOT", (short) 4);
    map.add((short) 6, "category", "SUBLOT", (short) 4);
    map.add((short) 5, "description", "SUBLOT", (short) 4);
    map.add((short) 7, "creation_time", "SUBLOT", (short) 6);
    map.add((short) 9, "batch_key", "SUBLOT", (short) 2);
    map.add((short) 10, "container_key", "SUBLOT", (short) 2);
    map.add((short) 18, "container_key", "SUBLOT", (short) 2);
    map.add((short) 19, "container_type", "SUBLOT", (short) 4);
    map.add((short) 20, "inv_container_entry_time", "SUBLOT", (short) 6);
    map.add((short) 11, "logically_empty", "SUBLOT", (short) 1);
    map.add((short) 4, "site_num", "SUBLOT", (short) 1);
    map.add((short) 12, "logically_empty_quantity", "SUBLOT", 
    		(short) 10);
    map.add((short) 13, "quantity", "SUBLOT", 
    		(short) 10);
    map.add((short) 14, "initial_quantity", "SUBLOT", 
    		(short) 10);
    map.add((short) 15, "potency", "SUBLOT", 
    		(short) 10);
    map.add((short) 16, "quantity_consumed", "SUBLOT", 
    		(short) 10);
    map.add((short) 17, "quantity_scrapped_consumed", "SUBLOT", 
    		(short) 10);
    map.add((short) 21, "audit_trx_time", "SUBLOT",
      (short) 6);
    map.add((short) 8, "last_modified_time", "SUBLOT",
      (short) 6);
    map.add((short) 22, "expiration_time", "SUBLOT", (short) 6);
    map.add((short) 23, "batch_type", "SUBLOT", (short) 1);
    map.add((short) 24, "joined_start_time", "SUBLOT", 
		(short) 6);
    map.add((short) 25, "joined_end_time", "SUBLOT", 
		(short) 6);
    map.add((short) 26, "loaded_time", "SUBLOT", 
		(short) 6);
    map.add((short) 27, "loaded_time_long", "SUBLOT", 
		(short) 2);
    map.add((short) 28, "is_working_sublot", "SUBLOT", 
        (short) 1);
    return map;

  }
  
  private static FilterAttributeMap createSublotQuantityHistoryMap() {
	FilterAttributeMap map = new FilterAttributeMap();
	 
	map.add((short) 9, "sublot_key", "SUBLOT_QUANTITY_HISTORY_V", (short) 2);
	map.add((short) 10, "begin_time", "SUBLOT_QUANTITY_HISTORY_V", (short) 6);
	map.add((short) 11, "end_time", "SUBLOT_QUANTITY_HISTORY_V", (short) 6);
	map.add((short) 12, "transfer_type", "SUBLOT_QUANTITY_HISTORY_V", (short) 4);
    
    return map;
  }
  

  private static FilterAttributeMap createSublotRelationMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "sublot_relation_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 3, "site_num", "SUBLOT_RELATION", (short) 1);
    map.add((short) 8, "source_batch_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 9, "source_batch_type", "SUBLOT_RELATION", (short) 1);
    map.add((short) 11, "target_batch_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 12, "target_batch_type", "SUBLOT_RELATION", (short) 1);
    map.add((short) 10, "source_sublot_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 13, "target_sublot_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 7, "quantity", "SUBLOT_RELATION", 
    		(short) 10);
    map.add((short) 14, "type", "SUBLOT_RELATION", (short) 1);
    map.add((short) 5, "osi_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 4, "contributor_id", "SUBLOT_RELATION", (short) 4);
    map.add((short) 6, "part_key", "SUBLOT_RELATION", (short) 2);
    map.add((short) 15, "inv_batch_operation_key", "SUBLOT_RELATION", (short) 2);
    return map;
  }

  private static FilterAttributeMap createSublotStorageHistoryMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 5, "sublot_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 6, "inventory_container_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 7, "inventory_container_type", "SUBLOT_STORAGE_HISTORY", (short) 4);
    map.add((short) 8, "entry_shift_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 9, "entry_time", "SUBLOT_STORAGE_HISTORY", (short) 6);
    map.add((short) 10, "entry_user_name", "SUBLOT_STORAGE_HISTORY", (short) 4);
    map.add((short) 11, "exit_shift_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 12, "exit_time", "SUBLOT_STORAGE_HISTORY", (short) 6);
    map.add((short) 13, "exit_user_name", "SUBLOT_STORAGE_HISTORY", (short) 4);
    map.add((short) 2, "sublot_storage_history_key", "SUBLOT_STORAGE_HISTORY", (short) 2);
    map.add((short) 4, "site_num", "SUBLOT_STORAGE_HISTORY", (short) 1);
	return map;
  }

  private static FilterAttributeMap createRuntimeBOMMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_key", "TBOM", (short) 2);
    map.add((short) 9, "bom_name", "TBOM", (short) 4);
    map.add((short) 10, "bom_revision", "TBOM", (short) 4);
    map.add((short) 6, "category", "TBOM", (short) 4);
    map.add((short) 5, "description", "TBOM", (short) 4);
    map.add((short) 7, "creation_time", "TBOM", (short) 6);
    map.add((short) 8, "last_modified_time", "TBOM", (short) 6);
    map.add((short) 4, "site_num", "TBOM", (short) 1);
    map.add((short) 12, "tobj_key", "TBOM", (short) 2);
    map.add((short) 13, "tobj_type", "TBOM", (short) 4);
    return map;
  }

  /**
   * Create the filter attribute map for RuntimeAlternateBOMItems
   */
  private static FilterAttributeMap createRuntimeAlternateBomItemMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_alternate_bom_item_key", "TBOM_ALTERNATE_BOM_ITEM",
        (short) 2);
    map.add((short) 3, "alternate_bom_item_name", "TBOM_ALTERNATE_BOM_ITEM",
        (short) 4);
    map.add((short) 4, "site_num", "TBOM_ALTERNATE_BOM_ITEM", (short) 1);
    map.add((short) 5, "tbom_part_list_key", "TBOM_ALTERNATE_BOM_ITEM", (short) 2);
    map.add((short) 6, "tbom_key", "TBOM_ALTERNATE_BOM_ITEM", (short) 2);
    map.add((short) 7, "part_number", "PART", (short) 4);
    map.add((short) 8, "part_revision", "PART", (short) 4);

    return map;
  }

  private static FilterAttributeMap createRuntimeConsumptionPlanMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_consumption_plan_key", "TBOM_CONSUMPTION_PLAN", (short) 2);
    map.add((short) 3, "consumption_plan_name", "TBOM_CONSUMPTION_PLAN", (short) 4);
    map.add((short) 4, "site_num", "TBOM_CONSUMPTION_PLAN", (short) 1);
    map.add((short) 5, "tbom_part_list_key", "TBOM_CONSUMPTION_PLAN", (short) 2);
    map.add((short) 6, "tbom_key", "TBOM_CONSUMPTION_PLAN", (short) 2);
    map.add((short) 7, "route_step_key", "TBOM_CONSUMPTION_PLAN", (short) 2);

    return map;
  }

  private static FilterAttributeMap createRuntimeProductionPlanMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_production_plan_key", "TBOM_PRODUCTION_PLAN", (short) 2);
    map.add((short) 3, "production_plan_name", "TBOM_PRODUCTION_PLAN", (short) 4);
    map.add((short) 4, "site_num", "TBOM_PRODUCTION_PLAN", (short) 1);
    map.add((short) 5, "tbom_part_list_key", "TBOM_PRODUCTION_PLAN", (short) 2);
    map.add((short) 6, "tbom_key", "TBOM_PRODUCTION_PLAN", (short) 2);
    map.add((short) 7, "route_step_key", "TBOM_PRODUCTION_PLAN", (short) 2);

    return map;
  }

  private static FilterAttributeMap createRuntimeBOMItemMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "tbom_part_list_key", "TBOM_PART_LIST", (short) 2);
    map.add((short) 3, "bom_item_name", "TBOM_PART_LIST", (short) 4);
    map.add((short) 6, "category", "TBOM_PART_LIST", (short) 4);
    map.add((short) 5, "description", "TBOM_PART_LIST", (short) 4);
    map.add((short) 7, "creation_time", "TBOM_PART_LIST", (short) 6);
    map.add((short) 8, "last_modified_time", "TBOM_PART_LIST", (short) 6);
    map.add((short) 4, "site_num", "TBOM_PART_LIST", (short) 1);
    map.add((short) 9, "quantity", "TBOM_PART_LIST", (short) 3);
    map.add((short) 13, "quantity_consumed", "TBOM_PART_LIST", (short) 3);
    map.add((short) 14, "record_consumption", "TBOM_PART_LIST", (short) 1);
    map.add((short) 15, "status", "TBOM_PART_LIST", (short) 4);
    map.add((short) 16, "tobj_key", "TBOM_PART_LIST", (short) 2);
    map.add((short) 17, "tobj_type", "TBOM_PART_LIST", (short) 4);
    map.add((short) 10, "part_number", "PART", (short) 4);
    map.add((short) 11, "part_revision", "PART", (short) 4);
    map.add((short) 12, "tbom_key", "TBOM_PART_LIST", (short) 2);

    return map;
  }

  private static FilterAttributeMap createRouteQueueMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "queue_key", "ROUTE_QUEUE", (short) 2);
    map.add((short) 3, "queue_name", "ROUTE_QUEUE", (short) 4);
    map.add((short) 5, "route_key", "ROUTE_QUEUE", (short) 2);
    map.add((short) 6, "queue_duration", "ROUTE_QUEUE", (short) 1);
    map.add((short) 7, "est_duration_to_completion",
        "ROUTE_QUEUE", (short) 1);
    map.add((short) 8, "capacity", "ROUTE_QUEUE", (short) 1);
    map.add((short) 9, "pixel_x", "ROUTE_QUEUE", (short) 1);
    map.add((short) 10, "pixel_y", "ROUTE_QUEUE", (short) 1);
    map.add((short) 11, "queue_type", "ROUTE_QUEUE", (short) 1);
    map.add((short) 12, "p_queue_assigned", "ROUTE_QUEUE", (short) 1);
    map.add((short) 13, "auto_start", "ROUTE_QUEUE", (short) 1);
    map.add((short) 4, "site_num", "ROUTE_QUEUE", (short) 1);

    return map;
  }

  private static FilterAttributeMap createRouteStepMap() {
    FilterAttributeMap map = new FilterAttributeMap();
    map.add((short) 2, "route_step_key", "ROUTE_STEP", (short) 2);
    map.add((short) 3, "route_step_name", "ROUTE_STEP", (short) 4);
    map.add((short) 5, "route_step_type", "ROUTE_STEP", (short) 4);
    map.add((short) 6, "route_key", "ROUTE_STEP", (short) 2);
    map.add((short) 7, "op_key", "ROUTE_STEP", (short) 2);
    map.add((short) 8, "cycle_duration", "ROUTE_STEP", (short) 1);
    map.add((short) 9, "cycle_duration_type", "ROUTE_STEP", (short) 1);
    map.add((short) 10, "failure", "ROUTE_STEP", (short) 1);
    map.add((short) 11, "value_added", "ROUTE_STEP", (short) 1);
    map.add((short) 12, "pixel_x", "ROUTE_STEP", (short) 1);
    map.add((short) 13, "pixel_y", "ROUTE_STEP", (short) 1);
    map.add((short) 14, "inst_list_key", "ROUTE_STEP", (short) 2);
    map.add((short) 15, "dcs_list_key", "ROUTE_STEP", (short) 2);
    map.add((short) 16, "form_key", "ROUTE_STEP", (short) 2);
    map.add((short) 17, "label_width", "ROUTE_STEP", (short) 1);
    map.add((short) 18, "border_flag", "ROUTE_STEP", (short) 1);
    map.add((short) 19, "checklist_key", "ROUTE_STEP", (short) 2);
    map.add((short) 20, "dependencies", "ROUTE_STEP", (short) 4);
    map.add((short) 21, "enforcement", "ROUTE_STEP", (short) 1);
    map.add((short) 22, "reasons", "ROUTE_STEP", (short) 4);
    map.add((short) 23, "work_center_assigned", "ROUTE_STEP", (short) 1);
    map.add((short) 4, "site_num", "ROUTE_STEP", (short) 1);

    return map;
  }
}
