package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 * This class contains utility routines that will be invoked from
 * data migration script files.
 */
public class Migrate61186119ActiveBase extends CommandFileHelper
{
   
   /**
    * Size of the batch of DB statements that get executed in one shot.
    */
   private static final int BATCH_SIZE = 500;
   
   /**
    * Produces SQL that gets the counts of containers for LOT, BOX and UNIT.
    * @return  SQL that gets the counts of containers for LOT, BOX and UNIT.
    */
   private String getContainerCountQuery(String containerTable, String containerType)
   {
      // The result has one row per container_key, with the number of rows in containerTable whose
      // container_type equals containerType. A key of 0 or less is left out. containerType is put
      // into the SQL without escaping.
      StringBuffer sql = new StringBuffer(512);
      sql.append("select container_key, count(*) from ");
      sql.append(containerTable);
      // On SQL Server the read takes no shared locks, so the counts can include uncommitted rows.
      if (dbc.isSQLServer())
         sql.append(" with (NOLOCK)");
      sql.append(" where container_key > 0 and container_type = '")
         .append(containerType).append("' group by container_key");
      return sql.toString();
   }
   
   /**
    * Doubles single quotes so the value can be placed inside a SQL string literal.
    */
   private static String escapeSqlLiteral(String value)
   {
      // For example, O'Brien becomes O''Brien. A null value stays null, and the caller then
      // appends the text "null" between the quotes.
      return value == null ? null : value.replace("'", "''");
   }
   
   /**
    * Sets BOX object's box_count, lot_count, partial_lot_count and unit_count
    * attributes all to zero to initialize these attributes for all present BOX
    * objects in the DB.  Then, increment the count attributes based on the counts
    * of containers having the BOX as container_key.
    * @throws Exception when DB operations encounter errors.
    */
   public void initializeBoxCounts() throws Exception
   {
      // Each count update adds to the current value, so every count must be zeroed first. Running
      // the increment passes without the zeroing pass would double the totals.
      int count = 0;
      // Updates are queued on a second connection while dbc is still iterating its open result
      // set.
      DBConnectionAdmin batchSet = DBConnectionFactory.openAdminConnection(
         dbc.getDbUsageType(), dbc.getDbUrl());

      // Operations on the BOX table
      StringBuffer queryStr = new StringBuffer("select box_key from BOX");
      if (dbc.isSQLServer())
         queryStr.append(" with (NOLOCK)");
      logger.logDebug(StackTrace.make(this), queryStr.toString());

      ResultSet rsBoxesAll = dbc.executeQuery(queryStr.toString());
      while (rsBoxesAll.next())
      {
         // For each BOX, assign zero values to all counts attributes
         queryStr = new StringBuffer("update BOX set ");
         queryStr.append("box_count = 0, lot_count = 0, partial_lot_count = 0, unit_count = 0 ");
         queryStr.append("where box_key = ").append(rsBoxesAll.getLong(1));
         batchSet.batchUpdateStmt(queryStr);
         // Sends a batch every 500 queued statements. The flush after the loop sends the
         // remainder, which is empty when the count is an exact multiple.
         if ( (++count % BATCH_SIZE) == 0 )
            DBExecute.executeBatchStmts(batchSet);
      }
      DBExecute.executeBatchStmts(batchSet);
      DBExecute.closeResultSet(rsBoxesAll);
      
      // Operations on the BOX table
      ResultSet rsBoxesContainingBoxes = dbc.executeQuery(
         getContainerCountQuery("BOX", "Box"));
      // count restarts for each pass, so batch boundaries fall every 500 rows within that pass.
      count = 0;
      while (rsBoxesContainingBoxes.next())
      {
         queryStr = new StringBuffer("update BOX set box_count = box_count + ");
         long boxKey = rsBoxesContainingBoxes.getLong(1);
         // One statement per containing box adds its number of children, for example a box holding
         // 3 boxes gets box_count = box_count + 3.
         queryStr.append(rsBoxesContainingBoxes.getInt(2));
         queryStr.append(" where box_key = ").append(boxKey);
         batchSet.batchUpdateStmt(queryStr);
         if ( (++count % BATCH_SIZE) == 0 )
            DBExecute.executeBatchStmts(batchSet);
      }
      DBExecute.executeBatchStmts(batchSet);
      DBExecute.closeResultSet(rsBoxesContainingBoxes);
      
      // Operations on the BOX table
      ResultSet rsBoxesContainingUnits = dbc.executeQuery(
         getContainerCountQuery("UNIT", "Box"));
      count = 0;
      while (rsBoxesContainingUnits.next())
      {
         queryStr = new StringBuffer("update BOX set unit_count = unit_count + ");
         long boxKey = rsBoxesContainingUnits.getLong(1);
         queryStr.append(rsBoxesContainingUnits.getInt(2));
         queryStr.append(" where box_key = ").append(boxKey);
         batchSet.batchUpdateStmt(queryStr);
         if ( (++count % BATCH_SIZE) == 0 )
            DBExecute.executeBatchStmts(batchSet);
      }
      DBExecute.executeBatchStmts(batchSet);
      DBExecute.closeResultSet(rsBoxesContainingUnits);
      
      // Operations on the BOX table
      ResultSet rsBoxesContainingLots = dbc.executeQuery(
         getContainerCountQuery("LOT", "Box"));
      count = 0;
      while (rsBoxesContainingLots.next())
      {
         queryStr = new StringBuffer("update BOX set lot_count = lot_count + ");
         long boxKey = rsBoxesContainingLots.getLong(1);
         queryStr.append(rsBoxesContainingLots.getInt(2));
         queryStr.append(" where box_key = ").append(boxKey);
         batchSet.batchUpdateStmt(queryStr);
         if ( (++count % BATCH_SIZE) == 0 )
            DBExecute.executeBatchStmts(batchSet);
      }
      DBExecute.executeBatchStmts(batchSet);
      DBExecute.closeResultSet(rsBoxesContainingLots);
      batchSet.close();
   }
   
