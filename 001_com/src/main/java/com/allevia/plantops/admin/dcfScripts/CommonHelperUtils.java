/*
 * Maintains database metadata and schema objects for SQL Server, Oracle and DB2 by issuing SQL
 * through DBConnectionAdmin and plain JDBC. createNamedUDAViews is the main flow. It refills
 * CLASS_TABLE_MAP via populateClassTableMap, finds every UDA_<object type> table, and builds one
 * <OBJECT TYPE>_UV view per type that joins the mapped base table to its UDA table. It then
 * rebuilds the dependent views and, on Oracle, any views left invalid; the static longDbc
 * connection is opened and closed inside that flow and read by recreateRelatedView, so the view
 * helpers depend on being called from it. The other public methods stand alone: dropping indexes,
 * constraints, foreign keys and tables, reading site, admin user and PID values, running key-range
 * batched updates, and recording or acting on the BOM part-number uniqueness flag in SITE_CONFIG.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.common.constants.CommonStrings;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnection;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static; longDbc is the only state held between calls.
 */
public class CommonHelperUtils {
        
    /**
     * Secondary admin connection used to read view definitions (USER_VIEWS,
     * INFORMATION_SCHEMA.VIEWS, SYSCAT.VIEWS) by createNamedUDAViews and recreateRelatedView. It
     * starts null, is opened near the start of createNamedUDAViews and is closed and reset to null
     * at its end, so recreateRelatedView, and with it createUDAView, can only run while that
     * method holds it open.
     */
    private static DBConnectionAdmin longDbc = null;
    
    /**
     * Rebuilds CLASS_TABLE_MAP from scratch: the delete runs first, so running this again yields
     * the same rows rather than duplicates. Each row pairs a class name with its table, e.g. Order
     * with WORK_ORDER and User with APP_USER. getBaseTableName later reads this table to turn a
     * UDA object_type into the table its UDA view joins to.
     */
    public static void populateClassTableMap(DBConnectionAdmin dbconn) throws Exception {
        // Each statement is prefix + class + "','" + table + "')", giving e.g. insert into
        // CLASS_TABLE_MAP (class_name,db_table_name) values ('Lot','LOT'). The buffer is never
        // appended to, so toString() yields the same prefix on every call.
        StringBuffer prefix = new StringBuffer("insert into CLASS_TABLE_MAP (class_name,db_table_name) values ('");
        String comma = "','";
        String end = "')";
        
        //Step0: make current table empty
        dbconn.execute("delete from CLASS_TABLE_MAP");
        
        //Step1: insert the class to table mappings
        dbconn.execute(prefix.toString() + "Account" + comma + "ACCOUNT" + end);
        dbconn.execute(prefix.toString() + "AlternateBomItem" + comma + "ALTERNATE_BOM_ITEM" + end);
        // The T and TMPL variants map to TBOM_ and TMPL_ tables; createUDAView returns early for
        // any base table name starting with TMP, so the TMPL_ mappings never get a UDA view.
        dbconn.execute(prefix.toString() + "TAlternateBomItem" + comma + "TBOM_ALTERNATE_BOM_ITEM" + end);
        dbconn.execute(prefix.toString() + "TMPLAlternateBomItem" + comma + "TMPL_ALTERNATE_BOM_ITEM" + end);
        dbconn.execute(prefix.toString() + "BillOfMaterials" + comma + "BOM" + end);
        dbconn.execute(prefix.toString() + "TBillOfMaterials" + comma + "TBOM" + end);
        dbconn.execute(prefix.toString() + "TMPLBillOfMaterials" + comma + "TMPL_TBOM" + end);
        dbconn.execute(prefix.toString() + "BomItem" + comma + "BOM_PART_LIST" + end);
        dbconn.execute(prefix.toString() + "TBomItem" + comma + "TBOM_PART_LIST" + end);
        dbconn.execute(prefix.toString() + "TMPLBomItem" + comma + "TMPL_TBOM_PART_LIST" + end);
        dbconn.execute(prefix.toString() + "ConsumptionPlan" + comma + "CONSUMPTION_PLAN" + end);
        dbconn.execute(prefix.toString() + "TConsumptionPlan" + comma + "TBOM_CONSUMPTION_PLAN" + end);
        dbconn.execute(prefix.toString() + "TMPLConsumptionPlan" + comma + "TMPL_CONSUMPTION_PLAN" + end);
        dbconn.execute(prefix.toString() + "ProductionPlan" + comma + "PRODUCTION_PLAN" + end);
        dbconn.execute(prefix.toString() + "TProductionPlan" + comma + "TBOM_PRODUCTION_PLAN" + end);
        dbconn.execute(prefix.toString() + "TMPLProductionPlan" + comma + "TMPL_PRODUCTION_PLAN" + end);
        dbconn.execute(prefix.toString() + "AccessPrivilege" + comma + "ACCESS_PRIVILEGE" + end);
        dbconn.execute(prefix.toString() + "Application" + comma + "APPLICATION" + end);
        dbconn.execute(prefix.toString() + "Batch" + comma + "BATCH" + end);
        dbconn.execute(prefix.toString() + "Box" + comma + "BOX" + end);
        dbconn.execute(prefix.toString() + "Carrier" + comma + "CARRIER" + end);
        dbconn.execute(prefix.toString() + "CarrierClass" + comma + "CARRIER_CLASS" + end);
        dbconn.execute(prefix.toString() + "Connection" + comma + "CONNECTION" + end);
        dbconn.execute(prefix.toString() + "ControlRecipe" + comma + "CONTROL_RECIPE" + end);
        dbconn.execute(prefix.toString() + "DataDictionaryClass" + comma + "DATA_DICT_CLASS" + end);
        dbconn.execute(prefix.toString() + "DataDictionaryElement" + comma + "DATA_DICT_ELEM" + end);        
        dbconn.execute(prefix.toString() + "DefectRepairEntry" + comma + "DEFECT_REPAIR_ENTRY" + end);
        dbconn.execute(prefix.toString() + "Equipment" + comma + "EQUIPMENT" + end);
        dbconn.execute(prefix.toString() + "EquipmentClass" + comma + "EQUIPMENT_CLASS" + end);
        dbconn.execute(prefix.toString() + "FlexibleStateModel" + comma + "FSM" + end);
        dbconn.execute(prefix.toString() + "Label" + comma + "LABEL" + end);
        dbconn.execute(prefix.toString() + "LabelDataDefinition" + comma + "LABEL_DATA_DEFINITION" + end);
        dbconn.execute(prefix.toString() + "LabelDesign" + comma + "LABEL_DESIGN" + end);
        dbconn.execute(prefix.toString() + "LabelVariable" + comma + "LABEL_VARIABLE" + end);
        dbconn.execute(prefix.toString() + "Location" + comma + "LOCATION" + end);
        dbconn.execute(prefix.toString() + "Lot" + comma + "LOT" + end);
        dbconn.execute(prefix.toString() + "MasterRecipe" + comma + "MASTER_RECIPE" + end);
        dbconn.execute(prefix.toString() + "MFC" + comma + "MFC" + end);
        dbconn.execute(prefix.toString() + "RuntimeMFC" + comma + "RUNTIME_MFC" + end);        
        dbconn.execute(prefix.toString() + "TemplateRecipe" + comma + "TEMPLATE_RECIPE" + end);
        dbconn.execute(prefix.toString() + "TemplateMFC" + comma + "TEMPLATE_MFC" + end);
        dbconn.execute(prefix.toString() + "Operation" + comma + "OPERATION" + end);
        dbconn.execute(prefix.toString() + "Order" + comma + "WORK_ORDER" + end);
        dbconn.execute(prefix.toString() + "OrderItem" + comma + "WORK_ORDER_ITEMS" + end);
        dbconn.execute(prefix.toString() + "OrderStep" + comma + "ORDER_STEP" + end);
        dbconn.execute(prefix.toString() + "OrderStepInput" + comma + "ORDER_STEP_INPUT" + end);
        dbconn.execute(prefix.toString() + "OrderStepOutput" + comma + "ORDER_STEP_OUTPUT" + end);
        dbconn.execute(prefix.toString() + "OrderStepRelationship" + comma + "ORDER_STEP_RELATION" + end);
        dbconn.execute(prefix.toString() + "Pallet" + comma + "PALLET" + end);
        dbconn.execute(prefix.toString() + "Part" + comma + "PART" + end);
        dbconn.execute(prefix.toString() + "PartClass" + comma + "PART_CLASS" + end);
        dbconn.execute(prefix.toString() + "Port" + comma + "PORT" + end);
        dbconn.execute(prefix.toString() + "ProcessBom" + comma + "PROCESS_BOM" + end);
        dbconn.execute(prefix.toString() + "ProcessBomItem" + comma + "PROCESS_BOM_ITEM" + end);
        dbconn.execute(prefix.toString() + "ProcessOrder" + comma + "PROCESS_ORDER" + end);
        dbconn.execute(prefix.toString() + "ProcessOrderItem" + comma + "PROCESS_ORDER_ITEM" + end);
        dbconn.execute(prefix.toString() + "ProductionLine" + comma + "PRODUCTION_LINE" + end);
        dbconn.execute(prefix.toString() + "ProductionQueue" + comma + "PRODUCTION_QUEUE" + end);
        dbconn.execute(prefix.toString() + "Queue" + comma + "ROUTE_QUEUE" + end);
        dbconn.execute(prefix.toString() + "ReportDataDefinition" + comma + "REPORT_DATADEF" + end);
        dbconn.execute(prefix.toString() + "ReportDesign" + comma + "REPORT_DESIGN" + end);
        dbconn.execute(prefix.toString() + "Report" + comma + "REPORT" + end);
        dbconn.execute(prefix.toString() + "ResourceCondition" + comma + "RESOURCE_CONDITION" + end);        
        dbconn.execute(prefix.toString() + "ResourceRoute" + comma + "RESOURCE_ROUTE" + end);
        dbconn.execute(prefix.toString() + "ResourceStep" + comma + "RESOURCE_STEP" + end);
        dbconn.execute(prefix.toString() + "Route" + comma + "ROUTE" + end);
        dbconn.execute(prefix.toString() + "SemanticPropertySet" + comma + "SEMANTIC_PROPERTY_SET" + end);
        dbconn.execute(prefix.toString() + "Station" + comma + "STATION" + end);
        dbconn.execute(prefix.toString() + "Sublot" + comma + "SUBLOT" + end);
        dbconn.execute(prefix.toString() + "Step" + comma + "ROUTE_STEP" + end);
        dbconn.execute(prefix.toString() + "TestDefinition" + comma + "TEST_DEFINITION" + end);
        dbconn.execute(prefix.toString() + "TestInstance" + comma + "TEST_INSTANCE" + end);
        dbconn.execute(prefix.toString() + "TestResult" + comma + "TEST_RESULT" + end);
        dbconn.execute(prefix.toString() + "Unit" + comma + "UNIT" + end);
        dbconn.execute(prefix.toString() + "User" + comma + "APP_USER" + end);
        dbconn.execute(prefix.toString() + "UserGroup" + comma + "APP_GROUP" + end);
        dbconn.execute(prefix.toString() + "UnitOfMeasure" + comma + "UNIT_OF_MEASURE" + end);
        dbconn.execute(prefix.toString() + "UoMConversion" + comma + "UOM_CONVERSION" + end);
        dbconn.execute(prefix.toString() + "WorkCenter" + comma + "WORK_CENTER" + end);
        dbconn.execute(prefix.toString() + "WorkCenterClass" + comma + "WORK_CENTER_CLASS" + end);
        dbconn.execute(prefix.toString() + "WorkFlow" + comma + "WORK_FLOW" + end);
        dbconn.execute(prefix.toString() + "WorkInstruction" + comma + "INSTRUCTION" + end);
        dbconn.execute(prefix.toString() + "ActivitySet" + comma + "ACTIVITY_SET" + end);
        dbconn.execute(prefix.toString() + "ActivitySetStep" + comma + "ACTIVITY_SET_STEP" + end);
        dbconn.execute(prefix.toString() + "ActivitySetLink" + comma + "ACTIVITY_SET_LINK" + end);
        dbconn.execute(prefix.toString() + "ActivitySetVariable" + comma + "ACTIVITY_SET_VARIABLE" + end);
        dbconn.execute(prefix.toString() + "ActivitySetTransition" + comma + "ACTIVITY_SET_TRANSITION" + end);
        dbconn.execute(prefix.toString() + "RuntimeActivitySet" + comma + "RT_ACTIVITY_SET" + end);        
        dbconn.execute(prefix.toString() + "RuntimeActivitySetStep" + comma + "RT_ACTIVITY_SET_STEP" + end);
        dbconn.execute(prefix.toString() + "Task" + comma + "TASK" + end);
        dbconn.execute(prefix.toString() + "TaskGroup" + comma + "TASK_GROUP" + end);
        dbconn.execute(prefix.toString() + "STADefinition" + comma + "STA_DEFINITION" + end);
        dbconn.execute(prefix.toString() + "STADefinitionItem" + comma + "STA_DEFINITION_ITEM" + end);
        dbconn.execute(prefix.toString() + "STADefinitionIndex" + comma + "STA_DEFINITION_INDEX" + end);        
        dbconn.execute(prefix.toString() + "LDTemplate" + comma + "LD_TEMPLATE" + end);
        dbconn.execute(prefix.toString() + "LDTagSetDefinition" + comma + "LD_TAGSET_DEFINITION" + end);
        dbconn.execute(prefix.toString() + "LDTagDefinition" + comma + "LD_TAG_DEFINITION" + end);
        dbconn.execute(prefix.toString() + "LDTagSet" + comma + "LD_TAGSET" + end);
        dbconn.execute(prefix.toString() + "LDTag" + comma + "LD_TAG" + end);
        dbconn.execute(prefix.toString() + "Area" + comma + "AREA" + end);
        dbconn.execute(prefix.toString() + "Site" + comma + "SITE" + end);
        dbconn.execute(prefix.toString() + "AlternatePart" + comma + "ALTERNATE_PART" + end);
        dbconn.execute(prefix.toString() + "AlternatePartGroup" + comma + "ALTERNATE_PART_GROUP" + end);
        dbconn.execute(prefix.toString() + "StorageUnit" + comma + "STORAGE_UNIT" + end);
        dbconn.execute(prefix.toString() + "StorageUnitClass" + comma + "STORAGE_UNIT_CLASS" + end);
        dbconn.execute(prefix.toString() + "StorageZone" + comma + "STORAGE_ZONE" + end);
        dbconn.execute(prefix.toString() + "Shift" + comma + "SHIFT" + end);
        dbconn.execute(prefix.toString() + "WorkSchedule" + comma + "WORK_SCHEDULE" + end);
        dbconn.execute(prefix.toString() + "WorkDay" + comma + "WORK_DAY" + end);
        dbconn.execute(prefix.toString() + "ExceptionDay" + comma + "EXCEPTION_DAY" + end);
        dbconn.execute(prefix.toString() + "WorkEvent" + comma + "WORK_EVENT" + end);
        dbconn.execute(prefix.toString() + "NamedPath" + comma + "NAMED_PATH" + end);
        dbconn.execute(prefix.toString() + "StateProxy" + comma + "STATE_PROXY" + end);
        // InventoryBatch maps to BATCH, the same table as Batch, so UDA object types of either
        // name resolve to one base table.
        dbconn.execute(prefix.toString() + "InventoryBatch" + comma + "BATCH" + end);
    }
    
