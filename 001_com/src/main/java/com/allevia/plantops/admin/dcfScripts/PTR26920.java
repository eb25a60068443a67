/*
 * Repairs lot quantity and status records, once per database, for lots that were closed as scrap
 * or that carry a scrapped-consumed quantity while other lots or units consume them. repair checks
 * a SITE_CONFIG marker first and stops if it is present. Otherwise it builds work tables that give
 * each affected lot a level, where a lot at level n+1 consumes a lot at level n, plus tables of
 * unconsumed scrapped lots and units. processLots then walks the levels from the highest down to
 * 1. For each lot row it loads the LOT, LOT_FLOW_TRACKING and TRACKED_OBJECT_STATUS values into a
 * LotQtyAndStatus, lets a handler chosen by consumer type and lot type move the scrapped quantity
 * back and recompute the scrapped-consumed quantity, and batches the SQL the object generates.
 * Finally the marker row is inserted and the work tables are dropped.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.coreserver.constants.IFlowLotTypes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Holds the caller's connection and the per-run state that repair sets before processLots uses it.
 * totalLotsProcessed and updatePid are set only at construction and at the start of repair, and
 * after that they carry over from one level to the next.
 */
public class PTR26920 
{
	//Start of User Code(s) for PTR_26920
	public static final String MARK_ITEM_NAME = "PTR_26920";
	/**
	 * Number of processed lot rows that share one xfr_update_pid value. After every 100th row
	 * processLots increments updatePid, so rows 1 to 100 are written with the starting pid and
	 * rows 101 to 200 with the next one.
	 */
	private static final int XFR_ROW_COUNT = 100;
    /**
     * Values returned by getConsumerType; processLots picks its unit, lot or mixed branch by which
     * tobj_type values consume the lot.
     */
    private static final int CONSUMER_IS_UNIT = 1;
    private static final int CONSUMER_IS_LOT = 2; 
    private static final int CONSUMER_IS_MIXED_UNIT_LOT = 3; 

    /**
     * Number of lot rows between batch executions in processLots. It is parsed from the
     * constructor string and must be non-zero, since zero would make the modulo test throw an
     * ArithmeticException.
     */
    private int commitSize;                            
	/**
	 * Running count of lot rows across all levels of a run. Unlike the per-level lotCount it is
	 * not reset by repair or processLots, so the pid step falls every 100 rows even across level
	 * boundaries.
	 */
	private int totalLotsProcessed;
	/**
	 * xfr_update_pid written into every generated update statement; repair seeds it from
	 * CommonHelperUtils.getCurrentPid, and processLots raises it in steps of one.
	 */
	private int updatePid;
	private DBConnectionAdmin dbc;
	private ILogManager logger;
	/**
	 * Cached SELECT text ending in 'where LOT.lot_key = ', built by initializeQHead the first time
	 * processLots needs it. Because it is static, all instances share the text, it is built only
	 * once, and the lot key is appended for each lot.
	 */
	private static String lotQtyStatusQHead = null;
	/**
	 * Value of the SITE_CONFIG setting CloseLotWhenCompletelyConsumed, read in repair before any
	 * lot is processed. When true, resetStatusFromPreviousStatus and resetStateFromPreviousState
	 * close a fully consumed lot instead of restoring its previous values.
	 */
	private boolean closeLotWhenCompletelyConsumed;
	//End of User Code(s) for PTR_26920
	
	public PTR26920(DBConnectionAdmin dbc, ILogManager logger) throws Exception
	{
		// Delegates with a batch size of 100 lot rows.
		this(dbc, logger, "100");
	}
	
	//Start of User Code(s) for PTR_26920 {Constructors}
	public PTR26920(DBConnectionAdmin dbc, ILogManager logger, String commitSize) throws Exception {
	    // The class works on the caller's connection, which its caller keeps and closes.
	    this.dbc = dbc;
	    this.logger = logger;
	    // Integer.valueOf throws NumberFormatException for a string that is not an integer, so a
	    // bad commit size fails at construction rather than partway through the run.
	    this.commitSize = Integer.valueOf(commitSize);
	    totalLotsProcessed = 0;
	}
	//End of User Code(s) for PTR_26920 {Constructors}
	
	public void repair() throws Exception
	{
		//Start of User Code(s) for PTR_26920 {runDCF Block}
		updatePid = CommonHelperUtils.getCurrentPid(dbc);
		// A second admin connection to the same database. getMaxLotLevel uses it, and processLots
		// keeps each level's lot cursor on it while dbc runs the queries for each lot.
		DBConnectionAdmin updateConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
		
		// check if this is a previously run script
		//if it is the first time to execute, run pre-processsing SQL
		
		if (markExists()) {
		    // The marker shows that an earlier run finished, so nothing is built or changed; the
		    // extra connection is closed before returning.
		    updateConn.close();
		    return;
		}
		
		// Read before any lot is loaded, because the LotQtyAndStatus reset methods consult this
		// field for every lot.
		closeLotWhenCompletelyConsumed = getCloseLotWhenCompletelyConsumed();
		// Builds PTR_26920_LOT and the other work tables. It throws for a server that is neither
		// Oracle nor SQL Server, before any lot is touched.
		runPreProcessingSQL();
		
		int maxLevel;
		
        // Levels run from the highest down to 1. Each consuming lot is therefore repaired, and its
        // batch executed at the end of its level, before the lots it consumes compute their
        // scrapped-consumed quantity from it. With an empty PTR_26920_LOT the maximum is 0 and no
        // level runs.
        if ((maxLevel = getMaxLotLevel(updateConn)) > 0) {
            for (int i = maxLevel; i > 0; i--) {
                processLots(updateConn, i);
            }
        }
        // The marker is written after every level has been processed and before the work tables
        // are dropped, so a rerun from this point on returns at markExists.
        markResolved(dbc);
		// Drops the four work tables. runPreProcessingSQL creates them under fixed names, and a
		// create statement cannot succeed while a table of the same name still exists.
		runPostProcessingSQL();
		//End of User Code(s) for PTR_26920 {runDCF Block}
	}
	//Start of User Code(s) for PTR_26920 {additional methods}
	
	private boolean getCloseLotWhenCompletelyConsumed() throws Exception {
	    // Defaults to false when SITE_CONFIG has no row for the setting; only the first returned
	    // row is converted.
	    boolean close = false;
	    
	    StringBuffer sql = new StringBuffer(1024);
	    sql.append("select item_value from SITE_CONFIG where item_name = ");
	    sql.append("'CloseLotWhenCompletelyConsumed'");
	    
	    ResultSet rs = dbc.executeQuery(sql.toString());
	    if (rs.next()) {
	        close = DataConverter.toBoolean(rs.getString(1));
	    }
	    DBExecute.closeResultSet(rs);
	    
	    return close;
	}
	
    /**
     * Drops the work tables in a fixed order, each as a separate statement on dbc, so an error on
     * one drop leaves the tables after it in place.
     */
    private void runPostProcessingSQL() throws Exception {
        // drop temp tables
        dbc.execute("drop table PTR_26290_NO_TC_LOT");
        dbc.execute("drop table PTR_26920_LOT");
        dbc.execute("drop table PTR_26920_TOP_LEVEL_LOT");
        dbc.execute("drop table PTR_26920_TOP_LEVEL_UNIT");
        
        // On Oracle, dropped tables go to the recycle bin. Purging it is attempted, and any
        // exception from the purge is discarded so the run still completes.
        if (dbc.isOracleServer()) {
            try {
                dbc.execute("purge recyclebin");
            } catch (Exception e) {
                // just eat this error
            }
        }
        
    }

    /**
     * Chooses the dialect-specific script. Both versions build the same tables and levels and
     * differ only in column types, null functions, table-creation syntax and procedure language.
     */
    private void runPreProcessingSQL() throws Exception {
	
	    if (dbc.isOracleServer()) {
	        runOraclePreProcessingSQL();
	    }
	    else if (dbc.isSQLServer()) {
	        runSQLPreProcessingSQL();
	    }
	    else {
	        throw new Exception("unsupported database server type");
	    }
	}
	

