package com.allevia.plantops.common.utility;

// Each create...Map method builds a FilterAttributeMap for one database table, registering
// its attributes with their codes, column names, table names and types.
public class FilterAttributeMapFactory
{
    private static FilterAttributeMap createAccountMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "account_key", "ACCOUNT", (short)2);
        filterAttributeMap.add((short)3, "account_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)6, "category", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)5, "description", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "ACCOUNT", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "ACCOUNT", (short)6);
        filterAttributeMap.add((short)4, "site_num", "ACCOUNT", (short)1);
        filterAttributeMap.add((short)9, "account_id", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)10, "ca0_person_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)11, "ca0_person_position", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)12, "ca0_addr_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)13, "ca0_addr1", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)14, "ca0_addr2", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)15, "ca0_city", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)16, "ca0_state", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)17, "ca0_postal_code", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)18, "ca0_country", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)19, "ca0_phone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)20, "ca0_fax", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)21, "ca0_timezone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)22, "ca0_email", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)23, "ca0_website", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)24, "ca0_ship_to_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)25, "ca0_ship_from_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)26, "ca1_person_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)27, "ca1_person_position", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)28, "ca1_addr_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)29, "ca1_addr1", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)30, "ca1_addr2", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)31, "ca1_city", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)32, "ca1_state", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)33, "ca1_postal_code", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)34, "ca1_country", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)35, "ca1_phone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)36, "ca1_fax", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)37, "ca1_timezone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)38, "ca1_email", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)39, "ca1_website", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)40, "ca1_ship_to_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)41, "ca1_ship_from_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)42, "ca2_person_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)43, "ca2_person_position", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)44, "ca2_addr_name", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)45, "ca2_addr1", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)46, "ca2_addr2", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)47, "ca2_city", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)48, "ca2_state", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)49, "ca2_postal_code", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)50, "ca2_country", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)51, "ca2_phone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)52, "ca2_fax", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)53, "ca2_timezone", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)54, "ca2_email", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)55, "ca2_website", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)56, "ca2_ship_to_method", "ACCOUNT", (short)4);
        filterAttributeMap.add((short)57, "ca2_ship_from_method", "ACCOUNT", (short)4);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createAddOnMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "addon_key", "ADDON", (short)2);
        filterAttributeMap.add((short)3, "addon_name", "ADDON", (short)4);
        filterAttributeMap.add((short)6, "category", "ADDON", (short)4);
        filterAttributeMap.add((short)5, "description", "ADDON", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "ADDON", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "ADDON", (short)6);
        filterAttributeMap.add((short)9, "type", "ADDON", (short)1);
        filterAttributeMap.add((short)10, "class_name", "ADDON", (short)4);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createActivitySetMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_key", "ACTIVITY_SET", (short)2);
        filterAttributeMap.add((short)3, "activity_set_name", "ACTIVITY_SET", (short)4);
        filterAttributeMap.add((short)6, "category", "ACTIVITY_SET", (short)4);
        filterAttributeMap.add((short)5, "description", "ACTIVITY_SET", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "ACTIVITY_SET", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "ACTIVITY_SET", (short)6);
        filterAttributeMap.add((short)9, "effectivity_start", "ACTIVITY_SET", (short)6);
        filterAttributeMap.add((short)10, "effectivity_end", "ACTIVITY_SET", (short)6);
        filterAttributeMap.add((short)11, "activity_set_revision", "ACTIVITY_SET", (short)4);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createActivitySetStepMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_step_key", "ACTIVITY_SET_STEP", (short)2);
        filterAttributeMap.add((short)3, "activity_set_step_name", "ACTIVITY_SET_STEP", (short)4);
        filterAttributeMap.add((short)5, "hold_addon_key", "ACTIVITY_SET_STEP", (short)2);
        filterAttributeMap.add((short)6, "hold_activity_set_key", "ACTIVITY_SET_STEP", (short)2);
        filterAttributeMap.add((short)7, "image_key", "ACTIVITY_SET_STEP", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_STEP", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createActivitySetLinkMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_link_key", "ACTIVITY_SET_LINK", (short)2);
        filterAttributeMap.add((short)3, "activity_set_key", "ACTIVITY_SET_LINK", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_LINK", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createActivitySetTransitionMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_transition_key", "ACTIVITY_SET_TRANSITION", (short)2);
        filterAttributeMap.add((short)3, "activity_set_transition_name", "ACTIVITY_SET_TRANSITION", (short)4);
        filterAttributeMap.add((short)5, "activity_set_key", "ACTIVITY_SET_TRANSITION", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_TRANSITION", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createActivitySetVariableMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "activity_set_variable_key", "ACTIVITY_SET_VARIABLE", (short)2);
        filterAttributeMap.add((short)3, "activity_set_variable_name", "ACTIVITY_SET_VARIABLE", (short)4);
        filterAttributeMap.add((short)5, "activity_set_key", "ACTIVITY_SET_VARIABLE", (short)2);
        filterAttributeMap.add((short)4, "site_num", "ACTIVITY_SET_VARIABLE", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createAlternateBomItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "alternate_bom_item_key", "ALTERNATE_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)3, "alternate_bom_item_name", "ALTERNATE_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)4, "site_num", "ALTERNATE_BOM_ITEM", (short)1);
        filterAttributeMap.add((short)5, "bom_part_list_key", "ALTERNATE_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)6, "bom_key", "ALTERNATE_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)7, "part_number", "ALTERNATE_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)8, "part_revision", "ALTERNATE_BOM_ITEM", (short)4);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createAlternatePartMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "alternate_part_key", "ALTERNATE_PART", (short)2);
        filterAttributeMap.add((short)3, "alternate_part_name", "ALTERNATE_PART", (short)4);
        filterAttributeMap.add((short)4, "site_num", "ALTERNATE_PART", (short)1);
        filterAttributeMap.add((short)5, "parent_key", "ALTERNATE_PART", (short)2);
        filterAttributeMap.add((short)6, "parent_type", "ALTERNATE_PART", (short)1);
        filterAttributeMap.add((short)7, "part_number", "ALTERNATE_PART", (short)4);
        filterAttributeMap.add((short)8, "part_revision", "ALTERNATE_PART", (short)4);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createAlternatePartGroupMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "alternate_part_group_key", "ALTERNATE_PART_GROUP", (short)2);
        filterAttributeMap.add((short)3, "alternate_part_group_name", "ALTERNATE_PART_GROUP", (short)4);
        filterAttributeMap.add((short)4, "site_num", "ALTERNATE_PART_GROUP", (short)1);
        filterAttributeMap.add((short)5, "parent_key", "ALTERNATE_PART_GROUP", (short)2);
        filterAttributeMap.add((short)6, "parent_type", "ALTERNATE_PART_GROUP", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createApplicationMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "application_key", "APPLICATION", (short)2);
        filterAttributeMap.add((short)3, "application_name", "APPLICATION", (short)4);
        filterAttributeMap.add((short)6, "category", "APPLICATION", (short)4);
        filterAttributeMap.add((short)5, "description", "APPLICATION", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "APPLICATION", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "APPLICATION", (short)6);
        filterAttributeMap.add((short)4, "site_num", "APPLICATION", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createAreaMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "area_key", "AREA", (short)2);
        filterAttributeMap.add((short)3, "area_name", "AREA", (short)4);
        filterAttributeMap.add((short)6, "category", "AREA", (short)4);
        filterAttributeMap.add((short)5, "description", "AREA", (short)4);
        filterAttributeMap.add((short)7, "creation_time", "AREA", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "AREA", (short)6);
        filterAttributeMap.add((short)4, "site_num", "AREA", (short)1);
        filterAttributeMap.add((short)9, "location_key", "AREA", (short)2);
        filterAttributeMap.add((short)10, "location", "LOCATION", (short)4);
        filterAttributeMap.add((short)11, "work_schedule_key", "AREA", (short)2);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createAreaAreaMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "parent_key", "AREA_AREA", (short)2);
        filterAttributeMap.add((short)3, "child_key", "AREA_AREA", (short)2);
        filterAttributeMap.add((short)4, "site_num", "AREA_AREA", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createAreaProductionLineMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "parent_key", "AREA_PRODUCTION_LINE", (short)2);
        filterAttributeMap.add((short)3, "child_key", "AREA_PRODUCTION_LINE", (short)2);
        filterAttributeMap.add((short)4, "site_num", "AREA_PRODUCTION_LINE", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createAreaStorageZoneMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "parent_key", "AREA_STORAGE_ZONE", (short)2);
        filterAttributeMap.add((short)3, "child_key", "AREA_STORAGE_ZONE", (short)2);
        filterAttributeMap.add((short)4, "site_num", "AREA_STORAGE_ZONE", (short)1);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createConsumptionPlanMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "consumption_plan_key", "CONSUMPTION_PLAN", (short)2);
        filterAttributeMap.add((short)3, "consumption_plan_name", "CONSUMPTION_PLAN", (short)4);
        filterAttributeMap.add((short)4, "site_num", "CONSUMPTION_PLAN", (short)1);
        filterAttributeMap.add((short)5, "bom_part_list_key", "CONSUMPTION_PLAN", (short)2);
        filterAttributeMap.add((short)6, "bom_key", "CONSUMPTION_PLAN", (short)2);
        filterAttributeMap.add((short)7, "route_step_key", "CONSUMPTION_PLAN", (short)2);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createProductionPlanMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "production_plan_key", "PRODUCTION_PLAN", (short)2);
        filterAttributeMap.add((short)3, "production_plan_name", "PRODUCTION_PLAN", (short)4);
        filterAttributeMap.add((short)4, "site_num", "PRODUCTION_PLAN", (short)1);
        filterAttributeMap.add((short)5, "bom_part_list_key", "PRODUCTION_PLAN", (short)2);
        filterAttributeMap.add((short)6, "bom_key", "PRODUCTION_PLAN", (short)2);
        filterAttributeMap.add((short)7, "route_step_key", "PRODUCTION_PLAN", (short)2);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createProcessBomMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "bom_key", "PROCESS_BOM", (short)2);
        filterAttributeMap.add((short)9, "bom_name", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)15, "bom_ext_revision", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)10, "bom_revision", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)6, "category", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)5, "description", "PROCESS_BOM", (short)4);
        filterAttributeMap.add((short)12, "produced_part_key", "PROCESS_BOM", (short)2);
        filterAttributeMap.add((short)7, "creation_time", "PROCESS_BOM", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "PROCESS_BOM", (short)6);
        filterAttributeMap.add((short)4, "site_num", "PROCESS_BOM", (short)1);
        filterAttributeMap.add((short)13, "effectivity_start", "PROCESS_BOM", (short)6);
        filterAttributeMap.add((short)14, "effectivity_end", "PROCESS_BOM", (short)6);
        filterAttributeMap.add((short)16, "target_quantity", "PROCESS_BOM", (short)10);
        filterAttributeMap.add((short)17, "order_item_key", "PROCESS_BOM", (short)2);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createProcessOrderMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)6, "category", "PROCESS_ORDER", (short)4);
        filterAttributeMap.add((short)5, "description", "PROCESS_ORDER", (short)4);
        filterAttributeMap.add((short)2, "order_key", "PROCESS_ORDER", (short)2);
        filterAttributeMap.add((short)3, "order_number", "PROCESS_ORDER", (short)4);
        filterAttributeMap.add((short)4, "site_num", "PROCESS_ORDER", (short)1);
        filterAttributeMap.add((short)7, "creation_time", "PROCESS_ORDER", (short)6);
        filterAttributeMap.add((short)8, "last_modified_time", "PROCESS_ORDER", (short)6);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createProcessOrderItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)6, "category", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add((short)5, "description", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add((short)2, "order_item_key", "PROCESS_ORDER_ITEM", (short)2);
        filterAttributeMap.add((short)8, "last_modified_time", "PROCESS_ORDER_ITEM", (short)6);
        filterAttributeMap.add((short)9, "order_key", "PROCESS_ORDER_ITEM", (short)2);
        filterAttributeMap.add((short)12, "part_association_type", "PROCESS_ORDER_ITEM", (short)1);
        filterAttributeMap.add((short)10, "part_number", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add((short)11, "part_revision", "PROCESS_ORDER_ITEM", (short)4);
        filterAttributeMap.add((short)4, "site_num", "PROCESS_ORDER_ITEM", (short)1);
        filterAttributeMap.add((short)13, "quantity", "PROCESS_ORDER_ITEM", (short)10);
        filterAttributeMap.add((short)3, "order_item_name", "PROCESS_ORDER_ITEM", (short)4);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createProcessBomItemMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "bom_item_key", "PROCESS_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)3, "bom_item_name", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)6, "category", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)5, "description", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)8, "last_modified_time", "PROCESS_BOM_ITEM", (short)6);
        filterAttributeMap.add((short)4, "site_num", "PROCESS_BOM_ITEM", (short)1);
        filterAttributeMap.add((short)10, "part_number", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)11, "part_revision", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)12, "bom_key", "PROCESS_BOM_ITEM", (short)2);
        filterAttributeMap.add((short)13, "processing_type", "PROCESS_BOM_ITEM", (short)1);
        filterAttributeMap.add((short)14, "replacement_type", "PROCESS_BOM_ITEM", (short)4);
        filterAttributeMap.add((short)15, "lower_boundary_quantity", "PROCESS_BOM_ITEM", (short)10);
        filterAttributeMap.add((short)16, "quantity", "PROCESS_BOM_ITEM", (short)10);
        filterAttributeMap.add((short)17, "upper_boundary_quantity", "PROCESS_BOM_ITEM", (short)10);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createPersistentObjectMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "object_key", "DS_PERSISTENT_OBJECT", (short)2);
        filterAttributeMap.add((short)3, "object_name", "DS_PERSISTENT_OBJECT", (short)4);
        filterAttributeMap.add((short)8, "site_id", "DS_PERSISTENT_OBJECT", (short)4);
        filterAttributeMap.add((short)5, "creation_time", "DS_PERSISTENT_OBJECT", (short)6);
        filterAttributeMap.add((short)6, "last_modified_time", "DS_PERSISTENT_OBJECT", (short)6);
        filterAttributeMap.add((short)7, "class_name", "DS_PERSISTENT_OBJECT", (short)4);

        return filterAttributeMap;
    }

    private static FilterAttributeMap createUserSequenceMap()
    {
        FilterAttributeMap filterAttributeMap = new FilterAttributeMap();

        filterAttributeMap.add((short)2, "user_seq_key", "USER_SEQUENCE", (short)2);
        filterAttributeMap.add((short)3, "user_seq_name", "USER_SEQUENCE", (short)4);
        filterAttributeMap.add((short)5, "description", "USER_SEQUENCE", (short)4);
        filterAttributeMap.add((short)4, "site_num", "USER_SEQUENCE", (short)1);

        return filterAttributeMap;
    }

}
