/*
 * Adds a nullable bigint route_key column to the table named DC_PREFIX plus each DCS name that
 * getExistedDCSNames returns. A separate method does the same for DA_PREFIX tables. Both methods
 * work on a connection obtained from super.dbc.dup() and queue each alter as a batch statement.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.Migrate81088109Base;

import java.util.ArrayList;

public class Migrate81088109
extends Migrate81088109Base
{
    public void	insertDCIRouteKeyColumn( )
    throws Exception
    {
        ArrayList dcsNames = getExistedDCSNames();

        DBConnectionAdmin dbc = super.dbc.dup();

        for (int i = 0; i < dcsNames.size(); i++) {
            StringBuffer cmdStr = new StringBuffer( 256 );
            cmdStr.append( "alter table " );
            cmdStr.append( Migrate81088109Base.DC_PREFIX );
            cmdStr.append( dcsNames.get( i ) );
            cmdStr.append( " add route_key bigint null" );
            dbc.batchUpdateStmt(cmdStr.toString());

            // The batch runs inside the loop, so each alter executes before the next one is
            // queued. An empty name list issues no statements.
            DBExecute.executeBatchStmts(dbc);
        }
    }

    public void	insertDCIAuditRouteKeyColumn( )
    throws Exception
    {
        ArrayList dcsNames = getExistedDCSNames();

        DBConnectionAdmin dbc = super.dbc.dup();

        for (int i = 0; i < dcsNames.size(); i++) {
            StringBuffer cmdStr = new StringBuffer( 256 );
            cmdStr.append( "alter table " );
            cmdStr.append( Migrate81088109Base.DA_PREFIX );
            cmdStr.append( dcsNames.get( i ) );
            cmdStr.append( " add route_key bigint null" );
            dbc.batchUpdateStmt(cmdStr.toString());

            // Same per-table execution as the DC_PREFIX loop above.
            DBExecute.executeBatchStmts(dbc);
        }
    }
}
