/*
 * Marks the runtime rows behind one site's marker candidates as purged by setting their purged
 * column to -1. preCommandScript runs converter, which first adds a purged int column to base
 * tables that have an xfr_update_pid column but lack one. It then reads the site's
 * MARKER_CANDIDATE_<site> rows with sent=1 and elimination_cycle=0, and queues one update per
 * candidate, taking the table and key column from the static typeToTable and typeToKeyName maps.
 * Next it repeats the marking in the UDA table of each type in RUNTIME_OBJECT_NAME, resolving UDA
 * table names through CLASS_TABLE_MAP and caching them per instance. All SQL goes through the dbc
 * field from CommandFileHelper, and DBExecute.executeBatchStmts is called whenever a row counter
 * passes 5000 and once more at the end of each pass.
 */
package com.allevia.plantops.admin.dcfScripts.sql.scripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.common.db.agent.DBTools;
import com.allevia.plantops.admin.dcfScripts.ODSUpdateConverterStatus;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * Hooks the conversion into CommandFileHelper through the preCommandScript override; its own
 * instance state is the two UDA table-name caches and the stopNgo flag.
 */
public class Converter extends CommandFileHelper{

	/**
	 * Positive cache for getUDATableName: maps a base table name to its UDA_ table name, added the
	 * first time CLASS_TABLE_MAP returns a row for that table; raw-typed, holding Strings.
	 */
	Hashtable tableToUDA = new Hashtable();
	/**
	 * Negative cache for getUDATableName: base table names that had no CLASS_TABLE_MAP row, so the
	 * lookup query is not repeated for them.
	 */
	HashSet tableUDANotAllowed = new HashSet ();
	/**
	 * Maps a candidate type to the key column named in the where clause of its purge update;
	 * converter skips a candidate whose type has no entry here or only a blank one.
	 */
	private static final HashMap typeToKeyName =new HashMap();
	/**
	 * Maps a candidate type to the table updated for that type; both maps are filled once by the
	 * static initializer and only read afterwards.
	 */
	private static final HashMap typeToTable =new HashMap();
	
	private boolean stopNgo = false;
	
	public boolean getStopNgo() {
		return stopNgo;
	}

	public void setStopNgo(boolean stopNgo) {
		this.stopNgo = stopNgo;
	}

