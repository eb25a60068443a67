/*
 * Drops a stored procedure by name and ignores any SQLException, for instance when the procedure
 * does not exist.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.active.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

import java.sql.SQLException;

public class DBSP extends CommandFileHelper
{

    public void dropProcedure(String procedureName)
      throws Exception
    {
        try
        {
            dbc.execute( "DROP PROCEDURE " + procedureName );
        }
        catch (SQLException e) {}
    }
} // end DBSP
