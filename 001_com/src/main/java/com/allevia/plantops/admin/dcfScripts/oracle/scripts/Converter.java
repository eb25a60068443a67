/*
 * Marks one site's candidate rows in an Oracle schema by setting a purged column to -1, both on
 * the rows themselves and on their UDA rows. preCommandScript reads the site number and passes it
 * to converter. converter first adds a purged int column to each user table that has an
 * XFR_UPDATE_PID column but no PURGED column. It then reads the MARKER_CANDIDATE_<site> rows with
 * sent=1 and elimination_cycle=0, and for each one it uses the static typeToTable and
 * typeToKeyName maps to build an update, which is queued on the inherited dbc batch and flushed in
 * runs. Last, collectUDAsDeletions walks RUNTIME_OBJECT_NAME, finds each type's UDA table through
 * CLASS_TABLE_MAP (cached per instance) and marks the matching UDA rows the same way.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.scripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.common.db.agent.DBTools;
import com.allevia.plantops.admin.dcfScripts.ODSUpdateConverterStatus;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

public class Converter extends CommandFileHelper {

	/**
	 * Cache from a base table name to its UDA table name, filled by getUDATableName when
	 * CLASS_TABLE_MAP has a row. It lives as long as this instance, so a mapping added to
	 * CLASS_TABLE_MAP during a run is not seen for a table already cached.
	 */
	Hashtable tableToUDA = new Hashtable();
	/**
	 * Negative cache of base tables with no CLASS_TABLE_MAP row, so getUDATableName returns null
	 * for them without querying again.
	 */
	HashSet tableUDANotAllowed = new HashSet();
	
	/**
	 * Maps a candidate_type to the key column used in the update's where clause. Several types
	 * share one column: all five TRX_ types use trx_key, and Report and REPORT_BLOB both use
	 * report_key. A type found here but not in typeToTable still works in converter only if its
	 * table comes from the row.
	 */
	private static final HashMap<String, String> typeToKeyName;
	/**
	 * Maps a candidate_type to the table to update. Both the main pass and the UDA pass skip any
	 * type that is missing here, with one exception: converter takes the table from the row for
	 * the three types it handles specially.
	 */
	private static final HashMap<String, String> typeToTable;
	private boolean stopNgo = false;
	
	static {
		typeToKeyName = new HashMap<String, String>();
		typeToTable = new HashMap<String, String>();

		// These three types have a key column but no typeToTable entry. converter reads their
		// table from the candidate's table_name column, and collectUDADelitions returns early for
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

		typeToTable.put("TOBJ_EQUIPMENT_USAGE", "TOBJ_EQUIPMENT_USAGE");
		typeToKeyName.put("TOBJ_EQUIPMENT_USAGE", "tobj_history_key");

		typeToTable.put("TRACKED_OBJECT_HISTORY", "TRACKED_OBJECT_HISTORY");
		typeToKeyName.put("TRACKED_OBJECT_HISTORY", "tobj_history_key");

		typeToTable.put("TOBJ_QUEUE_HISTORY", "TOBJ_QUEUE_HISTORY");
		typeToKeyName.put("TOBJ_QUEUE_HISTORY", "tobj_queue_history_key");

		typeToTable.put("TOS_STACK", "TOS_STACK");
		typeToKeyName.put("TOS_STACK", "tos_stack_key");

		typeToTable.put("TRACKED_OBJECT_STATUS",
		"TRACKED_OBJECT_STATUS");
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
		
		typeToTable.put("WorkFlowItem", "WORK_FLOW_OBJECT_LIST");
		// Keyed on work_flow_key, not on an item key. A WorkFlowItem candidate with key 7
		// therefore marks every WORK_FLOW_OBJECT_LIST row whose work_flow_key is 7.
		typeToKeyName.put("WorkFlowItem", "work_flow_key");

		typeToTable.put("Sublot", "SUBLOT");
		typeToKeyName.put("Sublot", "sublot_key");

		typeToTable.put("Batch", "BATCH");
		typeToKeyName.put("Batch", "batch_key");

		typeToTable.put("SUBLOT_RELATION", "SUBLOT_RELATION");
		typeToKeyName.put("SUBLOT_RELATION", "sublot_relation_key");
		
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

		typeToTable.put("ObjectStateHistory", "OBJECT_STATE_HISTORY");
		typeToKeyName.put("ObjectStateHistory", "object_state_history_key");

		typeToTable.put("RuntimeActivitySet", "RT_ACTIVITY_SET");
		typeToKeyName.put("RuntimeActivitySet", "rt_activity_set_key");

		typeToTable.put("RuntimeActivitySetStep", "RT_ACTIVITY_SET_STEP");
		typeToKeyName.put("RuntimeActivitySetStep", "rt_activity_set_step_key");

		typeToTable.put("RT_ACTIVITY_SET_BLOB", "RT_ACTIVITY_SET_BLOB");
		// Blob and history tables keyed on their parent's key column mark all rows for that parent
		// key at once.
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

		typeToTable.put("Lot", "LOT");
		typeToKeyName.put("Lot", "lot_key");

		typeToTable.put("Box", "BOX");
		typeToKeyName.put("Box", "box_key");

		typeToTable.put("BOX_CONTENT", "BOX_CONTENT");
		typeToKeyName.put("BOX_CONTENT", "box_content_key");

		typeToTable.put("Unit", "UNIT");
		typeToKeyName.put("Unit", "unit_key");

		// The type name, not the key column, picks the table. Order goes to WORK_ORDER and
		// ProcessOrder goes to PROCESS_ORDER, although both use order_key.
		typeToTable.put("Order", "WORK_ORDER");
		typeToKeyName.put("Order", "order_key");

		typeToTable.put("OrderItem", "WORK_ORDER_ITEMS");
		typeToKeyName.put("OrderItem", "order_item_key");

		typeToTable.put("OrderStepRelation", "ORDER_STEP_RELATION");
		typeToKeyName.put("OrderStepRelation", "order_step_relation_key");

		// Each TRX_ type has its own table but the same trx_key column name, so a candidate's key
		// only marks the row in its own type's table.
		typeToTable.put("TRX_CARRIER", "TRX_CARRIER");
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
	
	public boolean getStopNgo() {
		return this.stopNgo;
	}

	public void setStopNgo(boolean stopNgo) {
		this.stopNgo = stopNgo;
	}

	/**
	 * Runs the base class step first, then the whole marking pass for the site reported by
	 * ODSUpdateConverterStatus. Any exception from converter propagates to the caller.
	 */
	public void preCommandScript() throws Exception {
		super.preCommandScript();	
		// The value is boxed here and unboxed back to int when passed to converter(int).
		Integer siteNum = new Integer( ODSUpdateConverterStatus.getSiteNum());
		converter(siteNum);		
	}
	
	
	
	/**
	 * Needs the site table MARKER_CANDIDATE_<siteNum> to exist. Every candidate update is queued
	 * on dbc and runs only when DBExecute.executeBatchStmts flushes the batch, so work is done
	 * only at the flush points inside the loop and after it.
	 */
	public void converter(int siteNum) throws Exception {
		// The start and end timestamps printed with this format bracket the run in the console
		// log.
		final String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        System.out.println("==============Start========================");
        System.out.println(sdf.format(cal.getTime()));

        System.out.println("Start Alter Table to add purged column");
        // This must come before the updates, because every update statement below sets the purged
        // column.
        this.addPurgedCol();
        System.out.println("End Alter Table to add purged column");
        
		String getReaperedCandidatesSQL;
		// false selects the per-site table, so siteNum 3 reads from "MARKER_CANDIDATE_3
		// MARKER_CANDIDATE".
		getReaperedCandidatesSQL = getReaperedCandidatesSQL0(siteNum, false);
		
		ResultSet rs = null;
		Connection con = dbc.getConnection();
		String strErrorMsg = null;
		
		try {
			// A forward-only, read-only statement reads the candidate rows once, in order, while
			// the updates go to dbc's separate batch.
			Statement stmt = con.createStatement(
					ResultSet.TYPE_FORWARD_ONLY,
					ResultSet.CONCUR_READ_ONLY);
			String query = getReaperedCandidatesSQL;
			rs = stmt.executeQuery(query);
			
			// counter counts rows since the last flush and is reset after it. totalCounter keeps
			// the running total for the log.
			int counter = 0;
			long totalCounter = 0;
			while (rs.next()) {
				counter++;
				totalCounter++;
				// These literal column names equal MARKER_CANDIDATE_CANDIDATE_KEY and
				// MARKER_CANDIDATE_CANDIDATE_TYPE; renaming a column means changing both places.
				long candidateKey = rs.getLong("candidate_key");
				String candidateType = rs.getString("candidate_type");
				// ATRow, ParentATRow and DCInstance rows name their own table in the table_name
				// column, so the shared map is overridden for them.
				String tableName = typeToTable.get(candidateType);
				if ("ATRow".equals(candidateType)
						|| "ParentATRow".equals(candidateType)
						|| "DCInstance".equals(candidateType)) {
					tableName = rs.getString("table_name");
				}
				
				// Skips a candidate whose type has no table (and is not one of the three
				// table_name types), no key column, or a blank key column. counter was already
				// incremented, so skipped rows still count toward the flush threshold.
				if (tableName == null || typeToKeyName.get(candidateType) == null
					|| typeToKeyName.get(candidateType).trim().length() == 0) {
					System.out.println("!!!!!!!!!!!Can not find: " + candidateType);
					continue;
				}			
				StringBuffer sql = new StringBuffer(256);
				// The table and key column are spliced into the SQL text and the key is appended
				// unquoted as a number. For a Lot candidate with key 42 at site 3 this gives
				// "update LOT set purged=-1 where lot_key=42 and site_num= 3".
				sql.append("update ").append(tableName).append(" set purged=").append(-1).
				append(" where ").append(
						typeToKeyName.get(candidateType)).append(
						'=').append(candidateKey).append(
						" and site_num= ").append(siteNum);

				// Only queued here; nothing reaches the database until the next executeBatchStmts
				// call.
				dbc.batchUpdateStmt(sql);
				// The flush fires when counter reaches 5001. With 12000 rows and none skipped, it
				// flushes at rows 5001 and 10002, and the final call below sends the remaining
				// 1998.
				if (counter > 5000) {
					System.out.println("Execute Batch Update Counter: " + counter);
					System.out.println("Execute Batch Update Total: " + totalCounter);
					DBExecute.executeBatchStmts(dbc);
					counter = 0;
				}
			}
			// Sends whatever is left after the last threshold flush, including the whole batch
			// when there were 5001 rows or fewer.
			DBExecute.executeBatchStmts(dbc);
			// The UDA pass runs only after every base-table update has been sent, and it selects
			// with the same sent=1, elimination_cycle=0 criteria.
			this.collectUDAsDeletions(siteNum);
			Calendar cal2 = Calendar.getInstance();
	        System.out.println(sdf.format(cal2.getTime()));
	        System.out.println("==============End========================");
		} finally {
			// Only the result set is closed here; the statement created above is left as it is.
			DBExecute.closeResultSet(rs);
		}
	}

	/**
	 * Types whose UDA rows are marked, in this order. DCInstance, ATRow, ParentATRow and
	 * DsPersistentObject have no typeToTable entry, so collectUDADelitions returns at once for
	 * those four.
	 */
	public static final String[] RUNTIME_OBJECT_NAME = { "DCInstance", "ATRow",
		"ParentATRow", "RuntimeActivitySet", "WorkFlow", "Order", "OrderItem",
		"Lot", "Unit", "Batch", "ProcessOrder", "ProcessOrderItem",
		"Label", "Report", "ControlRecipe", "OrderStep", 
		"OrderStepInput", "OrderStepOutput",  "Sublot", "Box",
		"ChecklistInstance", "ObjectStateHistory", "DsPersistentObject","TestInstance","TBillOfMaterials","TBomItem"};
	
	/**
	 * Processes each listed type in turn. An exception from one type stops the loop, and any
	 * updates it had queued but not flushed stay in dbc's batch.
	 */
	private void collectUDAsDeletions(int siteNum) throws Exception {
		System.out.println("Process UDA");
		for (int i = 0; i < RUNTIME_OBJECT_NAME.length; i++) {
			collectUDADelitions(siteNum, RUNTIME_OBJECT_NAME[i]);
		}
	}

	/**
	 * Prefix put before the CLASS_TABLE_MAP class name to form a UDA table name. If a table maps
	 * to class name Lot, its UDA table is UDA_Lot.
	 */
	String UDA_RT_PREFIX = "UDA_";
	
	/**
	 * Used to skip UDA tables that CLASS_TABLE_MAP names but the schema does not contain.
	 */
	public boolean checkTable(String tableName)  throws Exception {
		return DBTools.tableExists(dbc, tableName);
	}
	
	/**
	 * Resolves objectType to its base table and then to its UDA table. It selects the UDA object
	 * keys that match this site's sent, uneliminated candidates of that type, and queues a
	 * purged=-1 update per key, flushing the same way converter does.
	 */
	private void collectUDADelitions(int siteNum, String objectType)
	throws Exception {
		System.out.println("Process UDA for: "+objectType);
		// Same marker value that converter writes to the base tables.
		int purged = -1;
		String tableName = typeToTable.get(objectType);
		if (tableName == null)
			return;
		String udaTable = getUDATableName(tableName);		
		// A UDA table named in CLASS_TABLE_MAP may still be absent from the schema; in that case
		// the type is skipped instead of letting the select below fail.
		boolean check = checkTable(udaTable);
		if(check == false)
			return;
		// For type Lot, site 3 and UDA table UDA_Lot this builds "SELECT uda.object_key FROM
		// UDA_Lot uda, MARKER_CANDIDATE_3 MARKER_CANDIDATE where
		// MARKER_CANDIDATE.candidate_key=uda.object_key and MARKER_CANDIDATE.candidate_type =
		// 'Lot' and MARKER_CANDIDATE.sent=1 and MARKER_CANDIDATE.site_num=3 and
		// elimination_cycle=0". The alias lets the column references stay the same for every site
		// suffix.
		String sql = "SELECT uda.object_key FROM "
			+ udaTable + " uda, "
			+ getMarkerCandidateTableName(siteNum,
					"MARKER_CANDIDATE", false) +
					" where MARKER_CANDIDATE.candidate_key=" +
					"uda.object_key and MARKER_CANDIDATE.candidate_type = '"
					+ objectType + "' and " + "MARKER_CANDIDATE.sent" + "=1 and " +
					"MARKER_CANDIDATE.site_num" + "=" + siteNum + " and "
					+ "elimination_cycle" + "=0";

		ResultSet rs = null;
		Connection con = dbc.getConnection();
		String strErrorMsg = null;
		try {
			Statement stmt = con.createStatement(
					ResultSet.TYPE_FORWARD_ONLY,
					ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(sql);
			int counter = 0;
			long totalCounter = 0;
			while (rs.next()) {
				long key = rs.getLong("object_key");
				counter++;
				totalCounter++;
				// Keys of zero or less queue no update but still advance counter, so they count
				// toward the 5001-row flush threshold.
				if (key > 0) {
					StringBuffer updateSql = new StringBuffer(256);
					// The select does not filter uda.site_num, so the site_num condition here
					// keeps the update to this site's UDA rows.
					updateSql.append("update ").append(udaTable).append(" set purged=")
					.append(purged).append("  where object_key = ")
					.append(key).append(" and site_num= ").append(siteNum);
					dbc.batchUpdateStmt(updateSql);
				}
				if (counter > 5000) {
					System.out.println("Process UDA table: "+udaTable+", counter: " + counter);
					System.out.println("Process UDA table totalCounter: " + totalCounter);
					DBExecute.executeBatchStmts(dbc);
					counter = 0;
				}
			}
			// Flushes the remainder for this type before the next type starts.
			DBExecute.executeBatchStmts(dbc);
		} finally {
			DBExecute.closeResultSet(rs);
		}
	}
	
	/**
	 * With isODSODS true the name is MARKER_CANDIDATE_ODS, otherwise MARKER_CANDIDATE_<siteNum>. A
	 * non-null alias is appended after one space, so (3, "MARKER_CANDIDATE", false) gives
	 * "MARKER_CANDIDATE_3 MARKER_CANDIDATE", and a null alias gives just the table name.
	 */
	public static String getMarkerCandidateTableName(int siteNum, String alias, boolean isODSODS) {
        if (isODSODS) {
            if (alias == null) {
                return "MARKER_CANDIDATE_ODS";
            } else {
                return "MARKER_CANDIDATE_ODS" + " " + alias;
            }

        } else {
            if (alias == null) {
                return "MARKER_CANDIDATE" + "_" + siteNum;
            } else {
                return "MARKER_CANDIDATE" + "_" + siteNum + " " + alias;
            }
        }
    }
	
	/**
	 * Builds the candidate query for one site. For siteNum 3 and isODSODS false it returns "select
	 * * from MARKER_CANDIDATE_3 MARKER_CANDIDATE where site_num =3 and sent=1 and
	 * elimination_cycle=0 ". select * is what lets converter read the table_name column as well as
	 * the key and type.
	 */
	public static String getReaperedCandidatesSQL0(int siteNum, boolean isODSODS) {        
        StringBuffer ods_sql = new StringBuffer();
        ods_sql.append("select * from ");
        ods_sql.append(getMarkerCandidateTableName(siteNum, "MARKER_CANDIDATE", isODSODS));
        ods_sql.append(" where ");
        ods_sql.append(IStatusPurgeDBSchema.MARKER_CANDIDATE_SITE_NUM+" =");
        ods_sql.append(siteNum);
        ods_sql.append(" and ");
        ods_sql.append(IStatusPurgeDBSchema.MARKER_CANDIDATE_SENT+"=");
        ods_sql.append(1);
        ods_sql.append(" and ");
        ods_sql.append(IStatusPurgeDBSchema.MARKER_CANDIDATE_ELIMINATION_CYCLE+"=");
        ods_sql.append(0);
        ods_sql.append(" ");
        return ods_sql.toString();
    }	
	/**
	 * Returns "UDA_" plus the CLASS_TABLE_MAP class name for tableName, or null when there is no
	 * mapping. Both outcomes are cached, so each table is queried at most once per instance.
	 */
	public String getUDATableName(String tableName)
	throws Exception {
		if (tableToUDA.get(tableName) != null) {
			return (String)tableToUDA.get(tableName);
		}
		
		if(tableUDANotAllowed.contains(tableName))
			return null;
		
		String udaName = null;
		// tableName is placed inside quotes in the SQL text. The values come from the typeToTable
		// constants, none of which contains a quote.
		String sql = " select class_name from CLASS_TABLE_MAP where db_table_name='"
			+ tableName + "'";
		ResultSet rs = dbc.executeQuery(sql);
		// Only the first matching row is used; further CLASS_TABLE_MAP rows for the same table are
		// ignored.
		if (rs.next()) {
			String className = rs.getString("class_name");
			udaName = UDA_RT_PREFIX + className;
			tableToUDA.put(tableName, udaName);
		} else {
			tableUDANotAllowed.add(tableName);
		}
		DBExecute.closeResultSet(rs);
		return udaName;
	}
	
	private String getTrackableType() {
		return "('" + "Lot" + "','" + "Box" + "','" + "Order" + "','" + "OrderItem"
		+ "','" + "Unit" + "')";
	}
	
	/**
	 * Adds a purged int column to each user table the query below returns. Any exception ends the
	 * loop, is printed, and is not rethrown, so converter goes on to the update phase even if some
	 * tables were not altered.
	 */
	private void addPurgedCol() throws Exception {
		
		StringBuffer buff = new StringBuffer();
		
		// USER_TABLES is left-joined to the set of tables that already have a PURGED column
		// (case-insensitive). The inner join to USER_TAB_COLUMNS then keeps only tables that have
		// an XFR_UPDATE_PID column and no match in that set, so a table already altered is not
		// returned again on a later run.
		buff.append("SELECT tt.TABLE_NAME, mtable.TABLE_NAME col from USER_TABLES tt ");
		buff.append("left outer join  ");
		buff.append("(  ");
		buff.append("select distinct t.TABLE_NAME ");
		buff.append("FROM USER_TAB_COLUMNS c  ");
		buff.append("join USER_TABLES t  ");
		buff.append("on  c.TABLE_NAME=t.TABLE_NAME and upper(c.COLUMN_NAME) ='PURGED'  ");
		buff.append("\t) mtable ");
		buff.append("on tt.TABLE_NAME = mtable.TABLE_NAME  ");
		buff.append("join USER_TAB_COLUMNS cc  ");
		buff.append("  on     cc.TABLE_NAME=tt.TABLE_NAME  ");
		buff.append("     and upper(cc.COLUMN_NAME)='XFR_UPDATE_PID'  ");
		buff.append("     and mtable.TABLE_NAME is NULL  ");
		
		ResultSet rs = null;
		try {
			String sql = buff.toString();
			rs = dbc.executeQuery(sql);
			while(rs.next()) {
				String tableName = rs.getString("TABLE_NAME");
				
				// The new column has no default, so existing rows hold NULL in purged until one of
				// the updates sets it to -1.
				String addSql = "alter table " + tableName + " add purged int ";
				
				long start = System.currentTimeMillis();
				dbc.execute(addSql);
				long end = System.currentTimeMillis();
				// The elapsed time is divided down to whole minutes with integer division, so
				// 90000 ms prints 1 and anything under 60000 ms prints 0.
				System.out.println("For table: " + tableName + "Spending:" + (end -start) /(60*1000));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			DBExecute.closeResultSet(rs);
		}
	}
	
	/**
	 * Name constants for the purge tables and their columns, mostly grouped as a table-name
	 * constant followed by its columns. Within this class only MARKER_CANDIDATE_SITE_NUM,
	 * MARKER_CANDIDATE_SENT and MARKER_CANDIDATE_ELIMINATION_CYCLE are read, by
	 * getReaperedCandidatesSQL0. The other queries here repeat the same column names as literals,
	 * so a column rename has to change both.
	 */
	public interface IStatusPurgeDBSchema {

		/**
		 * The table-name constant comes first, then its columns, each named <TABLE>_<COLUMN>.
		 */
		public static final String PURGE_DCS_MAP_TABLE_NAME = "PURGE_DCS_MAP";
		public static final String PURGE_DCS_MAP_OBJECT_TYPE = "object_type";
		public static final String PURGE_DCS_MAP_OBJECT_NAME = "object_name";
		public static final String PURGE_DCS_MAP_DCS_KEY = "dcs_key";
		public static final String PURGE_DCS_MAP_DCS_NAME = "dcs_name";

		/**
		 * The purged-object and residual-object tables share the same column values for purge_id
		 * through xfr_insert_pid. The residual table adds container_key and reason_code.
		 */
		public static final String PURGE_PURGED_OBJECT_TABLE_NAME = "PURGE_PURGED_OBJECT";
		public static final String PURGE_PURGED_OBJECT_PURGE_ID = "purge_id";
		public static final String PURGE_PURGED_OBJECT_SITE_NUM = "site_num";
		public static final String PURGE_PURGED_OBJECT_OBJECT_SITE_NUM = "object_site_num";
		public static final String PURGE_PURGED_OBJECT_OBJECT_KEY = "object_key";
		public static final String PURGE_PURGED_OBJECT_TOS_KEY = "tos_key";
		public static final String PURGE_PURGED_OBJECT_OBJECT_TYPE = "object_type";
		public static final String PURGE_PURGED_OBJECT_TOP_OWNER_KEY = "top_owner_key";
		public static final String PURGE_PURGED_OBJECT_TOP_CONTAINER_KEY = "top_container_key";
		public static final String PURGE_PURGED_OBJECT_XFR_INSERT_PID = "xfr_insert_pid";

		public static final String PURGE_RESIDUAL_OBJECT_TABLE_NAME = "PURGE_RESIDUAL_OBJECT";
		public static final String PURGE_RESIDUAL_OBJECT_PURGE_ID = "purge_id";
		public static final String PURGE_RESIDUAL_OBJECT_SITE_NUM = "site_num";
		public static final String PURGE_RESIDUAL_OBJECT_OBJECT_SITE_NUM = "object_site_num";
		public static final String PURGE_RESIDUAL_OBJECT_OBJECT_KEY = "object_key";
		public static final String PURGE_RESIDUAL_OBJECT_TOS_KEY = "tos_key";
		public static final String PURGE_RESIDUAL_OBJECT_OBJECT_TYPE = "object_type";
		public static final String PURGE_RESIDUAL_OBJECT_TOP_OWNER_KEY = "top_owner_key";
		public static final String PURGE_RESIDUAL_OBJECT_CONTAINER_KEY = "container_key";
		public static final String PURGE_RESIDUAL_OBJECT_TOP_CONTAINER_KEY = "top_container_key";
		public static final String PURGE_RESIDUAL_OBJECT_REASON_CODE = "reason_code";
		public static final String PURGE_RESIDUAL_OBJECT_XFR_INSERT_PID = "xfr_insert_pid";

		// Table to record purge statistics.

		public static final String PURGE_STATISTICS_TABLE_NAME = "PURGE_STATISTICS";
		/**
		 * site_num, purge_id and xfr_insert_pid reappear as column values across several of these
		 * tables.
		 */
		public static final String PURGE_STATISTICS_SITE_NUM = "site_num";
		public static final String PURGE_STATISTICS_PURGE_ID = "purge_id";
		public static final String PURGE_STATISTICS_ITEM = "item";
		public static final String PURGE_STATISTICS_VALUE = "value";
		public static final String PURGE_STATISTICS_XFR_INSERT_PID = "xfr_insert_pid";

		// residual reason code
		public static final String PURGE_REASON_CODE_TABLE_NAME = "PURGE_REASON_CODE";
		public static final String PURGE_REASON_CODE_CODE = "code";
		public static final String PURGE_REASON_CODE_REASON = "reason";


		/**
		 * Only column names are defined here, with no table-name constant. atr_key is the same key
		 * column that typeToKeyName gives ATRow.
		 */
		public static final String APP_TABLE_INSTANCE_ATR_KEY = "atr_key";
		public static final String APP_TABLE_INSTANCE_PURGE_STATUS = "purge_status";

		/**
		 * Column names of the PURGE_OBJECT_TYPE table, followed by two camel-case values that,
		 * unlike the upper-case names around them, are not table names.
		 */
		public static final String PURGE_OBJECT_TYPE_TABLE_NAME = "PURGE_OBJECT_TYPE";
		public static final String PURGE_OBJECT_TYPE_TYPE = "type";
		public static final String PURGE_OBJECT_TYPE_NAME = "name";
		public static final String PURGE_DSPURGEDEPENDSDCS = "dsPurgeDependsDcs";
		public static final String PURGE_DSPURGEDEPENDS = "dsPurgeDepends";

		public static final String CONSUMED_PART_DIXP1_CONSUMING_OBJ= "DIXP1_CONSUMING_OBJ";
		public static final String LOT_DIX_LOT_ORDER = "DIX_LOT_ORDER";

		// DIX purge
		public static final String DIXI_PURGE_STATISTICS = "DIXI_PURGE_STATISTICS";
		public static final String DIXI_PURGE_PURGED_OBJECT = "DIXI_PURGE_PURGED_OBJECT";
		public static final String DIXI_PURGE_RESIDUAL_OBJECT = "DIXI_PURGE_RESIDUAL_OBJECT";

		/**
		 * LOT_CONTAINER_KEY has the same value, container_key, as
		 * PURGE_RESIDUAL_OBJECT_CONTAINER_KEY.
		 */
		public static final String LOT_CONTAINER_KEY = "container_key";
		public static final String LOT_CONTAINER_NAME = "container_name";
		public static final String LOT_CONTAINER_TYPE = "container_type";
		public static final String LOT_CONTAINER_SUB_TYPE = "container_sub_type";

		/**
		 * Three table names followed by four column constants that are not tied to any one of the
		 * three tables.
		 */
		public static final String RTIME_NAMEDUDA_OWNER_FULL_TABLE_NAME = "RTIME_NAMEDUDA_OWNER_FULL";
		public static final String RTIME_NAMEDUDA_OWNER_PURGE_TABLE_NAME = "RTIME_NAMEDUDA_OWNER_PURGE";
		public static final String RTIME_NAMEDUDA_NOT_PURGE_TABLE_NAME = "RTIME_NAMEDUDA_NOT_PURGE";
		public static final String RTIME_NAMEDUDA_OBJECT_KEY = "object_key";
		public static final String RTIME_NAMEDUDA_OBJECT_TYPE = "object_type";
		public static final String RTIME_NAMEDUDA_UDA_OWNER_KEY = "uda_owner_key";
		public static final String RTIME_NAMEDUDA_UDA_OWNER_TYPE = "uda_owner_type";

		// Constants defined for PurgedRTObjects_Log table.
		public static final String PURGED_RTOBJECTS_LOG_TABLE_NAME = "PURGED_RTOBJECTS_LOG";
		/**
		 * Columns of the PURGED_RTOBJECTS_LOG table.
		 */
		public static final String PURGED_RTOBJECTS_LOG_SITE_NUM = "site_num";
		public static final String PURGED_RTOBJECTS_LOG_PURGE_ID = "purge_id";
		public static final String PURGED_RTOBJECTS_LOG_OBJECT_KEY = "object_key";
		public static final String PURGED_RTOBJECTS_LOG_OBJECT_TYPE = "object_type";

		// ***************************************************************
		// MARKER_CANDIDATE table
		// ***************************************************************

		/** The name of the table. */
		public static final String MARKER_CANDIDATE_TABLE_NAME =
			"MARKER_CANDIDATE";

		/** The name of the column that stores the key of the Site. */
		public static final String MARKER_CANDIDATE_SITE_NUM = "site_num";

		/** The name of the column that indicates whether a record has been sent to this site. */
		public static final String MARKER_CANDIDATE_SENT = "sent";

		/** The name of the column that stores the integer for the type of the candidate. */
		public static final String MARKER_CANDIDATE_CANDIDATE_INTTYPE = "candidate_intType";

		/** The name of the column that stores the key of the root object. */
		public static final String MARKER_CANDIDATE_ROOT_OBJECT_KEY = "root_object_key";

		/** The name of the column that stores the string for the type of the root object. */
		public static final String MARKER_CANDIDATE_ROOT_OBJECT_TYPE  = "root_object_type";

		/** The name of the column that stores the key of the candidate.  */
		public static final String MARKER_CANDIDATE_CANDIDATE_KEY = "candidate_key";

		/** The name of the column that stores the string for the type of the candidate. */
		public static final String MARKER_CANDIDATE_CANDIDATE_TYPE = "candidate_type";

		/** The name of the column that stores whether the record has been made for elimination.  */
		public static final String MARKER_CANDIDATE_ELIMINATION_CYCLE =
			"elimination_cycle";

		/** The name of the column that stores the definition of the candidate.  */
		public static final String MARKER_CANDIDATE_CANDIDATE_DEFINITION =
			"candidate_definition";

		/** The name of the column that stores the description of the candidate.  */
		public static final String MARKER_CANDIDATE_DESCRIPTION =
			"description";

		/** The name of the column that stores the table name of the candidate.  */
		public static final String MARKER_CANDIDATE_TABLENAME = "table_name";


		// ***************************************************************
		// MARKER_CANDIDATE_REFERENCE table
		// ***************************************************************

		/** The name of the column that stores the key of the Site. */
		public static final String MARKER_CANDIDATE_REFERENCE_SITE_NUM =
			"site_num";

		/** The name of the column that stores the key of the root object. */
		public static final String MARKER_CANDIDATE_REFERENCE_ROOT_OBJECT_KEY =
			"root_object_key";

		/** The name of the column that stores the type of the root object. */
		public static final String MARKER_CANDIDATE_REFERENCE_ROOT_OBJECT_TYPE =
			"root_object_type";

		/** The name of the column that stores the key of the candidate. */
		public static final String MARKER_CANDIDATE_REFERENCE_CANDIDATE_KEY =
			"candidate_key";

		/** The name of the column that stores the type of the candidate. */
		public static final String MARKER_CANDIDATE_REFERENCE_CANDIDATE_TYPE =
			"candidate_type";

		/** The name of the column that stores the key of the Object that references the candidate. */
		public static final String MARKER_CANDIDATE_REFERENCE_REFERRING_OBJECT_KEY =
			"referring_object_key";

		/** The name of the column that stores the type of the Object that references the candidate. */
		public static final String MARKER_CANDIDATE_REFERENCE_REFERRING_OBJECT_TYPE =
			"referring_object_type";

		/** The name of the column that stores the elimination cycle of the reference. */
		public static final String MARKER_CANDIDATE_REFERENCE_ELIMINATION_CYCLE =
			"elimination_cycle";

		/** The name of the column that indicates the reason for the reference. */
		public static final String MARKER_CANDIDATE_REFERENCE_DESCRIPTION =
			"description";

		// ***************************************************************
		// REFERRING_TEMP table.
		// ***************************************************************

		/** The name of the table. */
		public static final String REFERRING_TEMP_TABLE_NAME =
			"REFERRING_TEMP";

		/**
		 * Unlike the MARKER_CANDIDATE tables, whose description column is "description", this
		 * table's description column is "referring_desc".
		 */
		public static final String REFERRING_TEMP_SITE_NUM =
			"site_num";

		public static final String REFERRING_TEMP_OBJECT_KEY =
			"object_key";

		public static final String REFERRING_TEMP_OBJECT_TYPE =
			"object_type";

		public static final String REFERRING_TEMP_REFERRING_KEY =
			"referring_key";

		public static final String REFERRING_TEMP_REFERRING_TYPE =
			"referring_type";

		public static final String REFERRING_TEMP_REFERRING_DESCRIPTION =
			"referring_desc";
		// ***************************************************************
		// ODS_MARKER_RECORD table
		// ***************************************************************

		/** The name of the table. */
		public static final String ODS_MARKER_RECORD_TABLE_NAME =
			"ODS_MARKER_RECORD";

		/** The name of the column that stores the key of the Site. */
		public static final String ODS_MARKER_RECORD_SITE_NUM = "site_num";

		/** The name of the column that stores the Reaper ID (or purge_id ).  */
		public static final String ODS_MARKER_RECORD_REAPER_ID = "reaper_id";

		/**
		 * ODS_MARKER_RECORD and ODS_REAPER_RECORD share the purge_type, status, end_pid and
		 * ods_ods column values. The reaper table adds start_time, end_time, cutoff_date and
		 * interval.
		 */
		public static final String ODS_MARKER_RECORD_PURGETYPE = "purge_type";

		public static final String ODS_MARKER_RECORD_STATUS = "status";

		public static final String ODS_MARKER_RECORD_END_PID = "end_pid";

		public static final String ODS_MARKER_RECORD_IS_ODS_ODS = "ods_ods";


		// ***************************************************************
		// ODS_REAPER_RECORD table
		// ***************************************************************

		/** The name of the table. */
		public static final String ODS_REAPER_RECORD_TABLE_NAME =
			"ODS_REAPER_RECORD";

		/** The name of the column that stores the key of the Site. */
		public static final String ODS_REAPER_RECORD_SITE_NUM = "site_num";

		/** The name of the column that stores the Reaper ID (or purge_id ).  */
		public static final String ODS_REAPER_RECORD_REAPER_ID = "reaper_id";

		/**
		 * Same column values as the matching ODS_MARKER_RECORD constants above.
		 */
		public static final String ODS_REAPER_RECORD_PURGETYPE = "purge_type";

		public static final String ODS_REAPER_RECORD_STATUS = "status";

		public static final String ODS_REAPER_RECORD_END_PID = "end_pid";

		public static final String ODS_REAPER_RECORD_IS_ODS_ODS = "ods_ods";

		public static final String ODS_REAPER_RECORD_START_TIME = "start_time";

		public static final String ODS_REAPER_RECORD_END_TIME = "end_time";

		public static final String ODS_REAPER_RECORD_CUTOFF_DATE = "cutoff_date";

		public static final String ODS_REAPER_RECORD_INTERVAL = "interval";


		// ***************************************************************
		// RETENTION_PERIOD_RECORD table
		// ***************************************************************

		/** The name of the table. */
		public static final String RETENTION_PERIOD_RECORD_TABLE_NAME =
			"RETENTION_PERIOD_RECORD";

		/** The name of the column that stores the key of the Site. */
		public static final String RETENTION_PERIOD_RECORD_SITE_NUM = "site_num";

		/**
		 * ods_ods is also the value of the two ODS record tables' flag-column constants above.
		 */
		public static final String RETENTION_PERIOD_RECORD_IS_ODS_ODS = "ods_ods";

		public static final String RETENTION_PERIOD_RECORD_PURGETYPE = "purge_type";

		public static final String RETENTION_PERIOD_RECORD_RETENTIONPERIOD = "retention_period";


		public static final String MARKER_CANDIDATE_INDEX = "MCINDEX";
		public static final String MARKER_CANDIDATE_REFERENCE_INDEX = "MCRINDEX";
		public static final String REFERRING_TEMP_INDEX = "MCGRINDEX";
		public static final String MARKER_CANDIDATE_ROOT_INDEX = "MCRTINDEX";

	}

}