	static {
		
		
		// These three types get a key column but no typeToTable entry, so converter takes their
		// table from the candidate row's table_name column, and the UDA pass returns early for
		// them.
		typeToKeyName.put("ATRow", "atr_key");
		typeToKeyName.put("ParentATRow", "atr_key");
		typeToKeyName.put("DCInstance", "dc_instance_key");		

		typeToTable.put("OBJECT_STATE", "OBJECT_STATE");
		typeToKeyName.put("OBJECT_STATE", "object_state_key");
		
		typeToTable.put("GUID_REFERENCE", "GUID_REFERENCE");
		typeToKeyName.put("GUID_REFERENCE", "guid_reference_key");
		
		
		typeToTable.put("PARAMETER", "PARAMETER");
		typeToKeyName.put("PARAMETER", "parameter_key");

		typeToTable.put("SPECIFICATION", "SPECIFICATION");
		typeToKeyName.put("SPECIFICATION", "specification_key");


		// Matched by parameter_key rather than a key of its own, so one candidate updates every
		// row of this table that has that parameter key at the site.
		typeToTable.put("PARAMETER_ROUTE_STEP_REL", "PARAMETER_ROUTE_STEP_REL");
		typeToKeyName.put("PARAMETER_ROUTE_STEP_REL", "parameter_key");

		typeToTable.put("ChecklistInstanceItem", "CHECKLIST_INSTANCE_ITEM");
		typeToKeyName.put("ChecklistInstanceItem", "checklist_instance_item_key");

		typeToTable.put("ChecklistInstance", "CHECKLIST_INSTANCE");
		typeToKeyName.put("ChecklistInstance", "checklist_instance_key");

		typeToTable.put("TestInstance", "TEST_INSTANCE");
		typeToKeyName.put("TestInstance", "test_instance_key");

		typeToTable.put("DefectRepairEntry", "DEFECT_REPAIR_ENTRY");
		typeToKeyName.put("DefectRepairEntry", "defect_repair_entry_key");

		typeToTable.put("TestResult", "TEST_RESULT");
		typeToKeyName.put("TestResult", "test_result_key");

		// Shares tobj_history_key with TRACKED_OBJECT_HISTORY; the candidate type alone decides
		// which of the two tables a key value is applied to.
		typeToTable.put("TOBJ_EQUIPMENT_USAGE", "TOBJ_EQUIPMENT_USAGE");
		typeToKeyName.put("TOBJ_EQUIPMENT_USAGE", "tobj_history_key");

		typeToTable.put("TRACKED_OBJECT_HISTORY", "TRACKED_OBJECT_HISTORY");
		typeToKeyName.put("TRACKED_OBJECT_HISTORY", "tobj_history_key");

		typeToTable.put("TOBJ_QUEUE_HISTORY", "TOBJ_QUEUE_HISTORY");
		typeToKeyName.put("TOBJ_QUEUE_HISTORY", "tobj_queue_history_key");

		typeToTable.put("TOS_STACK", "TOS_STACK");
		typeToKeyName.put("TOS_STACK", "tos_stack_key");

		typeToTable.put("TRACKED_OBJECT_STATUS", "TRACKED_OBJECT_STATUS");
		typeToKeyName.put("TRACKED_OBJECT_STATUS", "tobj_status_key");

		typeToTable.put("ConsumedPart", "CONSUMED_PART");
		typeToKeyName.put("ConsumedPart", "consumed_part_key");

		typeToTable.put("TProductionPlan", "TBOM_PRODUCTION_PLAN");
		typeToKeyName.put("TProductionPlan", "tbom_production_plan_key");

		typeToTable.put("TConsumptionPlan", "TBOM_CONSUMPTION_PLAN");
		typeToKeyName.put("TConsumptionPlan", "tbom_consumption_plan_key");

		typeToTable.put("TAlternateBomItem", "TBOM_ALTERNATE_BOM_ITEM");
		typeToKeyName.put("TAlternateBomItem", "tbom_alternate_bom_item_key");

		typeToTable.put("TBomItem", "TBOM_PART_LIST");
		typeToKeyName.put("TBomItem", "tbom_part_list_key");

		typeToTable.put("TBillOfMaterials", "TBOM");
		typeToKeyName.put("TBillOfMaterials", "tbom_key");

		typeToTable.put("LOT_FLOW_TRACKING", "LOT_FLOW_TRACKING");
		typeToKeyName.put("LOT_FLOW_TRACKING", "lot_flow_tracking_key");

		typeToTable.put("WorkFlow", "WORK_FLOW");
		typeToKeyName.put("WorkFlow", "work_flow_key");

		// WORK_FLOW_OBJECT_LIST is matched by work_flow_key, so one WorkFlowItem candidate marks
		// every list row of the work flow with that key.
		typeToTable.put("WorkFlowItem", "WORK_FLOW_OBJECT_LIST");
		typeToKeyName.put("WorkFlowItem", "work_flow_key");



		typeToTable.put("Sublot", "SUBLOT");
		typeToKeyName.put("Sublot", "sublot_key");
		
		
		typeToTable.put("Batch", "BATCH");
		typeToKeyName.put("Batch", "batch_key");
		
		
		typeToTable.put("SUBLOT_RELATION", "SUBLOT_RELATION");
		typeToKeyName.put("SUBLOT_RELATION", "sublot_relation_key");
		
		
		//####ProcessOrder
		typeToTable.put("ProcessOrder", "PROCESS_ORDER");
		typeToKeyName.put("ProcessOrder", "order_key");

		typeToTable.put("ProcessOrderItem", "PROCESS_ORDER_ITEM");
		typeToKeyName.put("ProcessOrderItem", "order_item_key");
		
		
		typeToTable.put("ControlRecipe", "CONTROL_RECIPE");
		typeToKeyName.put("ControlRecipe", "control_recipe_key");
		
		
		typeToTable.put("OrderStep", "ORDER_STEP");
		typeToKeyName.put("OrderStep", "order_step_key");

		typeToTable.put("OrderStepInput", "ORDER_STEP_INPUT");
		typeToKeyName.put("OrderStepInput", "osi_key");

		typeToTable.put("OrderStepInput", "ORDER_STEP_INPUT");
		typeToKeyName.put("OrderStepInput", "osi_key");

		typeToTable.put("OrderStepOutput", "ORDER_STEP_OUTPUT");
		typeToKeyName.put("OrderStepOutput", "oso_key");

		typeToTable.put("PRODUCED_SUBLOT", "PRODUCED_SUBLOT");
		typeToKeyName.put("PRODUCED_SUBLOT", "produced_sublot_key");
		
		
		typeToTable.put("PRODUCED_SUBLOT_INFO", "PRODUCED_SUBLOT_INFO");
		typeToKeyName.put("PRODUCED_SUBLOT_INFO", "produced_sublot_info_key");
		//########## RTObject ####################
  
		
		typeToTable.put("ObjectStateHistory", "OBJECT_STATE_HISTORY");
		typeToKeyName.put("ObjectStateHistory", "object_state_history_key");
		
		
		typeToTable.put("RuntimeActivitySet", "RT_ACTIVITY_SET");
		typeToKeyName.put("RuntimeActivitySet", "rt_activity_set_key");

		typeToTable.put("RuntimeActivitySetStep", "RT_ACTIVITY_SET_STEP");
		typeToKeyName.put("RuntimeActivitySetStep", "rt_activity_set_step_key");

		// BLOB and history-blob tables reuse the key column of the table they extend, e.g.
		// RT_ACTIVITY_SET_BLOB is matched by rt_activity_set_key.
		typeToTable.put("RT_ACTIVITY_SET_BLOB", "RT_ACTIVITY_SET_BLOB");
		typeToKeyName.put("RT_ACTIVITY_SET_BLOB", "rt_activity_set_key");

		typeToTable.put("RT_ACTIVITY_SET_HIS", "RT_ACTIVITY_SET_HIS");
		typeToKeyName.put("RT_ACTIVITY_SET_HIS", "rt_activity_set_his_key");

		typeToTable.put("RT_ACT_SET_STEP_BLOB", "RT_ACT_SET_STEP_BLOB");
		typeToKeyName.put("RT_ACT_SET_STEP_BLOB", "rt_act_set_step_key");


		typeToTable.put("Report", "REPORT");
		typeToKeyName.put("Report", "report_key");

		typeToTable.put("REPORT_BLOB", "REPORT_BLOB");
		typeToKeyName.put("REPORT_BLOB", "report_key");
		
		

		typeToTable.put("Label", "LABEL");
		typeToKeyName.put("Label", "label_key");
		
		
		typeToTable.put("LABEL_BLOB", "LABEL_BLOB");
		typeToKeyName.put("LABEL_BLOB", "label_key");
		
		typeToTable.put("LABEL_HISTORY", "LABEL_HISTORY");
		typeToKeyName.put("LABEL_HISTORY", "label_history_key");

		typeToTable.put("LABEL_HISTORY_BLOB", "LABEL_HISTORY_BLOB");
		typeToKeyName.put("LABEL_HISTORY_BLOB", "label_history_key");
		
		
		//UnitTracking
		typeToTable.put("Lot", "LOT");
		typeToKeyName.put("Lot", "lot_key");
		
		typeToTable.put("Box", "BOX");
		typeToKeyName.put("Box", "box_key");
		
		
		typeToTable.put("BOX_CONTENT", "BOX_CONTENT");
		typeToKeyName.put("BOX_CONTENT", "box_content_key");
		
		
		typeToTable.put("Unit", "UNIT");
		typeToKeyName.put("Unit", "unit_key");
		
		
		//WorkOrder
		typeToTable.put("Order", "WORK_ORDER");
		// Order and ProcessOrder both use order_key but map to different tables, so the same key
		// value touches WORK_ORDER or PROCESS_ORDER depending only on the candidate type.
		typeToKeyName.put("Order", "order_key");

		typeToTable.put("OrderItem", "WORK_ORDER_ITEMS");
		typeToKeyName.put("OrderItem", "order_item_key");


		typeToTable.put("OrderStepRelation", "ORDER_STEP_RELATION");
		typeToKeyName.put("OrderStepRelation", "order_step_relation_key");

		//TRX


		typeToTable.put("TRX_CARRIER", "TRX_CARRIER");
		// Every TRX_ table is matched by trx_key.
		typeToKeyName.put("TRX_CARRIER", "trx_key");

		typeToTable.put("TRX_BOX", "TRX_BOX");
		typeToKeyName.put("TRX_BOX", "trx_key");

		typeToTable.put("TRX_CONSUMPTION", "TRX_CONSUMPTION");
		typeToKeyName.put("TRX_CONSUMPTION", "trx_key");

		typeToTable.put("TRX_GENEALOGY", "TRX_GENEALOGY");
		typeToKeyName.put("TRX_GENEALOGY", "trx_key");

		typeToTable.put("TRX_BASE", "TRX_BASE");
		typeToKeyName.put("TRX_BASE", "trx_key");

		

	}
	