    /**
     * Appends one row to DATA_TYPE_CLASS_NAME_MAP by concatenating insertStart, the numeric type
     * and the quoted class name. With the insertStart from populateDataTypeClassNameMap, type 5
     * and class Foo, the text ends in values (5, 'Foo' ).
     */
    private static void insertDataTypeClassNameMapRecord(DBConnectionAdmin dbconn, String insertStart, short dataType, String className) throws Exception {
        StringBuffer sql = new StringBuffer(256);
        sql.append(insertStart);
        sql.append(dataType);
        sql.append(", '");
        sql.append(className);
        sql.append("' )");        
        dbconn.execute(sql.toString());
    }
    
    /**
     * Refills DATA_TYPE_CLASS_NAME_MAP after clearing it. It first adds every regular type from 1
     * to 999 that DataTypeMapper maps to a class name, then the item types 1 to 7 and 9 under the
     * codes 10001 to 10007 and 10009.
     */
    public static void populateDataTypeClassNameMap(DBConnectionAdmin dbconn) throws Exception {
        String insertStart = "insert into DATA_TYPE_CLASS_NAME_MAP (data_type, class_name) values (";
        
        //Step0: make current table empty
        dbconn.execute("delete from DATA_TYPE_CLASS_NAME_MAP");
                
        //Step1: regular data type
        String className = null;
        // Upper bound of the scan over regular data types; the loop variable is a short, and 999
        // lies well inside its range, which goes up to 32767.
        int len = 999;
        for (short i = 1; i <= len; i++){
            className = DataTypeMapper.getClassNameByType(i);
            // Types for which getClassNameByType returns an empty string get no row. equals is
            // called on the result, so the mapper must return a non-null string for every value in
            // the range.
            if (!className.equals("")) {
                insertDataTypeClassNameMapRecord(dbconn, insertStart, i, className);
            }
        }
        
        //Step2: special item types, stored as 10000 + item type (8 is skipped)
        int offset = 10000;
        short tempType = 1;
        int loop = 1;
        // The sum is cast to short. The largest code here, 10009, stays below the short limit of
        // 32767, so the cast does not wrap. The stored class name is the item-type string for the
        // un-offset value, e.g. code 10003 holds convertToItemTypeString(3).
        tempType = (short)(offset + loop);    
        insertDataTypeClassNameMapRecord(dbconn, insertStart,  tempType, DataTypeMapper.convertToItemTypeString((short)loop));

        loop = 2;
        tempType = (short)(offset + loop);    
        insertDataTypeClassNameMapRecord(dbconn, insertStart,  tempType, DataTypeMapper.convertToItemTypeString((short)loop));

        loop = 3;
        tempType = (short)(offset + loop);    
        insertDataTypeClassNameMapRecord(dbconn, insertStart,  tempType, DataTypeMapper.convertToItemTypeString((short)loop));

        loop = 4;
        tempType = (short)(offset + loop);    
        insertDataTypeClassNameMapRecord(dbconn, insertStart,  tempType, DataTypeMapper.convertToItemTypeString((short)loop));

        loop = 5;
        tempType = (short)(offset + loop);    
        insertDataTypeClassNameMapRecord(dbconn, insertStart,  tempType, DataTypeMapper.convertToItemTypeString((short)loop));

        loop = 6;
        tempType = (short)(offset + loop);    
        insertDataTypeClassNameMapRecord(dbconn, insertStart,  tempType, DataTypeMapper.convertToItemTypeString((short)loop));

        loop = 7;
        tempType = (short)(offset + loop);    
        insertDataTypeClassNameMapRecord(dbconn, insertStart,  tempType, DataTypeMapper.convertToItemTypeString((short)loop));
        
        loop = 9;
        tempType = (short)(offset + loop);    
        insertDataTypeClassNameMapRecord(dbconn, insertStart,  tempType, DataTypeMapper.convertToItemTypeString((short)loop));        
    }    
    


