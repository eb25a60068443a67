/*
 * Adds PlantOps-specific steps around the base activity's pre- and post-document processing, each
 * running after the inherited step. SQL Server databases lose their automatic dbo statistics
 * before the document runs; afterwards Oracle databases are purged, and every database has its
 * period data extended. An exception from either step is logged and rethrown unchanged.
 */
package com.allevia.plantops.dbscripting;

import com.allevia.admin.common.dbscripting.DatabaseActivity;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

public abstract class PlantOpsDatabaseActivity extends DatabaseActivity {
    /**
     * dsPurgeAll runs only on Oracle; dsExtendPeriodData runs for every vendor, after the purge
     * and after the inherited step succeeds.
     */
    protected void performPostActivityDocumentProcessing() throws Exception {
        try {
            super.performPostActivityDocumentProcessing();
            if (dbc.isOracleServer()) {
                dbc.executeStoredProc("", "dsPurgeAll");
            }
            dbc.executeStoredProc("", "dsExtendPeriodData");
        } catch (Exception e) {
            logger.logException(StackTrace.make(this), e);
            throw (e);
        }
    }

    protected void performPreActivityDocumentProcessing() throws Exception {
        try {
            super.performPreActivityDocumentProcessing();
            if (dbc.isSQLServer()) {
                dropSQLServerAutoStatistics();
            }
        } catch (Exception e) {
            logger.logException(StackTrace.make(this), e);
            throw (e);
        }
    }

    /**
     * Each result row is already a bracketed name of the form [dbo].[table].[statistic], which is
     * appended directly to drop statistics. The drops go through a separately opened admin
     * connection for the same usage type and URL while the query's result set stays open on dbc.
     */
    private void dropSQLServerAutoStatistics() throws Exception {
        // Drops SQL Server's automatically generated statistics on
        // the tables of the dbo schema.
        StringBuffer sb = new StringBuffer(256);
        sb.append(
                "select '[dbo].[' + object_name(sys.stats.object_id) + '].[' + sys.stats.name + ']' ");
        sb.append(
                "from sys.stats join sys.objects on sys.stats.object_id = sys.objects.object_id ");
        sb.append(
                "join sys.schemas on sys.objects.schema_id = sys.schemas.schema_id ");
        sb.append(
                "where indexproperty(sys.stats.object_id, sys.stats.name, 'IsAutoStatistics') = 1 ");
        sb.append("and sys.schemas.name = 'dbo'");
        ResultSet statsRS = dbc.executeQuery(sb.toString());
        DBConnectionAdmin admin =
                DBConnectionFactory.openAdminConnection(dbc.getDbUsageType(),
                        dbc.getDbUrl());
        while (statsRS.next()) {
            admin.execute("drop statistics " + statsRS.getString(1));
        }
        DBExecute.closeResultSet(statsRS);
        admin.close();
    }
}