	/**
	 * Types whose UDA tables collectUDAsDeletions processes, in this order. DCInstance, ATRow,
	 * ParentATRow and DsPersistentObject have no typeToTable entry, so collectUDADelitions returns
	 * at once for them. Only the array reference is final; its elements can still be reassigned.
	 */
	public final static String [] RUNTIME_OBJECT_NAME = { 
		"DCInstance",
		"ATRow",
		"ParentATRow",
		"RuntimeActivitySet",
		"WorkFlow",
		"Order",
		"OrderItem",
		"Lot",
		"Unit",
		"Batch",
		"ProcessOrder",
		"ProcessOrderItem", 
		"Label",
		"Report",
		"ControlRecipe",
		"OrderStep",
		"OrderStepInput",
		"OrderStepOutput",
		"Sublot",
		"Box",
		"ChecklistInstance",
		"ObjectStateHistory",
		"DsPersistentObject",
		"TestInstance",
		"TBillOfMaterials",
		"TBomItem"
	};
	/**
	 * Prefix placed before a CLASS_TABLE_MAP class name to form a UDA table name.
	 */
	String UDA_RT_PREFIX = "UDA_";
	
	
	
	/**
	 * Runs the superclass setup first, then the whole conversion for the current site; exceptions
	 * from either step propagate. The site number is boxed and then unboxed to converter's int
	 * parameter.
	 */
	@Override
	public void preCommandScript()
			throws Exception
	{
		super.preCommandScript();
		converter(new Integer(ODSUpdateConverterStatus.getSiteNum()));
	}
	

