/*
 * Fills the XFR_SCHEMA_OBJECT table with one row per database table, giving each row its transfer
 * settings, an order number, a purge type and an audit type. preCommandScript runs the parent's
 * step, deletes every existing row, and then writes the rows in a long fixed list. It does this
 * through three private helpers, one per kind of table, and ends with four control tables whose
 * values are fully fixed. Each helper copies the shared insert prefix held in xsoHead, appends the
 * ten values as SQL literals and runs the statement through the inherited dbc.
 * updateXSOTablespaceMapForAuditTables is a separate step that rewrites the tablespace columns of
 * whatever rows the table holds, choosing SQL text by database vendor.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.constants.IDBConfigConstants;

/**
 * Overrides preCommandScript from CommandFileHelper and sends all of its SQL through the inherited
 * dbc field; xsoHead is the only state declared in this class.
 */
public class DBTSMap extends CommandFileHelper
{
    /**
     * Shared start of every insert: the table, the ten column names in a fixed order and the
     * opening of the value list. Each helper copies it into a new buffer and appends exactly ten
     * values plus a closing parenthesis, so the value order in every helper must match this column
     * list. It is null until the constructor has run.
     */
    private String xsoHead = null;

    /**
     * Builds the insert prefix once; nothing reassigns it afterwards, so every statement built
     * later starts with the same text.
     */
    public DBTSMap()
    {
        // The column order fixes each value's position: object_name, object_type, xfr_action,
        // xfr_range, xfr_selection, xfr_method, xfr_bookmark, object_order, purge_type,
        // audit_type. Adding or reordering a column means changing all three helpers and the four
        // control-table literals to match.
        xsoHead =
           "insert into XFR_SCHEMA_OBJECT " +
           "(object_name, object_type, xfr_action, xfr_range, xfr_selection, xfr_method, " +
           "xfr_bookmark, object_order, purge_type, audit_type) values (";
    }

