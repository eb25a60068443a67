package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public class Migrate70067007
        extends CommandFileHelper
{
    public Migrate70067007()
    {
        super();
    }

    @Override
    public void preCommandScript()
            throws Exception
    {
        super.preCommandScript();
    }

    /**
     * Populate a specified column with a sequence number for
     *      each distinct key, then make sure the
     *      ALLEVIA_SEQUENCE entry lies beyond the highest
     *      number assigned.
     * <br/><br/>
     * The updates are grouped in batch mode in order to
     *      minimize round-trips to the database.
     * <p/>
     * @param tableName The name of the table being edited.
     * @param pkCols Comma-separated list of columns that together
     *      uniquely identify a single row in the database.
     * @param seqNumCol The single column to populate with seq #s.
     * @param batchSize Number of updates per batch execution.
     * @throws Exception On general database errors.
     */
    public void setDefaultBoxContentKey(String tableName,
            String pkCols,
            String seqNumCol,
            String batchSize)
            throws Exception
    {
        String xSQL;
        int sequenceNumber;
        String[] colNames;
        String[] values;
        StringBuffer updSQL;
        ResultSet rSet;
        java.sql.PreparedStatement updPrepSet;
        int recsThisTime, maxRecs;
        long seqNumID;
        DBConnectionAdmin adminSet;

        seqNumID = 0;
        sequenceNumber = 0;
        recsThisTime = 0;
        // Throws NumberFormatException if batchSize is not an integer; a value of 0 makes the
        // modulo below throw ArithmeticException.
        maxRecs = Integer.valueOf(batchSize);

        // Columns identifying each distinct row.

        colNames = pkCols.split(",");

        values = new String[colNames.length];

        // pkCols and tableName go straight into the SQL, so column names must match the split list
        // exactly, with no spaces after commas.
        xSQL = "select distinct " + pkCols + " from " + tableName;

        // Build the update statement.

        updSQL = new StringBuffer(1024);

        updSQL.append("update ");
        updSQL.append(tableName);
        updSQL.append(" set ");
        updSQL.append(seqNumCol);
        updSQL.append(" = ? ");
        updSQL.append("where 1=1 ");
        for (int i = 0; i < colNames.length; i++)
        {
            updSQL.append("and " + colNames[i] + " = ? ");
        }

        adminSet = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());

        // Parameter 1 is the sequence number and parameters 2..n+1 follow the order of pkCols,
        // matching the select columns.
        updPrepSet = adminSet.getConnection().prepareStatement(updSQL.
                toString());

        rSet = dbc.executeQuery(xSQL);

        if (rSet.next() == false)
        {
            // Nothing to update, stop processing.

            updPrepSet.close();
            DBExecute.closeResultSet(rSet);
            adminSet.close();
            return;
        }

        do
        {
            // Assign the next sequence number to this row.

            ++sequenceNumber;

            // Numbers start at 1 and follow the order the distinct query returns rows in, which
            // has no ORDER BY.
            updPrepSet.setString(1, "" + sequenceNumber);

            for (int i = 0; i < colNames.length; i++)
            {
                updPrepSet.setString(i + 2, rSet.getString(i + 1));
            }

            updPrepSet.addBatch();

            ++recsThisTime;

            if (recsThisTime % maxRecs == 0)
            {
                updPrepSet.executeBatch();
            }
        }
        while (rSet.next() == true);

        updPrepSet.executeBatch();

        updPrepSet.close();

        DBExecute.closeResultSet(rSet);

        // Ensure the stored sequence number lies beyond the highest one assigned.

        String seqNumId = "0";

        StringBuffer cmdBuff;
        cmdBuff = new StringBuffer();
        cmdBuff.append("select ");
        cmdBuff.append("sequence_number ");
        cmdBuff.append("from ");
        cmdBuff.append("ALLEVIA_SEQUENCE ");
        cmdBuff.append("where ");
        cmdBuff.append("seq_num_id = ");
        cmdBuff.append(seqNumId);

        rSet = dbc.executeQuery(cmdBuff.toString());
        if (rSet.next())
        {
            // Example: 250 rows numbered 1..250 with a stored value of 200 set the stored value to
            // 251; a stored value of 300 is left alone.
            if (Integer.valueOf(rSet.getString(1)) <= sequenceNumber)
            {
                cmdBuff = new StringBuffer();
                cmdBuff.append("update ");
                cmdBuff.append("ALLEVIA_SEQUENCE ");
                cmdBuff.append("set ");
                cmdBuff.append("sequence_number ");
                cmdBuff.append(" = " + (sequenceNumber + 1) + " ");
                cmdBuff.append("where ");
                cmdBuff.append("seq_num_id = ");
                cmdBuff.append(seqNumId);

                // Queued on adminSet and run by the executeBatchStmts call below, together with
                // nothing else.
                adminSet.batchUpdateStmt(cmdBuff);
            }
        }

        DBExecute.executeBatchStmts(adminSet);
        DBExecute.closeResultSet(rSet);
        adminSet.close();
    }

    /**
     * Set a specified column to a fixed value for every
     *      distinct key in the table.
     * <br/><br/>
     * The updates are grouped in batch mode in order to
     *      minimize round-trips to the database.
     * <p/>
     * @param tableName The name of the table being edited.
     * @param pkCols Comma-separated list of columns that together
     *      uniquely identify a single row in the database.
     * @param seqNumCol The single column to populate.
     * @param seqNumBaseValue The value written into the column.
     * @param batchSize Number of updates per batch execution.
     * @throws Exception On general database errors.
     */
    public void setDefaultBoxContentKeyByValue(String tableName,
            String pkCols,
            String seqNumCol,
            String seqNumBaseValue,
            String batchSize)
            throws Exception
    {
        String xSQL;
        String[] colNames;
        String[] values;
        StringBuffer updSQL;
        ResultSet rSet;
        java.sql.PreparedStatement updPrepSet;
        int recsThisTime, maxRecs;
        DBConnectionAdmin adminSet;

        // Columns identifying each distinct row.

        colNames = pkCols.split(",");

        values = new String[colNames.length];

        recsThisTime = 0;
        maxRecs = Integer.valueOf(batchSize);

        xSQL = "select distinct " + pkCols + " from " + tableName;

        // Build the update statement.

        updSQL = new StringBuffer(1024);

        updSQL.append("update ");
        updSQL.append(tableName);
        updSQL.append(" set ");
        updSQL.append(seqNumCol);
        updSQL.append(" = ");
        // seqNumBaseValue is inserted as literal SQL text, not bound, so a string value must carry
        // its own quotes.
        updSQL.append(seqNumBaseValue);
        updSQL.append(" where 1=1 ");
        for (int i = 0; i < colNames.length; i++)
        {
            updSQL.append("and " + colNames[i] + " = ? ");
        }

        adminSet = DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(), dbc.getDbUrl());

        updPrepSet = adminSet.getConnection().prepareStatement(updSQL.
                toString());

        rSet = dbc.executeQuery(xSQL);

        // This early return leaves the prepared statement open, unlike the matching path in
        // setDefaultBoxContentKey.
        if (rSet.next() == false)
        {
            // Nothing to update, stop processing.

            DBExecute.closeResultSet(rSet);
            adminSet.close();
            return;
        }

        do
        {
            // Bind the key values of this row.

            for (int i = 0; i < colNames.length; i++)
            {
                updPrepSet.setString(i + 1, rSet.getString(i + 1));
            }

            updPrepSet.addBatch();

            ++recsThisTime;

            if (recsThisTime % maxRecs == 0)
            {
                updPrepSet.executeBatch();
            }
        }
        while (rSet.next() == true);

        updPrepSet.executeBatch();
        // An explicit commit follows the last batch; the sequence-number method relies on
        // executeBatchStmts instead.
        adminSet.getConnection().commit();

        DBExecute.closeResultSet(rSet);
        adminSet.close();
    }
}