	/**
	 * Expects dbc to be usable. Steps run in a fixed order: the purged column must exist before
	 * the updates that write it, and the UDA pass starts only after executeBatchStmts has been
	 * called for the main candidate updates.
	 */
	public void converter(int siteNum) throws Exception {
		
		String dateFormatPattern="yyyy-MM-dd HH:mm:ss";
		Calendar beginCal=Calendar.getInstance();
		// The formatter is local to this call, so SimpleDateFormat's lack of thread safety has no
		// effect here.
		SimpleDateFormat sdf=new SimpleDateFormat(dateFormatPattern);
			
		System.out.println("==============Start========================");
		System.out.println(sdf.format(beginCal.getTime()));
		System.out.println("Start Alter Table to add purged column");
		addPurgedCol();
		System.out.println("End Alter Table to add purged column");


		ResultSet resultSet = null;
		try {
			Connection conn = dbc.getConnection();

			// Selects every sent candidate of this site with elimination_cycle 0 (see
			// getReaperedCandidatesSQL0 for the text); the scrollable, updatable cursor is only
			// read forward with next().
			resultSet = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE).executeQuery(Converter.getReaperedCandidatesSQL0(siteNum,  false));
			// reaperedCount counts rows since the last executeBatchStmts call and is reset there;
			// reaperedTotalCount counts every row read, mapped or not, and is only printed.
			int reaperedCount = 0;
			long reaperedTotalCount=0;
			while (resultSet.next()) {
				reaperedCount++;
				reaperedTotalCount++;
				long objectKey = resultSet.getLong(Converter.IStatusPurgeDBSchema.MARKER_CANDIDATE_CANDIDATE_KEY);
				String type = resultSet.getString(Converter.IStatusPurgeDBSchema.MARKER_CANDIDATE_CANDIDATE_TYPE);

				String tableName = (String)typeToTable.get(type);
				// For ATRow, ParentATRow and DCInstance the table differs per row, so the
				// candidate's own table_name column replaces the null map lookup.
				if( "ATRow".equals(type) || "ParentATRow".equals(type) || "DCInstance".equals(type) )
				{
					tableName = resultSet.getString(Converter.IStatusPurgeDBSchema.MARKER_CANDIDATE_TABLENAME);
				}
				// Candidates with no table or no usable key column are printed and skipped, but
				// they have already been added to both counters.
				if( tableName == null || typeToKeyName.get(type) == null || ((String)typeToKeyName.get(type)).trim().length() == 0 )
				{
					System.out.println("!!!!!!!!!!!Can not find: " + type);
				}
				else
				{
					
					// For type Lot, key 42 and site 3 this builds: update LOT set purged=-1 where
					// lot_key=42 and site_num= 3. The site_num condition leaves rows of other
					// sites with the same key unchanged.
					StringBuffer sb = new StringBuffer(256);
					sb.append("update ");
					sb.append(tableName);
					sb.append(" set " );
					sb.append("purged");
					sb.append("=");
					sb.append(-1);
					sb.append(" where ");
					sb.append(typeToKeyName.get(type));
					sb.append("=");
					sb.append(objectKey);
					sb.append(" and ");
					sb.append(Converter.IStatusPurgeDBSchema.PURGED_RTOBJECTS_LOG_SITE_NUM);
					sb.append("= ");
					sb.append(siteNum);
					dbc.batchUpdateStmt(sb);
					
					// The test runs only after a queued update, so the first call comes when the
					// counter reaches 5001; skipped rows can raise it past that, and then the next
					// mapped row triggers the call.
					if (reaperedCount > 5000) {
						System.out.println("Execute Batch Update Counter: " + reaperedCount);
						System.out.println("Execute Batch Update Total: " + reaperedTotalCount);
						DBExecute.executeBatchStmts(dbc);
						reaperedCount = 0;
					}
				}
				
			}
			
			// Covers whatever was queued after the last periodic call, including a run with fewer
			// than 5001 rows in total.
			DBExecute.executeBatchStmts(dbc);
			
			
			// UDA rows are marked from the same candidate table, using the same sent, site and
			// elimination_cycle conditions.
			collectUDAsDeletions(siteNum);
			
			
			
			
			Calendar collectUDAwoNPairCal=Calendar.getInstance();
			System.out.println(sdf.format(collectUDAwoNPairCal.getTime()));
			
			System.out.println("==============End========================");
		} finally {
			// Closes the candidate result set even when an update or the UDA pass throws.
			DBExecute.closeResultSet(resultSet);
		}
	}
	
	
	/**
	 * Marks the UDA records of every runtime object type whose owners are
	 * marked candidates of the given site as purged.
	 * 
	 * @param siteNum
	 * @throws Exception
	 */
	private void collectUDAsDeletions(int siteNum) throws Exception {
		System.out.println("Process UDA");
		// Nothing here catches exceptions, so a failure for one type stops the types after it.
		for (int i = 0; i < RUNTIME_OBJECT_NAME.length; i++) {
			collectUDADelitions( siteNum, RUNTIME_OBJECT_NAME[i]);
		}
	}
	
	/**
	 * Delegates to DBTools.tableExists using this helper's dbc.
	 */
	public boolean checkTable(String tableName) throws Exception {
		return DBTools.tableExists(dbc, tableName);
	}

	/**
	 * Marks the UDA rows of one runtime type: resolves the type's base table, maps that to its UDA
	 * table, and returns with no work when either lookup gives nothing or the UDA table does not
	 * exist.
	 */
	private void collectUDADelitions(int siteNum, String objectType) throws Exception {
		System.out.println("Process UDA for: " + objectType);
		// -1 is the same purged marker the main pass writes into the base tables.
		int purgedNum=-1;
		String nameType = objectType;
		String tableType = (String)typeToTable.get(nameType);
		if (tableType == null)
		{
			return;
		}

		String tableName = getUDATableName(tableType);

		if( checkTable(tableName) == false )
		{
			return;
		}
		// For objectType Lot and site 3 this joins the UDA table to MARKER_CANDIDATE_3, aliased
		// MARKER_CANDIDATE, on candidate_key = uda.object_key, with candidate_type = 'Lot',
		// sent=1, site_num=3 and elimination_cycle=0. A UDA row comes back once for each candidate
		// row it matches.
		String sql = "SELECT uda.object_key FROM " + tableName + " uda, "
		+ Converter.getMarkerCandidateTableName(siteNum, "MARKER_CANDIDATE",  false)
		+ " where MARKER_CANDIDATE.candidate_key=uda.object_key and MARKER_CANDIDATE.candidate_type = '" + objectType
		+ "' and MARKER_CANDIDATE.sent=" + 1 + " and " + "MARKER_CANDIDATE.site_num=" + siteNum
		+ " and " + Converter.IStatusPurgeDBSchema.MARKER_CANDIDATE_ELIMINATION_CYCLE + "=0";
		
		ResultSet resultSet = null;
		Connection conn = dbc.getConnection();
		
		try {
			resultSet = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE).executeQuery(sql);
			
			int objectCounter = 0;
			long totalCounter=0;
			while (resultSet.next()) {
				long objectKey = resultSet.getLong("object_key");
				
				objectCounter++;
				totalCounter++;
				// getLong returns 0 for SQL NULL, so null or non-positive keys queue no update but
				// still add to the counters.
				if (objectKey > 0)
				{
					// E.g. key 42 at site 3 gives: update <UDA table> set purged=-1  where
					// object_key = 42 and site_num= 3; both column names come from
					// IStatusPurgeDBSchema constants of other tables that share these names.
					String sql2 = "update " 
						+ tableName + " set "
						+ "purged" + "=" +purgedNum+ "  where " 
						+ IStatusPurgeDBSchema.PURGE_PURGED_OBJECT_OBJECT_KEY +" = "
						+ objectKey
						+ " and " + IStatusPurgeDBSchema.PURGED_RTOBJECTS_LOG_SITE_NUM+ "= "+siteNum;

					
					dbc.batchUpdateStmt(new StringBuffer(sql2));
				}
				// Same rule as the main pass: executeBatchStmts is called once the counter reaches
				// 5001, and the counter restarts at 0.
				if (objectCounter > 5000) {
					System.out.println( "Process UDA table: " + tableName + ", counter: " + objectCounter);
					System.out.println( "Process UDA table totalCounter: " + totalCounter);

					DBExecute.executeBatchStmts(dbc);
					
					objectCounter = 0;
				}
			}
			//at last of the loop, proceed remained records
			DBExecute.executeBatchStmts(dbc);
							
		} finally 
		{
			// Closes this query's result set whether or not the loop finishes.
			DBExecute.closeResultSet(resultSet);
		}
	}
	
	
	/**
	 * Builds the reference to the candidate table. With isOds false, site 3 and alias
	 * MARKER_CANDIDATE it returns MARKER_CANDIDATE_3 MARKER_CANDIDATE; with isOds true the site is
	 * ignored and the name is MARKER_CANDIDATE_ODS. A null alias leaves the alias out.
	 */
	public static String getMarkerCandidateTableName(int siteNum, String tableAliasName,boolean isOds) {
		if (isOds) {
			if (tableAliasName == null)
				return IStatusPurgeDBSchema.MARKER_CANDIDATE_TABLE_NAME + "_ODS";
			else
				return IStatusPurgeDBSchema.MARKER_CANDIDATE_TABLE_NAME + "_ODS" + " " + tableAliasName;
		} else {
			if (tableAliasName == null)
				return IStatusPurgeDBSchema.MARKER_CANDIDATE_TABLE_NAME + "_" + siteNum;
			else
				return IStatusPurgeDBSchema.MARKER_CANDIDATE_TABLE_NAME + "_" + siteNum + " "
				+ tableAliasName;
		}
	}
	
	
	/**
	 * For site 3 and isODS false this returns: select * from MARKER_CANDIDATE_3 MARKER_CANDIDATE
	 * where site_num =3 and sent=1 and elimination_cycle=0 , with a trailing space.
	 */
	public static String getReaperedCandidatesSQL0(int siteNum, boolean isODS) {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("select * from " + getMarkerCandidateTableName(siteNum, "MARKER_CANDIDATE",  isODS) 
				+ " where " + IStatusPurgeDBSchema.MARKER_CANDIDATE_SITE_NUM + " =" + siteNum 
				+ " and " + IStatusPurgeDBSchema.MARKER_CANDIDATE_SENT + "=" + 1 
				+ " and " + IStatusPurgeDBSchema.MARKER_CANDIDATE_ELIMINATION_CYCLE + "=" + 0 + " ");
		
		
		return buffer.toString();
	}
	