    //
    // This method will read the data from UDA and populate all UDA views that correspond to the UDA object types.
    //
    public static void createNamedUDAViews(ILogManager logmgr, DBConnectionAdmin dbconn) throws Exception {
                
        // CLASS_TABLE_MAP is refilled before any view is built because createUDAView looks up each
        // object type's base table in it through getBaseTableName.
        populateClassTableMap(dbconn);
        
        // Get a set of all of the tableName objectType from the UDA table.
        //
        // Process the UDA table on a per objectType basis...
        // each objectType results in an object type specific UDA view
        //
        String sUDADirectViewQry = null;
        
        // helper runs the per-object-type db_name queries while queryResults from dbconn is still
        // being iterated; it is closed only after all views are processed.
        DBConnectionAdmin helper = dbconn.dup();
        
        // Separate connection used to read view definitions while views are recreated.
        longDbc = DBConnectionFactory.openAdminConnection(dbconn.getDbUsageType(), dbconn.getDbUrl());
        
        // Determine the appropriate query based on the vendor.
        switch( dbconn.getDbUrl().getVendorCode() )
        {
        case IDBConfigConstants.SQL_SERVER_DB_VENDOR : // SQL Server
               
            // Pairs each object_type in UDA with an existing table named UDA_ plus that type, e.g.
            // object_type Lot with table UDA_Lot. The Oracle and DB2 forms upper-case the type
            // before comparing; the SQL Server form compares it as stored.
            sUDADirectViewQry = "SELECT distinct U.TABLE_NAME, object_type " +
                "FROM UDA, INFORMATION_SCHEMA.TABLES U " +
                "WHERE 'UDA_'+object_type = U.TABLE_NAME ";
            break;

        case IDBConfigConstants.ORACLE_DB_VENDOR : // Oracle
            sUDADirectViewQry = "SELECT distinct U.TABLE_NAME, object_type " +
                "FROM UDA, USER_TABLES U " +
                "WHERE 'UDA_'||UPPER(object_type) = U.TABLE_NAME ";
            break;
            
         case IDBConfigConstants.DB2_DB_VENDOR : // DB2
            sUDADirectViewQry = "SELECT distinct U.TABNAME, object_type " +
                "FROM UDA, SYSCAT.tables U " +
                "WHERE 'UDA_'||UPPER(object_type) = U.TABNAME AND TABSCHEMA = USER";
            break;
        
        // For any other vendor code no query is chosen, and sUDADirectViewQry stays null when it
        // reaches executeQuery.
        default:
            break;
        }            
        
        // Each row yields one view: column 1 is the UDA table name as the catalog spells it and
        // column 2 is the object_type, and both are passed on to createUDAView.
        ResultSet queryResults = dbconn.executeQuery(sUDADirectViewQry);
        
        String tableName;
        String objectType;
        String sUDASelectViewQry = null;
        
        ArrayList<String> parmList = null;
        
        while(queryResults.next()) 
        {                        
            tableName = queryResults.getString(1);
            objectType = queryResults.getString(2);
            
            logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), "(tablename, objectType) = (" + tableName + ", " + objectType + ")" );
                
            // Get the list of UDA db names of this object type.
            sUDASelectViewQry = "select distinct db_name from UDA where object_type = '" + objectType + "'" ;
            // Collects the distinct UDA column names (db_name) of this object type; they become
            // the U.<db_name> columns of the view. The object type is placed in the SQL text
            // between single quotes.
            ResultSet queryResults2 = helper.executeQuery( sUDASelectViewQry );
            
            // Prepare the parameter list...
            parmList = new ArrayList<>();
            while (queryResults2.next()) 
            {
                parmList.add( queryResults2.getString(1) );
            }            
            // close the result set.
            DBExecute.closeResultSet( queryResults2 );
            
