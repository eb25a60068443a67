/*
 * Rebuilds one table by renaming it aside, recreating it empty in its old tablespace and copying
 * its rows back in object_key, site_num order. The work runs in a fixed order: indexes and
 * constraints are dropped, the create statement is captured, the table is renamed to a TMP_ name,
 * the new table is created, rows are inserted, the temporary table is dropped and the indexes are
 * rebuilt. processOneTable runs this for a single named table.
 */
package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

import java.sql.SQLException;

public class ReorganizeUDATables
    extends OracleRuntimeTableUtils
{


    public ReorganizeUDATables( DBConnectionAdmin aDbc )
        throws SQLException,
               Exception
    {
        super( aDbc, UDA_TABLE_SERIES );

    } // end c'tor

    public void processOneTable( String tableName )
        throws SQLException,
               Exception
    {
        // processTable is handed the result of dbc.dup() rather than dbc itself.
        DBConnectionAdmin tempDBC = dbc.dup();
        processTable( tempDBC, tableName );

    } // end processOneTable()

    @Override
    protected void processTable( DBConnectionAdmin tempDBC, String tableName )
        throws SQLException,
               Exception
    {

        // The first four characters are stripped, so "UDA_PUMP" gives objectName "PUMP" and
        // tmpTableName "TMP_PUMP"; a name shorter than four characters makes substring throw.
        String objectName = tableName.substring( 4 );
        String tmpTableName = "TMP_" + objectName;



        String[] tablespace = getTablespacesForUDATable( tempDBC, objectName );

        String tablespaceName = tablespace[0];   // get the table's existing tablespace;  save it
        String indexSpace = tablespace[1];


        CommonHelperUtils.dropIndexesAndConstraints( tempDBC, logger, tableName );

        // Captured before the rename, while tableName still names the original table.
        String miLOVCreate = getCreateTableStatement( tempDBC, tableName );

        miLOVCreate += " tablespace " + tablespaceName;

        String realCreate = tmt.replace( miLOVCreate );

        // The rename frees tableName so realCreate can create the new table under the same name.
        tempDBC.execute( "alter table " + tableName + " rename to " + tmpTableName );

        logger.logDebug( StackTrace.make( this ), realCreate );
        tempDBC.execute( realCreate );

        String commaDelimitedTableColumns = getTableColumns( tempDBC, tableName );


        String insertCommand =
            "INSERT INTO " + tableName + "( " + commaDelimitedTableColumns + " ) " +
            "SELECT " + commaDelimitedTableColumns +
            " FROM " + tmpTableName + " order by object_key, site_num";

        logger.logDebug( StackTrace.make( this ), insertCommand );
        tempDBC.execute( insertCommand );

        // Reached only if the insert succeeded; an exception earlier leaves the TMP_ table holding
        // the data.
        tempDBC.execute( "drop table " + tmpTableName );

        rebuildUDATableIndexes( tempDBC, objectName, tableName );

    } // end processTable()


} // end ReorganizeUDATables