    /**
     * Writes each row with its own execute call, in the order listed. An exception from any call
     * ends the method before the later rows are written.
     */
    public void preCommandScript() throws Exception
    {
        // Lets the parent's pre-command step run before any of this class's SQL.
        super.preCommandScript();

        // Purge type values passed to many of the calls below. The helpers store them as written,
        // between single quotes. The TRX_ tables pass a literal of their own instead.
        String HUGE = "test&data";
        String LRT = "runtime";

        // Clears every row first, so the inserts below rebuild the table from nothing rather than
        // adding to rows left by an earlier run. It must stay ahead of the first insert.
        dbc.execute("delete from XFR_SCHEMA_OBJECT");

        // The base table gets an updatable row and its _A table an insert-only row with audit_type
        // 0; many pairs below follow this shape. Here the insert ends with ('ACCESS_PRIVILEGE',
        // 'Table', 'Dual', 'Interval', 'Dual', 'DTS', 'Dual', 100, null, 2).
        xsoTableWithUpdates("ACCESS_PRIVILEGE", 100, null, 2);
        xsoInsertOnlyTable("ACCESS_PRIVILEGE_A", 100, null, 0);
        xsoInsertOnlyTable("ACCESS_PRIVILEGE_GROUP", 100, null, 2);
        xsoInsertOnlyTable("ACCESS_PRIVILEGE_GROUP_A", 100, null, 0);
        xsoTableWithUpdates("ACCOUNT", 100, null, 2);
        xsoInsertOnlyTable("ACCOUNT_A", 100, null, 0);
        // Tables listed through xsoUnTransferredTable get null xfr_action, xfr_range and
        // xfr_method and a fixed object_order of 100. The audit_type argument still varies: here
        // it is 1 for the base table and 0 for its _A table.
        xsoUnTransferredTable("ACTIVITY_SET", null, 1);
        xsoUnTransferredTable("ACTIVITY_SET_A", null, 0);
        xsoUnTransferredTable("ACTIVITY_SET_LINK", null, 1);
        xsoUnTransferredTable("ACTIVITY_SET_LINK_A", null, 0);
        xsoUnTransferredTable("ACTIVITY_SET_STEP", null, 1);
        xsoUnTransferredTable("ACTIVITY_SET_STEP_A", null, 0);
        xsoUnTransferredTable("ACTIVITY_SET_STEP_BLOB", null, 1);
        xsoUnTransferredTable("ACTIVITY_SET_STEP_BLOB_A", null, 0);
        xsoUnTransferredTable("ACTIVITY_SET_TRANSITION", null, 1);
        xsoUnTransferredTable("ACTIVITY_SET_TRANSITION_A", null, 0);
        xsoUnTransferredTable("ACTIVITY_SET_VARIABLE", null, 1);
        xsoUnTransferredTable("ACTIVITY_SET_VARIABLE_A", null, 0);

        xsoUnTransferredTable("ADDON", null, 1);
        xsoUnTransferredTable("ADDON_A", null, 0);
        xsoUnTransferredTable("ADDON_BLOB", null, 1);
        xsoUnTransferredTable("ADDON_BLOB_A", null, 0);

        xsoTableWithUpdates("ALTERNATE_BOM_ITEM", 100, null, 2);
        xsoInsertOnlyTable("ALTERNATE_BOM_ITEM_A", 100, null, 0);
        xsoTableWithUpdates("ALTERNATE_PART", 100, null, 2);
        xsoInsertOnlyTable("ALTERNATE_PART_A", 100, null, 0);
        xsoTableWithUpdates("ALTERNATE_PART_GROUP", 100, null, 2);
        xsoInsertOnlyTable("ALTERNATE_PART_GROUP_A", 100, null, 0);
        xsoTableWithUpdates("APP_GROUP", 100, null, 2);
        xsoInsertOnlyTable("APP_GROUP_A", 100, null, 0);
        xsoTableWithUpdates("APP_TABLE", 100, null, 2);
        xsoInsertOnlyTable("APP_TABLE_A", 100, null, 0);
        xsoInsertOnlyTable("APP_TABLE_COLUMN", 100, null, 2);
        xsoInsertOnlyTable("APP_TABLE_COLUMN_A", 100, null, 0);
        xsoInsertOnlyTable("APP_TABLE_INDEX", 100, null, 2);
        xsoInsertOnlyTable("APP_TABLE_INDEX_A", 100, null, 0);

        // The five-argument form with true writes 'ADO' instead of 'DTS' into xfr_method. Here
        // purge_type is taken from HUGE.
        xsoInsertOnlyTable("APP_TABLE_BLOB", 100, HUGE, 3, true);
        xsoInsertOnlyTable("APP_TABLE_BLOB_A", 100, HUGE, 0, true);

        xsoTableWithUpdates("APPLICATION_LOG_ITEM", 100, null, 2);
        xsoInsertOnlyTable("APPLICATION_LOG_ITEM_A", 100, null, 0);
        xsoTableWithUpdates("APP_USER", 100, null, 2);
        xsoInsertOnlyTable("APP_USER_A", 100, null, 0);
        xsoUnTransferredTable("APP_USER_ACTIVE_SESSION", null, 0);
        xsoInsertOnlyTable("APP_USER_GROUP_LIST", 100, null, 2);
        xsoInsertOnlyTable("APP_USER_GROUP_LIST_A", 100, null, 0);
        xsoTableWithUpdates("APPLICATION", 100, null, 2);
        xsoInsertOnlyTable("APPLICATION_A", 100, null, 0);
        xsoTableWithUpdates("APPLICATION_ITEM", 100, null, 2);
        xsoInsertOnlyTable("APPLICATION_ITEM_A", 100, null, 0);
        xsoUnTransferredTable("APPLICATION_PROPERTY", null, 0);

        xsoTableWithUpdates("AREA", 100, null, 2);
        xsoInsertOnlyTable("AREA_A", 100, null, 0);
        xsoTableWithUpdates("AREA_AREA", 100, null, 2);
        xsoInsertOnlyTable("AREA_AREA_A", 100, null, 0);
        xsoTableWithUpdates("AREA_PRODUCTION_LINE", 100, null, 2);
        xsoInsertOnlyTable("AREA_PRODUCTION_LINE_A", 100, null, 0);
        xsoTableWithUpdates("AREA_STORAGE_ZONE", 100, null, 2);
        xsoInsertOnlyTable("AREA_STORAGE_ZONE_A", 100, null, 0);

        // BATCH takes LRT as its purge type while BATCH_A is written with null. Purge type is
        // passed per row, so the two tables of a pair need not share it.
        xsoTableWithUpdates("BATCH", 100, LRT, 3);
        xsoInsertOnlyTable("BATCH_A", 100, null, 0);
        xsoTableWithUpdates("BOM", 100, null, 2);
        xsoInsertOnlyTable("BOM_A", 100, null, 0);
        xsoTableWithUpdates("BOM_PART_LIST", 100, null, 2);
        xsoInsertOnlyTable("BOM_PART_LIST_A", 100, null, 0);
        // object_order is passed per table rather than fixed. BOX and BOX_A both use 50, so the
        // BOX insert ends with 'Dual', 50, 'runtime', 3).
        xsoTableWithUpdates("BOX", 50, LRT, 3);
        xsoInsertOnlyTable("BOX_A", 50, LRT, 0);
        xsoTableWithUpdates("BOX_CONTENT", 100, LRT, 3);
        xsoInsertOnlyTable("BOX_CONTENT_A", 100, LRT, 0);
        xsoTableWithUpdates("CARRIER", 50, null, 2);
        xsoInsertOnlyTable("CARRIER_A", 50, null, 0);
        xsoTableWithUpdates("CARRIER_CLASS", 100, null, 2);
        xsoInsertOnlyTable("CARRIER_CLASS_A", 100, null, 0);
        xsoInsertOnlyTable("CARRIER_CLASS_CARRIER", 100, null, 2);
        xsoInsertOnlyTable("CARRIER_CLASS_CARRIER_A", 100, null, 0);
        xsoTableWithUpdates("CHECKLIST", 100, null, 2);
        xsoInsertOnlyTable("CHECKLIST_A", 100, null, 0);
        xsoTableWithUpdates("CHECKLIST_INSTANCE", 100, LRT, 3);
        xsoInsertOnlyTable("CHECKLIST_INSTANCE_A", 100, LRT, 0);

        xsoInsertOnlyTable("CHECKLIST_INSTANCE_ITEM", 100, LRT, 3);
        xsoInsertOnlyTable("CHECKLIST_INSTANCE_ITEM_A", 100, LRT, 0);

        xsoInsertOnlyTable("CHECKLIST_ITEM", 100, null, 2);
        xsoInsertOnlyTable("CHECKLIST_ITEM_A", 100, null, 0);
        xsoUnTransferredTable("CHECKOUT_ITEM", null, 0);
        xsoUnTransferredTable("CLASS_TABLE_MAP", null, 0);

        xsoTableWithUpdates("CONFIGURATION_PROPERTY", 100, null, 2);
        xsoInsertOnlyTable("CONFIGURATION_PROPERTY_A", 100, null, 0);

        xsoTableWithUpdates("CONNECTABLE_GRAPH_INFO", 100, null, 2);
        xsoInsertOnlyTable("CONNECTABLE_GRAPH_INFO_A", 100, null, 0);
        xsoTableWithUpdates("CONNECTION", 100, null, 2);
        xsoInsertOnlyTable("CONNECTION_A", 100, null, 0);
        xsoTableWithUpdates("CONNECTION_DIRECTION", 100, null, 2);
        xsoInsertOnlyTable("CONNECTION_DIRECTION_A", 100, null, 0);
        xsoUnTransferredTable("CONSOLIDATED_LOG", null, 0);

        xsoTableWithUpdates("CONSUMED_PART", 90, LRT, 3);
        xsoInsertOnlyTable("CONSUMED_PART_A", 90, LRT, 0);
        xsoTableWithUpdates("CONSUMPTION_PLAN", 100, null, 2);
        xsoInsertOnlyTable("CONSUMPTION_PLAN_A", 100, null, 0);
        xsoTableWithUpdates("CONTROL_RECIPE", 100, null, 3);
        xsoInsertOnlyTable("CONTROL_RECIPE_A", 100, null, 0);

        // CREW_USER is written on its own, with audit_type 0 and no matching _A row.
        xsoInsertOnlyTable("CREW_USER", 100, LRT, 0);

        xsoUnTransferredTable("CUD_SUPPORT", null, 0);
        xsoTableWithUpdates("DATA_DICT_CLASS", 100, null, 2);
        xsoInsertOnlyTable("DATA_DICT_CLASS_A", 100, null, 0);
        xsoTableWithUpdates("DATA_DICT_ELEM", 100, null, 2);
        xsoInsertOnlyTable("DATA_DICT_ELEM_A", 100, null, 0);
        xsoUnTransferredTable("DATA_TYPE_CLASS_NAME_MAP", null, 0);
        xsoUnTransferredTable("DATABASE_CHANGELOG", null, 0);
        xsoUnTransferredTable("ALLEVIA_CODES", null, 0);
        xsoUnTransferredTable("ALLEVIA_SEQUENCE", null, 0);
        xsoUnTransferredTable("DBPS", null, 0);
        xsoTableWithUpdates("DCS", 100, null, 2);
        xsoInsertOnlyTable("DCS_A", 100, null, 0);
        xsoInsertOnlyTable("DCS_LIST", 100, null, 2);
        xsoInsertOnlyTable("DCS_LIST_A", 100, null, 0);
        xsoInsertOnlyTable("DCS_PARM", 100, null, 2);
        xsoInsertOnlyTable("DCS_PARM_A", 100, null, 0);
        xsoInsertOnlyTable("DC_BLOB", 100, HUGE, 3, true);
        xsoInsertOnlyTable("DC_BLOB_A", 100, HUGE, 0, true);
        xsoTableWithUpdates("DEFECT_REPAIR_ENTRY", 100, HUGE, 3);
        xsoInsertOnlyTable("DEFECT_REPAIR_ENTRY_A", 100, HUGE, 0);
        xsoUnTransferredTable("DISPLAY_ITEM", null, 0);
        xsoUnTransferredTable("DS_ADMIN_LOG", null, 0);
        xsoUnTransferredTable("DS_CFG_SERVER", null, 0);
        xsoUnTransferredTable("DS_LICENSE_USAGE", null, 0);
        xsoTableWithUpdates("DS_LIST", 100, null, 2);
        xsoInsertOnlyTable("DS_LIST_A", 100, null, 0);
        xsoInsertOnlyTable("DS_LIST_ITEM", 100, null, 2);
        xsoInsertOnlyTable("DS_LIST_ITEM_A", 100, null, 0);
        xsoUnTransferredTable("DS_OBJECT", null, 2);
        xsoUnTransferredTable("DS_OBJECT_A", null, 0);
        xsoUnTransferredTable("DS_OBJECT_BLOB", null, 2);
        xsoUnTransferredTable("DS_OBJECT_BLOB_A", null, 0);
        // An untransferred row can still carry a purge type. Here purge_type is written from HUGE
        // even though xfr_action and xfr_method stay null.
        xsoUnTransferredTable("DS_PERSISTENT_OBJECT", HUGE, 3);
        xsoUnTransferredTable("DS_PERSISTENT_OBJECT_A", HUGE, 0);
        xsoUnTransferredTable("DS_TABLESPACE_MAP", null, 0);
        xsoUnTransferredTable("EJB_DEFAULT_PRIVILEGE", null, 0);

        xsoInsertOnlyTable("EMBEDDED_ROUTE_LIST", 100, null, 2);
        xsoInsertOnlyTable("EMBEDDED_ROUTE_LIST_A", 100, null, 0);

        xsoTableWithUpdates("EQUIP_PRODUCTION_QUEUE", 100, null, 2);
        xsoInsertOnlyTable("EQUIP_PRODUCTION_QUEUE_A", 100, null, 0);
        xsoTableWithUpdates("EQUIPMENT", 100, null, 2);
        xsoInsertOnlyTable("EQUIPMENT_A", 100, null, 0);
        xsoTableWithUpdates("EQUIPMENT_CLASS", 100, null, 2);
        xsoInsertOnlyTable("EQUIPMENT_CLASS_A", 100, null, 0);
        xsoInsertOnlyTable("EQUIPMENT_CLASS_EQUIP", 100, null, 2);
        xsoInsertOnlyTable("EQUIPMENT_CLASS_EQUIP_A", 100, null, 0);
        xsoTableWithUpdates("EQUIPMENT_EQUIPMENT", 100, null, 2);
        xsoInsertOnlyTable("EQUIPMENT_EQUIPMENT_A", 100, null, 0);
        xsoTableWithUpdates("ESIGNATURE_DEFINITION", 100, null, 2);
        xsoInsertOnlyTable("ESIGNATURE_DEFINITION_A", 100, null, 0);
        xsoTableWithUpdates("EXCEPTION_DAY", 100, null, 2);
        xsoInsertOnlyTable("EXCEPTION_DAY_A", 100, null, 0);

        xsoUnTransferredTable("FORM", null, 1);
        xsoUnTransferredTable("FORM_A", null, 0);
        xsoUnTransferredTable("FORM_BLOB", null, 1);
        xsoUnTransferredTable("FORM_BLOB_A", null, 0);

        xsoTableWithUpdates("FSM", 100, null, 2);
        xsoInsertOnlyTable("FSM_A", 100, null, 0);
        xsoTableWithUpdates("FSM_CONFIG", 100, null, 2);
        xsoInsertOnlyTable("FSM_CONFIG_A", 100, null, 0);
        xsoTableWithUpdates("FSM_CONFIG_ITEM", 100, null, 2);
        xsoInsertOnlyTable("FSM_CONFIG_ITEM_A", 100, null, 0);
        xsoTableWithUpdates("GUID_REFERENCE", 100, null, 3);
        xsoInsertOnlyTable("GUID_REFERENCE_A", 100, null, 0);

        xsoUnTransferredTable("HOLD_RESERVATION", null, 3);
        xsoUnTransferredTable("HOLD_RESERVATION_A", null, 0);
        xsoUnTransferredTable("IMAGE_BLOB", null, 2);
        xsoUnTransferredTable("IMAGE_BLOB_A", null, 0);

        xsoTableWithUpdates("INSTRUCTION", 100, null, 2);
        xsoInsertOnlyTable("INSTRUCTION_A", 100, null, 0);

        xsoInsertOnlyTable("INSTRUCTION_BLOB", 100, null, 2, true);
        xsoInsertOnlyTable("INSTRUCTION_BLOB_A", 100, null, 0, true);

        xsoInsertOnlyTable("INSTRUCTION_LIST", 100, LRT, 2);
        xsoInsertOnlyTable("INSTRUCTION_LIST_A", 100, LRT, 0);
        // xsoTableWithUpdates is also used with audit_type 0 for tables that have no _A row in
        // this list, as here and for INVENTORY_BATCH_OPERATION.
        xsoTableWithUpdates("INV_CONTAINER_HISTORY", 100, null, 0);
        xsoTableWithUpdates("INVENTORY_BATCH_OPERATION", 100, null, 0);
        xsoUnTransferredTable("JOB_CONFIG", null, 0);
        xsoUnTransferredTable("JOB_SCHEDULE", null, 0);

        xsoTableWithUpdates("LABEL", 100, null, 3);
        xsoInsertOnlyTable("LABEL_A", 100, null, 0);
        xsoInsertOnlyTable("LABEL_BLOB", 100, null, 3, true);
        xsoInsertOnlyTable("LABEL_BLOB_A", 100, null, 0, true);

        xsoTableWithUpdates("LABEL_DATA_DEFINITION", 100, null, 2);
        xsoInsertOnlyTable("LABEL_DATA_DEFINITION_A", 100, null, 0);

        xsoTableWithUpdates("LABEL_DESIGN", 100, null, 2);
        xsoInsertOnlyTable("LABEL_DESIGN_A", 100, null, 0);
        xsoInsertOnlyTable("LABEL_DESIGN_BLOB", 100, null, 2, true);
        xsoInsertOnlyTable("LABEL_DESIGN_BLOB_A", 100, null, 0, true);
        xsoInsertOnlyTable("LABEL_HISTORY", 100, null, 0);
        xsoInsertOnlyTable("LABEL_HISTORY_BLOB", 100, null, 0, true);
        xsoTableWithUpdates("LABEL_VARIABLE", 100, null, 2);
        xsoInsertOnlyTable("LABEL_VARIABLE_A", 100, null, 0);

        xsoTableWithUpdates("LD_TEMPLATE", 100, null, 2);
        xsoInsertOnlyTable("LD_TEMPLATE_A", 100, null, 0);
        xsoTableWithUpdates("LD_TAGSET_DEFINITION", 100, null, 2);
        xsoInsertOnlyTable("LD_TAGSET_DEFINITION_A", 100, null, 0);
        xsoTableWithUpdates("LD_TAG_DEFINITION", 100, null, 2);
        xsoInsertOnlyTable("LD_TAG_DEFINITION_A", 100, null, 0);
        xsoTableWithUpdates("LD_TAGSET", 100, null, 2);
        xsoInsertOnlyTable("LD_TAGSET_A", 100, null, 0);
        xsoTableWithUpdates("LD_TAG", 100, null, 2);
        xsoInsertOnlyTable("LD_TAG_A", 100, null, 0);

        xsoUnTransferredTable("LOCALE", null, 0);
        xsoUnTransferredTable("LOCALE_MESSAGE", null, 2);
        xsoUnTransferredTable("LOCALE_MESSAGE_A", null, 0);
        xsoUnTransferredTable("LOCALE_PACK", null, 2);
        xsoUnTransferredTable("LOCALE_PACK_A", null, 0);
        xsoUnTransferredTable("LOCALE_VARIANT", null, 0);

        xsoTableWithUpdates("LOCATION", 100, null, 2);
        xsoInsertOnlyTable("LOCATION_A", 100, null, 0);
        xsoTableWithUpdates("LOT", 50, LRT, 3);
        xsoInsertOnlyTable("LOT_A", 50, LRT, 0);
        xsoTableWithUpdates("LOT_FLOW_TRACKING", 60, LRT, 3);
        xsoInsertOnlyTable("LOT_FLOW_TRACKING_A", 60, LRT, 0);
        xsoUnTransferredTable("LT_EXTRACT_TABLE_LOG", null, 0);

        xsoTableWithUpdates("MASTER_RECIPE", 100, null, 2);
        xsoInsertOnlyTable("MASTER_RECIPE_A", 100, null, 0);
        xsoUnTransferredTable("MESSAGE_ID", null, 2);
        xsoUnTransferredTable("MESSAGE_ID_A", null, 0);
        xsoUnTransferredTable("MESSAGE_PACK", null, 2);
        xsoUnTransferredTable("MESSAGE_PACK_A", null, 0);
        xsoTableWithUpdates("MFC", 100, null, 2);
        xsoInsertOnlyTable("MFC_A", 100, null, 0);
        xsoTableWithUpdates("RUNTIME_MFC", 100, LRT, 3);
        xsoInsertOnlyTable("RUNTIME_MFC_A", 100, LRT, 0);

        xsoInsertOnlyTable("NOTE_BLOB", 100, LRT, 2, true);
        xsoInsertOnlyTable("NOTE_BLOB_A", 100, LRT, 0, true);
        xsoUnTransferredTable("OBJECT_COUNT", null, 0);
        xsoTableWithUpdates("OBJECT_STATE", 100, null, 2);
        xsoInsertOnlyTable("OBJECT_STATE_A", 100, null, 0);
        xsoTableWithUpdates("OBJECT_STATE_HISTORY", 100, null, 0);
        xsoTableWithUpdates("OPERATION", 30, null, 2);
        xsoInsertOnlyTable("OPERATION_A", 30, null, 0);
        xsoTableWithUpdates("ORDER_STEP", 100, null, 3);
        xsoInsertOnlyTable("ORDER_STEP_A", 100, null, 0);
        xsoTableWithUpdates("ORDER_STEP_INPUT", 100, null, 3);
        xsoInsertOnlyTable("ORDER_STEP_INPUT_A", 100, null, 0);
        xsoTableWithUpdates("ORDER_STEP_OUTPUT", 100, null, 3);
        xsoInsertOnlyTable("ORDER_STEP_OUTPUT_A", 100, null, 0);
        xsoTableWithUpdates("ORDER_STEP_RELATION", 100, null, 3);
        xsoInsertOnlyTable("ORDER_STEP_RELATION_A", 100, null, 0);
        xsoTableWithUpdates("PALLET", 100, null, 2);
        xsoInsertOnlyTable("PALLET_A", 100, null, 0);
        xsoTableWithUpdates("PARAMETER", 100, null, 0);
        xsoInsertOnlyTable("PARAMETER_A", 100, null, 0);
        xsoInsertOnlyTable("PARAMETER_ROUTE_STEP_REL", 100, null, 0);
        xsoInsertOnlyTable("PARAMETER_ROUTE_STEP_REL_A", 100, null, 0);
        xsoTableWithUpdates("PART", 60, null, 2);
        xsoInsertOnlyTable("PART_A", 60, null, 0);
        xsoTableWithUpdates("PART_CLASS", 100, null, 2);
        xsoInsertOnlyTable("PART_CLASS_A", 100, null, 0);
        xsoInsertOnlyTable("PART_CLASS_PART", 100, null, 2);
        xsoInsertOnlyTable("PART_CLASS_PART_A", 100, null, 0);

        xsoUnTransferredTable("PERIOD", null, 0);
        xsoTableWithUpdates("PORT", 100, null, 2);
        xsoInsertOnlyTable("PORT_A", 100, null, 0);
        xsoTableWithUpdates("PROCESS_BOM", 100, null, 2);
        xsoInsertOnlyTable("PROCESS_BOM_A", 100, null, 0);
        xsoTableWithUpdates("PROCESS_BOM_ITEM", 100, null, 2);
        xsoInsertOnlyTable("PROCESS_BOM_ITEM_A", 100, null, 0);

        xsoUnTransferredTable("PROCESS_CONTROL", null, 0);

        xsoTableWithUpdates("PROCESS_ORDER", 100, null, 3);
        xsoInsertOnlyTable("PROCESS_ORDER_A", 100, null, 0);
        xsoTableWithUpdates("PROCESS_ORDER_ITEM", 100, null, 3);
        xsoInsertOnlyTable("PROCESS_ORDER_ITEM_A", 100, null, 0);
        xsoInsertOnlyTable("PRODUCED_SUBLOT", 100, null, 3);
        xsoInsertOnlyTable("PRODUCED_SUBLOT_A", 100, null, 0);
        xsoInsertOnlyTable("PRODUCED_SUBLOT_INFO", 100, null, 3);
        xsoInsertOnlyTable("PRODUCED_SUBLOT_INFO_A", 100, null, 0);

        xsoInsertOnlyTable("PRODUCT_Q_PQ_REL", 100, null, 2);
        xsoInsertOnlyTable("PRODUCT_Q_PQ_REL_A", 100, null, 0);
        xsoInsertOnlyTable("PRODUCT_Q_DEFAULT_PQ", 100, null, 2);
        xsoInsertOnlyTable("PRODUCT_Q_DEFAULT_PQ_A", 100, null, 0);
        xsoInsertOnlyTable("PRODUCT_ROUTE_P_LINE_REL", 100, null, 2);
        xsoInsertOnlyTable("PRODUCT_ROUTE_P_LINE_REL_A", 100, null, 0);

        xsoInsertOnlyTable("PRODUCT_RS_WC_REL", 50, null, 2);
        xsoInsertOnlyTable("PRODUCT_RS_WC_REL_A", 50, null, 0);
        xsoInsertOnlyTable("PRODUCT_RS_DEFAULT_WC", 50, null, 2);
        xsoInsertOnlyTable("PRODUCT_RS_DEFAULT_WC_A", 50, null, 0);
        xsoTableWithUpdates("PRODUCTION_LINE", 30, null, 2);
        xsoInsertOnlyTable("PRODUCTION_LINE_A", 30, null, 0);
        xsoTableWithUpdates("P_LINE_WORK_CENTER", 100, null, 2);
        xsoInsertOnlyTable("P_LINE_WORK_CENTER_A", 100, null, 0);
        xsoTableWithUpdates("P_LINE_PRODUCTION_QUEUE", 100, null, 2);
        xsoInsertOnlyTable("P_LINE_PRODUCTION_QUEUE_A", 100, null, 0);
        xsoTableWithUpdates("PROD_LINE_CARRIER", 100, null, 2);
        xsoInsertOnlyTable("PROD_LINE_CARRIER_A", 100, null, 0);
        xsoTableWithUpdates("PROD_LINE_STORAGE_UNIT", 100, null, 2);
        xsoInsertOnlyTable("PROD_LINE_STORAGE_UNIT_A", 100, null, 0);

        xsoTableWithUpdates("PRODUCTION_PLAN", 100, null, 2);
        xsoInsertOnlyTable("PRODUCTION_PLAN_A", 100, null, 0);
        xsoTableWithUpdates("PRODUCTION_QUEUE", 100, null, 2);
        xsoInsertOnlyTable("PRODUCTION_QUEUE_A", 100, null, 0);
        xsoTableWithUpdates("PROPAGATION_DEFINITION", 100, null, 2);
        xsoInsertOnlyTable("PROPAGATION_DEFINITION_A", 100, null, 0);

        xsoUnTransferredTable("PURGE_LOG", null, 0);
        xsoUnTransferredTable("PURGE_RECORD", null, 0);
        xsoUnTransferredTable("PURGE_TABLE_LOG", null, 0);

        xsoTableWithUpdates("REFERENCE_DESIGNATOR", 100, LRT, 2);
        xsoInsertOnlyTable("REFERENCE_DESIGNATOR_A", 100, LRT, 0);
        xsoInsertOnlyTable("REPORT", 100, null, 0);
        xsoInsertOnlyTable("REPORT_BLOB", 100, null, 0, true);
        xsoTableWithUpdates("REPORT_DATADEF", 100, null, 2);
        xsoInsertOnlyTable("REPORT_DATADEF_A", 100, null, 0);
        xsoTableWithUpdates("REPORT_DATADEFVAR", 100, null, 2);
        xsoInsertOnlyTable("REPORT_DATADEFVAR_A", 100, null, 0);
        xsoTableWithUpdates("REPORT_DESIGN", 100, null, 2);
        xsoInsertOnlyTable("REPORT_DESIGN_A", 100, null, 0);
        xsoInsertOnlyTable("REPORT_DESIGN_BLOB", 100, null, 2, true);
        xsoInsertOnlyTable("REPORT_DESIGN_BLOB_A", 100, null, 0, true);

        xsoInsertOnlyTable("RESOURCE_ARC", 100, null, 2);
        xsoInsertOnlyTable("RESOURCE_ARC_A", 100, null, 0);
        xsoTableWithUpdates("RESOURCE_CONDITION", 100, null, 2);
        xsoInsertOnlyTable("RESOURCE_CONDITION_A", 100, null, 0);
        xsoTableWithUpdates("RESOURCE_OBJECT_HISTORY", 100, LRT, 0);
        xsoTableWithUpdates("RESOURCE_OBJECT_STATUS", 100, LRT, 2);
        xsoInsertOnlyTable("RESOURCE_OBJECT_STATUS_A", 100, LRT, 0);

        xsoInsertOnlyTable("RESOURCE_QUEUE", 100, null, 2);
        xsoInsertOnlyTable("RESOURCE_QUEUE_A", 100, null, 0);
        xsoInsertOnlyTable("RESOURCE_QUEUE_LINK", 100, null, 2);
        xsoInsertOnlyTable("RESOURCE_QUEUE_LINK_A", 100, null, 0);

        xsoTableWithUpdates("RESOURCE_ROUTE", 100, null, 2);
        xsoInsertOnlyTable("RESOURCE_ROUTE_A", 100, null, 0);
        xsoInsertOnlyTable("RESOURCE_STEP", 100, null, 2);
        xsoInsertOnlyTable("RESOURCE_STEP_A", 100, null, 0);
        xsoTableWithUpdates("ROUTE", 40, null, 2);
        xsoInsertOnlyTable("ROUTE_A", 40, null, 0);
        // ROUTE_ARC, ROUTE_QUEUE and ROUTE_STEP and their _A tables use 20, the smallest
        // object_order passed anywhere in this list.
        xsoTableWithUpdates("ROUTE_ARC", 20, null, 2);
        xsoInsertOnlyTable("ROUTE_ARC_A", 20, null, 0);
        xsoTableWithUpdates("ROUTE_QUEUE", 20, null, 2);
        xsoInsertOnlyTable("ROUTE_QUEUE_A", 20, null, 0);
        xsoTableWithUpdates("ROUTE_STEP", 20, null, 2);
        xsoInsertOnlyTable("ROUTE_STEP_A", 20, null, 0);

        xsoUnTransferredTable("RT_ACTIVITY_SET", null, 0);
        xsoUnTransferredTable("RT_ACTIVITY_SET_BLOB", null, 0);
        xsoUnTransferredTable("RT_ACTIVITY_SET_STEP", null, 0);
        xsoUnTransferredTable("RT_ACT_SET_STEP_BLOB", null, 0);
        xsoUnTransferredTable("RT_ACTIVITY_SET_HIS", null, 0);

        xsoTableWithUpdates("SEM_PROP_LIST", 100, null, 2);
        xsoInsertOnlyTable("SEM_PROP_LIST_A", 100, null, 0);
        xsoTableWithUpdates("SEM_PROP_SET_LIST", 100, null, 2);
        xsoInsertOnlyTable("SEM_PROP_SET_LIST_A", 100, null, 0);
        xsoTableWithUpdates("SEMANTIC_PROP_OVERRIDE", 100, null, 2);
        xsoInsertOnlyTable("SEMANTIC_PROP_OVERRIDE_A", 100, null, 0);
        xsoTableWithUpdates("SEMANTIC_PROPERTY_SET", 100, null, 2);
        xsoInsertOnlyTable("SEMANTIC_PROPERTY_SET_A", 100, null, 0);
        xsoTableWithUpdates("SEMANTIC_PROPERTY", 100, null, 2);
        xsoInsertOnlyTable("SEMANTIC_PROPERTY_A", 100, null, 0);
        xsoUnTransferredTable("SERIAL_NUMBER", null, 0);

        xsoTableWithUpdates("SHIFT", 100, null, 2);
        xsoInsertOnlyTable("SHIFT_A", 100, null, 0);
        xsoTableWithUpdates("SITE", 100, null, 2);
        xsoInsertOnlyTable("SITE_A", 100, null, 0);
        xsoTableWithUpdates("NAMED_PATH", 100, null, 2);
        xsoInsertOnlyTable("NAMED_PATH_A", 100, null, 0);
        xsoTableWithUpdates("NAMED_PATH_SEGMENT", 100, null, 2);
        xsoInsertOnlyTable("NAMED_PATH_SEGMENT_A", 100, null, 0);
        xsoTableWithUpdates("SITE_AREA", 100, null, 2);
        xsoInsertOnlyTable("SITE_AREA_A", 100, null, 0);
        xsoUnTransferredTable("SITE_CONFIG", null, 0);

        // SPECIFICATION gets an updatable row with audit_type 1. audit_type is passed straight
        // through without checks, and the values 0, 1, 2 and 3 all appear in this list.
        xsoTableWithUpdates("SPECIFICATION", 100, null, 1);
        xsoInsertOnlyTable("SPECIFICATION_A", 100, null, 0);
        xsoTableWithUpdates("STA_DEFINITION", 100, null, 2);
        xsoInsertOnlyTable("STA_DEFINITION_A", 100, null, 0);
        xsoTableWithUpdates("STA_DEFINITION_ITEM", 100, null, 2);
        xsoInsertOnlyTable("STA_DEFINITION_ITEM_A", 100, null, 0);
        xsoTableWithUpdates("STA_DEFINITION_INDEX", 100, null, 2);
        xsoInsertOnlyTable("STA_DEFINITION_INDEX_A", 100, null, 0);

        xsoInsertOnlyTable("STA_INSTANCE_BLOB", 100, HUGE, 3, true);
        xsoInsertOnlyTable("STA_INSTANCE_BLOB_A", 100, HUGE, 0, true);

        xsoTableWithUpdates("STA_INSTANCE_VALUE_LIST", 100, null, 2);
        xsoInsertOnlyTable("STA_INSTANCE_VALUE_LIST_A", 100, null, 0);
        xsoTableWithUpdates("STATE", 100, null, 2);
        xsoInsertOnlyTable("STATE_A", 100, null, 0);
        xsoTableWithUpdates("STATE_EXIT_EXPRESSION", 100, null, 2);
        xsoInsertOnlyTable("STATE_EXIT_EXPRESSION_A", 100, null, 0);
        xsoTableWithUpdates("STATE_PROXY", 100, null, 3);
        xsoInsertOnlyTable("STATE_PROXY_A", 100, null, 0);
        xsoTableWithUpdates("STATE_PROXY_MEMBER", 100, null, 3);
        xsoInsertOnlyTable("STATE_PROXY_MEMBER_A", 100, null, 0);
        xsoTableWithUpdates("STATION", 100, null, 2);
        xsoInsertOnlyTable("STATION_A", 100, null, 0);
        xsoTableWithUpdates("STEP_CAPACITY", 100, null, 2);
        xsoInsertOnlyTable("STEP_CAPACITY_A", 100, null, 0);
        xsoTableWithUpdates("STORAGE_UNIT", 100, null, 2);
        xsoInsertOnlyTable("STORAGE_UNIT_A", 100, null, 0);
        xsoTableWithUpdates("STORAGE_UNIT_CLASS", 100, null, 2);
        xsoInsertOnlyTable("STORAGE_UNIT_CLASS_A", 100, null, 0);
        xsoTableWithUpdates("STORAGE_UNIT_CLASS_SU", 100, null, 2);
        xsoInsertOnlyTable("STORAGE_UNIT_CLASS_SU_A", 100, null, 0);
        xsoTableWithUpdates("STORAGE_ZONE", 100, null, 2);
        xsoInsertOnlyTable("STORAGE_ZONE_A", 100, null, 0);
        xsoTableWithUpdates("STORAGEZONE_CARRIER", 100, null, 2);
        xsoInsertOnlyTable("STORAGEZONE_CARRIER_A", 100, null, 0);
        xsoTableWithUpdates("STORAGEZONE_STORAGEUNIT", 100, null, 2);
        xsoInsertOnlyTable("STORAGEZONE_STORAGEUNIT_A", 100, null, 0);
        xsoTableWithUpdates("SUBLOT", 100, null, 3);
        xsoInsertOnlyTable("SUBLOT_A", 100, null, 0);
        xsoTableWithUpdates("SUBLOT_RELATION", 100, null, 3);
        xsoInsertOnlyTable("SUBLOT_RELATION_A", 100, null, 0);
        xsoTableWithUpdates("SUBLOT_STORAGE_HISTORY", 100, null, 0);
        xsoUnTransferredTable("SUBROUTINE", null, 1);
        xsoUnTransferredTable("SUBROUTINE_A", null, 0);
        xsoUnTransferredTable("SUBROUTINE_BLOB", null, 1);
        xsoUnTransferredTable("SUBROUTINE_BLOB_A", null, 0);
        xsoUnTransferredTable("TASK", null, 0);
        xsoUnTransferredTable("TASK_GROUP", null, 0);
        xsoUnTransferredTable("TASK_GROUP_TASK_REL", null, 0);
        xsoUnTransferredTable("TASK_ITEM", null, 0);

        xsoTableWithUpdates("TBOM", 100, LRT, 3);
        xsoInsertOnlyTable("TBOM_A", 100, LRT, 0);
        xsoTableWithUpdates("TBOM_ALTERNATE_BOM_ITEM", 100, LRT, 3);
        xsoInsertOnlyTable("TBOM_ALTERNATE_BOM_ITEM_A", 100, LRT, 0);
        xsoTableWithUpdates("TBOM_CONSUMPTION_PLAN", 100, LRT, 3);
        xsoInsertOnlyTable("TBOM_CONSUMPTION_PLAN_A", 100, LRT, 0);
        xsoTableWithUpdates("TBOM_PART_LIST", 80, LRT, 3);
        xsoInsertOnlyTable("TBOM_PART_LIST_A", 80, LRT, 0);
        xsoTableWithUpdates("TBOM_PRODUCTION_PLAN", 100, LRT, 3);
        xsoInsertOnlyTable("TBOM_PRODUCTION_PLAN_A", 100, LRT, 0);
        xsoTableWithUpdates("TBOM_REFERENCE_DESIGNATOR", 100, LRT, 0);

        xsoTableWithUpdates("TEMPLATE_MFC", 100, null, 2);
        xsoInsertOnlyTable("TEMPLATE_MFC_A", 100, null, 0);
        xsoTableWithUpdates("TEMPLATE_RECIPE", 100, null, 2);
        xsoInsertOnlyTable("TEMPLATE_RECIPE_A", 100, null, 0);

        xsoTableWithUpdates("TEST_DEFINITION", 100, null, 2);
        xsoInsertOnlyTable("TEST_DEFINITION_A", 100, null, 0);

        xsoTableWithUpdates("TEST_INSTANCE", 100, HUGE, 3);
        xsoInsertOnlyTable("TEST_INSTANCE_A", 100, HUGE, 0);

        xsoTableWithUpdates("TEST_RESULT", 100, HUGE, 3);
        xsoInsertOnlyTable("TEST_RESULT_A", 100, HUGE, 0);

        // The TMPL_ rows are untransferred but carry LRT as their purge type. The null check in
        // xsoUnTransferredTable therefore takes its quoted branch for them.
        xsoUnTransferredTable("TMPL_ALTERNATE_BOM_ITEM", LRT, 0);
        xsoUnTransferredTable("TMPL_CONSUMPTION_PLAN", LRT, 0);
        xsoUnTransferredTable("TMPL_PARAMETER", LRT, 0);
        xsoUnTransferredTable("TMPL_PARAMETER_ROUTE_STEP_REL", LRT, 0);
        xsoUnTransferredTable("TMPL_PRODUCTION_PLAN", LRT, 0);
        xsoUnTransferredTable("TMPL_SPECIFICATION", LRT, 0);
        xsoUnTransferredTable("TMPL_TBOM", LRT, 0);
        xsoUnTransferredTable("TMPL_TBOM_PART_LIST", LRT, 0);
        xsoUnTransferredTable("TMPL_TBOM_SUBSET", LRT, 0);

        xsoInsertOnlyTable("TOBJ_EQUIPMENT_USAGE", 70, LRT, 0);
        xsoTableWithUpdates("TOBJ_QUEUE_HISTORY", 100, null, 0);
        xsoUnTransferredTable("TOBJ_REMOVED_TOOL", LRT, 0);
        xsoUnTransferredTable("TOS_STACK", null, 0);

        xsoTableWithUpdates("TRACKED_OBJECT_HISTORY", 70, LRT, 0);
        xsoTableWithUpdates("TRACKED_OBJECT_STATUS",  40, LRT, 3);
        xsoInsertOnlyTable("TRACKED_OBJECT_STATUS_A", 40, LRT, 0);

        xsoTableWithUpdates("TRANSITION", 100, null, 2);
        xsoInsertOnlyTable("TRANSITION_A", 100, null, 0);
        xsoTableWithUpdates("TRANSITION_INSTANCE", 100, null, 2);
        xsoInsertOnlyTable("TRANSITION_INSTANCE_A", 100, null, 0);

        // The TRX_ rows pass the literal 'Transaction' as purge type and audit_type 0, with
        // object_order between 50 and 100.
        xsoInsertOnlyTable("TRX_BASE", 50, "Transaction", 0);
        xsoInsertOnlyTable("TRX_BOX", 100, "Transaction", 0);
        xsoInsertOnlyTable("TRX_CARRIER", 60, "Transaction", 0);
        xsoInsertOnlyTable("TRX_PALLET", 60, "Transaction", 0);
        xsoInsertOnlyTable("TRX_CONSUMPTION", 100, "Transaction", 0);
        xsoInsertOnlyTable("TRX_GENEALOGY", 100, "Transaction", 0);
        xsoInsertOnlyTable("TRX_SUBLOT_QTY_HISTORY", 100, "Transaction", 0);

        xsoInsertOnlyTable("UDA", 100, null, 2);
        xsoInsertOnlyTable("UDA_A", 100, null, 0);
        xsoInsertOnlyTable("UDA_VALUE_LIST", 100, null, 2);
        xsoInsertOnlyTable("UDA_VALUE_LIST_A", 100, null, 0);
        xsoInsertOnlyTable("UDA_DEFVALUE_LIST", 100, null, 2);
        xsoInsertOnlyTable("UDA_DEFVALUE_LIST_A", 100, null, 0);

        xsoTableWithUpdates("UNIT", 60, LRT, 3);
        xsoInsertOnlyTable("UNIT_A", 60, LRT, 0);
        xsoTableWithUpdates("UNIT_OF_MEASURE", 100, null, 2);
        xsoInsertOnlyTable("UNIT_OF_MEASURE_A", 100, null, 0);
        xsoTableWithUpdates("UOM_CONVERSION", 100, null, 2);
        xsoInsertOnlyTable("UOM_CONVERSION_A", 100, null, 0);
        xsoUnTransferredTable("USER_SEQUENCE", null, 0);
        xsoUnTransferredTable("VERSIONING_REPORT", null, 0);
        xsoUnTransferredTable("VERSIONING_REPORT_DETAILS", null, 0);
        xsoUnTransferredTable("VERSIONING_REPORT_STATUS", null, 0);
        xsoTableWithUpdates("VPVERSION_CONFIG", 100, null, 1);
        xsoInsertOnlyTable("VPVERSION_CONFIG_A", 100, null, 0);
        xsoTableWithUpdates("VPVERSION_CONFIG_ITEM", 100, null, 1);
        xsoInsertOnlyTable("VPVERSION_CONFIG_ITEM_A", 100, null, 0);
        xsoTableWithUpdates("WC_PRODUCTION_QUEUE", 100, null, 2);
        xsoInsertOnlyTable("WC_PRODUCTION_QUEUE_A", 100, null, 0);
        xsoTableWithUpdates("WC_ROUTE_WORK_CENTER_REL", 100, null, 2);
        xsoInsertOnlyTable("WC_ROUTE_WORK_CENTER_REL_A", 100, null, 0);
        xsoTableWithUpdates("WC_RS_EQUIP_REL", 100, null, 2);
        xsoInsertOnlyTable("WC_RS_EQUIP_REL_A", 100, null, 0);
        xsoUnTransferredTable("WHOLE_NUMBER", null, 0);
        xsoTableWithUpdates("WORK_CENTER", 30, null, 2);
        xsoInsertOnlyTable("WORK_CENTER_A", 30, null, 0);
        xsoTableWithUpdates("WORK_CENTER_CLASS", 100, null, 2);
        xsoInsertOnlyTable("WORK_CENTER_CLASS_A", 100, null, 0);
        xsoTableWithUpdates("WORK_CENTER_CLASS_WC", 100, null, 2);
        xsoInsertOnlyTable("WORK_CENTER_CLASS_WC_A", 100, null, 0);
        xsoTableWithUpdates("WORK_CENTER_EQUIPMENT", 100, null, 2);
        xsoInsertOnlyTable("WORK_CENTER_EQUIPMENT_A", 100, null, 0);
        xsoTableWithUpdates("WORK_CENTER_CARRIER", 100, null, 2);
        xsoInsertOnlyTable("WORK_CENTER_CARRIER_A", 100, null, 0);
        xsoTableWithUpdates("WORK_CENTER_STORAGE_UNIT", 100, null, 2);
        xsoInsertOnlyTable("WORK_CENTER_STORAGE_UNIT_A", 100, null, 0);
        xsoTableWithUpdates("WORK_DAY", 100, null, 2);
        xsoInsertOnlyTable("WORK_DAY_A", 100, null, 0);
        xsoTableWithUpdates("WORK_EVENT", 100, null, 2);
        xsoInsertOnlyTable("WORK_EVENT_A", 100, null, 0);
        xsoInsertOnlyTable("WORK_EVENT_SEM_REL", 100, null, 2);
        xsoInsertOnlyTable("WORK_EVENT_SEM_REL_A", 100, null, 0);
        xsoInsertOnlyTable("WORK_EVENT_SHIFT_REL", 100, null, 2);
        xsoInsertOnlyTable("WORK_EVENT_SHIFT_REL_A", 100, null, 0);

        xsoTableWithUpdates("WORK_FLOW", 100, LRT, 3);
        xsoInsertOnlyTable("WORK_FLOW_A", 100, LRT, 0);
        xsoTableWithUpdates("WORK_FLOW_OBJECT_LIST", 100, LRT, 3);
        xsoInsertOnlyTable("WORK_FLOW_OBJECT_LIST_A", 100, LRT, 0);
        xsoTableWithUpdates("WORK_ORDER", 40, LRT, 3);
        xsoInsertOnlyTable("WORK_ORDER_A", 40, LRT, 0);
        xsoTableWithUpdates("WORK_ORDER_ITEMS", 40, LRT, 3);
        xsoInsertOnlyTable("WORK_ORDER_ITEMS_A", 40, LRT, 0);

        xsoTableWithUpdates("WORK_SCHEDULE", 100, null, 2);
        xsoInsertOnlyTable("WORK_SCHEDULE_A", 100, null, 0);
        xsoInsertOnlyTable("WORK_SCHEDULE_SHIFT_REL", 100, null, 2);
        xsoInsertOnlyTable("WORK_SCHEDULE_SHIFT_REL_A", 100, null, 0);

        xsoUnTransferredTable("XFR_AT_DEFINITION", null, 0);
        xsoUnTransferredTable("XFR_COLUMN_MAP", null, 0);
        xsoUnTransferredTable("XFR_CURRENT_PID", null, 0);
        xsoUnTransferredTable("XFR_DCS_DEFINITION", null, 0);
        xsoUnTransferredTable("XFR_DCS_PARM_MAP", null, 0);
        xsoUnTransferredTable("XFR_DS_OBJECTS", null, 0);
        xsoUnTransferredTable("XFR_EXTRACT_TABLE_LOG", null, 0);
        // Of the XFR_ tables in this block, only XFR_INTERVAL_ID gets an insert-only transfer row;
        // the others are untransferred.
        xsoInsertOnlyTable("XFR_INTERVAL_ID", 100, null, 0);
        xsoUnTransferredTable("XFR_KEYLESS_TABLES", null, 0);
        xsoUnTransferredTable("XFR_LOAD_LOG", null, 0);
        xsoUnTransferredTable("XFR_LOAD_TASK", null, 0);
        xsoUnTransferredTable("XFR_MIGRATE_SCHEMA", null, 0);
        // XFR_SCHEMA_OBJECT also gets a row describing itself. It is written after the delete
        // above, so it is kept at the end of this run.
        xsoUnTransferredTable("XFR_SCHEMA_OBJECT", null, 0);
        xsoUnTransferredTable("XFR_TABLE_LOAD_LOG", null, 0);
        xsoUnTransferredTable("XFR_TABLE_MAP", null, 0);
        xsoUnTransferredTable("XFR_UDA_DEFINITION", null, 0);
        xsoUnTransferredTable("XFR_UPDATE_RELATIONSHIPS", null, 0);
        xsoUnTransferredTable("XFR_AUDIT_OVERRIDE", null, 0);

        // The control tables need values the helpers cannot produce, such as xfr_action 'Extract'
        // or a null bookmark, so their own method writes them last.
        xsoXFRControlTables();
    }