   /**
    * Sets CARRIER object's box_count, carrier_count, lot_count, partial_lot_count
    * and unit_count attributes all to zero to initialize these attributes for all
    * present CARRIER objects in the DB. Then, increment the count attributes based
    * on the counts of boxes, units and lots having the CARRIER as container_key
    * and of carriers having it as parent_key.
    * @throws Exception when DB operations encounter errors.
    */
   public void initializeCarrierCounts() throws Exception
   {
      // This follows the same zero-then-increment order as initializeBoxCounts. partial_lot_count
      // is only zeroed and is never incremented here.
      int count = 0;
      // Operations on the CARRIER table
      StringBuffer queryStr = new StringBuffer("select carrier_key from CARRIER");
      if (dbc.isSQLServer())
         queryStr.append(" with (NOLOCK)");
      // Here the result set is opened before the batch connection, which is the reverse of the
      // order in initializeBoxCounts.
      ResultSet rsCarriersAll = dbc.executeQuery(queryStr.toString());
      DBConnectionAdmin batchSet = DBConnectionFactory.openAdminConnection(
         dbc.getDbUsageType(), dbc.getDbUrl());
      while (rsCarriersAll.next())
      {
         // For each CARRIER, assign zero values to all counts attributes
         queryStr = new StringBuffer("update CARRIER set ");
         queryStr.append("box_count = 0, carrier_count = 0, lot_count = 0, ");
         queryStr.append("partial_lot_count = 0, unit_count = 0 where carrier_key = ");
         queryStr.append(rsCarriersAll.getLong(1));
         batchSet.batchUpdateStmt(queryStr);
         if ( (++count % BATCH_SIZE) == 0 )
            DBExecute.executeBatchStmts(batchSet);
      }
      DBExecute.executeBatchStmts(batchSet);
      DBExecute.closeResultSet(rsCarriersAll);

      // update the CARRIER object's box_count attribute
      ResultSet rsCarriersContainingBoxes = dbc.executeQuery(
         getContainerCountQuery("BOX", "Carrier"));
      count = 0;
      while (rsCarriersContainingBoxes.next())
      {
         queryStr = new StringBuffer("update CARRIER set box_count = box_count + ");
         long carrierKey = rsCarriersContainingBoxes.getLong(1);
         queryStr.append(rsCarriersContainingBoxes.getInt(2));
         queryStr.append(" where carrier_key = ").append(carrierKey);
         batchSet.batchUpdateStmt(queryStr);
         if ( (++count % BATCH_SIZE) == 0 )
            DBExecute.executeBatchStmts(batchSet);
      }
      DBExecute.executeBatchStmts(batchSet);
      DBExecute.closeResultSet(rsCarriersContainingBoxes);
      
      // update the CARRIER object's unit_count attribute
      ResultSet rsCarriersContainingUnits = dbc.executeQuery(
         getContainerCountQuery("UNIT", "Carrier"));
      count = 0;
      while (rsCarriersContainingUnits.next())
      {
         queryStr = new StringBuffer("update CARRIER set unit_count = unit_count + ");
         long carrierKey = rsCarriersContainingUnits.getLong(1);
         queryStr.append(rsCarriersContainingUnits.getInt(2));
         queryStr.append(" where carrier_key = ").append(carrierKey);
         batchSet.batchUpdateStmt(queryStr);
         if ( (++count % BATCH_SIZE) == 0 )
            DBExecute.executeBatchStmts(batchSet);
      }
      DBExecute.executeBatchStmts(batchSet);
      DBExecute.closeResultSet(rsCarriersContainingUnits);
      
      // update the CARRIER object's lot_count attribute
      ResultSet rsCarriersContainingLots = dbc.executeQuery(
         getContainerCountQuery("LOT", "Carrier"));
      count = 0;
      while (rsCarriersContainingLots.next())
      {
         queryStr = new StringBuffer("update CARRIER set lot_count = lot_count + ");
         long carrierKey = rsCarriersContainingLots.getLong(1);
         queryStr.append(rsCarriersContainingLots.getInt(2));
         queryStr.append(" where carrier_key = ").append(carrierKey);
         batchSet.batchUpdateStmt(queryStr);
         if ( (++count % BATCH_SIZE) == 0 )
            DBExecute.executeBatchStmts(batchSet);
      }
      DBExecute.executeBatchStmts(batchSet);
      DBExecute.closeResultSet(rsCarriersContainingLots);
      
      // update the CARRIER.carrier_count attribute
      queryStr = new StringBuffer("select parent_key, count(*) from CARRIER ");
      if (dbc.isSQLServer())
         queryStr.append(" with (NOLOCK) ");
      queryStr.append("where parent_key > 0 group by parent_key");
      
      ResultSet rsCarriersContainingCarriers = dbc.executeQuery(queryStr.toString());
      count = 0;
      while (rsCarriersContainingCarriers.next())
      {
         queryStr = new StringBuffer("update CARRIER set carrier_count = carrier_count + ");
         long carrierKey = rsCarriersContainingCarriers.getLong(1);
         queryStr.append(rsCarriersContainingCarriers.getInt(2));
         queryStr.append(" where carrier_key = ").append(carrierKey);
         batchSet.batchUpdateStmt(queryStr);
         if ( (++count % BATCH_SIZE) == 0 )
            DBExecute.executeBatchStmts(batchSet);
      }
      DBExecute.executeBatchStmts(batchSet);
      DBExecute.closeResultSet(rsCarriersContainingCarriers);
      batchSet.close();
   }
   
