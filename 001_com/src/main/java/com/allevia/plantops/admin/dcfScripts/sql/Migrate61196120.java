/*
 * Widens the key columns of every DC_ and UDA_ runtime table, and of their audit tables, to bigint
 * before the command script runs. preCommandScript first runs the inherited setup. It then gives
 * the shared connection to two SqlRuntimeTableUtils subclasses, and each one's inherited process()
 * calls back into processTable for the tables of its series. Each processTable stores the current
 * table, audit table and trimmed name in instance fields, then migrates the base table and its
 * audit table. Around each alter, indexes and constraints are dropped first and rebuilt
 * afterwards, because a column used by an index or constraint cannot be altered while they exist.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.ResultSet;

/**
 * Widens the key columns of the DC_ and UDA_ runtime tables (and their
 * audit tables) to bigint.
 */
public class Migrate61196120 extends CommandFileHelper
{
    @Override
	public void preCommandScript() throws Exception
	{
		super.preCommandScript();
        
        // DC_ tables are migrated completely before any UDA_ table is touched, and both helpers
        // share the one connection held in dbc.
        MigrateDCTables mdt = new MigrateDCTables(dbc);
        mdt.process(); // modify all DC_* tables
        
        MigrateUDATables mudt = new MigrateUDATables(dbc);
        mudt.process();
	}

    /**
     * Visits each UDA_ table of series 2 and widens object_key and last_modifier_key to bigint,
     * then does the same for the audit table wherever its columns are still narrow.
     */
    class MigrateUDATables extends SqlRuntimeTableUtils
    {
        /**
         * These three fields hold the table currently being visited. processTable overwrites them
         * for every table, and the two process methods read them, so those methods are only
         * meaningful right after processTable has filled them in.
         */
        private String  className = null;
        private String  tableName = null;
        private String  auditTableName = null;
        MigrateUDATables( DBConnectionAdmin dbc ) throws Exception
        {
            // Binds this walker to the UDA_ series, so the inherited process() feeds it the tables
            // of that series one at a time.
            super( dbc, UDA_TABLE_SERIES );
        }

        @Override
        protected void processTable( DBConnectionAdmin dbc, String tableName )
        throws Exception
        {
            // Worked example: UDA_Pump gives Pump. The trimmed name is what the index rebuilds
            // receive as the class name.
            className   = tableName.substring( 4 ); // trim of UDA_
            this.tableName = tableName;
            // This may be null. processUDA_A_Table checks for that and then skips the audit step.
            auditTableName = super.getAuditTableName( tableName );

            // The audit table is visited on every run, so an audit table left narrow beside an
            // already-bigint base table is still widened.
            this.processUDATable( dbc );
            this.processUDA_A_Table( dbc );
        }

