package com.allevia.plantops.common.utility;

/**
 * Builds filter attribute maps. The private factory methods here each create
 * and fill one map, registering column attributes for a set of database
 * tables, and return it. Each entry is added as attribute id, column name,
 * table name and column type code.
 */
public class FilterAttributeMapFactory {

    /**
     * Creates and returns FilterAttributeMap for the execution WorkOrderItem
     * table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkOrderItemMap() {
        final FilterAttributeMap workOrderItemMap = new FilterAttributeMap();
        workOrderItemMap.add((short) 2, "order_item_key",
                "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 3, "order_item",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 5, "bom_name",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 6, "bom_revision",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 7, "creation_time",
                "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 8, "finished_time",
                "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 9,
                "last_modified_time", "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 10, "note_key",
                "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 11, "order_key",
                "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 12, "order_state",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 13, "part_number",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 14, "part_revision",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 15,
                "planned_finish_time", "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 16, "planned_line",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 17, "planned_route",
                "WORK_ORDER_ITEMS", (short) 4);
        workOrderItemMap.add((short) 18,
                "planned_start_time", "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 19, "quantity_closed",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 20,
                "quantity_finished", "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 21,
                "quantity_in_progress", "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 22, "quantity_ordered",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 23, "quantity_shipped",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 24, "shipped_time",
                "WORK_ORDER_ITEMS", (short) 6);
        workOrderItemMap.add((short) 4, "site_num",
                "WORK_ORDER_ITEMS", (short) 1);
        workOrderItemMap.add((short) 27,
                "tobj_status_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 28,
                "bill_account_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 29,
                "build_account_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 30,
                "ship_account_key", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 31,
                "user_account_0", "WORK_ORDER_ITEMS", (short) 2);
        workOrderItemMap.add((short) 25, "state",
                "TRACKED_OBJECT_STATUS", (short) 4);
        workOrderItemMap.add((short) 26, "status",
                "TRACKED_OBJECT_STATUS", (short) 4);
        return workOrderItemMap;
    }

    /**
     * Creates and returns FilterAttributeMap for the execution WorkSchedule
     * table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkScheduleMap() {
        final FilterAttributeMap workScheduleMap = new FilterAttributeMap();
        workScheduleMap.add((short) 2, "work_schedule_key",
                "WORK_SCHEDULE", (short) 2);
        workScheduleMap.add((short) 3, "work_schedule_name",
                "WORK_SCHEDULE", (short) 4);
        workScheduleMap.add((short) 6, "category", "WORK_SCHEDULE",
                (short) 4);
        workScheduleMap.add((short) 5, "description",
                "WORK_SCHEDULE", (short) 4);
        workScheduleMap.add((short) 7, "creation_time",
                "WORK_SCHEDULE", (short) 6);
        workScheduleMap.add((short) 8,
                "last_modified_time", "WORK_SCHEDULE", (short) 6);
        workScheduleMap.add((short) 4, "site_num", "WORK_SCHEDULE", (short) 1);
        return workScheduleMap;
    }

    /**
     * Creates and returns FilterAttributeMap for the execution WorkScheduleShiftRel
     * table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createWorkScheduleShiftRelationMap() {
        final FilterAttributeMap workScheduleShiftRelationMap = new FilterAttributeMap();
        workScheduleShiftRelationMap.add((short) 2, "site_num",
                "WORK_SCHEDULE_SHIFT_REL", (short) 1);
        workScheduleShiftRelationMap.add((short) 3,
                "work_schedule_key", "WORK_SCHEDULE_SHIFT_REL", (short) 2);
        workScheduleShiftRelationMap.add((short) 4,
                "shift_key", "WORK_SCHEDULE_SHIFT_REL", (short) 2);
        return workScheduleShiftRelationMap;
    }

    /**
     * Creates and returns FilterAttributeMap for the execution UserGroup table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createUserGroupMap() {
        final FilterAttributeMap userGroupMap = new FilterAttributeMap();
        userGroupMap.add((short) 2, "group_key", "APP_GROUP",
                (short) 2);
        userGroupMap.add((short) 3, "group_name", "APP_GROUP",
                (short) 4);
        userGroupMap.add((short) 4, "site_num", "APP_GROUP",
                (short) 1);
        userGroupMap.add((short) 5, "description", "APP_GROUP",
                (short) 4);
        userGroupMap.add((short) 6, "category", "APP_GROUP",
                (short) 4);
        userGroupMap.add((short) 7, "creation_time", "APP_GROUP",
                (short) 6);
        userGroupMap.add((short) 8, "last_modified_time",
                "APP_GROUP", (short) 6);
        userGroupMap.add((short) 9, "display_name", "APP_GROUP",
                (short) 4);
        userGroupMap.add((short) 11, "privilege", "APP_GROUP",
                (short) 1);
        userGroupMap.add((short) 12, "shift_key", "APP_GROUP",
                (short) 2);
        return userGroupMap;
    }

    /**
     * Creates and returns FilterAttributeMap for the execution
     * DataDictionaryClass table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createDataDictionaryClassMap() {
        final FilterAttributeMap dataDictionaryClassMap = new FilterAttributeMap();
        dataDictionaryClassMap.add((short) 2,
                "data_dict_class_key", "DATA_DICT_CLASS", (short) 2);
        dataDictionaryClassMap.add((short) 3, "name",
                "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 4, "site_num", "DATA_DICT_CLASS",
                (short) 1);
        dataDictionaryClassMap.add((short) 5,
                "description", "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 6,
                "category", "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 7,
                "creation_time", "DATA_DICT_CLASS", (short) 6);
        dataDictionaryClassMap.add((short) 8,
                "last_modified_time", "DATA_DICT_CLASS", (short) 6);
        dataDictionaryClassMap.add((short) 10, "bean_name",
                "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 11, "name_space",
                "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 12,
                "category_id", "DATA_DICT_CLASS", (short) 4);
        dataDictionaryClassMap.add((short) 13,
                "message_pack_key", "DATA_DICT_CLASS", (short) 2);
        return dataDictionaryClassMap;
    }

    /**
     * Creates and returns FilterAttributeMap for the execution
     * DataDictionaryElement table.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createDataDictionaryElementMap() {
        final FilterAttributeMap dataDictionaryElementMap = new FilterAttributeMap();
        dataDictionaryElementMap.add((short) 2,
                "data_dict_elem_key", "DATA_DICT_ELEM", (short) 2);
        dataDictionaryElementMap.add((short) 3, "name",
                "DATA_DICT_ELEM", (short) 4);
        dataDictionaryElementMap.add((short) 4, "site_num", "DATA_DICT_ELEM",
                (short) 1);
        return dataDictionaryElementMap;
    }

    /**
     * Creates and returns FilterAttributeMap for the execution dcs instance
     * objects.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createDCSInstanceMap() {
        final FilterAttributeMap map = new FilterAttributeMap();
        map.add((short) 2, "dc_instance_key", "DC_XXX",
            (short) 2);
        map.add((short) 5, "creation_time", "DC_XXX",
            (short) 6);
        map.add((short) 6, "last_modified_time", "DC_XXX",
            (short) 6);
        map.add((short) 4, "site_num", "DC_XXX", (short) 1);
        map.add((short) 7, "is_finished", "DC_XXX",
            (short) 1);
        map.add((short) 8, "dslocation", "DC_XXX",
            (short) 4);
        map.add((short) 9, "op_name", "DC_XXX", (short) 4);
        map.add((short) 10, "object_key", "DC_XXX", (short) 2);
        map.add((short) 11, "object_type", "DC_XXX", (short) 4);
        map.add((short) 12, "object_name", "DC_XXX", (short) 4);
        map.add((short) 14, "route_name", "DC_XXX", (short) 4);
        map.add((short) 18, "route_key", "DC_XXX", (short) 2);
        map.add((short) 15, "route_step_name", "DC_XXX",
            (short) 4);
        map.add((short) 16, "user_name", "DC_XXX", (short) 4);
        return map;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * LABEL and entities that relate to LABEL to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity LABEL.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLabelMap() {
        final FilterAttributeMap labelMap = new FilterAttributeMap();
        labelMap.add((short) 2, "label_key", "LABEL", (short) 2);
        labelMap.add((short) 11, "site_num", "LABEL", (short) 1);
        labelMap.add((short) 3, "description", "LABEL", (short) 4);
        labelMap.add((short) 4, "label_design_name", "LABEL", (short) 4);
        labelMap.add((short) 5, "label_design_revision", "LABEL", (short) 4);
        labelMap.add((short) 6, "guid", "LABEL", (short) 4);
        labelMap.add((short) 7, "object_type", "LABEL", (short) 4);
        labelMap.add((short) 8, "object_key", "LABEL", (short) 2);
        labelMap.add((short) 9, "reprint_counter", "LABEL", (short) 2);
        labelMap.add((short) 10, "scrapped", "LABEL", (short) 2);
        return labelMap;
    }

    /**
     * Creates and returns FilterAttributeMap for the entity LABEL_HISTORY.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLabelHistoryMap() {
        final FilterAttributeMap labelHistoryMap = new FilterAttributeMap();
        labelHistoryMap.add((short) 7, "action",
                "LABEL_HISTORY", (short) 4);
        labelHistoryMap.add((short) 13, "action_time",
                "LABEL_HISTORY", (short) 6);
        labelHistoryMap.add((short) 8, "user_name", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add((short) 11, "printer", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add((short) 12, "workstation",
                "LABEL_HISTORY", (short) 4);
        labelHistoryMap.add((short) 14, "result", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add((short) 16, "guid", "LABEL_HISTORY",
                (short) 4);
        labelHistoryMap.add((short) 5, "label_key", "LABEL_HISTORY",
            (short) 2);
        labelHistoryMap.add((short) 4, "site_num", "LABEL_HISTORY",
            (short) 1);
        labelHistoryMap.add((short) 6, "site_num", "LABEL_HISTORY",
            (short) 1);
        return labelHistoryMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * RuntimeActivitySetStep and entities that relate to RuntimeActivitySetStep
     * to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity
     * RuntimeActivitySetStep.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createRuntimeActivitySetStepMap() {
        final FilterAttributeMap runtimeActivitySetStepMap = new FilterAttributeMap();
        runtimeActivitySetStepMap.add((short) 2,
                "rt_activity_set_step_key", "RT_ACTIVITY_SET_STEP", (short) 2);
        runtimeActivitySetStepMap.add((short) 3, "name",
                "RT_ACTIVITY_SET_STEP", (short) 4);
        runtimeActivitySetStepMap.add((short) 4, "site_num",
                "RT_ACTIVITY_SET_STEP", (short) 1);
        return runtimeActivitySetStepMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * RuntimeActivitySet and entities that relate to RuntimeActivitySet to
     * database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity RuntimeActivitySet.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createRuntimeActivitySetMap() {
        final FilterAttributeMap runtimeActivitySetMap = new FilterAttributeMap();
        runtimeActivitySetMap.add((short) 2,
                "rt_activity_set_key", "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 3, "name",
                "RT_ACTIVITY_SET", (short) 4);
        runtimeActivitySetMap.add((short) 5,
                "activity_set_key", "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 6, "state",
                "RT_ACTIVITY_SET", (short) 1);
        runtimeActivitySetMap.add((short) 7, "station_key",
                "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 8, "creator_key",
                "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 9,
                "last_modifier_key", "RT_ACTIVITY_SET", (short) 2);
        runtimeActivitySetMap.add((short) 12, "creation_time",
                "RT_ACTIVITY_SET", (short) 6);
        runtimeActivitySetMap.add((short) 16, "last_modified_time",
          "RT_ACTIVITY_SET", (short) 6);
        runtimeActivitySetMap.add((short) 4, "site_num",
                "RT_ACTIVITY_SET", (short) 1);
        return runtimeActivitySetMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * State and entities that relate to State to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity State.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createStateMap() {
        final FilterAttributeMap stateMap = new FilterAttributeMap();
        stateMap.add((short) 2, "state_key", "STATE",
          (short) 2);
        stateMap.add((short) 3, "state_name", "STATE",
          (short) 4);
        stateMap.add((short) 9, "fsm_key", "STATE",
          (short) 2);
        stateMap.add((short) 4, "site_num",
          "STATE", (short) 1);
        return stateMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * ObjectState and entities that relate to ObjectState to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity ObjectState.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createObjectStateMap() {
        final FilterAttributeMap objectStateMap = new FilterAttributeMap();
        objectStateMap.add((short) 4, "site_num", "OBJECT_STATE",
          (short) 1);
        objectStateMap.add((short) 9,
          "object_type", "OBJECT_STATE", (short) 2);
        objectStateMap.add((short) 11,
          "object_key", "OBJECT_STATE", (short) 2);
        objectStateMap.add((short) 10, "state_key",
          "OBJECT_STATE", (short) 2);
        objectStateMap.add((short) 12, "object_state_history_key",
            "OBJECT_STATE", (short) 2);
        return objectStateMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * ObjectStateHistory and entities that relate to ObjectStateHistory to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity ObjectStateHistory.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createObjectStateHistoryMap() {
        final FilterAttributeMap objectStateHistoryMap = new FilterAttributeMap();
        objectStateHistoryMap.add((short) 5, "object_type",
            "OBJECT_STATE_HISTORY", (short) 1);
        objectStateHistoryMap.add((short) 9, "object_key",
            "OBJECT_STATE_HISTORY", (short) 2);
        objectStateHistoryMap.add((short) 6, "fsm_relationship_name",
            "OBJECT_STATE_HISTORY", (short) 4);
        objectStateHistoryMap.add((short) 7, "state_name",
            "OBJECT_STATE_HISTORY", (short) 4);
        objectStateHistoryMap.add((short) 8, "entry_time",
            "OBJECT_STATE_HISTORY", (short) 6);
        objectStateHistoryMap.add((short) 11, "entry_time_u",
            "OBJECT_STATE_HISTORY", (short) 6);
        objectStateHistoryMap.add((short) 10, "exit_time",
            "OBJECT_STATE_HISTORY", (short) 6);
        objectStateHistoryMap.add((short) 2, "object_state_history_key",
            "OBJECT_STATE_HISTORY", (short) 2);
        objectStateHistoryMap.add((short) 4, "site_num",
          "OBJECT_STATE_HISTORY", (short) 1);
        return objectStateHistoryMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * Task and entities that relate to Task to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity Task.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTaskMap() {
        final FilterAttributeMap taskMap = new FilterAttributeMap();
        taskMap.add((short) 2, "task_key", "TASK", (short) 2);
        taskMap.add((short) 3, "task_name", "TASK", (short) 4);
        taskMap.add((short) 9, "task_type", "TASK", (short) 1);
        taskMap.add((short) 10, "large_image_key", "TASK", (short) 2);
        taskMap.add((short) 12, "small_image_key", "TASK", (short) 2);
        taskMap.add((short) 11, "message_pack_key", "TASK", (short) 2);
        taskMap.add((short) 13,
            "task_permitted_privilege_key", "TASK", (short) 2);
        taskMap.add((short) 7, "creation_time", "TASK", (short) 6);
        taskMap.add((short) 6, "category", "TASK", (short) 4);
        taskMap.add((short) 14, "short_description", "TASK", (short) 4);
        taskMap.add((short) 8, "last_modified_time", "TASK", (short) 6);
        taskMap.add((short) 4, "site_num", "TASK", (short) 1);
        return taskMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * TaskGroup and entities that relate to Task to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity TaskGroup.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTaskGroupMap() {
        final FilterAttributeMap taskGroupMap = new FilterAttributeMap();
        taskGroupMap.add((short) 2, "task_group_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add((short) 3, "task_group_name", "TASK_GROUP", (short) 4);
        taskGroupMap.add((short) 4, "site_num", "TASK_GROUP", (short) 1);
        taskGroupMap.add((short) 6, "category", "TASK_GROUP", (short) 4);
        taskGroupMap.add((short) 8, "last_modified_time", "TASK_GROUP", (short) 6);
        taskGroupMap.add((short) 12, "message_pack_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add((short) 9, "short_description", "TASK_GROUP", (short) 4);
        taskGroupMap.add((short) 10, "large_image_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add((short) 11, "small_image_key", "TASK_GROUP", (short) 2);
        taskGroupMap.add((short) 7, "creation_time", "TASK_GROUP", (short) 6);
        return taskGroupMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * TaskItem and entities that relate to Task to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity TaskItem.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createTaskItemMap() {
        final FilterAttributeMap taskItemMap = new FilterAttributeMap();
        taskItemMap.add((short) 9, "form_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 10, "activity_set_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 12, "small_image_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 11, "large_image_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 13, "access_privilege_key_1",
            "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 14, "access_privilege_key_2",
            "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 15, "access_privilege_key_3",
            "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 16, "filter_key", "TASK_ITEM", (short) 2);
        taskItemMap.add((short) 4, "site_num", "TASK_ITEM", (short) 1);
        return taskItemMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * LogicalDevice template and entities that relate to LDTemplate to database
     * tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity LogicalDevice
     * template.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLDTemplateMap() {
        final FilterAttributeMap ldTemplateMap = new FilterAttributeMap();
        ldTemplateMap.add((short) 2, "template_key",
                "LD_TEMPLATE", (short) 2);
        ldTemplateMap.add((short) 3, "template_name",
                "LD_TEMPLATE", (short) 4);
        ldTemplateMap.add((short) 6, "category",
                "LD_TEMPLATE", (short) 4);
        ldTemplateMap.add((short) 5, "description",
                "LD_TEMPLATE", (short) 4);
        ldTemplateMap.add((short) 7, "creation_time",
                "LD_TEMPLATE", (short) 6);
        ldTemplateMap.add((short) 8,
                "last_modified_time", "LD_TEMPLATE", (short) 6);
        ldTemplateMap.add((short) 4, "site_num",
                "LD_TEMPLATE", (short) 1);
        ldTemplateMap.add((short) 9, "definition",
                "LD_TEMPLATE", (short) 4);
        return ldTemplateMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * LDTagSetDefinition template and entities that relate to LDTagSetDefinition
     * to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity LDTagSetDefinition
     * template.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLDTagSetDefinitionMap() {
        final FilterAttributeMap tagSetDefinitionMap = new FilterAttributeMap();
        tagSetDefinitionMap.add((short) 2,
                "tagset_definition_key", "LD_TAGSET_DEFINITION", (short) 2);
        tagSetDefinitionMap.add((short) 3,
                "tagset_definition_name", "LD_TAGSET_DEFINITION", (short) 4);
        tagSetDefinitionMap.add((short) 6,
                "category", "LD_TAGSET_DEFINITION", (short) 4);
        tagSetDefinitionMap.add((short) 5,
                "description", "LD_TAGSET_DEFINITION", (short) 4);
        tagSetDefinitionMap.add((short) 7,
                "creation_time", "LD_TAGSET_DEFINITION", (short) 6);
        tagSetDefinitionMap.add((short) 8,
                "last_modified_time", "LD_TAGSET_DEFINITION", (short) 6);
        tagSetDefinitionMap.add((short) 4, "site_num",
            "LD_TAGSET_DEFINITION", (short) 1);
        return tagSetDefinitionMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * ProcessStepProducedSublotInfo and entities that relate to
     * ProcessStepProducedSublotInfo to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity
     * ProcessStepProducedSublotInfo.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProcessStepProducedSublotInfoMap() {
        final FilterAttributeMap psProducedSublotInfoMap = new FilterAttributeMap();
        psProducedSublotInfoMap.add((short) 2,
                "produced_sublot_info_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        psProducedSublotInfoMap.add((short) 5,
                "batch_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        psProducedSublotInfoMap.add((short) 8,
                "order_item_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        psProducedSublotInfoMap.add((short) 9,
                "control_recipe_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        return psProducedSublotInfoMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * ProcessStepProducedSublot and entities that relate to
     * ProcessStepProducedSublot to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity
     * ProcessStepProducedSublot.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProducedSublotMap() {
        final FilterAttributeMap psProducedSublotMap = new FilterAttributeMap();
        psProducedSublotMap.add((short) 2,
                "produced_sublot_key", "PRODUCED_SUBLOT", (short) 2);
        psProducedSublotMap.add(
                (short) 5,
                "produced_sublot_info_key", "PRODUCED_SUBLOT", (short) 2);
        psProducedSublotMap.add(
                (short) 6,
                "sublot_key", "PRODUCED_SUBLOT", (short) 2);
        return psProducedSublotMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the entity
     * LogItem and entities that relate to LogItem to database tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity LogItem.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createLogItemMap() {
        final FilterAttributeMap logItemMap = new FilterAttributeMap();
        logItemMap.add((short) 2, "log_entry_key",
                "CONSOLIDATED_LOG", (short) 2);
        logItemMap.add((short) 3, "CONSOLIDATED_LOG",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 2, "log_level",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 5, "src_ip_address",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 3, "src_id",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 6, "src_type",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 8, "log_msg",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 7, "log_entry_seq",
                "CONSOLIDATED_LOG", (short) 4);
        logItemMap.add((short) 4, "site_num",
                "CONSOLIDATED_LOG", (short) 4);
        return logItemMap;
    }

    /***************************************************************************
     * The following methods are all used to map certain attributes of the
     * entity ProducedSublotInfo and entities that relate to ProducedSublotInfo to database
     * tables.
     **************************************************************************/