    /**
     * Writes fixed rows for SCHEMA_VERSION, SITE_INFO, XFR_DELETION_LOG and XFR_EXTRACT_LOG. Each
     * has object_order 100, a null purge type and audit_type 0, all spelled out as literals rather
     * than taken from arguments.
     */
    private void xsoXFRControlTables() throws Exception
    {
        StringBuffer sqlCommand;

        // A new buffer for each statement makes every insert start from the bare prefix. Appending
        // to the old buffer would add a second value list after the first statement's closing
        // parenthesis.
        sqlCommand = new StringBuffer(xsoHead);

        // Sets xfr_action 'Extract', xfr_range 'Table', xfr_selection 'Mixed', xfr_method 'ADO'
        // and a null bookmark. SITE_INFO below uses the same values.
        sqlCommand.append("'SCHEMA_VERSION', 'Table', 'Extract', 'Table', 'Mixed', 'ADO', " +
                          "null, 100, null, 0)");

        dbc.execute(sqlCommand.toString());

        sqlCommand = new StringBuffer(xsoHead);

        sqlCommand.append("'SITE_INFO', 'Table', 'Extract', 'Table', 'Mixed', 'ADO', " +
                          "null, 100, null, 0)");

        dbc.execute(sqlCommand.toString());

        sqlCommand = new StringBuffer(xsoHead);

        // Unlike the other three control rows, this one uses xfr_range 'Interval', xfr_selection
        // 'Insert' and the bookmark 'xfr_insert_pid'.
        sqlCommand.append("'XFR_DELETION_LOG', 'Table', 'Extract', 'Interval', 'Insert', 'ADO', " +
                          "'xfr_insert_pid', 100, null, 0)");

        dbc.execute(sqlCommand.toString());

        sqlCommand = new StringBuffer(xsoHead);

        // xfr_action is null here, while range, selection and method match the SCHEMA_VERSION row.
        sqlCommand.append("'XFR_EXTRACT_LOG', 'Table', null, 'Table', 'Mixed', 'ADO', " +
                          "null, 100, null, 0)");

        dbc.execute(sqlCommand.toString());
    }