    /**
     * Builds the work tables in T-SQL in this order: a flag table per consuming lot, level 1 of
     * PTR_26920_LOT from two sets of lots, the unconsumed scrapped lots and units, and then levels
     * 2 and up through two procedures that are each created, run once and dropped.
     */
    private void runSQLPreProcessingSQL() throws Exception {
        
        // create temp table PTR_26920_LOT
        StringBuffer createTableSQL = new StringBuffer(1024);
        createTableSQL.append("create table PTR_26920_LOT ( ");
        createTableSQL.append("  lot_level int not null, ");
        createTableSQL.append("  lot_key bigint not null, ");
        // The clustered primary key on lot_key lets each lot have only one row, and so only one
        // level, in PTR_26920_LOT.
        createTableSQL.append("  constraint DPX_PTR_26920_LOT primary key clustered ( lot_key asc ) ");
        createTableSQL.append(") ");
        dbc.execute(createTableSQL.toString());
        
        // create table PTR_26290_NO_TC_LOT
        StringBuffer createNoTCLotSQL = new StringBuffer(1024);
        // One row per lot that appears as a consumer (tobj_type 'Lot') in CONSUMED_PART. maxKey is
        // 1 if the lot consumes at least one object with a non-null, non-zero key, and -1
        // otherwise.
        createNoTCLotSQL.append("create table PTR_26290_NO_TC_LOT (lot_key bigint ");
        createNoTCLotSQL.append("not null, maxKey bigint not null) ");
        dbc.execute(createNoTCLotSQL.toString());
        
        // populate table PTR_26290_NO_TC_LOT
        StringBuffer fillNoTCLotSQL = new StringBuffer(1024);
        // Example: a lot whose consumed keys are null and 0 gets flags -1 and -1, so its maxKey is
        // -1; adding a row with key 42 gives flag 1, and the maximum becomes 1.
        fillNoTCLotSQL.append("insert into PTR_26290_NO_TC_LOT (lot_key, maxKey) ");
        fillNoTCLotSQL.append("select tobj_key, maxKey from ( ");
        fillNoTCLotSQL.append("select tobj_key, max(tracked_consumption_key) as maxKey from ( ");
        // A null or 0 consumed key maps to -1, and any other key maps to 1. A lot's maxKey is 1 if
        // any of its rows maps to 1.
        fillNoTCLotSQL.append("select tobj_key, case when consumed_part_tobj_key is null ");
        fillNoTCLotSQL.append("then -1 when consumed_part_tobj_key = 0 then -1 else 1 end as tracked_consumption_key ");
        fillNoTCLotSQL.append("from CONSUMED_PART ");
        fillNoTCLotSQL.append("where tobj_type = 'Lot' ");
        fillNoTCLotSQL.append(") as LXL ");
        fillNoTCLotSQL.append("group by tobj_key ");
        fillNoTCLotSQL.append(") as LXM ");
        dbc.execute(fillNoTCLotSQL.toString());
        
        // populate level one with consumed lots that have a
        // scrapped-consumed quantity
        StringBuffer level1LotGroup = new StringBuffer(1024);
        // First level 1 set: lots that some CONSUMED_PART row consumes, with a positive
        // quantity_scrapped_consumed and a lot_type of 1, 3 or 5. distinct removes the duplicates
        // the joins produce when a lot is consumed several times or has several LOT_FLOW_TRACKING
        // rows.
        level1LotGroup.append("insert into PTR_26920_LOT (lot_level, lot_key) ");
        level1LotGroup.append("select distinct lot_level, lot_key from ( ");
        level1LotGroup.append("select 1 as lot_level, LOT.lot_key, ");
        level1LotGroup.append("isnull(PTR_26290_NO_TC_LOT.maxKey, -1) as maxKey ");
        level1LotGroup.append("from LOT ");
        level1LotGroup.append("join CONSUMED_PART ");
        level1LotGroup.append("  on LOT.lot_key = CONSUMED_PART.consumed_part_tobj_key ");
        level1LotGroup.append("join LOT_FLOW_TRACKING ");
        level1LotGroup.append("  on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
        level1LotGroup.append("left outer join PTR_26290_NO_TC_LOT ");
        level1LotGroup.append("  on LOT.lot_key = PTR_26290_NO_TC_LOT.lot_key ");
        level1LotGroup.append("where LOT.quantity_scrapped_consumed > 0 ");
        level1LotGroup.append("  and LOT_FLOW_TRACKING.lot_type in (1, 3, 5) ");
        level1LotGroup.append(") as LXL ");
        // Only lots with maxKey -1 are kept, which means either no CONSUMED_PART rows as a Lot
        // consumer (null turned into -1) or only rows whose consumed key is null or 0.
        level1LotGroup.append("where maxKey = -1 ");
        dbc.execute(level1LotGroup.toString());
        
        // populate level one with consumed lots that have no scrapped
        // quantity and are closed as scrap
        StringBuffer level1ClosedLotGroup = new StringBuffer(1024);
        
        // Second level 1 set: consumed lots of the same types with quantity_scrapped 0 whose
        // status row is Closed with state Scrap. As in the first set, a lot is kept only when its
        // maxKey is -1.
        level1ClosedLotGroup.append("insert into PTR_26920_LOT (lot_level, lot_key) ");
        level1ClosedLotGroup.append("select distinct lot_level, lot_key from ( ");
        level1ClosedLotGroup.append("select 1 as lot_level, LOT.lot_key, ");
        level1ClosedLotGroup.append("ISNULL(PTR_26290_NO_TC_LOT.maxKey, -1) as maxKey ");
        level1ClosedLotGroup.append("from LOT ");
        level1ClosedLotGroup.append("join CONSUMED_PART ");
        level1ClosedLotGroup.append("  on LOT.lot_key = CONSUMED_PART.consumed_part_tobj_key ");
        level1ClosedLotGroup.append("join LOT_FLOW_TRACKING ");
        level1ClosedLotGroup.append("  on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
        level1ClosedLotGroup.append("join TRACKED_OBJECT_STATUS ");
        level1ClosedLotGroup.append("  on LOT_FLOW_TRACKING.tobj_status_key = ");
        level1ClosedLotGroup.append("     TRACKED_OBJECT_STATUS.tobj_status_key ");
        level1ClosedLotGroup.append("left outer join PTR_26290_NO_TC_LOT ");
        level1ClosedLotGroup.append("  on LOT.lot_key = PTR_26290_NO_TC_LOT.lot_key ");
        level1ClosedLotGroup.append("where LOT.quantity_scrapped = 0 ");
        level1ClosedLotGroup.append("  and LOT_FLOW_TRACKING.lot_type in (1, 3, 5) ");
        level1ClosedLotGroup.append("  and TRACKED_OBJECT_STATUS.status = 'Closed' ");
        level1ClosedLotGroup.append("  and TRACKED_OBJECT_STATUS.state = 'Scrap' ");
        level1ClosedLotGroup.append(") as LXL ");
        level1ClosedLotGroup.append("where maxKey = -1 ");
        dbc.execute(level1ClosedLotGroup.toString());
        
        // populate table PTR_26920_TOP_LEVEL_LOT
        
        StringBuffer topLevelLotSQL = new StringBuffer(1024);
        // SELECT INTO creates PTR_26920_TOP_LEVEL_LOT from closed-as-scrap lots of types 1, 3 and
        // 5 that no CONSUMED_PART row consumes. The left join leaves consumed_part_tobj_key null
        // exactly for those lots.
        topLevelLotSQL.append("select * into PTR_26920_TOP_LEVEL_LOT from ( ");
        topLevelLotSQL.append("select lot_key from ( ");
        topLevelLotSQL.append("select LOT.lot_key, CONSUMED_PART.consumed_part_tobj_key ");
        topLevelLotSQL.append("from LOT ");
        topLevelLotSQL.append("join LOT_FLOW_TRACKING ");
        topLevelLotSQL.append("  on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
        topLevelLotSQL.append("join TRACKED_OBJECT_STATUS ");
        topLevelLotSQL.append("  on LOT_FLOW_TRACKING.tobj_status_key = TRACKED_OBJECT_STATUS.tobj_status_key ");
        topLevelLotSQL.append("left outer join CONSUMED_PART ");
        topLevelLotSQL.append("  on LOT.lot_key = CONSUMED_PART.consumed_part_tobj_key ");
        topLevelLotSQL.append("where LOT_FLOW_TRACKING.lot_type in ( 1, 3, 5) ");
        topLevelLotSQL.append("  and TRACKED_OBJECT_STATUS.status = 'Closed' ");
        topLevelLotSQL.append("  and TRACKED_OBJECT_STATUS.state = 'Scrap' ");
        topLevelLotSQL.append(") as LXL ");
        topLevelLotSQL.append("where consumed_part_tobj_key is null ");
        topLevelLotSQL.append(") as LXM ");
        dbc.execute(topLevelLotSQL.toString());
        
        // populate table PTR_26920_TOP_LEVEL_UNIT
        StringBuffer topLevelUnitSQL = new StringBuffer(1024);
        // Same pattern for units: closed-as-scrap units that nothing consumes.
        // getSCQtyFromScrappedConsumingUnits later sums what these units consumed.
        topLevelUnitSQL.append("select * into PTR_26920_TOP_LEVEL_UNIT from( ");
        topLevelUnitSQL.append("select unit_key from ( ");
        topLevelUnitSQL.append("select UNIT.unit_key, CONSUMED_PART.consumed_part_tobj_key ");
        topLevelUnitSQL.append("from UNIT ");
        topLevelUnitSQL.append("join TRACKED_OBJECT_STATUS ");
        topLevelUnitSQL.append("  on UNIT.tobj_status_key = TRACKED_OBJECT_STATUS.tobj_status_key ");
        topLevelUnitSQL.append("left outer join CONSUMED_PART ");
        topLevelUnitSQL.append("  on UNIT.unit_key = CONSUMED_PART.consumed_part_tobj_key ");
        topLevelUnitSQL.append("where ");
        topLevelUnitSQL.append("  TRACKED_OBJECT_STATUS.status = 'Closed' ");
        topLevelUnitSQL.append("  and TRACKED_OBJECT_STATUS.state = 'Scrap' ");
        topLevelUnitSQL.append(") as LXL");
        topLevelUnitSQL.append(" where consumed_part_tobj_key is null ");
        topLevelUnitSQL.append(") as LXM ");
        dbc.execute(topLevelUnitSQL.toString());
        
        // populate the further levels of PTR_26920_LOT through a temporary procedure
        StringBuffer populateLotsProcSQL = new StringBuffer(1024);
        // The procedure grows the tree upward. Starting with prevLevel 1, it inserts at nextLevel
        // every lot with a positive quantity_scrapped_consumed that consumes (as
        // CONSUMED_PART.tobj_key) a lot of prevLevel, and it stops once a pass inserts nothing.
        populateLotsProcSQL.append("CREATE PROCEDURE ptr26920PopulateLots as ");
        populateLotsProcSQL.append("SET TRANSACTION ISOLATION LEVEL READ COMMITTED ");
        populateLotsProcSQL.append("BEGIN ");
        populateLotsProcSQL.append("  declare @nextLevel int, ");
        populateLotsProcSQL.append("  @prevLevel int, ");
        populateLotsProcSQL.append("  @rowsInserted int ");
        populateLotsProcSQL.append("\tset @nextLevel = 1 ");
        populateLotsProcSQL.append("\tset @rowsInserted = 1 ");
        // rowsInserted starts at 1 so the loop body runs at least once, and after each insert it
        // becomes the row count of the new level. Example: if level 2 gets 4 lots and level 3 gets
        // none, the loop ends after its second pass with a count of 0.
        populateLotsProcSQL.append("\twhile (@rowsInserted > 0) ");
        populateLotsProcSQL.append("\tbegin ");
        populateLotsProcSQL.append("\t\tset @prevLevel = @nextLevel ");
        populateLotsProcSQL.append("\t\tset @nextLevel = @nextLevel + 1 ");
        populateLotsProcSQL.append("\t\tinsert into PTR_26920_LOT (lot_level, lot_key) ");
        populateLotsProcSQL.append("\t    select distinct @nextLevel, LOT.lot_key ");
        populateLotsProcSQL.append("\t    from LOT ");
        populateLotsProcSQL.append("\t    join CONSUMED_PART ");
        populateLotsProcSQL.append("      on LOT.lot_key = CONSUMED_PART.tobj_key ");
        populateLotsProcSQL.append("\t    join PTR_26920_LOT ");
        populateLotsProcSQL.append("\t      on CONSUMED_PART.consumed_part_tobj_key = PTR_26920_LOT.lot_key ");
        populateLotsProcSQL.append("\t     and PTR_26920_LOT.lot_level = @prevLevel ");
        populateLotsProcSQL.append("\t    where LOT.quantity_scrapped_consumed > 0 ");
        populateLotsProcSQL.append("\t    select  @rowsInserted = count(*) ");
        populateLotsProcSQL.append("\t\tfrom PTR_26920_LOT where lot_level = @nextLevel ");
        populateLotsProcSQL.append("\tend ");
        populateLotsProcSQL.append("END");
        dbc.execute(populateLotsProcSQL.toString());
        
        // Runs the procedure just created; it is dropped right afterwards, so only the rows it
        // added to the table remain.
        dbc.executeStoredProc("", "ptr26920PopulateLots");
        
        StringBuffer dropPopulateLotsProcSQL =  new StringBuffer(1024);
        dropPopulateLotsProcSQL.append("drop procedure ptr26920PopulateLots ");
        dbc.execute(dropPopulateLotsProcSQL.toString());
        
        // populate the further levels of PTR_26920_LOT through a temporary procedure
        // for zero quantity closed lots
        StringBuffer populateLotsClosedProcSQL = new StringBuffer(1024);
        // Second procedure, for closed-as-scrap lots with quantity_scrapped 0. It climbs from
        // level 1 in the same way, but it requires the consuming lot to be Closed/Scrap, and after
        // each insert it removes from the new level any lot listed in PTR_26920_TOP_LEVEL_LOT.
        populateLotsClosedProcSQL.append("CREATE PROCEDURE ptr26920PopulateZQLots as ");
        populateLotsClosedProcSQL.append("SET TRANSACTION ISOLATION LEVEL READ COMMITTED ");
        populateLotsClosedProcSQL.append("BEGIN ");
        populateLotsClosedProcSQL.append("   declare @nextLevel int, ");
        populateLotsClosedProcSQL.append("           @prevLevel int, ");
        populateLotsClosedProcSQL.append("           @rowsInserted int ");
        populateLotsClosedProcSQL.append("\tset @nextLevel = 1 ");
        populateLotsClosedProcSQL.append("\tset @rowsInserted = 1 ");
        populateLotsClosedProcSQL.append("\twhile (@rowsInserted > 0) ");
        populateLotsClosedProcSQL.append("\tbegin ");
        populateLotsClosedProcSQL.append("\t\tset @prevLevel = @nextLevel ");
        populateLotsClosedProcSQL.append("\t\tset @nextLevel = @nextLevel + 1 ");
        populateLotsClosedProcSQL.append("\t\tinsert into PTR_26920_LOT (lot_level, lot_key) ");
        populateLotsClosedProcSQL.append("\t\t    select distinct @nextLevel, LOT.lot_key ");
        populateLotsClosedProcSQL.append("\t\t    from LOT ");
        populateLotsClosedProcSQL.append("\t\t    join LOT_FLOW_TRACKING ");
        populateLotsClosedProcSQL.append("\t\t      on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
        populateLotsClosedProcSQL.append("\t\t    join TRACKED_OBJECT_STATUS ");
        populateLotsClosedProcSQL.append("\t\t      on LOT_FLOW_TRACKING.tobj_status_key = ");
        populateLotsClosedProcSQL.append("\t\t\t     TRACKED_OBJECT_STATUS.tobj_status_key ");
        populateLotsClosedProcSQL.append("\t\t    join CONSUMED_PART ");
        populateLotsClosedProcSQL.append("\t\t      on LOT.lot_key = CONSUMED_PART.tobj_key ");
        populateLotsClosedProcSQL.append("\t\t    join PTR_26920_LOT ");
        populateLotsClosedProcSQL.append("\t\t      on CONSUMED_PART.consumed_part_tobj_key = ");
        populateLotsClosedProcSQL.append("\t\t\t     PTR_26920_LOT.lot_key ");
        populateLotsClosedProcSQL.append("\t\t     and PTR_26920_LOT.lot_level = @prevLevel ");
        populateLotsClosedProcSQL.append("\t\t    where LOT.quantity_scrapped = 0 ");
        populateLotsClosedProcSQL.append("\t\t\t  and TRACKED_OBJECT_STATUS.status = 'Closed' ");
        populateLotsClosedProcSQL.append("\t\t    and TRACKED_OBJECT_STATUS.state = 'Scrap'; ");
        // Deleting top-level lots before the count keeps them out of the level being built. Their
        // consumption reaches the lots below through getSCQtyFromScrappedConsumingLots instead. If
        // every lot inserted in a pass is removed, the count is 0 and the loop stops.
        populateLotsClosedProcSQL.append("\t\t  delete from PTR_26920_LOT ");
        populateLotsClosedProcSQL.append("\t\t  where lot_level = @nextLevel ");
        populateLotsClosedProcSQL.append("\t\t    and lot_key in (select lot_key from PTR_26920_TOP_LEVEL_LOT); ");
        populateLotsClosedProcSQL.append("\t\t  select @rowsInserted = count(*) ");
        populateLotsClosedProcSQL.append("\t\t\tfrom PTR_26920_LOT ");
        populateLotsClosedProcSQL.append("\t\t\twhere lot_level = @nextLevel; ");
        populateLotsClosedProcSQL.append("\tend ");
        populateLotsClosedProcSQL.append("END");
        dbc.execute(populateLotsClosedProcSQL.toString());
        dbc.executeStoredProc("", "ptr26920PopulateZQLots");
        StringBuffer dropPopulateZQLotsProcSQL =  new StringBuffer(1024);
        dropPopulateZQLotsProcSQL.append("drop procedure ptr26920PopulateZQLots ");
        dbc.execute(dropPopulateZQLotsProcSQL.toString());
    }
    
    /**
     * Oracle form of runSQLPreProcessingSQL, with the same steps in the same order. It uses NUMBER
     * columns, NVL instead of ISNULL, inline views without aliases, CREATE TABLE AS SELECT in
     * place of SELECT INTO, and PL/SQL procedures.
     */
    private void runOraclePreProcessingSQL() throws Exception {
        
        // create temp table PTR_26920_LOT
        StringBuffer createTableSQL = new StringBuffer(1024);
        createTableSQL.append("create table PTR_26920_LOT ( ");
        createTableSQL.append("  lot_level number(10,0) not null, ");
        createTableSQL.append("  lot_key number(19, 0) not null, ");
        // A unique constraint instead of a primary key, with the same effect of one row per
        // lot_key.
        createTableSQL.append("  constraint DUX_PTR_26920_LOT unique ( lot_key ) ");
        createTableSQL.append(") ");
        dbc.execute(createTableSQL.toString());

        // create table PTR_26290_NO_TC_LOT
        StringBuffer createNoTCLotSQL = new StringBuffer(1024);
        createNoTCLotSQL.append("create table PTR_26290_NO_TC_LOT (lot_key NUMBER(19,0) ");
        // maxKey only ever holds -1 or 1 from the fill query below, so NUMBER(10,0) is enough.
        createNoTCLotSQL.append("not null, maxKey NUMBER(10,0) not null) ");
        dbc.execute(createNoTCLotSQL.toString());
        
        // fill table PTR_26290_NO_TC_LOT
        StringBuffer fillNoTCLotSQL = new StringBuffer(1024);
        fillNoTCLotSQL.append("insert into PTR_26290_NO_TC_LOT (lot_key, maxKey) ");
        fillNoTCLotSQL.append("select tobj_key, maxKey from ( ");
        fillNoTCLotSQL.append("select tobj_key, max(tracked_consumption_key) as maxKey from ( ");
        fillNoTCLotSQL.append("select tobj_key, case when consumed_part_tobj_key is null ");
        fillNoTCLotSQL.append("then -1 when consumed_part_tobj_key = 0 then -1 else 1 end as tracked_consumption_key ");
        fillNoTCLotSQL.append("from CONSUMED_PART ");
        fillNoTCLotSQL.append("where tobj_type = 'Lot' ");
        fillNoTCLotSQL.append(") ");
        fillNoTCLotSQL.append("group by tobj_key ");
        fillNoTCLotSQL.append(") ");
        dbc.execute(fillNoTCLotSQL.toString());
        
        // populate level one with consumed lots that have a
        // scrapped-consumed quantity
        StringBuffer level1LotGroup = new StringBuffer(1024);
        level1LotGroup.append("insert into PTR_26920_LOT (lot_level, lot_key) ");
        level1LotGroup.append("select distinct lot_level, lot_key from ( ");
        level1LotGroup.append("select 1 as lot_level, LOT.lot_key, ");
        level1LotGroup.append("NVL(PTR_26290_NO_TC_LOT.maxKey, -1) as maxKey ");
        level1LotGroup.append("from LOT ");
        level1LotGroup.append("join CONSUMED_PART ");
        level1LotGroup.append("  on LOT.lot_key = CONSUMED_PART.consumed_part_tobj_key ");
        level1LotGroup.append("join LOT_FLOW_TRACKING ");
        level1LotGroup.append("  on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
        level1LotGroup.append("left outer join PTR_26290_NO_TC_LOT ");
        level1LotGroup.append("  on LOT.lot_key = PTR_26290_NO_TC_LOT.lot_key ");
        level1LotGroup.append("where LOT.quantity_scrapped_consumed > 0 ");
        level1LotGroup.append("  and LOT_FLOW_TRACKING.lot_type in (1, 3, 5) ");
        level1LotGroup.append(") ");
        level1LotGroup.append("where maxKey = -1 ");
        dbc.execute(level1LotGroup.toString());
        
        // populate level one with consumed lots that have no scrapped
        // quantity and are closed as scrap
        StringBuffer level1ClosedLotGroup = new StringBuffer(1024);
        
        level1ClosedLotGroup.append("insert into PTR_26920_LOT (lot_level, lot_key) ");
        level1ClosedLotGroup.append("select distinct lot_level, lot_key from ( ");
        level1ClosedLotGroup.append("select 1 as lot_level, LOT.lot_key, ");
        level1ClosedLotGroup.append("NVL(PTR_26290_NO_TC_LOT.maxKey, -1) as maxKey ");
        level1ClosedLotGroup.append("from LOT ");
        level1ClosedLotGroup.append("join CONSUMED_PART ");
        level1ClosedLotGroup.append("  on LOT.lot_key = CONSUMED_PART.consumed_part_tobj_key ");
        level1ClosedLotGroup.append("join LOT_FLOW_TRACKING ");
        level1ClosedLotGroup.append("  on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
        level1ClosedLotGroup.append("join TRACKED_OBJECT_STATUS ");
        level1ClosedLotGroup.append("  on LOT_FLOW_TRACKING.tobj_status_key = ");
        level1ClosedLotGroup.append("     TRACKED_OBJECT_STATUS.tobj_status_key ");
        level1ClosedLotGroup.append("left outer join PTR_26290_NO_TC_LOT ");
        level1ClosedLotGroup.append("  on LOT.lot_key = PTR_26290_NO_TC_LOT.lot_key ");
        level1ClosedLotGroup.append("where LOT.quantity_scrapped = 0 ");
        level1ClosedLotGroup.append("  and LOT_FLOW_TRACKING.lot_type in (1, 3, 5) ");
        level1ClosedLotGroup.append("  and TRACKED_OBJECT_STATUS.status = 'Closed' ");
        level1ClosedLotGroup.append("  and TRACKED_OBJECT_STATUS.state = 'Scrap' ");
        level1ClosedLotGroup.append(") ");
        level1ClosedLotGroup.append("where maxKey = -1 ");
        dbc.execute(level1ClosedLotGroup.toString());
        
        // populate table PTR_26920_TOP_LEVEL_LOT
        
        StringBuffer topLevelLotSQL = new StringBuffer(1024);
        // CREATE TABLE AS creates and fills the table in one statement, as SELECT INTO does on SQL
        // Server.
        topLevelLotSQL.append("create table PTR_26920_TOP_LEVEL_LOT as ");
        topLevelLotSQL.append("select lot_key from ( ");
        topLevelLotSQL.append("select LOT.lot_key, CONSUMED_PART.consumed_part_tobj_key ");
        topLevelLotSQL.append("from LOT ");
        topLevelLotSQL.append("join LOT_FLOW_TRACKING ");
        topLevelLotSQL.append("  on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
        topLevelLotSQL.append("join TRACKED_OBJECT_STATUS ");
        topLevelLotSQL.append("  on LOT_FLOW_TRACKING.tobj_status_key = TRACKED_OBJECT_STATUS.tobj_status_key ");
        topLevelLotSQL.append("left outer join CONSUMED_PART ");
        topLevelLotSQL.append("  on LOT.lot_key = CONSUMED_PART.consumed_part_tobj_key ");
        topLevelLotSQL.append("where LOT_FLOW_TRACKING.lot_type in ( 1, 3, 5) ");
        topLevelLotSQL.append("  and TRACKED_OBJECT_STATUS.status = 'Closed' ");
        topLevelLotSQL.append("  and TRACKED_OBJECT_STATUS.state = 'Scrap' ");
        topLevelLotSQL.append(") ");
        topLevelLotSQL.append("where consumed_part_tobj_key is null ");
        dbc.execute(topLevelLotSQL.toString());
        
        // populate table PTR_26920_TOP_LEVEL_UNIT
        StringBuffer topLevelUnitSQL = new StringBuffer(1024);
        topLevelUnitSQL.append("create table PTR_26920_TOP_LEVEL_UNIT as ");
        topLevelUnitSQL.append("select unit_key from ( ");
        topLevelUnitSQL.append("select UNIT.unit_key, CONSUMED_PART.consumed_part_tobj_key ");
        topLevelUnitSQL.append("from UNIT ");
        topLevelUnitSQL.append("join TRACKED_OBJECT_STATUS ");
        topLevelUnitSQL.append("  on UNIT.tobj_status_key = TRACKED_OBJECT_STATUS.tobj_status_key ");
        topLevelUnitSQL.append("left outer join CONSUMED_PART ");
        topLevelUnitSQL.append("  on UNIT.unit_key = CONSUMED_PART.consumed_part_tobj_key ");
        topLevelUnitSQL.append("where ");
        topLevelUnitSQL.append("  TRACKED_OBJECT_STATUS.status = 'Closed' ");
        topLevelUnitSQL.append("  and TRACKED_OBJECT_STATUS.state = 'Scrap' ");
        topLevelUnitSQL.append(") ");
        topLevelUnitSQL.append("where consumed_part_tobj_key is null ");
        dbc.execute(topLevelUnitSQL.toString());
        
        //create stored procedure ptr26920PopulateLots that fills the further levels of PTR_26920_LOT
        StringBuffer populateLotsProcSQL = new StringBuffer(1024);
        // create or replace overwrites a procedure of this name that already exists in the schema
        // instead of raising an error; the procedure is dropped after its single run.
        populateLotsProcSQL.append("create or replace procedure ptr26920PopulateLots ");
        populateLotsProcSQL.append("as ");
        populateLotsProcSQL.append("  nextLevel NUMBER(10,0); ");
        populateLotsProcSQL.append("  prevLevel NUMBER(10,0); ");
        populateLotsProcSQL.append("  rowsInserted NUMBER(10,0); ");
        populateLotsProcSQL.append("begin ");
        populateLotsProcSQL.append("  nextLevel := 1; ");
        populateLotsProcSQL.append("  rowsInserted := 1; ");
        // EXIT WHEN at the top of the loop, with rowsInserted preset to 1, gives the same
        // run-at-least-once loop as the T-SQL while.
        populateLotsProcSQL.append("  LOOP ");
        populateLotsProcSQL.append("    EXIT WHEN rowsInserted = 0; ");
        populateLotsProcSQL.append("    prevLevel := nextLevel; ");
        populateLotsProcSQL.append("\tnextLevel := nextLevel + 1; ");
        populateLotsProcSQL.append("    insert into PTR_26920_LOT (lot_level, lot_key) ");
        populateLotsProcSQL.append("    select distinct nextLevel, LOT.lot_key ");
        populateLotsProcSQL.append("    from LOT ");
        populateLotsProcSQL.append("    join CONSUMED_PART ");
        populateLotsProcSQL.append("      on LOT.lot_key = CONSUMED_PART.tobj_key ");
        populateLotsProcSQL.append("    join PTR_26920_LOT ");
        populateLotsProcSQL.append("      on CONSUMED_PART.consumed_part_tobj_key = PTR_26920_LOT.lot_key ");
        populateLotsProcSQL.append("     and PTR_26920_LOT.lot_level = prevLevel ");
        populateLotsProcSQL.append("    where LOT.quantity_scrapped_consumed > 0; ");
        populateLotsProcSQL.append("    select count(*) into rowsInserted ");
        populateLotsProcSQL.append("\tfrom PTR_26920_LOT ");
        populateLotsProcSQL.append("\twhere lot_level = nextLevel; ");
        populateLotsProcSQL.append("  END LOOP; ");
        populateLotsProcSQL.append("end; ");
        dbc.execute(populateLotsProcSQL.toString());

        // run the proc
        dbc.executeStoredProc("", "ptr26920PopulateLots");
                 
        // drop the proc
        StringBuffer dropPopulateLotsProcSQL =  new StringBuffer(1024);
        dropPopulateLotsProcSQL.append("drop procedure ptr26920PopulateLots ");
        dbc.execute(dropPopulateLotsProcSQL.toString());
        
        //create stored procedure ptr26920PopulateZQLots that fills the further levels of PTR_26920_LOT
        // for zero quantity closed lots
        StringBuffer populateLotsClosedProcSQL = new StringBuffer(1024);
        populateLotsClosedProcSQL.append("create or replace procedure ptr26920PopulateZQLots ");
        populateLotsClosedProcSQL.append("as ");
        populateLotsClosedProcSQL.append("  nextLevel NUMBER(10,0); ");
        populateLotsClosedProcSQL.append("  prevLevel NUMBER(10,0); ");
        populateLotsClosedProcSQL.append("  rowsInserted NUMBER(10,0); ");
        populateLotsClosedProcSQL.append("begin ");
        populateLotsClosedProcSQL.append("  nextLevel := 1; ");
        populateLotsClosedProcSQL.append("  rowsInserted := 1; ");
        populateLotsClosedProcSQL.append("  LOOP ");
        populateLotsClosedProcSQL.append("    EXIT WHEN rowsInserted = 0; ");
        populateLotsClosedProcSQL.append("    prevLevel := nextLevel; ");
        populateLotsClosedProcSQL.append("\tnextLevel := nextLevel + 1; ");
        populateLotsClosedProcSQL.append("    insert into PTR_26920_LOT (lot_level, lot_key) ");
        populateLotsClosedProcSQL.append("    select distinct nextLevel, LOT.lot_key ");
        populateLotsClosedProcSQL.append("    from LOT ");
        populateLotsClosedProcSQL.append("    join LOT_FLOW_TRACKING ");
        populateLotsClosedProcSQL.append("      on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
        populateLotsClosedProcSQL.append("    join TRACKED_OBJECT_STATUS ");
        populateLotsClosedProcSQL.append("      on LOT_FLOW_TRACKING.tobj_status_key = ");
        populateLotsClosedProcSQL.append("\t     TRACKED_OBJECT_STATUS.tobj_status_key ");
        populateLotsClosedProcSQL.append("    join CONSUMED_PART ");
        populateLotsClosedProcSQL.append("      on LOT.lot_key = CONSUMED_PART.tobj_key ");
        populateLotsClosedProcSQL.append("    join PTR_26920_LOT ");
        populateLotsClosedProcSQL.append("      on CONSUMED_PART.consumed_part_tobj_key = ");
        populateLotsClosedProcSQL.append("\t     PTR_26920_LOT.lot_key ");
        populateLotsClosedProcSQL.append("     and PTR_26920_LOT.lot_level = prevLevel ");
        populateLotsClosedProcSQL.append("    where LOT.quantity_scrapped = 0 ");
        populateLotsClosedProcSQL.append("\t  and TRACKED_OBJECT_STATUS.status = 'Closed' ");
        populateLotsClosedProcSQL.append("    and TRACKED_OBJECT_STATUS.state = 'Scrap'; ");
        // As in the T-SQL version, top-level lots are deleted from the new level before counting,
        // so a level made up only of them ends the loop.
        populateLotsClosedProcSQL.append("  delete from PTR_26920_LOT ");
        populateLotsClosedProcSQL.append("  where lot_level = nextLevel ");
        populateLotsClosedProcSQL.append("    and lot_key in (select lot_key from PTR_26920_TOP_LEVEL_LOT); ");
        populateLotsClosedProcSQL.append("  select count(*) into rowsInserted ");
        populateLotsClosedProcSQL.append("\tfrom PTR_26920_LOT ");
        populateLotsClosedProcSQL.append("\twhere lot_level = nextLevel; ");
        populateLotsClosedProcSQL.append("  END LOOP; ");
        populateLotsClosedProcSQL.append("end; ");
        dbc.execute(populateLotsClosedProcSQL.toString());

        // run the proc
        dbc.executeStoredProc("", "ptr26920PopulateZQLots");
        // drop the proc
        StringBuffer dropPopulateZQLotsProcSQL =  new StringBuffer(1024);
        dropPopulateZQLotsProcSQL.append("drop procedure ptr26920PopulateZQLots ");
        dbc.execute(dropPopulateZQLotsProcSQL.toString());
    }
	
	/**
	 * Counts marker rows in SITE_CONFIG and returns true only for exactly one row. If the query
	 * returns no row, the count stays 0 and the repair runs.
	 */
	private boolean markExists() throws Exception {
	    	    
	    StringBuffer sql = new StringBuffer(1024);
	    sql.append("select count(*) from SITE_CONFIG where item_name = '");
	    sql.append(MARK_ITEM_NAME);
	    sql.append("'");
	    
	    ResultSet rs = dbc.executeQuery(sql.toString());
	    int count = 0;
	    if (rs.next()) {
	        count = rs.getInt(1);
	    }
	    DBExecute.closeResultSet(rs);
	    
	    return count == 1;
	}
	
	/**
	 * Being static and public, it can write the marker through any connection without an instance;
	 * the insert is an ordinary statement on that connection.
	 */
	public static void markResolved(DBConnectionAdmin dbc) throws Exception {
	    StringBuffer sql = new StringBuffer(1024);
	    sql.append("insert into SITE_CONFIG (item_name, item_value) values ( '");
	    sql.append(MARK_ITEM_NAME);
	    sql.append("', '1')");
	    
	    dbc.execute(sql.toString());	    
	}

	/**
	 * Repair for unserialized or bulk lots that only lots consume. It restores the scrapped
	 * quantity, resets a Closed/Scrap status, and moves the scrap into the closed, shipped and
	 * finished quantities. It then sets quantity_scrapped_consumed to what qualifying open
	 * consumers at the next level plus unconsumed scrapped lots took from this lot.
	 */
	private ArrayList<String> handleLotToLotForUnserializedOrBulk(LotQtyAndStatus lotQtyStatus, int lotLevel) throws Exception {
	    // A separate connection for the two sum queries. It reads the consuming lots that earlier
	    // levels have already had executed on their commit connection.
	    DBConnectionAdmin dbc2 = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
	    
	    lotQtyStatus.putScrapQuantityBack();
	    lotQtyStatus.resetStatusAndStateIfNeeded();
	    lotQtyStatus.putScrapQuantityBackToQuantityFinishedShippedClosed();
	    // Example: if open consumers at the next level account for 3 and unconsumed scrapped lots
	    // for 2, quantity_scrapped_consumed becomes 5, replacing the loaded value rather than
	    // adding to it.
	    lotQtyStatus.setQuantityScrappedConsumed(getSCQtyFromOpenConsumingLots(dbc2, lotQtyStatus, lotLevel).add(getSCQtyFromScrappedConsumingLots(dbc2, lotQtyStatus)));
	    dbc2.close();
	    
	    // Because putScrapQuantityBack always calls setQuantity, at least one change flag is set,
	    // so the list returned here is not null.
	    return lotQtyStatus.getUpdateStatements(updatePid);
	}
	
	/**
	 * Partial lots are repaired only when their status is Closed (in any case) and their state is
	 * exactly 'Scrap'. Any other lot gets null, and nothing is queued for it.
	 */
	private ArrayList<String> handleLotToLotForPartial(LotQtyAndStatus q, int lotLevel) throws Exception {
      if (q.lotStatus.equalsIgnoreCase("Closed") && q.lotState.equals("Scrap")) {
          DBConnectionAdmin dbc2 = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
          q.putScrapQuantityBack();
          q.resetStatusAndStateForPartialLot(); 
          // Marking both times as set makes putScrapQuantityBackToQuantityFinishedShippedClosed
          // add the scrapped quantity to quantity_shipped and quantity_finished as well as
          // quantity_closed, whatever the loaded times were.
          q.shippedTimeSet = true;
          q.finishedTimeSet = true;
          q.putScrapQuantityBackToQuantityFinishedShippedClosed();
          
          q.setQuantityScrappedConsumed(getSCQtyFromOpenConsumingLots(dbc2, q, lotLevel).add(getSCQtyFromScrappedConsumingLots(dbc2, q)));
          dbc2.close();
          // Runs after the quantities are final, because a merge statement adds this row's
          // quantity onto the other partial LOT_FLOW_TRACKING row.
          mergePartialLotIfNeed(q);
          
          return q.getUpdateStatements(updatePid);
      }
      return null;
	}
	
    
	/**
	 * Sums the CONSUMED_PART quantities with status Consumed that lots in PTR_26920_TOP_LEVEL_LOT
	 * took from the given lot. SUM yields one row, and a null converted value is skipped, which
	 * leaves the total at zero.
	 */
	private BigDecimal getSCQtyFromScrappedConsumingLots(DBConnectionAdmin dbc2, LotQtyAndStatus q) throws Exception {
	    BigDecimal qty = DataConverter.toDecimal("0");
	    
	    StringBuffer sql = new StringBuffer(1024);
	    
	    sql.append("select SUM( CONSUMED_PART.quantity ) as qty ");
	    sql.append("from CONSUMED_PART ");
	    sql.append("join PTR_26920_TOP_LEVEL_LOT ");
	    sql.append("  on CONSUMED_PART.tobj_key = PTR_26920_TOP_LEVEL_LOT.lot_key ");
	    sql.append("where CONSUMED_PART.status = 'Consumed' ");
	    sql.append("  and CONSUMED_PART.consumed_part_tobj_key = ");
	    sql.append(q.getLotKey());
	    	    
	    ResultSet rs = dbc2.executeQuery(sql.toString());
	    while (rs.next()) {
	        BigDecimal childQty = DataConverter.toDecimal(rs.getString(1));
	        if (childQty != null) {
	            qty = qty.add(childQty);
	        }
	    }
	    DBExecute.closeResultSet(rs);
	    
	    return qty;
	}

	/**
	 * For each consuming lot at lotLevel + 1, sums what it consumed of the given lot. A consumer
	 * counts only when its LOT_FLOW_TRACKING quantity equals both its quantity_consumed and its
	 * quantity_scrapped_consumed. Those consumers were handled in the previous pass of repair, so
	 * these are their repaired values.
	 */
	private BigDecimal getSCQtyFromOpenConsumingLots(DBConnectionAdmin dbc2, LotQtyAndStatus q, int lotLevel) throws Exception {
	    
	    BigDecimal qty = DataConverter.toDecimal("0");
	    // Consumers sit one level above the lot they consume, because the level procedures insert
	    // a consuming lot at prevLevel + 1.
	    int nextLevel = lotLevel + 1;
	    
	    StringBuffer sql = new StringBuffer(1024);

	    sql.append("select LOT.lot_key, LOT_FLOW_TRACKING.quantity, ");
	    sql.append("LOT.quantity_consumed, LOT.quantity_scrapped, ");
	    sql.append("LOT.quantity_scrapped_consumed, SUM( CONSUMED_PART.quantity ) as qty ");
	    sql.append("from LOT ");
	    sql.append("join LOT_FLOW_TRACKING ");
	    sql.append("on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
	    sql.append("join CONSUMED_PART ");
	    sql.append("on LOT.lot_key = CONSUMED_PART.tobj_key ");
	    sql.append("and CONSUMED_PART.tobj_type = 'Lot' ");
	    sql.append("and CONSUMED_PART.status = 'Consumed' ");
	    sql.append("join PTR_26920_LOT ");
	    sql.append("on LOT.lot_key = PTR_26920_LOT.lot_key ");
	    sql.append("and PTR_26920_LOT.lot_level = ");
	    sql.append(nextLevel);
	    sql.append(" where CONSUMED_PART.consumed_part_tobj_key = ");
	    sql.append(q.getLotKey());
	    sql.append(" group by LOT.lot_key, LOT_FLOW_TRACKING.quantity, ");
	    sql.append("LOT.quantity_consumed, LOT.quantity_scrapped, ");
	    sql.append("LOT.quantity_scrapped_consumed");
              
	    ResultSet rs = dbc2.executeQuery(sql.toString());
	    while (rs.next()) {
	        long childLotKey = rs.getLong(1);
	        BigDecimal lft_qty = DataConverter.toDecimal(rs.getString(2));
	        BigDecimal lot_qty_consumed = DataConverter.toDecimal(rs.getString(3));
	        BigDecimal scrapped_qty = DataConverter.toDecimal(rs.getString(4));
	        BigDecimal scrapped_consumed_qty = DataConverter.toDecimal(rs.getString(5));
	        BigDecimal childQty = DataConverter.toDecimal(rs.getString(6));
	        	        
	        // A consumer that still has scrapped quantity after its own repair stops the whole run
	        // with an exception, which is first logged at debug level.
	        if (scrapped_qty.compareTo(DataConverter.toDecimal("0")) != 0) {
	            /*
	             * should not get here - 
	             * aggregates shouldn't consume any child lots that have a quantity scrapped
	             */
	            String msg = "Internal logic error.  Parent lot " + childLotKey + "has non-zero scrapped quantity.";
	            logger.logDebug(StackTrace.make(this), msg);
	            throw new Exception(msg);
	        }
	        // Example: a consumer with quantity 8, quantity_consumed 8 and
	        // quantity_scrapped_consumed 8 that took 3 of this lot adds 3; the same consumer with
	        // quantity_scrapped_consumed 5 adds nothing.
	        if ((lft_qty.compareTo(lot_qty_consumed) == 0) && (lft_qty.compareTo(scrapped_consumed_qty) == 0)) {
	            qty = qty.add(childQty);
	        }
	    }
	    DBExecute.closeResultSet(rs);
	    
	    return qty;
	}
	

	/**
	 * Repairs every lot row of one level. It iterates the lot keys on updateConn and loads each
	 * key's rows through dbc. It dispatches on consumer type and lot type, queues the resulting
	 * statements on a connection opened for this level, executes the queue every commitSize rows
	 * and once more at the end, and then closes that connection.
	 */
	private void processLots(DBConnectionAdmin updateConn, int level) throws Exception {
	    DBConnectionAdmin commitConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
	    StringBuffer sql = new StringBuffer(1024);
	    sql.append("select lot_key from PTR_26920_LOT where lot_level = ");
	    sql.append(level);
	
	    ResultSet rs = updateConn.executeQuery(sql.toString());
	    // lotCount counts this level's rows only and decides when the queue is executed; with
	    // commitSize 100, execution happens after rows 100, 200 and so on.
	    int lotCount = 0;
	    while (rs.next()) {
	        long lotKey = rs.getLong(1);
	
	        // The query head is built on first use and then reused for every lot and for every
	        // later instance.
	        if (lotQtyStatusQHead == null) {
	            initializeQHead();
	        }
	        StringBuffer sql2 = new StringBuffer(1024);
	        sql2.append(lotQtyStatusQHead);
	        sql2.append(lotKey);
	        // Runs on dbc, separate from the level cursor on updateConn. The join can return
	        // several rows for one lot key, one per LOT_FLOW_TRACKING row, and each row is
	        // repaired as its own LotQtyAndStatus.
	        ResultSet rs2 = dbc.executeQuery(sql2.toString());
	
	        while (rs2.next()) {
	            LotQtyAndStatus lotQtyStatus = new LotQtyAndStatus(lotKey, rs2);
	            ArrayList<String> updateStmts = null;

	            lotCount++;
	            totalLotsProcessed++;
	
	            // The consumer type is looked up again for each row of the lot. A lot type that
	            // matches none of the inner cases leaves updateStmts null, so nothing is queued
	            // for that row.
	            switch (getConsumerType(lotKey)) {
	            case CONSUMER_IS_UNIT:
	                switch (lotQtyStatus.getLotType()) {
	                case ILotTypes.LOT_TYPE_UNSERIALIZED:
	                case ILotTypes.LOT_TYPE_BULK:
	                    updateStmts = handleUnitToLotForUnserialzedOrBulk(lotQtyStatus);
	                    break;
	                case IFlowLotTypes.LOT_TYPE_PARTIAL:
	                    updateStmts = handleUnitToLotForPartial(lotQtyStatus);
	                    break;
	                }
	                break;
	            case CONSUMER_IS_LOT:
	                switch (lotQtyStatus.getLotType()) {
	                case ILotTypes.LOT_TYPE_UNSERIALIZED:
	                case ILotTypes.LOT_TYPE_BULK:
	                    updateStmts = handleLotToLotForUnserializedOrBulk(lotQtyStatus, level);
	                    break;
	                case IFlowLotTypes.LOT_TYPE_PARTIAL:
	                    updateStmts = handleLotToLotForPartial(lotQtyStatus, level);
	                    break;
	                }
	                break;
	            case CONSUMER_IS_MIXED_UNIT_LOT:
	                switch (lotQtyStatus.getLotType()) {
	                case ILotTypes.LOT_TYPE_UNSERIALIZED:
	                case ILotTypes.LOT_TYPE_BULK:
	                    updateStmts = handleMixedToLotForUnserializedOrBulk(lotQtyStatus, level, commitConn);
	                    break;
	                case IFlowLotTypes.LOT_TYPE_PARTIAL:
	                    updateStmts = handleMixedToLotForPartial(lotQtyStatus, level, commitConn);
	                    break;
	                }
	                break;
	            default:
	                throw new Exception("illegal consumer type.");
	            }
	            // null means the handler found nothing to change, for example a partial lot that
	            // was not closed as scrap.
	            if (updateStmts != null) {
	                commitConn.batchUpdateStmtsAtEnd(updateStmts);
	            }
	            
	            // commit every now and then
	            if ((lotCount % commitSize) == 0) {
	                // Executes the statements queued on commitConn so far; rows processed after
	                // this point go into the next batch.
	                DBExecute.executeBatchStmts(commitConn);
	            }
	            
	            // increment the XFR pid
	            if ((totalLotsProcessed % XFR_ROW_COUNT) == 0) {
	                // updatePid changes only after the 100th row's statements were built with the
	                // old value, so each group of 100 rows shares one pid.
	                updatePid++;
	            }
	        }
	        DBExecute.closeResultSet(rs2);
	    }
	    // commit at end of level
	    DBExecute.executeBatchStmts(commitConn);
	    // The level cursor is closed only after the final batch has run. commitConn is closed
	    // next, so each level starts with a new connection.
	    DBExecute.closeResultSet(rs);
	    commitConn.close();
	}
	

    /**
     * Partial-lot repair for a lot that both units and lots consume. It works like
     * handleLotToLotForPartial, except that the scrapped-consumed total also counts what
     * unconsumed scrapped units took.
     */
    private ArrayList<String> handleMixedToLotForPartial(LotQtyAndStatus q, int lotLevel, DBConnectionAdmin dbc2a) throws Exception {

        if (q.lotStatus.equalsIgnoreCase("Closed") && q.lotState.equals("Scrap")) {
            DBConnectionAdmin dbc2 = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());

            q.putScrapQuantityBack();
            q.resetStatusAndStateForPartialLot(); 
            q.shippedTimeSet = true;
            q.finishedTimeSet = true;
            q.putScrapQuantityBackToQuantityFinishedShippedClosed();

            BigDecimal scrqtyFromOPenConsumingLot = getSCQtyFromOpenConsumingLots(dbc2, q, lotLevel);
            BigDecimal scrqtyFromScrappedConsumingLots = getSCQtyFromScrappedConsumingLots(dbc2, q);
            BigDecimal scrQtyFromscrappedConsumingUnits = getSCQtyFromScrappedConsumingUnits(dbc2, q);
            dbc2.close();
            // Example: 2 from open consuming lots, 1 from scrapped lots and 4 from scrapped units
            // give a quantity_scrapped_consumed of 7.
            BigDecimal qty = scrqtyFromOPenConsumingLot.add(scrqtyFromScrappedConsumingLots).add(  scrQtyFromscrappedConsumingUnits);
            
            q.setQuantityScrappedConsumed(qty);
            mergePartialLotIfNeed(q);

            return q.getUpdateStatements(updatePid);
        }
        return null;
    }

	/**
	 * Unserialized or bulk variant of the mixed case. Its three sums are read on commitConn, the
	 * level's batching connection, rather than on a newly opened one.
	 */
	private ArrayList<String> handleMixedToLotForUnserializedOrBulk(LotQtyAndStatus lotQtyStatus, int lotLevel, DBConnectionAdmin dbc2a) throws Exception {

	    lotQtyStatus.putScrapQuantityBack();
	    lotQtyStatus.resetStatusAndStateIfNeeded();
	    lotQtyStatus.putScrapQuantityBackToQuantityFinishedShippedClosed();
        BigDecimal scrqtyFromOPenConsumingLot = getSCQtyFromOpenConsumingLots(dbc2a, lotQtyStatus, lotLevel);
        BigDecimal scrqtyFromScrappedConsumingLots = getSCQtyFromScrappedConsumingLots(dbc2a, lotQtyStatus);
        BigDecimal scrQtyFromscrappedConsumingUnits = getSCQtyFromScrappedConsumingUnits(dbc2a, lotQtyStatus);
        BigDecimal qty = scrqtyFromOPenConsumingLot.add(scrqtyFromScrappedConsumingLots).add(  scrQtyFromscrappedConsumingUnits);
        
	    lotQtyStatus.setQuantityScrappedConsumed(qty);
	    return lotQtyStatus.getUpdateStatements(updatePid);
	}
	
	/**
	 * Counterpart of getSCQtyFromScrappedConsumingLots for the units in PTR_26920_TOP_LEVEL_UNIT,
	 * matched on CONSUMED_PART.tobj_key.
	 */
	private BigDecimal getSCQtyFromScrappedConsumingUnits(DBConnectionAdmin dbc2, LotQtyAndStatus q) throws Exception {
	    BigDecimal qty = DataConverter.toDecimal("0");
	    
	    StringBuffer sql = new StringBuffer(1024);
	    
	    sql.append("select SUM( CONSUMED_PART.quantity ) as qty ");
	    sql.append("from CONSUMED_PART ");
	    sql.append("join PTR_26920_TOP_LEVEL_UNIT ");
	    sql.append("  on CONSUMED_PART.tobj_key = PTR_26920_TOP_LEVEL_UNIT.unit_key ");
	    sql.append("where CONSUMED_PART.status = 'Consumed' ");
	    sql.append("  and CONSUMED_PART.consumed_part_tobj_key = ");
	    sql.append(q.getLotKey());
	    	    
	    ResultSet rs = dbc2.executeQuery(sql.toString());
	    while (rs.next()) {
	        BigDecimal childQty = DataConverter.toDecimal(rs.getString(1));
	        if (childQty != null) {
	            qty = qty.add(childQty);
	        }
	    }
	    DBExecute.closeResultSet(rs);
	    
	    return qty;
	}
	
	
	/**
	 * The LotQtyAndStatus constructor reads the sixteen selected columns by position, so any
	 * column added, removed or reordered here needs the same change there.
	 */
	private void initializeQHead() {
        StringBuffer sql = new StringBuffer(1024);
        sql.append("select ");
        sql.append("LOT_FLOW_TRACKING.quantity, ");
        sql.append("LOT.quantity_closed, ");
        sql.append("LOT.quantity_finished, ");
        sql.append("LOT.quantity_shipped, ");
        sql.append("LOT.quantity_consumed, ");
        sql.append("LOT.quantity_scrapped, ");
        sql.append("LOT.quantity_scrapped_consumed, ");
        sql.append("LOT_FLOW_TRACKING.lot_type, ");
        sql.append("TRACKED_OBJECT_STATUS.status, ");
        sql.append("TRACKED_OBJECT_STATUS.state, ");
        sql.append("LOT.finished_time, ");
        sql.append("LOT.shipped_time, ");
        sql.append("TRACKED_OBJECT_STATUS.previous_status, ");
        sql.append("TRACKED_OBJECT_STATUS.previous_state, ");
        sql.append("TRACKED_OBJECT_STATUS.tobj_status_key, ");
        sql.append("LOT_FLOW_TRACKING.lot_flow_tracking_key ");
        sql.append("from LOT ");
        sql.append("join LOT_FLOW_TRACKING ");
        sql.append("on LOT.lot_key = LOT_FLOW_TRACKING.lot_key ");
        sql.append("join TRACKED_OBJECT_STATUS ");
        sql.append("on LOT_FLOW_TRACKING.tobj_status_key = ");
        sql.append("TRACKED_OBJECT_STATUS.tobj_status_key ");
        sql.append("where LOT.lot_key = ");
        // processLots completes the trailing 'where LOT.lot_key = ' by appending the key.
        lotQtyStatusQHead = sql.toString();
	}
    /**
     * Looks for another LOT_FLOW_TRACKING row of the same lot with lot_type 5 whose status is
     * Closed/Consume. If one exists, its status key and tracking key are stored, and partialMerge
     * makes getUpdateStatements add the merge statements. Only the first matching row is used.
     */
    public void mergePartialLotIfNeed(LotQtyAndStatus lotQtyStatus) throws Exception {
        DBConnectionAdmin dbc2 = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
        StringBuffer sql = new StringBuffer(1024);

        sql.append("select ");
        sql.append("TRACKED_OBJECT_STATUS.tobj_status_key, ");
        sql.append("LOT_FLOW_TRACKING.lot_flow_tracking_key ");
        sql.append("from LOT_FLOW_TRACKING ");
        sql.append("join TRACKED_OBJECT_STATUS ");
        sql.append("on LOT_FLOW_TRACKING.tobj_status_key = ");
        sql.append("TRACKED_OBJECT_STATUS.tobj_status_key ");
        sql.append("where LOT_FLOW_TRACKING.lot_key = ");
        sql.append(lotQtyStatus.getLotKey());
        sql.append(" and LOT_FLOW_TRACKING.lot_type = ");
        sql.append(5);
        sql.append(" and LOT_FLOW_TRACKING.lot_flow_tracking_key <> ");
        sql.append(lotQtyStatus.getLotFlowTrackingKey());
        sql.append(" and TRACKED_OBJECT_STATUS.status = 'Closed'");
        sql.append(" and TRACKED_OBJECT_STATUS.state = 'Consume'");

        ResultSet rs = dbc2.executeQuery(sql.toString());

        // If no row matches, partialMerge stays false and no merge statements are produced.
        if (rs.next()) {
            lotQtyStatus.mergedPartialTosKey = rs.getLong(1);
            lotQtyStatus.mergedPartialLftKey = rs.getLong(2);
            lotQtyStatus.partialMerge = true;
        }
        DBExecute.closeResultSet(rs);
        dbc2.close();
    }

    /**
     * Reads the distinct tobj_type values of the rows that consume this lot and maps them: both
     * Unit and Lot give mixed, Unit alone gives unit, and Lot alone gives lot. Types are compared
     * ignoring case, and other values are ignored.
     */
    private int getConsumerType(long lotKey) throws Exception {
        StringBuffer sql = new StringBuffer(1024);
        sql.append("select distinct tobj_type from CONSUMED_PART ");
        sql.append("where consumed_part_tobj_key = ");
        sql.append(lotKey);
        
        ResultSet rs = dbc.executeQuery(sql.toString());
        boolean hasUnit = false;
        boolean hasLot = false;
        
        while (rs.next()) {
            String consumerType = rs.getString(1);
            if (consumerType.equalsIgnoreCase("Unit")) {
                hasUnit = true;
            } else if (consumerType.equalsIgnoreCase("Lot")) {
                hasLot = true;
            }
        }
        DBExecute.closeResultSet(rs);
        
        int consumerType = 0;
        
        if (hasUnit == true) {
            if (hasLot == true) {
                consumerType = CONSUMER_IS_MIXED_UNIT_LOT;
            } else {
                consumerType = CONSUMER_IS_UNIT;
            }
        } else if (hasLot == true) {
            consumerType = CONSUMER_IS_LOT;
        } else {
            // A lot with no consumer of either type goes down the unit path, which only moves the
            // scrap back and leaves quantity_scrapped_consumed unchanged.
            consumerType = CONSUMER_IS_UNIT;
        }
        return consumerType;

    }

    /**
     * Partial-lot repair for a lot that only units consume. It has the same Closed/Scrap guard and
     * status change as the lot case but does not recompute the scrapped-consumed quantity.
     */
    private ArrayList<String> handleUnitToLotForPartial(LotQtyAndStatus q) throws Exception {
        if (q.lotStatus.equalsIgnoreCase("Closed") && q.lotState.equals("Scrap")) {
            q.putScrapQuantityBack();
            q.resetStatusAndStateForPartialLot();  
            q.shippedTimeSet = true;
            q.finishedTimeSet = true;
            q.putScrapQuantityBackToQuantityFinishedShippedClosed();
            mergePartialLotIfNeed(q);
            return q.getUpdateStatements(updatePid);
        }
        return null;
    }

    /**
     * Returns the highest level in PTR_26920_LOT, or 0 when the table is empty, through ISNULL or
     * NVL; the connection's server type chooses the function.
     */
    private int getMaxLotLevel(DBConnectionAdmin dbc2) throws Exception {
        StringBuffer sql = new StringBuffer(1024);
        
        if (dbc2.isSQLServer()) {
            sql.append("select isnull(max(lot_level), 0) from PTR_26920_LOT");
        } else if (dbc2.isOracleServer()) {
            sql.append("select nvl(max(lot_level), 0) from PTR_26920_LOT");
        } else {
            throw new Exception("DB server not recognized");
        }
        
        ResultSet rs = dbc2.executeQuery(sql.toString());
        // An aggregate without GROUP BY returns one row, and the exception covers a result set
        // that has none.
        if (rs.next()) {
            int maxLotLevel = rs.getInt(1);
            DBExecute.closeResultSet(rs);
            return maxLotLevel;
        }
        throw new Exception("Unable to determine max(lot_level)");
            
    }

    /**
     * Repair for unserialized or bulk lots that units consume. It restores the scrap, resets a
     * Closed/Scrap status from its previous values, and moves the scrap into the closed, shipped
     * and finished quantities; quantity_scrapped_consumed keeps its loaded value.
     */
    private ArrayList<String> handleUnitToLotForUnserialzedOrBulk(LotQtyAndStatus q) throws Exception {
        q.putScrapQuantityBack();
        q.resetStatusAndStateIfNeeded();
        q.putScrapQuantityBackToQuantityFinishedShippedClosed();
        return q.getUpdateStatements(updatePid);
    }
     
    /**
     * In-memory copy of one lot row's quantities and status. Its setters record which of LOT,
     * LOT_FLOW_TRACKING and TRACKED_OBJECT_STATUS changed, and getUpdateStatements turns those
     * flags into SQL. As an inner class it reads the outer logger and
     * closeLotWhenCompletelyConsumed.
     */
    class LotQtyAndStatus {

        /**
         * quantity comes from LOT_FLOW_TRACKING; the other six quantities are LOT columns.
         */
        private BigDecimal quantity, quantityClosed, quantityFinished, quantityShipped,
                quantityConsumed, quantityScrapped, quantityScrappedConsumed;
        private int lotType;
        private String lotStatus, lotState; 
        private boolean finishedTimeSet, shippedTimeSet;
        private long lotKey;
        private String previousStatus, previousState;
        /**
         * Change flags, one per table. They start false and are only ever set to true.
         */
        private boolean tosChanged = false; 
        private boolean lftChanged = false;
        private boolean lotChanged = false;
        private long tobjStatusKey, lotFlowTrackingKey;
        /**
         * Set by mergePartialLotIfNeed together with the two merged keys below.
         */
        private boolean partialMerge = false;
        private long mergedPartialLftKey;
        private long mergedPartialTosKey;

        /**
         * Reads the columns in the order initializeQHead built them; a time column is kept only as
         * null or not null.
         */
        LotQtyAndStatus(long lotKey, ResultSet rs) throws Exception {
            quantity = DataConverter.toDecimal(rs.getString(1));
            quantityClosed = DataConverter.toDecimal(rs.getString(2));
            quantityFinished = DataConverter.toDecimal(rs.getString(3));
            quantityShipped = DataConverter.toDecimal(rs.getString(4));
            quantityConsumed = DataConverter.toDecimal(rs.getString(5));
            quantityScrapped = DataConverter.toDecimal(rs.getString(6));
            quantityScrappedConsumed = DataConverter.toDecimal(rs.getString(7));
            lotType = rs.getInt(8);
            lotStatus = rs.getString(9);
            lotState = rs.getString(10);
            finishedTimeSet = (rs.getTime(11) != null);
            shippedTimeSet = (rs.getTime(12) != null);
            previousStatus = rs.getString(13);
            previousState = rs.getString(14);
            tobjStatusKey = rs.getLong(15);
            lotFlowTrackingKey = rs.getLong(16);
            this.lotKey = lotKey;
        }

        /**
         * Builds the statements in this order: LOT, LOT_FLOW_TRACKING, TRACKED_OBJECT_STATUS, then
         * the merge statements, so this tracking row is updated before the merge deletes it.
         * Returns null instead of an empty list when no flag is set.
         */
        public ArrayList<String> getUpdateStatements(int pid) {
            ArrayList<String> updateStmts = new ArrayList<String>();
            boolean updated = false;
            
            if (isLotChanged()) {
                updateStmts.add(getLotUpdate(pid));
                updated = true;
            }
            if (isLftChanged()) {
                updateStmts.add(getLotFlowTrackingUpdate(pid));
                // if lot is partial, add lft update for inserted LOT type 4
                if (getLotType() == IFlowLotTypes.LOT_TYPE_PARTIAL) {
                    updateStmts.add(getLotFlowTrackingUpdateForPartial(pid));
                }
                
                updated = true;
            }
            if (isTosChanged()) {
                updateStmts.add(getTOSUpdate(pid));
                updated = true;
            }
            // The merge adds this row's quantity to the other partial row, then deletes this
            // LOT_FLOW_TRACKING row and its TRACKED_OBJECT_STATUS row.
            if (isPartialMerge()) {
                updateStmts.add(getMergeUpdateLft(pid));
                updateStmts.add(getMergeDeleteLft(pid));
                updateStmts.add(getMergeDeleteTos(pid));
                updated = true;
            }
            if (!updated) {
                updateStmts = null;
            }
            return updateStmts;
        }

        /**
         * Only a Closed/Scrap lot is reset, with both words compared ignoring case. The state is
         * reset before the status, and both use the previous values loaded from
         * TRACKED_OBJECT_STATUS.
         */
        public void resetStatusAndStateIfNeeded() {
            if (getLotStatus().equalsIgnoreCase("Closed") && getLotState().equalsIgnoreCase("Scrap")) {
                resetStateFromPreviousState();
                resetStatusFromPreviousStatus();
            }
        }

        /**
         * Partial lots are not restored from their previous values. They are set to Closed/Consume
         * directly, and the previous status and state stay as loaded.
         */
        public void resetStatusAndStateForPartialLot() {
            setLotState("Consume");
            setLotStatus("Closed");
            tosChanged = true; 
        }

        /**
         * Must run before putScrapQuantityBackToQuantityFinishedShippedClosed, which zeroes
         * quantityScrapped. Example: a quantity of 6 with 4 scrapped becomes 10.
         */
        public void putScrapQuantityBack() throws Exception {
            BigDecimal scrappedQty = getQuantityScrapped();
            setQuantity(getQuantity().add(scrappedQty));
        }

        /**
         * Adds the scrapped quantity to quantity_closed when the current status is Closed, and to
         * quantity_shipped and quantity_finished when their times are set. The Closed test uses
         * the status after any reset, so a lot restored to a status other than Closed adds nothing
         * to quantity_closed. Example: 4 scrapped on a closed, shipped lot with no finished time
         * adds 4 to closed and to shipped only.
         */
        public void putScrapQuantityBackToQuantityFinishedShippedClosed() throws Exception { 
            BigDecimal scrappedQty = getQuantityScrapped();
            // put scrapped quantity in quantity closed if lot is closed
            if (getLotStatus().equalsIgnoreCase("Closed")) {
                setQuantityClosed(getQuantityClosed().add(scrappedQty));
            }
            if (isShippedTimeSet()) {
                setQuantityShipped(getQuantityShipped().add(scrappedQty));
            }
            if (isFinishedTimeSet()) {
                setQuantityFinished(getQuantityFinished().add(scrappedQty));
            }
            // Zeroing comes last so each addition above uses the original scrapped amount.
            // zeroQuantityScrapped also sets lotChanged, so LOT is rewritten whenever this method
            // runs.
            zeroQuantityScrapped();
    }
     

        /**
         * Writes all six LOT quantities from this object, not only the changed ones, together with
         * the batch pid.
         */
        private String getLotUpdate(int pid) {
            StringBuffer sql = new StringBuffer(1024);
            sql.append("update LOT set quantity_closed = ");
            sql.append(getQuantityClosed().toString());
            sql.append(", quantity_consumed = ");
            sql.append(getQuantityConsumed().toString());
            sql.append(", quantity_finished = ");
            sql.append(getQuantityFinished().toString());
            sql.append(", quantity_shipped = ");
            sql.append(getQuantityShipped().toString());
            sql.append(", quantity_scrapped = ");
            sql.append(getQuantityScrapped().toString());
            sql.append(", quantity_scrapped_consumed = ");
            sql.append(getQuantityScrappedConsumed().toString());
            sql.append(", xfr_update_pid = ");
            sql.append(pid);
            sql.append(" where lot_key = ");
            sql.append(getLotKey());
            
            return sql.toString();
        }

        /**
         * Writes the restored quantity to this object's own tracking row.
         */
        private String getLotFlowTrackingUpdate(int pid) {
            StringBuffer sql = new StringBuffer(1024);
            sql.append("update LOT_FLOW_TRACKING set quantity = ");
            sql.append(getQuantity().toString());
            sql.append(", xfr_update_pid = ");
            sql.append(pid);
            sql.append(" where lot_flow_tracking_key = ");
            sql.append(getLotFlowTrackingKey());
            
            return sql.toString();
        }
        
        /**
         * Writes the current and previous status and state as quoted literals; all four are
         * written even if only one of them changed.
         */
        private String getTOSUpdate(int pid) {
            StringBuffer sql = new StringBuffer(1024);
            sql.append("update TRACKED_OBJECT_STATUS set status = '");
            sql.append(getLotStatus());
            sql.append("', state = '");
            sql.append(getLotState());
            sql.append("', previous_status = '");
            sql.append(getPreviousStatus());
            sql.append("', previous_state = '");
            sql.append(getPreviousState());
            sql.append("', xfr_update_pid = ");
            sql.append(pid);
            sql.append(" where tobj_status_key = ");
            sql.append(getTobjStatusKey());
            return sql.toString();
        }
        
        /**
         * For a partial lot, also adds this row's quantity to the same lot's LOT_FLOW_TRACKING row
         * of lot_type 4, found by a subquery. As a scalar subquery, it must return at most one row
         * for the update to run.
         */
        private String getLotFlowTrackingUpdateForPartial(int pid) {
            StringBuffer sql = new StringBuffer(1024);
            sql.append("update LOT_FLOW_TRACKING set quantity = quantity+ ");
            sql.append(getQuantity().toString());
            sql.append(", xfr_update_pid = ");
            sql.append(pid);
            sql.append(" where lot_flow_tracking_key = ");
            sql.append("(");
            sql.append(" select lot_flow_tracking_key from LOT_FLOW_TRACKING where lot_key = ");
            sql.append(this.getLotKey());
            sql.append(" and lot_type = ");
            sql.append(4);
            sql.append(")");
            return sql.toString();
        }


        /**
         * Adds this row's quantity to the Closed/Consume partial row that mergePartialLotIfNeed
         * found.
         */
        private String getMergeUpdateLft(int pid) {
            StringBuffer sql = new StringBuffer(1024);
            sql.append("update LOT_FLOW_TRACKING set quantity = quantity+ ");
            sql.append(this.getQuantity());
            sql.append(", xfr_update_pid = ");
            sql.append(pid);
            sql.append(" where lot_flow_tracking_key = ");
            sql.append(getMergedPartialLftKey());
            return sql.toString();
        }
        
        /**
         * Removes this object's own tracking row once getMergeUpdateLft has moved its quantity.
         */
        private String getMergeDeleteLft(int pid) {
            StringBuffer sql = new StringBuffer(1024);
            sql.append(" delete LOT_FLOW_TRACKING ");
            sql.append(" where  lot_flow_tracking_key = ");
            sql.append(getLotFlowTrackingKey());
            return sql.toString();
        }
        /**
         * Removes the status row that belonged to the deleted tracking row.
         */
        private String getMergeDeleteTos(int pid) {
            StringBuffer sql = new StringBuffer(1024);
            sql.append(" delete TRACKED_OBJECT_STATUS ");
            sql.append(" where  tobj_status_key = ");
            sql.append(getTobjStatusKey());
            return sql.toString();
        }
        
        
        /**
         * Restores the status from the previous-status value. The exception is that, with the
         * setting on and quantity equal to quantity_consumed, the lot is set to Closed. Example: a
         * quantity of 10 (after the scrap is put back) with quantity_consumed 10 gives Closed, and
         * previous_status becomes the second part of the split.
         */
        public void resetStatusFromPreviousStatus() {
            String[] s = extractPreviousStatus();
            // if quantity = quantity consumed close the lot
            if (closeLotWhenCompletelyConsumed && (getQuantity().compareTo(getQuantityConsumed()) == 0)) {
                setLotStatus("Closed");
            } else {
            setLotStatus(s[0]);
            }
            setPreviousStatus(s[1]);
            tosChanged = true; 
        }
        
        /**
         * Splits a previous value of the form 'A;B' into A, the status to restore, and B, the new
         * previous value. With no semicolon, or with one at position 0, both parts are the whole
         * string. A null or empty value gives 'Created' for both and is logged at debug level.
         */
        private String[] extractPreviousStatus() {
            String prevStatus = getPreviousStatus();
            String[] status = { prevStatus, prevStatus };
            
            if ((prevStatus == null) || (prevStatus.length() == 0)) {
                // set defaults as lowest level code so someone can trace it.
                logger.logDebug(StackTrace.make(this), "Had to create default previous status."); 
                status[0] = "Created";
                status[1] = "Created";
            } else {
                int index = prevStatus.indexOf(";");
                if (index > 0) {
                    status[0] = prevStatus.substring(0, index);
                    status[1] = prevStatus.substring(index + 1);
                }
            }
            
            return status;
        }

        /**
         * Same as resetStatusFromPreviousStatus, but for the state: a fully consumed lot gets
         * state 'Consume' when the setting is on.
         */
        public void resetStateFromPreviousState() {
            String[] s = extractPreviousState();
            if (closeLotWhenCompletelyConsumed && (getQuantity().compareTo(getQuantityConsumed()) == 0)) {
                setLotState("Consume");
            } else {
                setLotState(s[0]);
            }
            setPreviousState(s[1]);
            tosChanged = true; 
        }
        
        /**
         * Same split as extractPreviousStatus, with 'Normal' as the default for a missing value.
         * Example: 'A;B;C' splits at the first semicolon into 'A' and 'B;C'.
         */
        private String[] extractPreviousState() {
            String prevState = getPreviousState();
            String[] state = { prevState, prevState };
            
            if ((prevState == null) || (prevState.length() == 0)) {
                // set defaults as lowest level code so someone can trace it.
                logger.logDebug(StackTrace.make(this), "Had to create default previous state."); 
                state[0] = "Normal";
                state[1] = "Normal";
            } else {
                int index = prevState.indexOf(";");
                if (index > 0) {
                    state[0] = prevState.substring(0, index);
                    state[1] = prevState.substring(index + 1);
                }
            }
            
            return state;
        }

        public BigDecimal getQuantity() {
            return quantity;
        }

        /**
         * Setting the quantity marks the LOT_FLOW_TRACKING row as changed.
         */
        public void setQuantity(BigDecimal quantity) {
            this.lftChanged = true;
            this.quantity = quantity;
        }

        public BigDecimal getQuantityClosed() {
            return quantityClosed;
        }

        /**
         * Each LOT quantity setter marks the LOT row as changed, which makes getLotUpdate rewrite
         * all six quantities.
         */
        public void setQuantityClosed(BigDecimal quantityClosed) {
            this.lotChanged = true;
            this.quantityClosed = quantityClosed;
        }

        public BigDecimal getQuantityFinished() {
            return quantityFinished;
        }

        public void setQuantityFinished(BigDecimal quantityFinished) {
            this.lotChanged = true;
            this.quantityFinished = quantityFinished;
        }

        public BigDecimal getQuantityShipped() {
            return quantityShipped;
        }

        public void setQuantityShipped(BigDecimal quantityShipped) {
            this.lotChanged = true;
            this.quantityShipped = quantityShipped;
        }

        public BigDecimal getQuantityConsumed() {
            return quantityConsumed;
        }

        public void setQuantityConsumed(BigDecimal quantityConsumed) {
            this.lotChanged = true;
            this.quantityConsumed = quantityConsumed;
        }

        public BigDecimal getQuantityScrapped() {
            return quantityScrapped;
        }

        public void setQuantityScrapped(BigDecimal quantityScrapped) {
            this.lotChanged = true;
            this.quantityScrapped = quantityScrapped;
        }
        
        /**
         * Goes through the setter, so zeroing also marks LOT as changed.
         */
        public void zeroQuantityScrapped() {
            setQuantityScrapped(DataConverter.toDecimal("0"));
        }

        public BigDecimal getQuantityScrappedConsumed() {
            return quantityScrappedConsumed;
        }

        public void setQuantityScrappedConsumed(BigDecimal quantityScrappedConsumed) {
            this.lotChanged = true;
            this.quantityScrappedConsumed = quantityScrappedConsumed;
        }

        public int getLotType() {
            return lotType;
        }

        public void setLotType(int lotType) {
            this.lftChanged = true;
            this.lotType = lotType;
        }

        public String getLotStatus() {
            return lotStatus;
        }

        /**
         * Setting the status, the state or either previous value marks TRACKED_OBJECT_STATUS as
         * changed.
         */
        public void setLotStatus(String lotStatus) {
            this.tosChanged = true;
            this.lotStatus = lotStatus;
        }

        public String getLotState() {
            return lotState;
        }

        public void setLotState(String lotState) {
            this.tosChanged = true;
            this.lotState = lotState;
        }

        public boolean isFinishedTimeSet() {
            return finishedTimeSet;
        }

        public boolean isShippedTimeSet() {
            return shippedTimeSet;
        }

        public long getLotKey() {
            return lotKey;
        }

        public String getPreviousStatus() {
            return previousStatus;
        }

        public void setPreviousStatus(String previousStatus) {
            this.tosChanged = true;
            this.previousStatus = previousStatus;
        }

        public String getPreviousState() {
            return previousState;
        }

        public void setPreviousState(String previousState) {
            this.tosChanged = true;
            this.previousState = previousState;
        }

        public long getTobjStatusKey() {
            return tobjStatusKey;
        }
        
        public long getLotFlowTrackingKey() {
            return lotFlowTrackingKey;
        }

        public boolean isTosChanged() {
            return tosChanged;
        }

        public boolean isLftChanged() {
            return lftChanged;
        }
        

        public boolean isLotChanged() {
            return lotChanged;
        }
        
        public boolean isPartialMerge() {
            return partialMerge;
        }

        public long getMergedPartialLftKey() {
            return mergedPartialLftKey;
        }

        public void setMergedPartialLftKey(long mergedPartialLftKey) {
            this.mergedPartialLftKey = mergedPartialLftKey;
        }

        public long getMergedPartialTosKey() {
            return mergedPartialTosKey;
        }

        public void setMergedPartialTosKey(long mergedPartialTosKey) {
            this.mergedPartialTosKey = mergedPartialTosKey;
        }
         
    }
    
	//End of User Code(s) for PTR_26920 {additional methods}
}