        /**
         * Each audit column is checked on its own, so a partly migrated audit table only gets the
         * alters it still needs. Once past the guard, indexes and constraints are dropped whether
         * or not any alter follows, and the audit indexes are then rebuilt.
         */
        private void processUDA_A_Table( DBConnectionAdmin dbc )
        throws Exception
        {
            // Nothing is done when there is no audit table, or when the base name lacks the UDA_
            // prefix that the className trim relies on.
            if (auditTableName == null || !tableName.startsWith("UDA_") )
                return;
            CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, auditTableName );
            if (!this.isFieldTypeBigint( dbc, auditTableName, "object_key" ))
            {
                StringBuffer cmdStr = new StringBuffer(1024);
                cmdStr.append("alter table ");
                cmdStr.append(auditTableName);
                cmdStr.append(" alter column ");
                cmdStr.append("object_key");
                cmdStr.append(" bigint not null");
                dbc.execute( cmdStr.toString() );
            }
            if (!this.isFieldTypeBigint( dbc, auditTableName, "last_modifier_key" ))
            {
                StringBuffer cmdStr = new StringBuffer(1024);
                cmdStr.append("alter table ");
                cmdStr.append(auditTableName);
                cmdStr.append(" alter column ");
                cmdStr.append("last_modifier_key");
                cmdStr.append(" bigint not null");
                dbc.execute( cmdStr.toString() );
            }
            // Recreates the audit indexes dropped above, using the trimmed class name and the
            // audit table name.
            rebuildUDAAuditTableIndexes(dbc, className, auditTableName);
        }
        /**
         * Returns true only when the base table was altered, although processTable ignores the
         * result. Both column types are read from INFORMATION_SCHEMA before anything is dropped,
         * so a table whose two columns are already bigint keeps its indexes untouched.
         */
        private boolean    processUDATable( DBConnectionAdmin dbc )
        throws Exception
        {
            boolean rc = false; // provide false as a result code
            String datatype = null;
            boolean b1 = false;
            boolean b2 = false;

            // first obtain the data type of the object_key column,
            // and note whether it still needs to be widened
            StringBuffer cmdStr = new StringBuffer(1024);

            cmdStr.append("select DATA_TYPE from INFORMATION_SCHEMA.COLUMNS ");
            cmdStr.append("where COLUMN_NAME = 'object_key' ");
            cmdStr.append("and TABLE_NAME = '");
            cmdStr.append(tableName);
            cmdStr.append("'");

            // If no row comes back, the table has no column by that exact name. The exception
            // below then propagates out of preCommandScript and stops the remaining tables.
            ResultSet rs = dbc.executeQuery( cmdStr.toString() );
            if (rs.next())
            {
                datatype = rs.getString(1);
                DBExecute.closeResultSet( rs );
                // The comparison ignores case, so 'BIGINT' and 'bigint' both count as already
                // widened.
                if (!datatype.equalsIgnoreCase("bigint"))
                    b1 = true;
            }
            else
                throw new Exception( "Problem determining datatype of object_key column for table = " + this.tableName );

            // next obtain the data type of the last_modifier_key
            // and note whether it still needs to be widened
            cmdStr = new StringBuffer(1024);


            cmdStr.append("select DATA_TYPE from INFORMATION_SCHEMA.COLUMNS ");
            cmdStr.append("where COLUMN_NAME = 'last_modifier_key' ");
            cmdStr.append("and TABLE_NAME = '");
            cmdStr.append(tableName);
            cmdStr.append("'");

            // Same lookup as above, this time for last_modifier_key.
            rs = dbc.executeQuery( cmdStr.toString() );
            if (rs.next())
            {
                datatype = rs.getString(1);
                DBExecute.closeResultSet( rs );
                if (!datatype.equalsIgnoreCase("bigint"))
                    b2 = true;
            }
            else
                throw new Exception( "Problem determining datatype of last_modifier_key column for table = " + tableName );

            // if neither object_key or last_modifier_key is bad, abort
            if (!(b1 || b2))
                return rc;

            // Reached when at least one column is narrow. From here both columns are altered to
            // bigint not null, even if only one of them was narrow.
            CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, tableName );

            cmdStr = new StringBuffer(1024);
            cmdStr.append("alter table ");
            cmdStr.append(tableName);
            cmdStr.append(" alter column ");
            cmdStr.append("object_key");
            cmdStr.append(" bigint not null");
            dbc.execute( cmdStr.toString() );

            cmdStr = new StringBuffer(1024);
            cmdStr.append("alter table ");
            cmdStr.append(tableName);
            cmdStr.append(" alter column ");
            cmdStr.append("last_modifier_key");
            cmdStr.append(" bigint not null");
            dbc.execute( cmdStr.toString() );

            // rebuild indexes we've removed at start of method.
            rebuildUDATableIndexes(dbc, className, tableName);