   /**
    * Initialize the new business rule related attributes for the LOT table.
    * This is based on the LOT_FLOW_TRACKING.LOT_TYPE values that exist when
    * doing the upgrades.
    * @throws Exception  when SQL exception occurs.
    */
   public void initializeNewLotAttributes() throws Exception
   {
         // count is never reset in this method, so it carries on through all three passes and
         // batch flushes come every 500 statements overall, not per pass.
         int count = 0;
         // A duplicate of dbc holds the queued updates while dbc keeps its result set open.
         DBConnectionAdmin batchSet = dbc.dup();
         // Lot types 2 and 4 become 1, other values are copied as they are, and rows of type 5 are
         // skipped. For example, a lot_type of 4 gives original_lot_type 1. A lot with several
         // tracking rows is updated once per row, so the last row read wins.
         ResultSet rsTrackingHistories = dbc.executeQuery(
            "select lot_key, case lot_type when 2 then 1 when 4 then 1 else lot_type end "
            + "from LOT_FLOW_TRACKING where lot_type <> 5");
         while (rsTrackingHistories.next())
         {
            StringBuffer queryStr = new StringBuffer("update LOT set original_lot_type = ");
            long lotKey = rsTrackingHistories.getLong(1);
            queryStr.append(rsTrackingHistories.getInt(2));
            queryStr.append(", quantity_scrapped_consumed = 0.0 where lot_key = ");
            queryStr.append(lotKey);
            batchSet.batchUpdateStmt(queryStr);
            if ( (++count % BATCH_SIZE) == 0 )
               DBExecute.executeBatchStmts(batchSet);
         }
         DBExecute.executeBatchStmts(batchSet);
         DBExecute.closeResultSet(rsTrackingHistories);
   
         // Any new attributes that end up being a null value will
         // be initialized to some reasonable values
         rsTrackingHistories = dbc.executeQuery("select lot_key from LOT where original_lot_type is null");
         while (rsTrackingHistories.next())
         {
            StringBuffer queryStr = new StringBuffer(
               "update LOT set original_lot_type = -1 where lot_key = ");
            queryStr.append(rsTrackingHistories.getLong(1));
            batchSet.batchUpdateStmt(queryStr);
            if ( (++count % BATCH_SIZE) == 0 )
               DBExecute.executeBatchStmts(batchSet);
         }
         DBExecute.executeBatchStmts(batchSet);
         DBExecute.closeResultSet(rsTrackingHistories);
         
         // quantity_scrapped_consumed is already 0.0 for lots updated in the first pass, so this
         // pass catches only the remaining nulls.
         rsTrackingHistories = dbc.executeQuery(
            "select lot_key from LOT where quantity_scrapped_consumed is null");
         while (rsTrackingHistories.next())
         {
            StringBuffer queryStr = new StringBuffer(
               "update LOT set quantity_scrapped_consumed = 0.0 where lot_key = ");
            queryStr.append(rsTrackingHistories.getLong(1));
            batchSet.batchUpdateStmt(queryStr);
            if ( (++count % BATCH_SIZE) == 0 )
               DBExecute.executeBatchStmts(batchSet);
         }
         DBExecute.executeBatchStmts(batchSet);
         DBExecute.closeResultSet(rsTrackingHistories);
   }
   