    /**
     * Creates and returns FilterAttributeMap for the entity
     * ProducedSublotInfo.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createProducedSublotInfoMap() {
        final FilterAttributeMap producedSublotInfoMap = new FilterAttributeMap();
        producedSublotInfoMap.add((short) 2,
                "produced_sublot_info_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        producedSublotInfoMap.add((short) 5,
                "produced_sublot_info_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        producedSublotInfoMap.add((short) 6,
                "batch_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        producedSublotInfoMap.add((short) 7,
                "control_recipe_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        producedSublotInfoMap.add((short) 8,
                "oso_key", "PRODUCED_SUBLOT_INFO", (short) 2);
        return producedSublotInfoMap;
    }

    /**
     * Creates and returns FilterAttributeMap for the entity
     * StateProxy.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createStateProxyMap() {
        final FilterAttributeMap retMap = new FilterAttributeMap();
        retMap.add((short) 2, "state_proxy_key", "STATE_PROXY",
          (short) 2);
        retMap.add((short) 3, "state_proxy_name", "STATE_PROXY",
          (short) 4);
        retMap.add((short) 4, "site_num", "STATE_PROXY",
          (short) 1);
        retMap.add((short) 6, "category", "STATE_PROXY",
          (short) 4);
        retMap.add((short) 5, "description", "STATE_PROXY",
          (short) 4);
        retMap.add((short) 7, "creation_time",
          "STATE_PROXY", (short) 6);
        retMap.add((short) 8, "last_modified_time",
          "STATE_PROXY", (short) 6);
        return retMap;
    }

    /**
     * Creates and returns FilterAttributeMap for the entity
     * StateProxyMember.
     *
     * @return the created FilterAttributeMap
     */
    private static FilterAttributeMap createStateProxyMemberMap() {
        final FilterAttributeMap retMap = new FilterAttributeMap();
        retMap.add((short) 2, "state_proxy_member_key",
            "STATE_PROXY_MEMBER", (short) 2);
        retMap.add((short) 7, "state_proxy_key",
            "STATE_PROXY_MEMBER", (short) 2);
        retMap.add((short) 5, "object_key",
            "STATE_PROXY_MEMBER", (short) 2);
        retMap.add((short) 6, "object_type",
            "STATE_PROXY_MEMBER", (short) 1);
        retMap.add((short) 8, "association_status",
            "STATE_PROXY_MEMBER", (short) 1);
        return retMap;
    }
}