    /**
     * Writes a row with xfr_action, xfr_range and xfr_method null, 'Dual' for selection and
     * bookmark, and object_order fixed at 100. For example, ("ADDON", null, 1) gives values
     * ('ADDON', 'Table', null, null, 'Dual', null, 'Dual', 100, null, 1).
     */
    private void xsoUnTransferredTable(String name,
                                       String purgeType,
                                       int auditType) throws Exception
    {
        // Starts from a fresh copy of the shared prefix, so xsoHead itself is never extended.
        StringBuffer sqlCommand = new StringBuffer(xsoHead);

        sqlCommand.append("'");
        sqlCommand.append(name);
        // The name goes between single quotes exactly as given. The rest of the value list up to
        // object_order is fixed text, including the literal 100.
        sqlCommand.append("', 'Table', null, null, 'Dual', null, 'Dual', 100, ");

        // A null purge type becomes the SQL keyword null. Any other value is wrapped in quotes and
        // stored as text.
        if (purgeType == null)
            sqlCommand.append("null");
        else {
            sqlCommand.append("'");
            sqlCommand.append(purgeType);
            sqlCommand.append("'");
        }
        // The int audit type is appended unquoted as a numeric literal. The closing parenthesis
        // then completes the ten values opened in xsoHead.
        sqlCommand.append(", ");
        sqlCommand.append(auditType);

        sqlCommand.append(")");

        // Each call runs one insert at once; nothing here batches the statements.
        dbc.execute(sqlCommand.toString());
    }