            // Create the individual view.
            createUDAView( logmgr, dbconn.dup(), tableName, objectType, parmList );
        }
        // Closed only after the loop, since every createUDAView call happens while this result set
        // is open.
        DBExecute.closeResultSet( queryResults );
        
        // After all of the views have been created, look for any invalid views.
        switch( dbconn.getDbUrl().getVendorCode() )
        {
        case IDBConfigConstants.ORACLE_DB_VENDOR : // Oracle
            sUDASelectViewQry = "select object_name from user_objects where status = 'INVALID' and object_type = 'VIEW'" ;
            break;
        case IDBConfigConstants.SQL_SERVER_DB_VENDOR : // SQL Server
        case IDBConfigConstants.DB2_DB_VENDOR : // DB2
            // The condition 0 = 1 is never true, so on SQL Server and DB2 this returns no rows and
            // the invalid-view pass below does nothing. Only Oracle looks up views whose status is
            // INVALID.
            sUDASelectViewQry = "select 'yo' from SITE_INFO where 0 = 1" ;
            break;
        default:
            break;
        }   
        
        // Runs after every UDA view has been dropped and recreated, so views that depend on them
        // are checked once the new definitions are in place.
        ResultSet rsInvalidUDAViews = dbconn.executeQuery( sUDASelectViewQry );
        // If any of them exist, recreate them so that they will work.  This is
        // necessary since some of the views may be referencing UDA views which
        // could have been dropped and recreated.        
        
        while( rsInvalidUDAViews.next() )
        {
           String sViewName = rsInvalidUDAViews.getString( 1 );
           logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), "re-submitting invalid view: " + sViewName );
           
           // Snag view text
           switch( dbconn.getDbUrl().getVendorCode() )
           {
           case IDBConfigConstants.ORACLE_DB_VENDOR : // Oracle
            sUDASelectViewQry = "select VIEW_NAME, TEXT from USER_VIEWS WHERE VIEW_NAME = '"+sViewName+"'";
            break;
            
            case IDBConfigConstants.SQL_SERVER_DB_VENDOR : // SQL Server
            sUDASelectViewQry = "select TABLE_NAME, VIEW_DEFINITION from INFORMATION_SCHEMA.VIEWS where TABLE_NAME = '" + sViewName + "'";
            break;
            
             case IDBConfigConstants.DB2_DB_VENDOR : // DB2
            sUDASelectViewQry = "select VIEWNAME, cast(TEXT as VARCHAR(8000)) from SYSCAT.VIEWS WHERE VIEWNAME = '"+sViewName+"'";
            break;
            
            default:
            break;
           }            
           
           // The view text is read through longDbc rather than dbconn, while rsInvalidUDAViews
           // from dbconn is still open.
           ResultSet queryResults2 = longDbc.executeQuery( sUDASelectViewQry );
           if( queryResults2.next() )
           {
               // An empty UDA view name is passed, so recreateViewFromText skips its column
               // rewrite and resubmits the stored text; on Oracle that becomes CREATE OR REPLACE
               // VIEW name as text. Each call gets its own dbconn.dup().
               recreateViewFromText(logmgr,dbconn.dup(), queryResults2.getString( 1 ), queryResults2.getString( 2 ),"" );            
           }
           DBExecute.closeResultSet( queryResults2 );
        }
        DBExecute.closeResultSet( rsInvalidUDAViews );         

        // Closed once every view has been processed; longDbc is then reset to null so later code
        // sees no leftover connection.
        helper.close();
        
        // close longDbc
        longDbc.close();
        longDbc = null;

    }
    
    /**
     * Builds and runs CREATE VIEW <OBJECTTYPE>_UV as select T.<base columns>, U.<uda columns>,
     * <newer xfr_update_pid>. The from clause outer-joins the base table T to the UDA table U on
     * T.<first key column> = U.object_key and on matching site_num. It then rebuilds the base
     * table's related views. The outer join keeps every base row even when it has no UDA row,
     * leaving the U columns null.
     */
    private static void createUDAView(ILogManager logmgr, DBConnectionAdmin dbconn, String sUdaTableName, 
                                      String objectType,ArrayList<String> parmList) throws Exception 
    {
        String baseTableName = "", viewName = "", baseTablePrimaryKey = "";
        String baseTableColumn = "", udaColumn = "";
        String fromStatement = "";
        String xfrUpdatePidStatement = "";

        String viewHeader = "";
        // Aliases start with a space so they can be appended straight after a table name, e.g.
        // "LOT" + " T" gives "LOT T".
        String baseTableAlias = " T", udaAlias = " U";
        String selectHeader = "CREATE VIEW ";
        // Holds the with (NOLOCK) table hint placed after each table in the ANSI join. It is
        // blanked for DB2, and the Oracle form built below does not include it.
        String distinctHeader = " with (NOLOCK)";
             
        if (dbconn.getDbUrl().getVendorCode() == IDBConfigConstants.DB2_DB_VENDOR){ // DB2
            distinctHeader = "";
        }

        // For object type Lot, CLASS_TABLE_MAP gives LOT and getViewName gives LOT_UV. An object
        // type absent from the map yields an empty base table name.
        baseTableName = getBaseTableName(dbconn, objectType);
        viewName = getViewName(objectType);
        
        // Template tables such as TMPL_TBOM from CLASS_TABLE_MAP get no UDA view; returning here
        // also skips recreateRelatedView for them.
        if (baseTableName.startsWith("TMP")) {
            return;
        }
        
        // Only the first key column is returned, so the join matches a single column against
        // object_key.
        baseTablePrimaryKey = getBaseTablePrimaryKey(dbconn, baseTableName);
        
        // ANSI form used for SQL Server and DB2. With base LOT, key LOT_KEY and UDA table UDA_LOT,
        // it reads roughly from LOT T with (NOLOCK) LEFT OUTER JOIN UDA_LOT U with (NOLOCK) on
        // T.LOT_KEY= U.object_key and T.site_num = U.site_num. On DB2 the hints are empty strings.
        fromStatement =  " from " + baseTableName + baseTableAlias + " " + distinctHeader + " "    /* base table primary key */
                                       + "LEFT OUTER JOIN "
                                       + sUdaTableName + " " + udaAlias
                                       + " " + distinctHeader + " "
                                       + "on "
                                       + baseTableAlias + "." + baseTablePrimaryKey
                                       + "="
                                       + udaAlias + ".object_key "
                                       + " and "
                                       + baseTableAlias + ".site_num = "
                                       + udaAlias + ".site_num";
        // Exposes a single xfr_update_pid column holding the larger of the two rows' values, e.g.
        // base 40 and UDA 55 give 55. When there is no UDA row, comparing with null is not true,
        // so the ELSE branch takes the base value. getBaseTableColumn leaves the base column out,
        // so the name appears only once.
        xfrUpdatePidStatement = "CASE WHEN " + udaAlias + ".xfr_update_pid >" 
                                    +baseTableAlias + ".xfr_update_pid THEN " 
                                    + udaAlias + ".xfr_update_pid ELSE "
                                    +baseTableAlias + ".xfr_update_pid END AS xfr_update_pid ";
            
        // Oracle replaces the whole from clause with a comma join that has (+) markers on the UDA
        // side, which gives the same outer-join result as the ANSI form.
        if (dbconn.getDbUrl().getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR){ // Oracle
            fromStatement = " from " + baseTableName + baseTableAlias + "," 
                   + sUdaTableName + udaAlias
                   + " where "
                   + baseTableAlias + "." + baseTablePrimaryKey
                   + "="
                   + udaAlias + ".object_key(+) "   // outer join notation
                   + " and "
                   + baseTableAlias + ".site_num ="
                   + udaAlias + ".site_num(+)" ;  // outer join notation
            // Only Oracle uses CREATE OR REPLACE; the other vendors rely on the drop below to
            // clear an existing view first.
            selectHeader = "CREATE OR REPLACE VIEW ";
        }



        // Returns the base columns each followed by a comma, e.g. " T.LOT_KEY, T.SITE_NUM,", so
        // the UDA columns and the CASE expression can follow directly.
        baseTableColumn = getBaseTableColumn(dbconn, baseTableName,baseTableAlias);

        udaColumn = "";
        for (int i = 0; i < parmList.size(); i++) {

            // Each UDA column is added as U.<db_name> followed by a comma. An empty parmList adds
            // nothing, and the view then has only the base columns plus xfr_update_pid.
            udaColumn = udaColumn + udaAlias + '.'+parmList.get(i) + ',' ;

        }
        
        
        // Every earlier piece ends in a comma, so the CASE expression closes the select list
        // without a trailing comma.
        viewHeader = baseTableColumn +udaColumn +xfrUpdatePidStatement;


        // 0) Drop this UDA view if it exists
        // 1) Create new UDA view 
    	try{
    		// An SQLException here is taken to mean the view does not exist yet and is ignored;
    		// other exception types propagate.
    		dbconn.execute("drop view " + viewName);
    	}catch(SQLException e){
    		// if the view doesn't exist don't worry
    	}
        // Yields e.g. CREATE VIEW LOT_UV as select T.LOT_KEY,...,U.COLOR,CASE ... END AS
        // xfr_update_pid  from LOT T ...
        String fullcreateviewstring = selectHeader + viewName + 
                                      " as select " + 
                                      viewHeader + fromStatement;                                                                    
        logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), "direct uda view:" + fullcreateviewstring );  
        dbconn.execute( fullcreateviewstring );                          
        
        // Related views are rebuilt only after the new UDA view exists, so their text can refer to
        // it; this call reads through longDbc.
        recreateRelatedView(logmgr,dbconn, baseTableName, viewName);
    }

    
    /**
     * Upper-cases the object type and adds _UV, e.g. Lot gives LOT_UV; the name does not depend on
     * the base table.
     */
    private static String getViewName(String objectType) 
    {
        objectType = objectType.toUpperCase();        
        return objectType + "_UV";
    }
        
    
    /**
     * Lists the columns of tableName in catalog order as alias.column, each followed by a comma,
     * leaving out xfr_update_pid. With alias " T" each entry starts " T.", so a result reads "
     * T.LOT_KEY, T.SITE_NUM,". A table with no rows in the catalog, or an unmatched vendor, gives
     * an empty string.
     */
    private static String getBaseTableColumn(DBConnectionAdmin dbconn, String tableName, String alias) throws Exception 
    {
        String queryStatement = "";
        String formatColumnString = "";
        String columnName = "";
        
        switch( dbconn.getDbUrl().getVendorCode() )
        {
        
         case IDBConfigConstants.ORACLE_DB_VENDOR : // Oracle
            // Each vendor's catalog filter spells the excluded column in its own case; the Java
            // check below repeats the exclusion regardless of case.
            queryStatement = "SELECT COLUMN_NAME FROM USER_TAB_COLUMNS WHERE TABLE_NAME ="+ "'" + tableName + "'"
                          + " AND COLUMN_NAME <> 'XFR_UPDATE_PID' ORDER BY COLUMN_ID "  ;
            break;
            
         case IDBConfigConstants.SQL_SERVER_DB_VENDOR : // SQL Server
            queryStatement = "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME ="+ "'" + tableName + "'"
                          + " AND COLUMN_NAME <> 'xfr_update_pid' ORDER BY ORDINAL_POSITION "  ;
            break;
            
         case IDBConfigConstants.DB2_DB_VENDOR : // DB2
            queryStatement = "SELECT COLNAME FROM SYSCAT.COLUMNS WHERE TABNAME ="+ "'" + tableName + "'"
                          + " AND TABSCHEMA = USER AND COLNAME <> 'XFR_UPDATE_PID' ORDER BY COLNO ";
            break;
            
        }        
        
       
        ResultSet results = dbconn.executeQuery(queryStatement);
        while(results.next()) 
        {
                // Upper-casing before the comparison catches the column whatever case the catalog
                // reports, so xfr_update_pid never appears twice in the view's select list.
                columnName = results.getString(1);
                //check field XFR_UPDATE_PID
                if(!columnName.toUpperCase().equals("XFR_UPDATE_PID"))
                    formatColumnString += ( (alias + "." + columnName )+ ',');
        }
        DBExecute.closeResultSet( results );

        return formatColumnString;
    }       

    
    /**
     * Maps an object type to its base table through CLASS_TABLE_MAP with an exact class_name
     * match. With no row the result is the empty string; with several rows only the first is used.
     */
    private static String getBaseTableName(DBConnectionAdmin dbconn, String objectType) throws Exception 
    {
        
        String queryBase = "SELECT db_table_name FROM CLASS_TABLE_MAP  WHERE class_name = '"
                           + objectType + "'";
        
        String queryString = queryBase;
        
        ResultSet results = dbconn.executeQuery(queryString);
        
        String tableName = "";
        if(results.next()) {
            tableName = results.getString(1);
        }
        DBExecute.closeResultSet( results );        
        return tableName;
    }
            

    /**
     * Finds the name of the first key column of tableName, or returns the empty string when the
     * catalog query gives no row.
     */
    private static String getBaseTablePrimaryKey(DBConnectionAdmin dbconn, String tableName) throws Exception 
    {
        String queryString = null;
        
        String keyName = "";
          
        switch( dbconn.getDbUrl().getVendorCode() )
        {
         case IDBConfigConstants.ORACLE_DB_VENDOR : // Oracle
            // Oracle: joins the table's index columns to its P (primary key) constraint through
            // the shared index name and keeps column position 1.
            queryString = "SELECT COLUMN_NAME FROM USER_IND_COLUMNS I "
                           + ", USER_CONSTRAINTS C "
                           + "WHERE I.TABLE_NAME = " 
                           + "'" + tableName + "' "
                           + "AND I.TABLE_NAME = C.TABLE_NAME "
                           + "AND C.INDEX_NAME = I.INDEX_NAME "
                           + " AND CONSTRAINT_TYPE = 'P' "
                           + "AND COLUMN_POSITION = 1";
            break;
            
         case IDBConfigConstants.SQL_SERVER_DB_VENDOR : // SQL Server
            // SQL Server: takes position 1 of a key whose constraint name starts with DPK, the
            // same prefix that checkConstraint looks for in DPK_<table>.
            queryString = "select COLUMN_NAME from INFORMATION_SCHEMA.KEY_COLUMN_USAGE " +
                "WHERE TABLE_NAME = '"+tableName + "' " +
                "AND CONSTRAINT_NAME LIKE ('DPK%') " +
                "AND ORDINAL_POSITION = 1";
            break;
            
         case IDBConfigConstants.DB2_DB_VENDOR : // DB2
            // DB2: returns the table's column at position 0, its first defined column, without
            // consulting key constraints.
            queryString = "SELECT COLNAME FROM SYSCAT.COLUMNS WHERE TABSCHEMA = USER AND TABNAME = '" 
                + tableName + "' AND COLNO = 0";
            break;
        }
        
        ResultSet results = dbconn.executeQuery(queryString);
      
        if(results.next()) {
            keyName = results.getString(1);
        }
        DBExecute.closeResultSet( results );
        return keyName;
    }
    
    
    /**
     * Rebuilds the views named <base>_NOLOCK_V, _STATUS_V, _PART_V and _STEP_V so they refer to
     * the freshly created UDA view. For base ROUTE, the candidate ROUTE_STEP_V is excluded by the
     * extra condition; for other bases that condition has no effect. Definitions are read through
     * longDbc and resubmitted through a duplicate connection.
     */
    private static void recreateRelatedView(ILogManager logmgr,DBConnectionAdmin dbconn,String sBaseTableName,String sUdaViewName) throws Exception 
    {
        // Search for any custom but related to base table views and recreate so that they will find the new UDA view.
        // Currently, that would be:
        // 1) NOLOCK_V
        // 2) STATUS_V
        // 3) PART_V
        // 4) STEP_V
        // 5) 'ROUTE_STEP_V' is not recreated
        
        String sViewDefinitionQry = "";
        
        switch( dbconn.getDbUrl().getVendorCode() )
        {
         case IDBConfigConstants.ORACLE_DB_VENDOR : // Oracle
            // With base LOT this asks for LOT_NOLOCK_V, LOT_STATUS_V, LOT_PART_V and LOT_STEP_V;
            // names that do not exist simply give no row.
            sViewDefinitionQry = "select VIEW_NAME, TEXT from USER_VIEWS WHERE " +
                    "VIEW_NAME in (" +
                    "'" + sBaseTableName + "_NOLOCK_V'," +
                    "'" + sBaseTableName + "_STATUS_V'," +
                    "'" + sBaseTableName + "_PART_V'," +
                    "'" + sBaseTableName + "_STEP_V') " +
                    "AND VIEW_NAME != 'ROUTE_STEP_V'";
            break;
            
        case IDBConfigConstants.SQL_SERVER_DB_VENDOR : // SQL Server
            sViewDefinitionQry = "select TABLE_NAME, VIEW_DEFINITION from INFORMATION_SCHEMA.VIEWS where " +
            "TABLE_NAME in (" +
                    "'" + sBaseTableName + "_NOLOCK_V'," +
                    "'" + sBaseTableName + "_STATUS_V'," +
                    "'" + sBaseTableName + "_PART_V'," +
                    "'" + sBaseTableName + "_STEP_V') " +
                    "AND TABLE_NAME != 'ROUTE_STEP_V'";
            break;
            
         case IDBConfigConstants.DB2_DB_VENDOR : // DB2
            // The DB2 text is cast to VARCHAR(8000), so the definition passed on is at most that
            // many characters; VIEWSCHEMA = USER limits the lookup to the current schema.
            sViewDefinitionQry = "select VIEWNAME, cast(TEXT as VARCHAR(8000)) from SYSCAT.VIEWS WHERE " +
            "VIEWNAME in (" +
                    "'" + sBaseTableName + "_NOLOCK_V'," +
                    "'" + sBaseTableName + "_STATUS_V'," +
                    "'" + sBaseTableName + "_PART_V'," +
                    "'" + sBaseTableName + "_STEP_V') " +
                     "AND VIEWNAME != 'ROUTE_STEP_V' and VIEWSCHEMA = USER";
            break;
        }        
        
        // longDbc must already be open, which createNamedUDAViews arranges before any
        // createUDAView call.
        ResultSet queryResults = longDbc.executeQuery( sViewDefinitionQry );                   
        // Statements run on a separate duplicate, so queryResults on longDbc stays open while
        // views are recreated; the duplicate is closed after the loop.
        DBConnectionAdmin helper = dbconn.dup();
        while( queryResults.next() )
        {
               recreateViewFromText(logmgr,helper, queryResults.getString( 1 ), queryResults.getString( 2 ),sUdaViewName );                          
        }
        DBExecute.closeResultSet( queryResults );
        helper.close();
    }

    /**
     * Turns a stored view definition into a statement that replaces the view, then runs it. Oracle
     * stores only the query text, so CREATE OR REPLACE VIEW name as is prefixed. SQL Server stores
     * the full CREATE statement, so its first keyword is swapped for ALTER. DB2 drops the view and
     * runs the stored text unchanged. An SQLException while running it is logged and not rethrown,
     * so one view that fails does not stop the rest.
     */
    private static void recreateViewFromText( ILogManager logmgr, DBConnectionAdmin dbconn, String sViewName, 
                                              String sViewText,String sUdaViewName ) throws Exception
    {
           
        String sCreate = "CREATE ";
        String sCreateOrReplace = "CREATE OR REPLACE VIEW ";
        String sAlter = "ALTER ";
        
        switch( dbconn.getDbUrl().getVendorCode() )
        {
        case IDBConfigConstants.ORACLE_DB_VENDOR : // Oracle
            // Views whose name contains NOLOCK_V are not edited but redefined over the UDA view,
            // e.g. LOT_NOLOCK_V becomes CREATE OR REPLACE VIEW LOT_NOLOCK_V as SELECT * from
            // LOT_UV.
            if (sViewName.indexOf("NOLOCK_V") == -1){ 
                if(!"".equals(sUdaViewName)){
                    // Replace the single UDA view columns by "<uda view>.*"
                    Pattern pUdaViewName;
                    // Matches the UDA view name, any one character (the dot is unescaped), a
                    // double-quoted identifier of letters, digits or underscores, and a comma, as
                    // in LOT_UV."COLOR",. The view name goes into the regex as literal pattern
                    // text.
                    String sPattern = "("+sUdaViewName+".\"[a-zA-Z0-9_]*\",)";            
                    pUdaViewName = Pattern.compile(sPattern);
                    Matcher mUdaViewName = pUdaViewName.matcher(sViewText);
                                
                    // Every matched column reference is removed, and the first upper-case SELECT
                    // is then extended with <uda view>.*, so the view picks up all UDA columns
                    // again, including ones added since it was made. Example: SELECT
                    // T.A,LOT_UV."COLOR",T.B becomes SELECT LOT_UV.*, T.A,T.B. With no match the
                    // text is left as stored.
                    if (mUdaViewName.find()){
                        sViewText = mUdaViewName.replaceAll("");
                        sPattern = "(SELECT)";
                        pUdaViewName = Pattern.compile(sPattern);
                        mUdaViewName = pUdaViewName.matcher(sViewText);
                        sViewText = mUdaViewName.replaceFirst("SELECT " + sUdaViewName+".*,");
                    }
                }
                sViewText = sCreateOrReplace + sViewName + " as " + sViewText;            
            }
            else{
                sViewText = sCreateOrReplace + sViewName + " as SELECT * from " + sUdaViewName;            
            }
            break;
            
        case IDBConfigConstants.SQL_SERVER_DB_VENDOR : // SQL Server
            //If the view text has "create" rather than "CREATE"
            if (sViewText.indexOf(sCreate) == -1)
                sCreate = "create ";
            // Strips the leading keyword by its length, 7 characters for either spelling, and
            // prefixes ALTER, so CREATE VIEW X AS ... becomes ALTER VIEW X AS .... The spelling is
            // chosen only by whether upper-case CREATE appears anywhere in the text, and the text
            // must begin with that keyword.
            sViewText = sAlter + sViewText.substring(sCreate.length(), sViewText.length());
            break;
            
        case IDBConfigConstants.DB2_DB_VENDOR : // DB2
            try
            {
                // An SQLException from the drop is ignored, so a view that does not exist still
                // goes on to be created from the stored text.
                dbconn.execute("DROP VIEW "+sViewName);
            }
            catch( SQLException e )
            {
            }
            break;
        }
        
        try
        {
                logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), "recreate view from text:" + sViewText );
                // An SQLException is logged through logmgr and swallowed; other exception types
                // propagate to the caller.
                dbconn.execute( sViewText );
        }
        catch( SQLException e )
        {
           logmgr.logException( StackTrace.make( CommonHelperUtils.class ), e );
        }               
    }        
    

    /**
     * Drops every foreign-key constraint the vendor catalog lists for the connection. Each (table,
     * constraint) pair becomes an alter table ... drop constraint statement run through the
     * helper. For a vendor other than the three, query stays null.
     */
    public static void dropForeignKeys(DBConnectionAdmin dbconn, ILogManager logmgr) throws Exception 
    {
        // Recreate connection rather than use passed in one because among other things,
        // we may close the result set of the passed in one.
        DBConnectionAdmin helper = dbconn.dup();
        
        String query = null;
        
        switch(dbconn.getDbUrl().getVendorCode())
        {
        case IDBConfigConstants.SQL_SERVER_DB_VENDOR: // SQL Server
            query = "select object_name( fkeyid ), object_name( constid ) from sysreferences";
            break;
            
        case IDBConfigConstants.ORACLE_DB_VENDOR: // Oracle
            query = "select table_name, constraint_name from user_constraints where constraint_type = 'R'";
            break;
            
        case IDBConfigConstants.DB2_DB_VENDOR: // DB2
            query = "select tabname, constname from syscat.references where tabschema = USER";
            break;            
        }
        
        ResultSet results = dbconn.executeQuery( query );
        
        String command;
        
        while( results.next() )
        {
            // E.g. a row (ORDER_STEP, FK_X) gives alter table ORDER_STEP drop constraint FK_X.
            command = "alter table " + results.getString( 1 ) + " drop constraint " + results.getString( 2 );
            helper.execute( command );                                        
        }
        
        DBExecute.closeResultSet( results );
        helper.close();
    }
           
    /**
     * Drops all the indexes and constraints of the table
     * that corresponds to the table name provided.
     */ 
    public static void dropIndexesAndConstraints( DBConnectionAdmin dbconn, ILogManager logmgr, String sTableName )
        throws Exception
    {
        // BOM_PART_LIST's uniqueness flag is recorded before its constraints are dropped.
        // isPartNumberUniquenessInBOM checks for the DAK_BOM_PART_LIST constraint, which the
        // vendor drop below removes, so afterwards it would always record false.
        if (sTableName.equalsIgnoreCase("BOM_PART_LIST"))
            insertPartNumberUniquenessInBOMConfig(dbconn, logmgr);
        
        // Dispatches by vendor; an unrecognised vendor code drops nothing.
        switch( dbconn.getDbUrl().getVendorCode() )
        {
        case IDBConfigConstants.SQL_SERVER_DB_VENDOR: // SQL Server
           sqlDropIndexesAndConstraints( dbconn, logmgr, sTableName );
           break;
           
        case IDBConfigConstants.ORACLE_DB_VENDOR: // Oracle
           oracleDropIndexesAndConstraints( dbconn, logmgr, sTableName );
           break;
           
        case IDBConfigConstants.DB2_DB_VENDOR: // DB2
           db2DropIndexesAndConstraints( dbconn, logmgr, sTableName );
           break;
        }       
    }
    
    private static void db2DropIndexesAndConstraints( DBConnectionAdmin dbconn, ILogManager logmgr, String sTableName )
        throws Exception    
    {
        // Recreate connection rather than use passed in one because among other things,
        // we may close the result set of the passed in one.
        DBConnectionAdmin helper = dbconn.dup();
        
        // get list of indexes and constraints
        ResultSet results = dbconn.executeQuery( 
            "select indname as indexName, uniquerule as keyType, 'I' as indexType from syscat.indexes " +
            "where tabschema = USER and tabname = UPPER( '" + sTableName + "') and indname not in (select constname from syscat.tabconst) " +
            "UNION " +
            "select constname as indexName ,type as keyType , 'C' as indexType from syscat.tabconst " +
            "where tabschema = USER and tabname = UPPER( '" + sTableName + "') " 
            );  
        
        String dropIndex;
        
        while( results.next() )
        {
            dropIndex = null;
            String sIndexName = results.getString( 1 );
            
            String sKeyType = results.getString( 2 );
            
            if( results.getString( 3 ).equals( "C" ) )
            {
            // Constraints
                if( sKeyType.equals( "P" ) )
                    dropIndex = "alter table " + sTableName + " drop primary key";
                else if( sKeyType.equals( "U" ) )
                {
                    dropIndex = "alter table " + sTableName + " drop unique " + sIndexName;
                }
            }
            else
                dropIndex = "drop index " + sIndexName;
            
            if( dropIndex != null )
            {
                helper.execute( dropIndex );
            }
        }
        
        DBExecute.closeResultSet( results );
        
        helper.close();
    }
    
   /**
     * Drops all the indexes and constraints of the Oracle table
     * that corresponds to the table name provided.
     */ 
    private static void oracleDropIndexesAndConstraints( DBConnectionAdmin dbconn, ILogManager logmgr, String sTableName )
        throws Exception
    {
        // Recreate connection rather than use passed in one because among other things,
        // we may close the result set of the passed in one.
        DBConnectionAdmin helper = dbconn.dup();
        
        // Drop the indexes first, then the constraints
        String dropIndex;
        String constraintQuery;
        String indexQuery;       
                                           
        // get list of indexes not owned by a primary key or unique constraint
        indexQuery = "select index_name from user_indexes " +
                "where index_name not in ( " +
                    "select index_name from user_constraints " +
                    "where table_name = UPPER( '" + sTableName + "' ) " +
                        "and constraint_type in ( 'P', 'U' )\t" +
                ") and table_name = UPPER( '" + sTableName + "' ) " ;
        
        // Get the indexes...
        logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), indexQuery );
        // Indexes that back a P or U constraint are left out of this pass; they go with their
        // constraint in the second pass, after every other index on the table is gone.
        ResultSet results = dbconn.executeQuery( indexQuery );
        while( results.next() )
        {
            dropIndex = "drop index " + results.getString( 1 );
            logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), dropIndex );
            helper.execute( dropIndex );
        }         
        DBExecute.closeResultSet( results );
        
        // get list of constraints and their associated indexes
        constraintQuery = "select constraint_name from user_constraints " +
                    "where table_name = UPPER( '" + sTableName + "' ) " +
                        "and constraint_type in ( 'P', 'U' )";
        logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), constraintQuery );
        results = dbconn.executeQuery( constraintQuery );
        while( results.next() )
        {
            // Each P or U constraint is dropped together with its backing index through the
            // trailing drop index clause, e.g. alter table LOT drop constraint DPK_LOT drop index.
            dropIndex = "alter table " + sTableName + " drop constraint " + results.getString( 1 ) + " drop index";
            logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), dropIndex );
            helper.execute( dropIndex );
        }         
        DBExecute.closeResultSet( results );                           
        
        helper.close();        
    }
    
    /**
     * SQL Server drops objects in four passes. It first drops constraints whose status matches the
     * bit test status & 2 = 2, then at most one constraint matching status & 1 = 1 with colid 0.
     * It then drops indexes that are not statistics, and finally statistics objects. Each list is
     * read from dbconn while the drops run on helper.
     */
    private static void sqlDropIndexesAndConstraints( DBConnectionAdmin dbconn, ILogManager logmgr, String sTableName )
        throws SQLException, Exception
    {
        // Recreate connection rather than use passed in one because among other things,
        // we may close the result set of the passed in one.
        DBConnectionAdmin helper = dbconn.dup();
        
        // get list of indexes and constraints
        ResultSet results = dbconn.executeQuery( 
            "SELECT "
            + "object_name( constid ) "
            + "FROM sysconstraints WHERE id = object_id( '" + sTableName + "' ) "
            + "AND status & 2 = 2"
            );
        
        while( results.next() )
        {
            String sAlterTable = "alter table " + sTableName + " drop constraint " + results.getString( 1 );
            helper.execute( sAlterTable );
        }
        DBExecute.closeResultSet( results );
        
        
        results = dbconn.executeQuery(
                "SELECT "
                + "object_name( constid ) "
                 + "FROM sysconstraints WHERE id = object_id( '" + sTableName + "' ) "
                 + "AND status & 1 = 1 and colid = 0"
                 );

         // An if rather than a loop, so only the first row from this query is dropped.
         if( results.next() )
         {
                //Delete constraint when colid = 0
                 String sAlterTable1 = "alter table " + sTableName + " drop constraint " + results.getString( 1 );
                 helper.execute( sAlterTable1 );      
         } 

        DBExecute.closeResultSet( results );
        
        // Now get the indexes...        
        results = dbconn.executeQuery(
               "SELECT name FROM "
                + "sysindexes WHERE id = object_id( '" + sTableName + "' ) "
                + "AND indid not in ( 0, 255 ) "
                + "AND INDEXPROPERTY( id, name, 'IsStatistics' ) = 0" 
            );
            
        while( results.next() )
        {
            // Indexes use the table.index form of drop index, with the index name not
            // bracket-quoted.
            helper.execute( "drop index " + sTableName + "." + results.getString( 1 ) );
        }
        
        DBExecute.closeResultSet( results );
        
        // Now get the statistics...        
        results = dbconn.executeQuery(
               "SELECT name FROM "
                + "sysindexes WHERE id = object_id( '" + sTableName + "' ) "
                + "AND indid not in ( 0, 255 ) "
                + "AND INDEXPROPERTY( id, name, 'IsStatistics' ) = 1" 
            );
            
        while( results.next() )
        {
            // Statistics use the table.[name] form, so names with spaces or other special
            // characters still parse.
            helper.execute( "drop statistics " + sTableName + ".[" + results.getString( 1 ) + "]" );
        }
        
        DBExecute.closeResultSet( results );
        
        helper.close();
        
    }
    
    /*
    *  Drop the table with the name passed in if it exists
    */      
    public static void dropTableIfPresent( DBConnectionAdmin dbconn, ILogManager logmgr, String sTableName )
        throws Exception
    {
        // A drop that fails with SQLException is treated as the table not existing and ignored;
        // any other exception is logged and rethrown.
        try
        {
            dbconn.execute( "drop table " + sTableName );
        }
        catch( Exception e )
        {
            if( e instanceof SQLException )
                ;
            else
            {
                logmgr.logException( StackTrace.make( CommonHelperUtils.class ), e );
                throw e;
            }                        
        }        
    }    
    
     /**
     * Return the pid stored in XFR_CURRENT_PID
     */    
    public static int getCurrentPid( DBConnectionAdmin connectionAdmin )
        throws Exception
    {
        // Returns the pid of the first row of XFR_CURRENT_PID; an empty table raises an exception
        // rather than returning the -1 start value.
        int currentPid = -1;
        
        String sGetCurrentPid = "select pid from XFR_CURRENT_PID"; 
        ResultSet results = connectionAdmin.executeQuery(sGetCurrentPid);      
        if( results.next() )
        {
            currentPid = results.getInt(1);
            results.close();
        }
        else
        {
            throw new Exception("Unable to get current PID.");            
        }
        return currentPid;
    }
    
    
    /**
     * Returns the site_num of the SITE_INFO row whose db_role is Local, or -1 in three cases:
     * there is no such row, the value is negative, or the query fails. Every exception inside the
     * try is caught, including the one thrown for a negative value.
     */
    public static int getSiteNumIfExists( DBConnectionAdmin connectionAdmin )
        throws Exception
    {
        int siteNum = -1;       
        //Retrieves the site number of the site.
        String sGetSiteNum = "select site_num from SITE_INFO where db_role = 'Local'"; 
        try{
        ResultSet results = connectionAdmin.executeQuery(sGetSiteNum);            
        if( results.next() )
            siteNum = results.getInt( 1 );
        
        DBExecute.closeResultSet( results );
        
        if( siteNum < 0 )
        {
            throw new Exception("Failed to fetch site number.");
        }
        }catch(Exception e)
        {
             // ignored, -1 is returned
        }
        
        return siteNum;
    }
    
    /**
     * Returns the user_key of a member of the group named PlantOpsAdmin, joining APP_USER to
     * APP_GROUP through APP_USER_GROUP_LIST. With several such users the first row returned is
     * taken; with none, an exception is thrown.
     */
    public static long getAdminUserKey( DBConnectionAdmin connectionAdmin )
        throws Exception
    {
        long adminUserKey = -1;
        
        //Retrieves a User belonging to the PlantOpsAdmin group
      
        ResultSet results = connectionAdmin.executeQuery("select APP_USER.user_key from APP_USER join APP_USER_GROUP_LIST on APP_USER.user_key = APP_USER_GROUP_LIST.user_key join APP_GROUP on APP_USER_GROUP_LIST.group_key = APP_GROUP.group_key where APP_GROUP.group_name = 'PlantOpsAdmin'");            
        if( results.next() )
            adminUserKey = results.getLong( 1 );
        
        DBExecute.closeResultSet( results );
        
        if( adminUserKey < 0 )
        {
            throw new Exception("Failed to select an PlantOpsAdmin user");
        }
        
        return adminUserKey;
    }
    
    /**
     * Reads min and max of pkname in one aggregate query over a Statement on the raw JDBC
     * connection. For an empty table both aggregates are SQL NULL, and getLong returns 0 for NULL,
     * so the result is {0, 0}, which executeHAUpdate treats as nothing to update.
     */
    public static long[] getMinMaxPKValues( DBConnection connectionAdmin, ILogManager logmgr, String tablename, String pkname)
    throws Exception
    {
        long[] minMax = new long[2];

        // Table and column names are concatenated into the SQL, e.g. select min(lot_key),
        // max(lot_key) from LOT.
        String sQuery = "select min(" + pkname + "), max(" + pkname + ") from " + tablename;
        minMax[0] = -1;
        minMax[1] = -1;
        
        Statement stmt = connectionAdmin.getConnection().createStatement();
        ResultSet results = stmt.executeQuery(sQuery);
        if( results.next() )
        {                
            minMax[0] = results.getLong(1);
            minMax[1] = results.getLong(2);
        }
        results.close();
        stmt.close();

        // An entry still at -1 is reported as an exception that names the table.
        if( minMax[0] == -1 || minMax[1] == -1)
            throw new Exception("Problem querying min and max primary key value from table: " + tablename);

        return minMax;
    }

    /**
     * Executes the update statement in primary key ranges of the batch size
     * provided and returns the total rows updated
     * @param conn Connection to database
     * @param logmgr log manager
     * @param sql sql update statement
     * @param tableName name of table being updated
     * @param pkey pk field used to split the update into ranges
     * @param batchSize batch size provided
     * @return total rows updated
     * @throws Exception
     */
    public static int executeHAUpdate(DBConnection conn, ILogManager logmgr, String sql, 
                            String tableName, String pkey, int batchSize) throws Exception
   {
       long minPkey = 0;
       long maxPkey = 0;
       int iKeyCount = 0;
       
       long endTimeMse = 0;
       long startTime = System.currentTimeMillis();  
       
       // Only the logging checks for null or empty; the statement is still processed below.
       if (sql!= null && !sql.equals(""))
           logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), "Executing update... " + "SQL Statement : " + sql );
                                 
       try{
            //get the min and max pk of the table
            long[] minMaxPKValues = getMinMaxPKValues(conn, logmgr, tableName, pkey);
            minPkey = minMaxPKValues[0];
            maxPkey = minMaxPKValues[1];
          
            // no need to process. quit now.
            if (minPkey == 0 && maxPkey == 0) 
                return 0;
            
            // key range condition with 2 parameters
            String condition = " " + pkey + " >= ? and " + pkey + " < ? "; 
            // Splits on the exact lowercase word where, which is case-sensitive. One part means no
            // where clause, so the key range is appended; two parts means a single where, so the
            // range goes in front of the existing condition; more parts leave sql unchanged.
            // Example: update LOT set x=1 where y=2 with pkey lot_key becomes update LOT set x=1
            // where  lot_key >= ? and lot_key < ?  and  y=2.
            String[] delims = sql.split("where");
            if( delims.length == 2 ) {
                sql = delims[0] + " where " + condition + " and " + delims[1];
            }
            else if( delims.length == 1 ) {
                sql += " where " + condition;
            }
            // else sql is left unchanged since it has more than one 'where'.
            
            PreparedStatement pst = conn.getConnection().prepareStatement(sql);
            
            // Walks half-open ranges [min, min + batchSize) until min passes maxPkey. Example:
            // keys 1 to 250 with batchSize 100 run three updates, for [1,101), [101,201) and
            // [201,301), and the loop stops at min 301. batchSize must be positive for min to
            // advance.
            while (minPkey < maxPkey + 1) {// +1 so that the max key itself is included

            	// update in batches of key ranges
                pst.setLong(1, minPkey );
                pst.setLong(2, minPkey + batchSize);
                int numRowsUpdated = pst.executeUpdate();
                // Row counts from every range are summed into the returned total.
                iKeyCount += numRowsUpdated;

                minPkey += batchSize;
            }

            pst.close();        
        } catch( SQLException e ) {
            logmgr.logException( StackTrace.make( CommonHelperUtils.class ), e );
            throw e;
        }
        endTimeMse = System.currentTimeMillis();
        // Elapsed time is logged both in milliseconds and through formatDateTimeToString; an
        // SQLException ends the method before this point, so no time is logged then.
        logmgr.logDebug( StackTrace.make( CommonHelperUtils.class ), "Execution time = " + (endTimeMse-startTime) + " ms (" + formatDateTimeToString(endTimeMse-startTime)+ ")");
        return iKeyCount;
    }
    
    /**
     * Returns time in formated String
     * @param timeMse time in milliseconds
     * @return days, hours, minutes and seconds
     */
    public static String formatDateTimeToString(long timeMse) {
        // Integer division on whole seconds splits the span into days, hours, minutes and leftover
        // seconds, dropping any sub-second remainder. Example: 90061000 ms is 90061 s, which gives
        // 1 day(s) 1 hour(s) 1 minute(s) 1 second(s).
        final long minute=60;
        final long hour=60*60;
        final long day=24*60*60;
        //begin
        long seconds=timeMse/1000;
        long d1=seconds/day;
        long h1=(seconds-d1*day)/hour;
        long m1=(seconds-d1*day-h1*hour)/minute;
        return d1+" day(s) "+h1+" hour(s) "+m1+" minute(s) "+(seconds-d1*day-h1*hour-m1*minute)+" second(s)";
    }

    /**
     * Records in SITE_CONFIG whether a part number cannot repeat within BOM_PART_LIST.
     */
	public static void insertPartNumberUniquenessInBOMConfig(DBConnectionAdmin dbconn,
			ILogManager logmgr) throws SQLException {
		String sConfigValue = "";
		String sInsert = "";
		// The constraint check runs before the try, so an SQLException from it is logged by
		// isPartNumberUniquenessInBOM itself and not a second time here.
		boolean partNumberUniquenessInBOM = isPartNumberUniquenessInBOM(dbconn, logmgr);
		try {
			// When a part number repeats within BOM_PART_LIST table,
			// the error will happen when adding a BOM part list to a BOM.
			if (partNumberUniquenessInBOM) {
				// The two branches differ only in the stored value: true when DAK_BOM_PART_LIST
				// exists, false otherwise. The row is inserted without looking for an existing
				// partNumberUniquenessInBOM entry; deletePartNumberUniquenessInBOMConfig removes
				// it later.
				sConfigValue = "true";
				sInsert = ("insert into SITE_CONFIG (item_name, item_value)"
						+ " values ('partNumberUniquenessInBOM'," + "'"
						+ sConfigValue + "'" + ")");
			} else {
				sConfigValue = "false";
				sInsert = ("insert into SITE_CONFIG (item_name, item_value)"
						+ " values ('partNumberUniquenessInBOM'," + "'"
						+ sConfigValue + "'" + ")");
			}

			DBExecute.execute(dbconn, sInsert);
		} catch (SQLException e) {
			logmgr.logException(StackTrace.make(CommonHelperUtils.class),
					e);
			throw e;
		}
	}
	
    /**
     * Removes the partNumberUniquenessInBOM entry from SITE_CONFIG
     */
    public static void deletePartNumberUniquenessInBOMConfig(DBConnectionAdmin dbconn, ILogManager logmgr)
    {
    	// Any exception is logged after an info line saying it can be ignored, and nothing is
    	// thrown, so callers can run this whether or not the entry exists.
    	try{ 
    		DBExecute.execute(dbconn, "delete from SITE_CONFIG where item_name = 'partNumberUniquenessInBOM'");
    	}catch (Exception e) { 
    		logmgr.logInfo(StackTrace.make(CommonHelperUtils.class), "Ignore below error message");
    		logmgr.logException( StackTrace.make( CommonHelperUtils.class ), e );
    	}
    	return;
    }

    /**
     * Drops the DAK_BOM_PART_LIST constraint if the recorded uniqueness is 'false'
     */
    public static void dropConstraintOfBomPartList(DBConnectionAdmin dbconn, ILogManager logmgr)
    {
		// If part numbers were not unique within BOM_PART_LIST,
		// drop the constraint 'DAK_BOM_PART_LIST'
        String sQueryConfig = "select * from SITE_CONFIG where item_name = 'partNumberUniquenessInBOM' and item_value = 'false'";
        // Reads the flag written by insertPartNumberUniquenessInBOMConfig. Only a stored false
        // leads to dropping DAK_BOM_PART_LIST; a stored true or a missing row leaves the
        // constraint in place.
        try{
            ResultSet rs = DBExecute.executeQuery(dbconn,sQueryConfig);
            // drop constraint "DAK_BOM_PART_LIST" when partNumberUniquenessInBOM is 'false'. 
            if (rs.next()){
                String sDropIndexConstraint = "ALTER TABLE BOM_PART_LIST DROP CONSTRAINT DAK_BOM_PART_LIST ";
                // Oracle appends drop index so the constraint's backing index goes with it, as in
                // the Oracle path of dropIndexesAndConstraints.
                if(dbconn.isOracleServer()){
                	sDropIndexConstraint = sDropIndexConstraint + " DROP INDEX";
                }
                DBExecute.execute(dbconn, sDropIndexConstraint);
            }
            // The config entry is deleted after the check whether or not a constraint was dropped.
            // An SQLException earlier in the try skips the delete and is only logged.
            DBExecute.closeResultSet(rs);
            
            // remove the config entry
            deletePartNumberUniquenessInBOMConfig(dbconn, logmgr);
        } catch( SQLException e ) {
             logmgr.logException( StackTrace.make( CommonHelperUtils.class ), e );
        }
		return;
    }

    /**
	 * Return true if the DAK_BOM_PART_LIST constraint exists for the BOM_PART_LIST table
	 */
    private static boolean isPartNumberUniquenessInBOM(DBConnectionAdmin dbconn, ILogManager logmgr) 
    throws SQLException
    {
	    // For a vendor matched by none of the three checks, the query text stays at
	    // CommonStrings.NOT_DEFINED when it reaches executeQuery.
	    String sQueryConstraintTable = CommonStrings.NOT_DEFINED;
	    try {
	        if (dbconn.isSQLServer())
	            sQueryConstraintTable =
	                "select count(*) from INFORMATION_SCHEMA.CONSTRAINT_TABLE_USAGE " +
	                "where TABLE_NAME = 'BOM_PART_LIST' and CONSTRAINT_NAME = 'DAK_BOM_PART_LIST' ";
	        else if (dbconn.isOracleServer())
	            sQueryConstraintTable =
	                "select count(*) from USER_CONSTRAINTS " +
	                "where TABLE_NAME = 'BOM_PART_LIST' and CONSTRAINT_NAME = 'DAK_BOM_PART_LIST' ";
	        else if (dbconn.isDB2Server())
	            sQueryConstraintTable =
	                "select count(*) from SYSCAT.CONSTDEP " +
	                "where TABNAME = 'BOM_PART_LIST' and CONSTNAME = 'DAK_BOM_PART_LIST' and TABSCHEMA = USER ";
	
	        ResultSet rs = DBExecute.executeQuery(dbconn, sQueryConstraintTable);
	        if (rs.next()){
	            // True only when the count is exactly 1; a count of 0 or any other number gives
	            // false. With no row the method falls through and returns false.
	            return rs.getInt(1) == 1 ? true : false;
	        }
	        DBExecute.closeResultSet( rs );
	    } catch( SQLException e ) {
	        logmgr.logException( StackTrace.make( CommonHelperUtils.class ), e );
	        throw e;
	    }
	    return false;
	}
    
    
    /**
     * Lists base tables that have no object_name entry in XFR_SCHEMA_OBJECT, logs their names in
     * one message, and returns true only when none are found. SQL Server checks the dbo tables and
     * Oracle the user's tables; any other vendor, including DB2, raises an exception.
     */
    public static boolean staticTablesAreRegisteredInXfrSchemaObject(DBConnectionAdmin connectionAdmin, ILogManager manager) throws Exception
    {
        boolean noUnregisteredTables = true;
        
        StringBuffer query = new StringBuffer(256);
        StringBuffer messageBuffer = new StringBuffer(256);
        
        if (connectionAdmin.isSQLServer())
        {
            query.append("select INFORMATION_SCHEMA.TABLES.TABLE_NAME ");
            query.append("from INFORMATION_SCHEMA.TABLES ");
            query.append("where INFORMATION_SCHEMA.TABLES.TABLE_TYPE = 'BASE TABLE' ");
            query.append("and INFORMATION_SCHEMA.TABLES.TABLE_SCHEMA = 'dbo' " );
            query.append("and INFORMATION_SCHEMA.TABLES.TABLE_NAME not in ( ");
            query.append("  select object_name from XFR_SCHEMA_OBJECT ) ");
            query.append("and INFORMATION_SCHEMA.TABLES.TABLE_NAME not in ( ");
            // HIERARCHY and HIERARCHY_LEVEL, plus dtproperties on SQL Server, are exempt from the
            // check.
            query.append("'HIERARCHY', 'HIERARCHY_LEVEL', 'dtproperties' )");
        }
        else if (connectionAdmin.isOracleServer())
        {
            query.append("select USER_TABLES.TABLE_NAME ");
            query.append("from USER_TABLES ");
            query.append("where USER_TABLES.TABLE_NAME not in ( ");
            query.append("  select object_name from XFR_SCHEMA_OBJECT ) ");
            query.append("and USER_TABLES.TABLE_NAME not in ( ");
            query.append("'HIERARCHY', 'HIERARCHY_LEVEL' )");
        }
        else
        {
            throw new Exception("unsupported database type.");
        }
            
        ResultSet listUnregisteredTables = DBExecute.executeQuery(connectionAdmin, query.toString() );            

        while( listUnregisteredTables.next() )
        {
            // The first unregistered table flips the result to false and writes the message
            // header; each later name is preceded by a comma, so the message reads header then A,
            // B, C.
            if (noUnregisteredTables)
            {
                noUnregisteredTables = false;
                messageBuffer.append("Unregistered Tables Exist!  Add these to XFR_SCHEMA_OBJECT: ");
            }
                else
            {
                    messageBuffer.append(", ");
                }
            
            messageBuffer.append(listUnregisteredTables.getString(1));
        }

        DBExecute.closeResultSet( listUnregisteredTables );
        
        if (!noUnregisteredTables)
            manager.logInfo( StackTrace.make( CommonHelperUtils.class ), messageBuffer.toString() );

        return noUnregisteredTables; // return true for go, return false for no go.
    }

        /**
         * Reports whether a constraint named DPK_<table> exists, e.g. DPK_LOT for LOT. Only SQL
         * Server and Oracle are checked; DB2 and any other vendor get false.
         */
        public static boolean checkConstraint( DBConnectionAdmin dbconn, ILogManager logmgr, String sTableName )
                throws Exception
        {
            boolean constraintfound = false;
            switch( dbconn.getDbUrl().getVendorCode() ) {
            case IDBConfigConstants.SQL_SERVER_DB_VENDOR: // SQL Server
                constraintfound = sqlCheckConstraint( dbconn, logmgr, sTableName );
                break;
            case IDBConfigConstants.ORACLE_DB_VENDOR: // Oracle
                constraintfound = oracleCheckConstraint( dbconn, logmgr, sTableName );
                break;
            }
            return constraintfound;
        }

        /**
         * Looks up the object id of DPK_<table> in sysconstraints; any returned row counts as the
         * constraint existing.
         */
        private static boolean sqlCheckConstraint( DBConnectionAdmin dbconn, ILogManager logmgr, String sTableName )
                throws SQLException, Exception
        {

            DBConnectionAdmin helper = dbconn.dup();

            boolean constraintfound = false;
            // look up the primary key constraint
            ResultSet results = dbconn.executeQuery( "SELECT * FROM sysconstraints "
                    + "WHERE constid = object_id( 'DPK_" + sTableName + "' ) " );

            if ( results.next() ) { // "constraint table name" is found
                constraintfound = true;
            }
            DBExecute.closeResultSet( results );
            helper.close();

            return constraintfound;
        }

        /**
         * Compares constraint_name with the upper-cased DPK_<table>, so a lower-case table name
         * argument still matches Oracle's stored name.
         */
        private static boolean oracleCheckConstraint( DBConnectionAdmin dbconn, ILogManager logmgr, String sTableName )
                throws Exception
        {

            DBConnectionAdmin helper = dbconn.dup();

            boolean constraintfound = false;

            // look up the primary key constraint
            ResultSet results = dbconn.executeQuery( "select * from user_constraints " + "where constraint_name = UPPER( 'DPK_"
                    + sTableName + "' )" );

            if ( results.next() ) { // "constraint table name" is found
                constraintfound = true;
            }
            DBExecute.closeResultSet( results );

            helper.close();

            return constraintfound;
        }
        
        /**
         * Adds one row to XFR_CURRENT_PID: the largest interval_end_pid in XFR_LOAD_LOG, or 1 when
         * the load log is empty. Existing rows in XFR_CURRENT_PID are not touched, and
         * getCurrentPid reads whichever row comes back first.
         */
        public static void updateCurrentPid(DBConnectionAdmin connectionAdmin)
                throws Exception {

            int pid = -1;

            String queryString = "select count(*) from XFR_LOAD_LOG";
            ResultSet results = connectionAdmin.executeQuery(queryString);

            if (results.next()) {
                int loadLogCount = results.getInt(1);

                DBExecute.closeResultSet(results);

                // The count is checked first, so an empty log takes the pid 1 branch instead of
                // reading max() over no rows, which would be SQL NULL and read by getInt as 0.
                if(loadLogCount > 0)
                {
                    queryString = "select max(interval_end_pid) from XFR_LOAD_LOG";
                    results = connectionAdmin.executeQuery(queryString);

                    if (results.next()) {
                        pid = results.getInt(1);

                        DBExecute.closeResultSet(results);
                    } else {
                        throw new Exception("Unable to get max transfer pid.");
                    }
                }
                else
                    pid = 1;

                // E.g. a log whose highest interval_end_pid is 42 inserts 42.
                String statement = "insert into  XFR_CURRENT_PID(pid) values(" + pid + ")";
                DBExecute.execute(connectionAdmin, statement);
                
            } else {
                throw new Exception("Unable to get count of load log.");
            }
        
        }    
    
}
