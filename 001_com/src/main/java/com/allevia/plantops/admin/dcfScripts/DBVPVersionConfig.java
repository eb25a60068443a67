/*
 * Adds a default VPVERSION_CONFIG row for each object type whose client class implements
 * IVPVersionObject. The script entry point hands its connection to the inner
 * DBVPVersionConfigDefaultConfig. That class opens a separate admin connection to the same
 * database, scans the type codes and closes the connection when finished. Each new row takes its
 * key from the ALLEVIA_SEQUENCE counter and its name from the client class. Names already present
 * are skipped, so a rerun adds only missing types.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.sql.ResultSet;

public class DBVPVersionConfig extends CommandFileHelper
{
    public void ensureVPVersionDefaultConfiguration()
        throws Exception
    {
        new DBVPVersionConfigDefaultConfig( dbc ).process();
    }

    /**
     * Per-run values trxId, pid, siteNum and userKey are set only at the start of
     * processVersionConfiguration, so the private insert helpers must run after it.
     */
    class DBVPVersionConfigDefaultConfig
    {
        // own admin connection, opened on the same database as the given connection
        DBConnectionAdmin dbc = null;

        private String trxId;
        /**
         * Read from the database once per run and copied into every inserted row.
         */
        private int pid, siteNum;
        private long userKey;

        public DBVPVersionConfigDefaultConfig( DBConnectionAdmin dbc )
            throws Exception
        {
            // Only the usage type and URL are taken from the caller's connection; the field dbc
            // shadows the outer script's dbc, so every statement in this class runs on the new
            // connection.
            this.dbc = DBConnectionFactory.openAdminConnection( dbc.getDbUsageType(), dbc.getDbUrl() );
        }

        public void process()
            throws Exception
        {
            try
            {
                processVersionConfiguration();
            }
            finally
            {
                // Closes the connection opened in the constructor whether the scan succeeds or
                // throws, so the object cannot be reused after process returns.
                dbc.close();
            }
        }

        public void processVersionConfiguration()
            throws Exception
        {
            // Stored in the trx_id column of each row inserted in this run.
            trxId = "VPVersionConfiguration defaults";
            pid = CommonHelperUtils.getCurrentPid( dbc );
            siteNum = CommonHelperUtils.getSiteNumIfExists( dbc );
            userKey = CommonHelperUtils.getAdminUserKey( dbc );

            long key = -1;
            Class clazz = null;
            Class ivpvoClazz = null;

            try
            {
                // If the interface cannot be loaded, any exception ends the method before a row is
                // written, leaving the table untouched.
                ivpvoClazz = Class.forName( "com.allevia.compatibility.client.IVPVersionObject" );
            }
            catch ( Exception e2 )
            {
                return;
            }

            // Scans type codes 1 through 999.
            for ( short type = 1; type < 1000; ++type )
            {
                String className;
                // Three types use fixed class names instead of DataTypeMapper; e.g. when type
                // equals IObjectTypes.CHECKLIST, the class loaded is
                // com.allevia.compatibility.client.ChecklistDefinition.
                if ( type == IObjectTypes.CHECKLIST )
                    className = "ChecklistDefinition";
                else if ( type == IObjectTypes.MESSAGE_PACK )
                    className = "DsMessages";
                else if ( type == IObjectTypes.PROCESS_BOM )
                    className = "ProcessBillOfMaterials";
                else
                    className = DataTypeMapper.getClassNameByType( type );

                // An empty mapped name means the code has no class, so the type is skipped.
                if ( className.equals( "" ) )
                {
                    continue;
                }

                try
                {
                    // Only classes in the compatibility client package are considered; any other
                    // type falls into the catch and is skipped.
                    clazz = Class.forName( "com.allevia.compatibility.client." + className );
                }
                catch ( ClassNotFoundException cex )
                {
                    // no client class for this type
                    continue;
                }

                //Only register types implementing IVPVersionObject
                if ( ivpvoClazz.isAssignableFrom( clazz ) )
                {
                    // Existence is checked by name only, so any row already carrying this class
                    // name, whatever its object_type, blocks a new insert.
                    if ( !versionConfigExists( className ) )
                    {
                        key = insertVPVersionConfiguration( className, type, "Default VPVersion Configuration" );
                    }
                }
            }
        }

        /**
         * Reads only the first matching row and returns true only when its key is above zero, so
         * no rows, or a key of 0 or less, counts as absent.
         */
        private boolean versionConfigExists( String className )
            throws Exception
        {
            boolean rc = false;
            StringBuffer buf = new StringBuffer( 256 );
            buf.append( "select vpversion_config_key from VPVERSION_CONFIG where vpversion_config_name = '" );
            buf.append( className );
            buf.append( "'" );

            String testSql = buf.toString();

            ResultSet rs = dbc.executeQuery( testSql );
            long myKey = -1;
            if ( rs.next() )
                myKey = rs.getLong( 1 );
            if ( myKey > 0 )
            {
                rc = true;
            }

            DBExecute.closeResultSet( rs );
            return rc;
        }

        /**
         * Creator and modifier both get userKey, the insert and update pid both get pid, and both
         * timestamps use database time, getdate() on SQL Server and sysdate otherwise.
         */
        private long insertVPVersionConfiguration( String shortName, short type, String description )
            throws Exception
        {
            // Generate the key
            long key = getBuildtimeKey();
            // The twelve columns listed here must stay in the same order as the twelve values
            // appended below.
            StringBuffer buf = new StringBuffer( "INSERT INTO VPVERSION_CONFIG(vpversion_config_key, site_num, vpversion_config_name, " );

            buf.append( "object_type,  " );

            buf.append( "creator_key, creation_time, last_modifier_key, last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id, description)" );
            buf.append( "values (" );
            buf.append( key );
            buf.append( ", " );
            buf.append( siteNum );
            buf.append( ", " );
            buf.append( "'" );
            buf.append( shortName );
            buf.append( "'" );
            buf.append( ", " );
            buf.append( type );
            buf.append( ", " );
            buf.append( userKey );
            buf.append( ", " );
            buf.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
            buf.append( ", " );
            buf.append( userKey );
            buf.append( ", " );
            buf.append( dbc.isSQLServer() ? "getdate()" : "sysdate" );
            buf.append( ", " );
            buf.append( pid );
            buf.append( ", " );
            buf.append( pid );
            buf.append( ", " );
            buf.append( "'" );
            buf.append( trxId );
            buf.append( "'" );
            buf.append( ", " );
            buf.append( "'" );
            buf.append( description );
            buf.append( "')" );

            String sql = buf.toString();

            dbc.execute( sql );

            return key;
        }

        /**
         * Increments row 1 of ALLEVIA_SEQUENCE and then reads it back, so the update must come
         * first for the returned key to be the new value; e.g. 500 becomes 501 and 501 is
         * returned.
         */
        private long getBuildtimeKey()
            throws Exception
        {
            long key = -1;

            dbc.execute( "update ALLEVIA_SEQUENCE set sequence_number = sequence_number + 1 where seq_num_id = 1" );

            ResultSet rs = dbc.executeQuery( "select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1" );

            if ( rs.next() )
                key = rs.getLong( 1 );

            DBExecute.closeResultSet( rs );

            // If row seq_num_id = 1 is missing, rs.next() is false and key stays -1, so this
            // throws instead of letting an insert use -1.
            if ( key < 0 )
                throw new Exception( "Failed to increment buildtime sequence." );

            return key;
        }

    }

}