    /**
     * Writes a row with xfr_action 'Dual', xfr_range 'Interval', xfr_selection 'Dual', xfr_method
     * 'DTS', bookmark 'Dual' and the caller's order. For example, ("LOT", 50, LRT, 3) gives values
     * ('LOT', 'Table', 'Dual', 'Interval', 'Dual', 'DTS', 'Dual', 50, 'runtime', 3).
     */
    private void xsoTableWithUpdates(String name,
                                     int order,
                                     String purgeType,
                                     int auditType) throws Exception
    {
        StringBuffer sqlCommand = new StringBuffer(xsoHead);

        sqlCommand.append("'");
        sqlCommand.append(name);
        sqlCommand.append("', 'Table', 'Dual', 'Interval', 'Dual', 'DTS', 'Dual', ");
        // order is appended as an unquoted number right after the bookmark, so it fills
        // object_order.
        sqlCommand.append(order);

        sqlCommand.append(", ");

        // Same null rule as in xsoUnTransferredTable: the keyword null when no purge type is
        // given, a quoted string otherwise.
        if (purgeType == null)
            sqlCommand.append("null");
        else {
            sqlCommand.append("'");
            sqlCommand.append(purgeType);
            sqlCommand.append("'");
        }
        // audit_type is the last value, appended as a plain number before the closing parenthesis.
        sqlCommand.append(", ");
        sqlCommand.append(auditType);

        sqlCommand.append(")");

        dbc.execute(sqlCommand.toString());
    }