/**
 * Maps a base table name to its UDA table name, or returns null when CLASS_TABLE_MAP has no row
 * for it. Both outcomes are cached per instance, so each name costs at most one query, and a
 * cached answer is kept for the life of this Converter.
 */
public String getUDATableName(String name) throws Exception
{
if( tableToUDA.get(name) != null )
{
return (String)tableToUDA.get(name);
}
if( tableUDANotAllowed.contains(name) )
{//this is in the black list of UDA
return null;
}

String tableName = null;
// Only the first matching row is read; any further rows for the same db_table_name are ignored.
String sql = " select class_name from CLASS_TABLE_MAP where db_table_name='"+name+"'";
ResultSet rs = dbc.executeQuery(sql);
if( rs.next() )
{
String className = rs.getString("class_name");
// A class_name of Foo gives UDA_Foo; a SQL NULL class_name becomes UDA_null through string
// concatenation, so the value cached is never null.
tableName = UDA_RT_PREFIX+className;
tableToUDA.put(name, tableName);
}
else
{
// No mapping: the name goes into the negative cache and null is returned.
tableUDANotAllowed.add(name);
}
DBExecute.closeResultSet(rs);
return tableName;
}

/**
 * Returns a parenthesised list of quoted type names in the form an SQL IN clause takes.
 */
