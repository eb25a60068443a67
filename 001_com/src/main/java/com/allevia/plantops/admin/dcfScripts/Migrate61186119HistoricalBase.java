/*
 * Recomputes the stored box, lot, unit and child-carrier counters on BOX and CARRIER rows, and
 * fills in new lot columns on LOT, LOT_A and LOT_FLOW_TRACKING. Every public method follows the
 * same pattern: it reads rows through dbc, builds one literal UPDATE per row, and queues it on a
 * separate write connection. That queue is flushed every BATCH_SIZE statements and once more after
 * each loop. The two count methods first zero every counter and then add grouped counts, so the
 * zeroing pass must come before the additions. The lot methods take their write connection from
 * dbc.dup() instead of the connection factory.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public class Migrate61186119HistoricalBase extends CommandFileHelper
{
    /**
     * Number of queued statements after which a loop flushes its batch; with 1201 rows, flushes
     * happen at rows 500 and 1000, and the final flush after the loop sends the remaining 201.
     */
    private static final int BATCH_SIZE = 500;

    /**
     * Builds a grouped count of rows in aContainerTable that sit in a container of type
     * aContainerType, one result row per (site_num, container_key) with columns in that order. For
     * example, ("UNIT", "Box") on a non-SQL Server database gives "select site_num, container_key,
     * count(*) from UNIT where container_key > 0 and container_type = 'Box' group by site_num,
     * container_key".
     */
    private String getContainerCountQuery( String aContainerTable, String aContainerType)
    {
        StringBuffer statement = new StringBuffer( 512);
        statement.append( "select site_num, container_key, count(*) from ");
        statement.append( aContainerTable);
        // On SQL Server the NOLOCK table hint reads without taking shared locks, so the large scan
        // does not block against other work on the table.
        if (dbc.isSQLServer())
        {
            statement.append( " with (NOLOCK)");
        }
        // Rows with container_key of zero or below are left out, so items not in a container add
        // to no counter.
        statement.append( " where container_key > 0 and container_type = '");
        statement.append( aContainerType);
        statement.append( "' group by site_num, container_key");
        return statement.toString();
    }


    /**
     * Rebuilds the counters of every BOX row in four passes over one write connection. The first
     * pass zeroes box_count, lot_count, partial_lot_count and unit_count. The next three passes
     * add the grouped BOX, UNIT and LOT counts. Because of the zeroing, running the method twice
     * gives the same totals, and a box with no contents ends at 0. partial_lot_count is only
     * zeroed and never added to.
     */
    public void initializeBoxCounts() throws Exception
    {
        DBConnectionAdmin writeConn = null;
        try
        {
            int count = 0;
            long containerKey;
            int siteNum;
            StringBuffer statement;

            // set Box quantities to 0.
            writeConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
            
            // Every box is listed so each one gets its own zeroing update keyed by box_key and
            // site_num.
            statement = new StringBuffer("select box_key, site_num from BOX");
            if (dbc.isSQLServer())
            {
                statement.append(" with (NOLOCK)");
            }

            ResultSet rs = dbc.executeQuery(statement.toString());
            while (rs.next())
            {
                containerKey = rs.getLong(1);
                siteNum = rs.getInt(2);
                statement = new StringBuffer("update BOX set box_count = 0, lot_count = 0, partial_lot_count = 0, unit_count = 0 where box_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            // Sends whatever is left after the last full batch of 500; without it, up to 499
            // queued updates would never reach the database.
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);

            // set actual values for boxes in Boxes.
            rs = dbc.executeQuery( getContainerCountQuery( "BOX", "Box"));
            count = 0;
            while (rs.next())
            {
                statement = new StringBuffer("update BOX set box_count = box_count + ");
                // Columns come back as site_num, container_key, count, matching the select order
                // in getContainerCountQuery.
                siteNum = rs.getInt(1);
                containerKey = rs.getLong(2);
                // For a box with key 7 at site 2 holding 3 nested boxes, the queued statement is
                // "update BOX set box_count = box_count + 3 where box_key = 7 and site_num = 2".
                statement.append(rs.getInt(3));
                statement.append(" where box_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);

            // set actual values for units in Boxes.
            rs = dbc.executeQuery( getContainerCountQuery( "UNIT", "Box"));
            count = 0;
            while (rs.next())
            {
                statement = new StringBuffer("update BOX set unit_count = unit_count + ");
                siteNum = rs.getInt(1);
                containerKey = rs.getLong(2);
                statement.append(rs.getInt(3));
                statement.append(" where box_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);

            // set actual values for Lots in Boxes.
            rs = dbc.executeQuery( getContainerCountQuery( "LOT", "Box"));
            count = 0;
            while (rs.next())
            {
                statement = new StringBuffer("update BOX set lot_count = lot_count + ");
                siteNum = rs.getInt(1);
                containerKey = rs.getLong(2);
                statement.append(rs.getInt(3));
                statement.append(" where box_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);
            writeConn.close();
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Same zero-then-add rebuild as initializeBoxCounts, but for CARRIER rows. It adds box, unit
     * and lot counts for items held in a Carrier, plus a count of child carriers. Unlike the box
     * method, the zeroing select runs before the write connection is opened.
     */
    public void initializeCarrierCounts() throws Exception
    {
        DBConnectionAdmin writeConn = null;
        try
        {
            ResultSet rs = null;
            int count = 0;
            long containerKey;
            int siteNum;
            StringBuffer statement;

            // set Carrier quantities to 0.
            statement = new StringBuffer("select carrier_key, site_num from CARRIER");
            if (dbc.isSQLServer())
            {
                statement.append(" with (NOLOCK)");
            }

            rs = dbc.executeQuery(statement.toString());
            writeConn = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());
            while (rs.next())
            {
                containerKey = rs.getLong(1);
                siteNum = rs.getInt(2);
                // carrier_count is zeroed here because the last pass rebuilds it from parent_key;
                // partial_lot_count is only zeroed.
                statement = new StringBuffer("update CARRIER set box_count = 0, carrier_count = 0, lot_count = 0, partial_lot_count = 0, unit_count = 0 where carrier_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);

            DBExecute.closeResultSet(rs);

            // set actual values for boxes in Carriers.
            rs = dbc.executeQuery( getContainerCountQuery( "BOX", "Carrier"));
            count = 0;
            while (rs.next())
            {
                statement = new StringBuffer("update CARRIER set box_count = box_count + ");
                siteNum = rs.getInt(1);
                containerKey = rs.getLong(2);
                statement.append(rs.getInt(3));
                statement.append(" where carrier_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);

            // set actual values for units in Carriers.
            rs = dbc.executeQuery( getContainerCountQuery( "UNIT", "Carrier"));
            count = 0;
            while (rs.next())
            {
                statement = new StringBuffer("update CARRIER set unit_count = unit_count + ");
                siteNum = rs.getInt(1);
                containerKey = rs.getLong(2);
                statement.append(rs.getInt(3));
                statement.append(" where carrier_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);

            // set actual values for Lots in Carriers.
            rs = dbc.executeQuery( getContainerCountQuery( "LOT", "Carrier"));
            count = 0;
            while (rs.next())
            {
                statement = new StringBuffer("update CARRIER set lot_count = lot_count + ");
                siteNum = rs.getInt(1);
                containerKey = rs.getLong(2);
                statement.append(rs.getInt(3));
                statement.append(" where carrier_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);

            // set actual values for child carriers in Carriers.
            statement = new StringBuffer("select parent_key, site_num, count(*) from CARRIER ");
            if (dbc.isSQLServer())
            {
                statement.append(" with (NOLOCK) ");
            }
            statement.append("where parent_key > 0 group by parent_key, site_num");
            rs = dbc.executeQuery(statement.toString());
            count = 0;
            while (rs.next())
            {
                statement = new StringBuffer("update CARRIER set carrier_count = carrier_count + ");
                // This select lists parent_key before site_num, so the column indexes are the
                // reverse of those in the getContainerCountQuery passes.
                containerKey = rs.getLong(1);
                siteNum = rs.getInt(2);
                statement.append(rs.getInt(3));
                statement.append(" where carrier_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);
            writeConn.close();
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Fills original_lot_type and quantity_scrapped_consumed on LOT in three passes. The first
     * pass copies a mapped lot_type from LOT_FLOW_TRACKING. The second sets -1 on lots still
     * lacking original_lot_type. The third sets 0.0 where quantity_scrapped_consumed is still
     * null. The later passes rely on the first having already been flushed, so their null checks
     * see its results.
     */
    public void initializeNewLotAttributes() throws Exception
    {
        DBConnectionAdmin writeConn = null;
        try
        {
            ResultSet rs = null;
            int count = 0;
            StringBuffer statement;

            // set lot attributes
            writeConn = dbc.dup();
            // Lot types 2 and 4 are stored as 1 and other types are kept as they are, so lot_type
            // 4 gives original_lot_type 1 and lot_type 3 gives 3. Tracking rows of type 5 are
            // skipped, so those lots fall through to the -1 pass below.
            rs = dbc.executeQuery("select lot_key, site_num, case lot_type when 2 then 1 when 4 then 1 else lot_type end from LOT_FLOW_TRACKING where lot_type <> 5");
            while (rs.next())
            {
                statement = new StringBuffer("update LOT set original_lot_type = ");
                long lotKey = rs.getLong(1);
                int siteNum = rs.getInt(2);
                statement.append(rs.getInt(3));
                statement.append(", quantity_scrapped_consumed = 0.0 where lot_key = ");
                statement.append(lotKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);

            rs = dbc.executeQuery("select lot_key, site_num from LOT where original_lot_type is null");
            while (rs.next())
            {
                long lotKey = rs.getLong(1);
                int siteNum = rs.getInt(2);
                statement = new StringBuffer("update LOT set original_lot_type = -1 where lot_key = ");
                statement.append(lotKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                // count is not reset between the three passes, so mid-loop flushes fall at
                // multiples of 500 of the running total across all passes. The flush after each
                // loop still sends any remainder.
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);

            // Sets 0.0 on lots that the first pass did not reach.
            rs = dbc.executeQuery("select lot_key, site_num from LOT where quantity_scrapped_consumed is null");
            while (rs.next())
            {
                long lotKey = rs.getLong(1);
                int siteNum = rs.getInt(2);
                statement = new StringBuffer("update LOT set quantity_scrapped_consumed = 0.0 where lot_key = ");
                statement.append(lotKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Sets original_lot_type to -1 and quantity_scrapped_consumed to 0.0 on every LOT_A row. It
     * queues one update per distinct (lot_key, site_num), and each update covers all audit rows of
     * that lot.
     */
    public void initializeNewLotAuditAttributes() throws Exception
    {
        DBConnectionAdmin writeConn = null;
        try
        {
            ResultSet rs = null;
            int count = 0;
            StringBuffer statement;

            writeConn = dbc.dup();
            // distinct keeps a lot with many audit rows from producing repeated identical updates.
            statement = new StringBuffer("select distinct lot_key, site_num from LOT_A");
            rs = dbc.executeQuery(statement.toString());
            while (rs.next())
            {
                long containerKey = rs.getLong(1);
                int siteNum = rs.getInt(2);
                statement = new StringBuffer("update LOT_A set original_lot_type = -1, quantity_scrapped_consumed = 0.0 where lot_key = ");
                statement.append(containerKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Copies container_key, container_name, container_type and container_sub_type from each
     * contained LOT row onto the LOT_FLOW_TRACKING rows with the same lot_key and site_num. Rows
     * are queued and flushed in batches like the other methods.
     */
    public void transferLotContainerAttributes() throws Exception
    {
        DBConnectionAdmin writeConn = null;
        try
        {
            ResultSet rs = null;
            int count = 0;
            StringBuffer statement;

            // set lot container related attributes for history.
            writeConn = dbc.dup();
            statement = new StringBuffer(256);
            statement.append("select ");
            statement.append("container_key, ");
            statement.append("container_name, ");
            statement.append("container_type, ");
            statement.append("container_sub_type, ");
            statement.append("lot_key, ");
            statement.append("site_num ");
            // Only lots held in a container (container_key > 0) are copied; tracking rows of other
            // lots keep their current container values.
            statement.append("from LOT where container_key > 0");
            rs = dbc.executeQuery(statement.toString());
            while (rs.next())
            {
                statement = new StringBuffer("update LOT_FLOW_TRACKING set container_key = ");
                long containerKey = rs.getLong(1);
                String containerName = rs.getString(2);
                String containerType = rs.getString(3);
                int containerSubType = rs.getInt(4);
                long lotKey = rs.getLong(5);
                int siteNum = rs.getInt(6);
                // quote characters inside values must be doubled for SQL literals
                if (containerName != null)
                {
                    containerName = containerName.replace("'", "''");
                }
                if (containerType != null)
                {
                    containerType = containerType.replace("'", "''");
                }
                statement.append(containerKey);
                statement.append(", container_name = '");
                // A null name is appended by StringBuffer as the text null, so the column then
                // receives the string 'null' inside the quotes; the same holds for containerType.
                statement.append(containerName);
                statement.append("', container_type = '");
                statement.append(containerType);
                statement.append("', container_sub_type = ");
                statement.append(containerSubType);
                statement.append(" where lot_key = ");
                statement.append(lotKey);
                statement.append(" and site_num = ");
                statement.append(siteNum);
                writeConn.batchUpdateStmt(statement);
                count++;
                if (count % BATCH_SIZE == 0)
                {
                    DBExecute.executeBatchStmts(writeConn);
                }
            }
            DBExecute.executeBatchStmts(writeConn);
            DBExecute.closeResultSet(rs);
        }
        catch (Exception e)
        {
            throw e;
        }
    }
}