   /**
    * Initialize the new business rule related attributes for the LOT_A table
    * to default values.
    * @throws Exception  when SQL exception occurs.
    */
   public void initializeNewLotAuditAttributes() throws Exception
   {
         int count = 0;
         DBConnectionAdmin batchSet = dbc.dup();
         // distinct gives one statement per lot, and that statement updates every audit row of the
         // lot at once.
         ResultSet rsLotA = dbc.executeQuery("select distinct lot_key from LOT_A");
         while (rsLotA.next())
         {
            StringBuffer queryStr = new StringBuffer(
               "update LOT_A set original_lot_type = -1, quantity_scrapped_consumed = 0.0 where lot_key = ");
            queryStr.append(rsLotA.getLong(1));
            batchSet.batchUpdateStmt(queryStr);
            if ( (++count % BATCH_SIZE) == 0 )
               DBExecute.executeBatchStmts(batchSet);
         }
         DBExecute.executeBatchStmts(batchSet);
         DBExecute.closeResultSet(rsLotA);
   }
   
   /**
    * Transfer the LOT container attributes values to the LOT_FLOW_TRACKING table.
    * @throws Exception  when SQL exception occurs.
    */
   public void transferLotContainerAttributes() throws Exception
   {
         int count = 0;
         DBConnectionAdmin batchSet = dbc.dup();
         StringBuffer queryStr = new StringBuffer(256);
         queryStr.append("select container_key, container_name, container_type, ");
         queryStr.append("container_sub_type, lot_key ");
         // Only lots with container_key above 0 are copied. Tracking rows of other lots keep their
         // existing container values.
         queryStr.append("from LOT where container_key > 0");
         ResultSet rsLots = dbc.executeQuery(queryStr.toString());
         while (rsLots.next())
         {
            queryStr = new StringBuffer(
               "update LOT_FLOW_TRACKING set container_key = ");
            queryStr.append(rsLots.getLong(1));
            // Names are escaped so an embedded quote does not end the SQL string literal early.
            queryStr.append(", container_name = '").append(escapeSqlLiteral(rsLots.getString(2)));
            queryStr.append("', container_type = '").append(escapeSqlLiteral(rsLots.getString(3)));
            // getInt returns 0 when container_sub_type is SQL NULL, so a null value is written as
            // 0.
            queryStr.append("', container_sub_type = ").append(rsLots.getInt(4));
            // Every LOT_FLOW_TRACKING row with this lot_key receives the same container values.
            queryStr.append(" where lot_key = ").append(rsLots.getLong(5));
            batchSet.batchUpdateStmt(queryStr);
            if ( (++count % BATCH_SIZE) == 0 )
               DBExecute.executeBatchStmts(batchSet);
         }
         DBExecute.executeBatchStmts(batchSet);
         DBExecute.closeResultSet(rsLots);
   }
   
   /**
    * Replaces the CloseLotWhenCompletelyConsumed item in the SITE_CONFIG table
    * with value false.
    */
   @Override
   public void preCommandScript() throws Exception
   {
      // The parent's pre-script step runs before the SITE_CONFIG change.
      super.preCommandScript();
      // Deleting before inserting leaves exactly one row for this item, whether or not one existed
      // before. The two statements run separately on dbc.
      dbc.execute("delete from SITE_CONFIG where item_name = 'CloseLotWhenCompletelyConsumed'");
      dbc.execute("insert into SITE_CONFIG (item_name, item_value) values "
         + "('CloseLotWhenCompletelyConsumed', 'false')");
   }
}
