/*
 * Base for scripts that write default rows through a shared DBConnectionAdmin. Subclasses
 * implement populate and build their statements with these helpers: a fresh key from the
 * ALLEVIA_SEQUENCE counter, the current-time SQL expression, the admin user's key and the current
 * transfer PID. Each lookup helper throws when its expected row is missing.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public abstract class AbstractDefaults
{
    protected DBConnectionAdmin dbc;

    protected AbstractDefaults(DBConnectionAdmin dbc)
    {
        this.dbc = dbc;
    }

    /**
     * Increments the counter before reading it, so each call returns a new value: a stored 41
     * becomes 42 and 42 is returned. If no row has seq_num_id 1, nothing is updated, no row comes
     * back, and the -1 default raises the exception.
     */
    protected long getBuildtimeSequenceValue() throws Exception
    {
        long sequenceValue = -1;
        dbc.execute("UPDATE ALLEVIA_SEQUENCE SET sequence_number = sequence_number + 1 WHERE seq_num_id = 1");
        ResultSet rs = dbc.executeQuery("select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1");
        if (rs.next())
            sequenceValue = rs.getLong(1);
        DBExecute.closeResultSet(rs);

        if (sequenceValue < 0)
            throw new Exception("DBConst.java: Failed to get a buildtime sequence value.");
        return sequenceValue;
    }

    /**
     * Returns SQL expression text to embed in a statement, not a time value. Only SQL Server and
     * Oracle are handled.
     */
    protected String getTimeString() throws Exception
    {
        String retval = null;
        if (dbc.isSQLServer())
        {
            retval = "getdate()";
        }
        else if (dbc.isOracleServer())
        {
            retval = "SYSDATE";
        }
        else
        {
            throw new Exception("unsupported database");
        }
        return retval;
    }

    protected String getAdminUserKey() throws Exception
    {
        long userKey = -1;
        // Takes the first user_key of any member of the PlantOpsAdmin group. With several members,
        // which row comes first is up to the database.
        ResultSet rs = dbc
                .executeQuery("select user_key from APP_USER_GROUP_LIST where group_key in (select group_key from APP_GROUP where group_name = 'PlantOpsAdmin')");
        if (rs.next())
            userKey = rs.getLong(1);
        DBExecute.closeResultSet(rs);
        if (userKey < 0)
            throw new Exception("no admin user");
        return Long.toString(userKey);
    }

    protected String getXfrPid() throws Exception
    {
        int xfrPid = -1;
        ResultSet rs = dbc.executeQuery("select pid from XFR_CURRENT_PID");
        if (rs.next())
            xfrPid = rs.getInt(1);
        DBExecute.closeResultSet(rs);
        // A PID of zero is treated as missing too.
        if (xfrPid <= 0)
            throw new Exception("no current PID");
        return Integer.toString(xfrPid);
    }

    public abstract void populate() throws Exception;

}