    /**
     * Passes useAdo as false, so rows written through this form always get 'DTS' as xfr_method.
     */
    private void xsoInsertOnlyTable(String name,
                                    int order,
                                    String purgeType,
                                    int auditType) throws Exception
    {
        xsoInsertOnlyTable(name, order, purgeType, auditType, false);
    }

    /**
     * Writes an insert-only row. It matches xsoTableWithUpdates except that xfr_selection is
     * 'Insert' and xfr_method follows useAdo. For example, ("DC_BLOB", 100, HUGE, 3, true) gives
     * values ending 'Dual', 'Interval', 'Insert', 'ADO', 'Dual', 100, 'test&data', 3).
     */
    private void xsoInsertOnlyTable(String name,
                                    int order,
                                    String purgeType,
                                    int auditType,
                                    boolean useAdo) throws Exception
    {
        StringBuffer sqlCommand;
        // Only two method values can come out of here, picked by the flag: 'ADO' when it is true
        // and 'DTS' when it is false.
        String method = (useAdo) ? "ADO" : "DTS";

        sqlCommand = new StringBuffer(xsoHead);

        sqlCommand.append("'");
        sqlCommand.append(name);
        // The quote opened at the end of this text is closed by the next append after the method,
        // so these two appends must stay together.
        sqlCommand.append("', 'Table', 'Dual', 'Interval', 'Insert', '");
        sqlCommand.append(method);
        sqlCommand.append("', 'Dual', ");
        sqlCommand.append(order);

        sqlCommand.append(", ");

        if (purgeType == null)
            sqlCommand.append("null");
        else {
            sqlCommand.append("'");
            sqlCommand.append(purgeType);
            sqlCommand.append("'");
        }

        // The separator comes after purge_type on both branches, keeping audit_type in the tenth
        // position.
        sqlCommand.append(", ");
        sqlCommand.append(auditType);

        sqlCommand.append(")");

        dbc.execute(sqlCommand.toString());
    }

