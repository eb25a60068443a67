/*
 * migrateLastModifierKey converts last_modifier_key to bigint in two stages. It first processes
 * the tables of the UDA table series, then the audit tables of runtime auditable tables whose
 * names start with UDA_. For each table, the inner classes override processTable to drop that
 * table's indexes and constraints before calling alterColumnToBigInt. A SQLException from the
 * alter is swallowed; other exceptions propagate.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;
import com.allevia.plantops.admin.dcfScripts.oracle.OracleRuntimeTableUtils;

import java.sql.SQLException;

public class Migrate61206121 extends CommandFileHelper {
    
    /**
     * Migrate audit & UDA columns to bigint for last_modifier_key
     * 
     * @throws SQLException
     * @throws Exception
     */
    public void migrateLastModifierKey() throws SQLException, Exception
    {
        // The UDA tables themselves are processed before their runtime audit tables.
        MigrateUDATables_last_modified_key mrt1 = new MigrateUDATables_last_modified_key(dbc);
        mrt1.process();

        MigrateRuntimeUDATables_last_modified_key mrt2 = new MigrateRuntimeUDATables_last_modified_key(dbc);
        mrt2.process();
    }

    /**
     * Alters last_modifier_key to bigint in the audit tables of the UDA_ tables.
     */
    class MigrateRuntimeUDATables_last_modified_key extends OracleRuntimeTableUtils
    {
        public MigrateRuntimeUDATables_last_modified_key( DBConnectionAdmin dbc )
            throws SQLException, Exception
        {
            super( dbc, RUNTIME_AUDITABLE_TABLE_SERIES );
        }

        @Override
        protected void processTable( DBConnectionAdmin dbc, String table )
            throws SQLException, Exception
        {
            String    auditTable;

            auditTable = getAuditTableName( table );

            // A table is skipped when it has no audit table or its name lacks the UDA_ prefix. For
            // example, UDA_LOT with an audit table is processed, while LOT is skipped.
            if ((auditTable == null) || (! table.startsWith( "UDA_" )))
            {
                return;
            }

            // Indexes and constraints are dropped before the alter, and they stay dropped even if
            // the alter then fails.
            CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, auditTable);

            try
            {
                // Only a SQLException is caught, so processTable returns normally in that case.
                alterColumnToBigInt( dbc, auditTable, "last_modifier_key" );
            }
            catch ( SQLException ex )
            {
                // Ignored.
            }
        }
    }

    /**
     * Alters last_modifier_key to bigint in the UDA tables.
     */
    public class MigrateUDATables_last_modified_key extends OracleRuntimeTableUtils
    {
        public MigrateUDATables_last_modified_key( DBConnectionAdmin dbc )
            throws SQLException, Exception
        {
            super( dbc, UDA_TABLE_SERIES );
        }

        @Override
        protected void processTable( DBConnectionAdmin dbc, String table )
            throws SQLException, Exception
        {
            // The same drop-then-alter order applies here, directly on each UDA table and not on
            // its audit table.
            CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, table );

            try
            {
                alterColumnToBigInt( dbc, table, "last_modifier_key" );
            }
            catch ( SQLException ex )
            {
                // Ignored.
            }
        }
    }
}