            return true; // returns true when the table was altered

        }
    }

    /**
     * Walks the DC_ series. For each table, dc_instance_key and object_key are widened on the base
     * table and on its audit table.
     */
    class MigrateDCTables extends SqlRuntimeTableUtils
    {
        private String  dcsName = null;
        private String  tableName = null;
        private String  auditTableName = null;

        MigrateDCTables( DBConnectionAdmin dbc ) throws Exception
        {
            // Binds this walker to the DC_ series that the inherited process() iterates.
            super( dbc, DCS_TABLE_SERIES );
        }

        @Override
        protected void processTable( DBConnectionAdmin dbc, String tableName )
        throws Exception
        {
            // Worked example: DC_Weight gives Weight. This is the name passed to both index
            // rebuilds.
            this.dcsName = tableName.substring( 3 );
            this.tableName = tableName;
            this.auditTableName = super.getAuditTableName( tableName );
            // The audit table is visited on every run; its columns are checked one by one.
            this.processDCTable( dbc );
            this.processDATable( dbc );
        }

        /**
         * Unlike processDCTable, each audit column is checked separately, so only the narrow ones
         * are altered. Indexes and constraints are dropped up front and rebuilt afterwards under
         * the trimmed name.
         */
        private void processDATable( DBConnectionAdmin dbc )
        throws Exception
        {
            CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, auditTableName );

            if (!this.isFieldTypeBigint( dbc, auditTableName, "dc_instance_key" ))
            {
                StringBuffer cmdStr = new StringBuffer(1024);
                cmdStr.append("alter table ");
                cmdStr.append(auditTableName);
                cmdStr.append(" alter column ");
                cmdStr.append("dc_instance_key");
                cmdStr.append(" bigint not null");
                dbc.execute( cmdStr.toString() );
            }

            if (!this.isFieldTypeBigint( dbc, auditTableName, "object_key" ))
            {
                StringBuffer cmdStr = new StringBuffer(1024);
                cmdStr.append("alter table ");
                cmdStr.append(auditTableName);
                cmdStr.append(" alter column ");
                cmdStr.append("object_key");
                cmdStr.append(" bigint not null");
                dbc.execute( cmdStr.toString() );
            }

            // Rebuilds the audit indexes that were dropped at the start of this method.
            rebuildDCSAuditTableIndexes(dbc, auditTableName, dcsName);
        }

        /**
         * Only dc_instance_key decides the outcome. If it is already bigint, the base table is
         * left as it is, object_key included, and false is returned. Otherwise both columns are
         * widened and true is returned.
         */
        private boolean    processDCTable( DBConnectionAdmin dbc )
        throws Exception
        {
            String datatype = null;

            // first obtain the data type of the dc_instance_key column,
            // if it's already a bigint, nothing needs to be done
            StringBuffer cmdStr = new StringBuffer(1024);

            cmdStr.append("select DATA_TYPE from INFORMATION_SCHEMA.COLUMNS ");
            cmdStr.append("where COLUMN_NAME = 'dc_instance_key' ");
            cmdStr.append("and TABLE_NAME = '");
            cmdStr.append(tableName);
            cmdStr.append("'");

            ResultSet rs = dbc.executeQuery( cmdStr.toString() );
            if (rs.next())
            {
                datatype = rs.getString(1);
                DBExecute.closeResultSet( rs );
                // if already a bigint return false
                if (datatype.equalsIgnoreCase("bigint"))
                    return false;
                else
                {
                    // if not a bigint, change it
                    logger.logDebug(StackTrace.make( this ), "processing " + tableName );
                    // The drop must come before the two alters, or the alter column statements
                    // would be blocked by indexes and constraints on those columns.
                    CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, tableName );

                    StringBuffer buf1 = new StringBuffer(1024);
                    buf1.append("alter table ");
                    buf1.append(tableName);
                    buf1.append(" alter column ");
                    buf1.append("dc_instance_key");
                    buf1.append(" bigint not null");
                    dbc.execute( buf1.toString() );

                    StringBuffer buf2 = new StringBuffer(1024);
                    buf2.append("alter table ");
                    buf2.append(tableName);
                    buf2.append(" alter column ");
                    buf2.append("object_key");
                    buf2.append(" bigint not null");
                    dbc.execute( buf2.toString() );

                    // rebuild indexes we removed previously
                    rebuildDCSTableIndexes(dbc, tableName, dcsName);
                    
                    return true;
                }
            }
            else
            {
                // A missing INFORMATION_SCHEMA row for dc_instance_key is fatal, and the exception
                // leaves preCommandScript.
                throw new Exception( "Problem determining datatype of dc_instance_key column for table = " + tableName );
            }
        }
        
    }
}