    // Prefixes the tablespaces with 'DS', then gives each _A audit table the
    // tablespaces of its base table, using the SQL dialect of the vendor code.
    public void updateXSOTablespaceMapForAuditTables() throws Exception
    {
        // Holds exactly three statements, all filled by each supported vendor branch; the loop at
        // the end runs them in index order.
        String sqlCommands[] = new String[3];

        // The vendor code picks the SQL dialect. Oracle and DB2 join strings with || and SQL
        // Server with +, and the copy statements take a different form for SQL Server.
        switch (dbc.getDbUrl().getVendorCode()) {
            case IDBConfigConstants.ORACLE_DB_VENDOR:

                // Adds the 'DS' prefix only to rows where both tablespaces are set, so a row with
                // either column null keeps both values. This runs first, so base rows already
                // carry the prefix when the next two statements copy them: a base value X becomes
                // DSX, and its _A row then receives DSX.
                sqlCommands[0] =
                    "update XFR_SCHEMA_OBJECT "       +
                    "set data_tablespace = 'DS' || data_tablespace, "   +
                    "index_tablespace = 'DS' || index_tablespace "    +
                    "where data_tablespace is not null "         +
                    "and index_tablespace is not null";

                // For each row, the correlated subquery looks for a row whose name plus '_A'
                // equals this row's name, that is, its base table. BOX_A matches BOX and takes its
                // data_tablespace. For BOX, no name plus '_A' equals 'BOX', so the subquery yields
                // null and nvl keeps the current value. The subquery must find at most one row per
                // name, or the update fails.
                sqlCommands[1] =
                    "update XFR_SCHEMA_OBJECT " +
                    "set data_tablespace = " +
                    "nvl((select xso2.data_tablespace " +
                          "from XFR_SCHEMA_OBJECT xso2 " +
                          "where XFR_SCHEMA_OBJECT.object_name = xso2.object_name || '_A'), " +
                          "data_tablespace)";

                // Same copy as the previous statement, applied to index_tablespace. nvl again
                // keeps the row's own value when no base row exists or the base value is null.
                sqlCommands[2] =
                    "update XFR_SCHEMA_OBJECT " +
                    "set index_tablespace = " +
                    "nvl((select xso2.index_tablespace " +
                          "from XFR_SCHEMA_OBJECT xso2 " +
                          "where XFR_SCHEMA_OBJECT.object_name = xso2.object_name || '_A'), " +
                          "index_tablespace)";

                break;

            case IDBConfigConstants.SQL_SERVER_DB_VENDOR:

                // SQL Server form of the prefix step. The where clause keeps null operands away
                // from the + concatenation.
                sqlCommands[0] =
                    "update XFR_SCHEMA_OBJECT "       +
                    "set data_tablespace = 'DS' + data_tablespace, "   +
                    "index_tablespace = 'DS' + index_tablespace "    +
                    "where data_tablespace is not null "         +
                    "and index_tablespace is not null";

                // Builds a derived set from rows whose names do not end in _A, pairing each with
                // the name object_name + '_A', and updates only rows that join to it. BOX yields
                // BOX_A, so the BOX_A row takes BOX's data_tablespace. Rows without a base row are
                // left alone, and a null base value is copied as null, unlike the nvl fallback in
                // the Oracle branch.
                sqlCommands[1] =
                    "update XFR_SCHEMA_OBJECT " +
                    "set data_tablespace = xso2.audit_data_tablespace " +
                    "from ( " +
                       "select object_name + '_A' as audit_table_name, " +
                              "data_tablespace as audit_data_tablespace " +
                       "from XFR_SCHEMA_OBJECT " +
                       "where object_name not like '%\\_A' escape '\\' " +
                    ") xso2 where object_name = xso2.audit_table_name";

                // Index counterpart of the previous statement. The Java text '%\\_A' escape '\\'
                // reaches SQL with one backslash, which makes the underscore literal. Without it,
                // _ would match any character, so AREA, which ends in EA, would drop out of the
                // derived set and AREA_A would not be updated.
                sqlCommands[2] =
                    "update XFR_SCHEMA_OBJECT " +
                    "set index_tablespace = xso2.audit_index_tablespace " +
                    "from ( " +
                       "select object_name + '_A' as audit_table_name, " +
                              "index_tablespace as audit_index_tablespace " +
                       "from XFR_SCHEMA_OBJECT " +
                       "where object_name not like '%\\_A' escape '\\' " +
                    ") xso2 where object_name = xso2.audit_table_name";

                break;

            case IDBConfigConstants.DB2_DB_VENDOR:

                // DB2 prefix step; its text matches the Oracle form.
                sqlCommands[0] =
                    "update XFR_SCHEMA_OBJECT "       +
                    "set data_tablespace = 'DS' || data_tablespace, "   +
                    "index_tablespace = 'DS' || index_tablespace "    +
                    "where data_tablespace is not null "         +
                    "and index_tablespace is not null";

                // coalesce plays the part nvl plays in the Oracle form. It keeps the row's own
                // value when the subquery finds no base row or the base value is null.
                sqlCommands[1] =
                    "update XFR_SCHEMA_OBJECT " +
                    "set data_tablespace = " +
                    "coalesce((select xso2.data_tablespace " +
                          "from XFR_SCHEMA_OBJECT xso2 " +
                          "where XFR_SCHEMA_OBJECT.object_name = xso2.object_name || '_A'), " +
                          "data_tablespace)";

                // Index counterpart of the DB2 copy above, with the same fallback through
                // coalesce.
                sqlCommands[2] =
                    "update XFR_SCHEMA_OBJECT " +
                    "set index_tablespace = " +
                    "coalesce((select xso2.index_tablespace " +
                          "from XFR_SCHEMA_OBJECT xso2 " +
                          "where XFR_SCHEMA_OBJECT.object_name = xso2.object_name || '_A'), " +
                          "index_tablespace)";

                break;

            // Any other vendor code throws before any statement has run, so no tablespace is
            // changed in that case.
            default:

                throw new Exception("Unknown Database Vendor Type");
        }

        // Runs the three statements in order, since the prefix step must come before the copies.
        // An exception from one statement stops the ones after it.
        for(int i = 0; i < sqlCommands.length; i++)
        {
            dbc.execute(sqlCommands[i]);
        }
    }
}