private String getTrackableType()
{
String result="('Lot','Box','Order','OrderItem','Unit')";
return result;
}
	
	
	/**
	 * Adds a purged int column to each base table that has an xfr_update_pid column but no purged
	 * column yet, so converter's updates have a column to write. Tables that already have purged
	 * are excluded by the query, so a second run adds nothing.
	 */
	private void addPurgedCol() throws Exception{
		StringBuffer querySB=new StringBuffer();
		// The left outer join to mtable finds tables that already have purged. The inner join to
		// COLUMNS keeps only tables with xfr_update_pid, and the mtable.TABLE_NAME is NULL
		// condition drops the ones already converted. Tables are matched by TABLE_NAME alone.
		querySB.append("SELECT tt.TABLE_NAME, mtable.TABLE_NAME col, tt.TABLE_TYPE from INFORMATION_SCHEMA.TABLES tt ");
		querySB.append("left outer join  ");
		querySB.append("(  ");
		querySB.append("select distinct t.TABLE_NAME ");
		querySB.append("FROM INFORMATION_SCHEMA.COLUMNS c  ");
		querySB.append("join INFORMATION_SCHEMA.TABLES t  ");
		querySB.append("on  c.TABLE_NAME=t.TABLE_NAME and c.COLUMN_NAME ='purged'  ");
		querySB.append("WHERE  t.TABLE_TYPE='BASE TABLE' ");
		querySB.append("\t) mtable ");
		querySB.append("on tt.TABLE_NAME = mtable.TABLE_NAME  ");
		querySB.append("join INFORMATION_SCHEMA.COLUMNS cc  ");
		querySB.append("  on     cc.TABLE_NAME=tt.TABLE_NAME  ");
		querySB.append("     and cc.COLUMN_NAME='xfr_update_pid'  ");
		querySB.append("     and tt.TABLE_TYPE='BASE TABLE'  ");
		querySB.append("     and mtable.TABLE_NAME is NULL  ");
		
		ResultSet resultSet = null;
		try {
			resultSet = dbc.executeQuery(querySB.toString());
			while (resultSet.next()) {
				String tableName=resultSet.getString("TABLE_NAME");
				// E.g. for table LOT: alter table LOT add purged int .
				String alterTableSql="alter table "+tableName+" add purged int ";
				long startPoint=System.currentTimeMillis();
				dbc.execute(alterTableSql);
				long endPoint=System.currentTimeMillis();
				// Elapsed time is printed in whole minutes by integer division, so 90000 ms prints
				// 1 and anything under 60000 ms prints 0.
				System.out.println("For table: "+tableName+"Spending:"+(endPoint-startPoint)/(1000*60));
			}
		}finally {
			DBExecute.closeResultSet(resultSet);
		}
		
	}
	
	/**
	 * Table, column and index names used to build purge SQL. Interface fields are implicitly
	 * public, static and final, so the modifiers below add nothing and each value is a
	 * compile-time constant.
	 */
	public interface IStatusPurgeDBSchema {
		
		/**
		 * Columns of PURGE_DCS_MAP.
		 */
		static String PURGE_DCS_MAP_TABLE_NAME = "PURGE_DCS_MAP";
		static String PURGE_DCS_MAP_OBJECT_TYPE = "object_type";
		static String PURGE_DCS_MAP_OBJECT_NAME = "object_name";
		static String PURGE_DCS_MAP_DCS_KEY = "dcs_key";
		static String PURGE_DCS_MAP_DCS_NAME = "dcs_name";

		/**
		 * Columns of PURGE_PURGED_OBJECT; PURGE_PURGED_OBJECT_OBJECT_KEY also supplies the
		 * object_key column of the UDA updates in collectUDADelitions.
		 */
		static String PURGE_PURGED_OBJECT_TABLE_NAME = "PURGE_PURGED_OBJECT";
		static String PURGE_PURGED_OBJECT_PURGE_ID = "purge_id";
		static String PURGE_PURGED_OBJECT_SITE_NUM = "site_num";
		static String PURGE_PURGED_OBJECT_OBJECT_SITE_NUM = "object_site_num";
		static String PURGE_PURGED_OBJECT_OBJECT_KEY = "object_key";
		static String PURGE_PURGED_OBJECT_TOS_KEY = "tos_key";
		static String PURGE_PURGED_OBJECT_OBJECT_TYPE = "object_type";		
		static String PURGE_PURGED_OBJECT_TOP_OWNER_KEY = "top_owner_key";
		static String PURGE_PURGED_OBJECT_TOP_CONTAINER_KEY = "top_container_key";
		static String PURGE_PURGED_OBJECT_XFR_INSERT_PID = "xfr_insert_pid";
		

		/**
		 * Columns of PURGE_RESIDUAL_OBJECT: the purged-object layout plus container_key and
		 * reason_code.
		 */
		static String PURGE_RESIDUAL_OBJECT_TABLE_NAME = "PURGE_RESIDUAL_OBJECT";
		static String PURGE_RESIDUAL_OBJECT_PURGE_ID = "purge_id";
		static String PURGE_RESIDUAL_OBJECT_SITE_NUM = "site_num";
		static String PURGE_RESIDUAL_OBJECT_OBJECT_SITE_NUM = "object_site_num";
		static String PURGE_RESIDUAL_OBJECT_OBJECT_KEY = "object_key";
		static String PURGE_RESIDUAL_OBJECT_TOS_KEY = "tos_key";
		static String PURGE_RESIDUAL_OBJECT_OBJECT_TYPE = "object_type";		
		static String PURGE_RESIDUAL_OBJECT_TOP_OWNER_KEY = "top_owner_key";
		static String PURGE_RESIDUAL_OBJECT_CONTAINER_KEY = "container_key";		
		static String PURGE_RESIDUAL_OBJECT_TOP_CONTAINER_KEY = "top_container_key";
		static String PURGE_RESIDUAL_OBJECT_REASON_CODE = "reason_code";
		static String PURGE_RESIDUAL_OBJECT_XFR_INSERT_PID = "xfr_insert_pid";
		
		
		/**
		 * Columns of PURGE_STATISTICS, one item/value pair per row keyed by site and purge id.
		 */
		static String PURGE_STATISTICS_TABLE_NAME = "PURGE_STATISTICS";
		static String PURGE_STATISTICS_SITE_NUM = "site_num";
		static String PURGE_STATISTICS_PURGE_ID = "purge_id";
		static String PURGE_STATISTICS_ITEM = "item";
		static String PURGE_STATISTICS_VALUE = "value";
		static String PURGE_STATISTICS_XFR_INSERT_PID = "xfr_insert_pid";
		
		static String PURGE_REASON_CODE_TABLE_NAME = "PURGE_REASON_CODE";
		static String PURGE_REASON_CODE_CODE = "code";
		static String PURGE_REASON_CODE_REASON = "reason";
		
		/**
		 * atr_key is the same key column that typeToKeyName gives ATRow and ParentATRow.
		 */
		static String APP_TABLE_INSTANCE_ATR_KEY = "atr_key";
		static String APP_TABLE_INSTANCE_PURGE_STATUS = "purge_status";

		static String PURGE_OBJECT_TYPE_TABLE_NAME = "PURGE_OBJECT_TYPE";
		static String PURGE_OBJECT_TYPE_TYPE = "type";
		static String PURGE_OBJECT_TYPE_NAME = "name";

		static String PURGE_DSPURGEDEPENDSDCS = "dsPurgeDependsDcs";
		static String PURGE_DSPURGEDEPENDS = "dsPurgeDepends";

		static String CONSUMED_PART_DIXP1_CONSUMING_OBJ = "DIXP1_CONSUMING_OBJ";
		
		
		
		static String LOT_DIX_LOT_ORDER = "DIX_LOT_ORDER";
		static String DIXI_PURGE_STATISTICS = "DIXI_PURGE_STATISTICS";
		static String DIXI_PURGE_PURGED_OBJECT = "DIXI_PURGE_PURGED_OBJECT";
		static String DIXI_PURGE_RESIDUAL_OBJECT = "DIXI_PURGE_RESIDUAL_OBJECT";
		
		static String LOT_CONTAINER_KEY = "container_key";
		static String LOT_CONTAINER_NAME = "container_name";
		static String LOT_CONTAINER_TYPE = "container_type";
		static String LOT_CONTAINER_SUB_TYPE = "container_sub_type";


		///////////////////// related to UDA in RTObjects
		public static String RTIME_NAMEDUDA_OWNER_FULL_TABLE_NAME = "RTIME_NAMEDUDA_OWNER_FULL";
		public static String RTIME_NAMEDUDA_OWNER_PURGE_TABLE_NAME = "RTIME_NAMEDUDA_OWNER_PURGE";
		public static String RTIME_NAMEDUDA_NOT_PURGE_TABLE_NAME = "RTIME_NAMEDUDA_NOT_PURGE";
		public static String RTIME_NAMEDUDA_OBJECT_KEY = "object_key";
		public static String RTIME_NAMEDUDA_OBJECT_TYPE = "object_type";
		public static String RTIME_NAMEDUDA_UDA_OWNER_KEY = "uda_owner_key";
		public static String RTIME_NAMEDUDA_UDA_OWNER_TYPE = "uda_owner_type";



////////////////////////// for RT Status Purge ////////////////////////////////////////////////////
		static String PURGED_RTOBJECTS_LOG_TABLE_NAME = "PURGED_RTOBJECTS_LOG";
		/**
		 * Supplies the site column name in both purge updates of this class, so changing it
		 * changes those statements too.
		 */
		static String PURGED_RTOBJECTS_LOG_SITE_NUM = "site_num";
		static String PURGED_RTOBJECTS_LOG_PURGE_ID = "purge_id";
		static String PURGED_RTOBJECTS_LOG_OBJECT_KEY = "object_key";
		static String PURGED_RTOBJECTS_LOG_OBJECT_TYPE = "object_type";

		
		/**
		 * Base name of the candidate table; getMarkerCandidateTableName appends _<site> or _ODS to
		 * it.
		 */
		static public String MARKER_CANDIDATE_TABLE_NAME = "MARKER_CANDIDATE";
		static public String MARKER_CANDIDATE_SITE_NUM = "site_num";

		static public String MARKER_CANDIDATE_SENT = "sent";
		static public String MARKER_CANDIDATE_CANDIDATE_INTTYPE = "candidate_intType";
		static public String MARKER_CANDIDATE_ROOT_OBJECT_KEY = "root_object_key";
		static public String MARKER_CANDIDATE_ROOT_OBJECT_TYPE = "root_object_type";
		/**
		 * candidate_key, candidate_type and table_name are the columns converter reads from each
		 * candidate row.
		 */
		static public String MARKER_CANDIDATE_CANDIDATE_KEY = "candidate_key";
		static public String MARKER_CANDIDATE_CANDIDATE_TYPE = "candidate_type";
		static public String MARKER_CANDIDATE_ELIMINATION_CYCLE = "elimination_cycle";
		static public String MARKER_CANDIDATE_CANDIDATE_DEFINITION = "candidate_definition";
		static public String MARKER_CANDIDATE_DESCRIPTION = "description";
		static public String MARKER_CANDIDATE_TABLENAME = "table_name";
		
		/**
		 * Columns of the candidate reference table: the site, root, candidate, cycle and
		 * description columns of MARKER_CANDIDATE plus the referring object's key and type.
		 */
		static public String MARKER_CANDIDATE_REFERENCE_SITE_NUM = "site_num";
		static public String MARKER_CANDIDATE_REFERENCE_ROOT_OBJECT_KEY = "root_object_key";
		static public String MARKER_CANDIDATE_REFERENCE_ROOT_OBJECT_TYPE = "root_object_type";
		static public String MARKER_CANDIDATE_REFERENCE_CANDIDATE_KEY = "candidate_key";
		static public String MARKER_CANDIDATE_REFERENCE_CANDIDATE_TYPE = "candidate_type";
		static public String MARKER_CANDIDATE_REFERENCE_REFERRING_OBJECT_KEY = "referring_object_key";
		static public String MARKER_CANDIDATE_REFERENCE_REFERRING_OBJECT_TYPE = "referring_object_type";
		static public String MARKER_CANDIDATE_REFERENCE_ELIMINATION_CYCLE = "elimination_cycle";
		static public String MARKER_CANDIDATE_REFERENCE_DESCRIPTION = "description";

		public static String REFERRING_TEMP_TABLE_NAME = "REFERRING_TEMP";
		public static String REFERRING_TEMP_SITE_NUM = "site_num";
		public static String REFERRING_TEMP_OBJECT_KEY = "object_key";
		public static String REFERRING_TEMP_OBJECT_TYPE = "object_type";
		public static String REFERRING_TEMP_REFERRING_KEY = "referring_key";
		public static String REFERRING_TEMP_REFERRING_TYPE = "referring_type";
		public static String REFERRING_TEMP_REFERRING_DESCRIPTION = "referring_desc";

		public static String ODS_MARKER_RECORD_TABLE_NAME = "ODS_MARKER_RECORD";
		public static String ODS_MARKER_RECORD_SITE_NUM = "site_num";
		public static String ODS_MARKER_RECORD_REAPER_ID = "reaper_id";
		public static String ODS_MARKER_RECORD_PURGETYPE = "purge_type";
		public static String ODS_MARKER_RECORD_STATUS = "status";
		public static String ODS_MARKER_RECORD_END_PID = "end_pid";
		public static String ODS_MARKER_RECORD_IS_ODS_ODS = "ods_ods";

		/**
		 * ODS_REAPER_RECORD repeats the ODS_MARKER_RECORD columns and adds start, end and cutoff
		 * times and an interval.
		 */
		public static String ODS_REAPER_RECORD_TABLE_NAME = "ODS_REAPER_RECORD";
		public static String ODS_REAPER_RECORD_SITE_NUM = "site_num";
		public static String ODS_REAPER_RECORD_REAPER_ID = "reaper_id";
		public static String ODS_REAPER_RECORD_PURGETYPE = "purge_type";
		public static String ODS_REAPER_RECORD_STATUS = "status";
		public static String ODS_REAPER_RECORD_END_PID = "end_pid";
		public static String ODS_REAPER_RECORD_IS_ODS_ODS = "ods_ods";
		public static String ODS_REAPER_RECORD_START_TIME = "start_time";
		public static String ODS_REAPER_RECORD_END_TIME = "end_time";
		public static String ODS_REAPER_RECORD_CUTOFF_DATE = "cutoff_date";
		public static String ODS_REAPER_RECORD_INTERVAL = "interval";

		public static String RETENTION_PERIOD_RECORD_TABLE_NAME = "RETENTION_PERIOD_RECORD";
		public static String RETENTION_PERIOD_RECORD_SITE_NUM = "site_num";
		public static String RETENTION_PERIOD_RECORD_IS_ODS_ODS = "ods_ods";
		public static String RETENTION_PERIOD_RECORD_PURGETYPE = "purge_type";
		public static String RETENTION_PERIOD_RECORD_RETENTIONPERIOD = "retention_period";

		
		
		public static String MARKER_CANDIDATE_INDEX = "MCINDEX";

		public static String MARKER_CANDIDATE_REFERENCE_INDEX = "MCRINDEX";

		public static String REFERRING_TEMP_INDEX = "MCGRINDEX";

		public static String MARKER_CANDIDATE_ROOT_INDEX = "MCRTINDEX";

	}	
	
}
