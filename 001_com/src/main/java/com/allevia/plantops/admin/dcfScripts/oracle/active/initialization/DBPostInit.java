/*
 * After the command script runs, rejects the schema if qualifying tables have names that are too
 * long, and only then records the resolved mark. The populate methods each delegate to a default
 * loader that works on the same connection.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.active.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.AddNewLocale;
import com.allevia.plantops.admin.dcfScripts.LocaleDefaults;
import com.allevia.plantops.admin.dcfScripts.PTR26920;
import com.allevia.plantops.admin.dcfScripts.UOMConversionDefaults;
import com.allevia.plantops.admin.dcfScripts.UnitOfMeasureDefaults;

import java.sql.ResultSet;

public class DBPostInit
    extends CommandFileHelper
{

    @Override
    public void postCommandScript()
        throws Exception
    {
        super.postCommandScript();
        // Runs before markResolved, so an exception here stops the mark from being recorded.
        checkTableNameLength();
        PTR26920.markResolved( dbc );

    } // end postCommandScript()

    private void checkTableNameLength()
        throws Exception
    {
        boolean flg = false;

        StringBuffer stmt = new StringBuffer( 2048 );

        // Two branches: tables with audit_type above 0 are flagged above 24 characters, and tables
        // with audit_type 0 and a non-null xfr_action are flagged above 26. A 25-character name is
        // therefore flagged only in the first case.
        stmt.append( "select table_name, length( table_name ) as tableNameLength " );
        stmt.append( "from USER_TABLES " );
        stmt.append( "join XFR_SCHEMA_OBJECT " );
        stmt.append( "  on USER_TABLES.table_name = XFR_SCHEMA_OBJECT.object_name " );
        stmt.append( "where XFR_SCHEMA_OBJECT.audit_type > 0 " );
        stmt.append( "  and length( table_name ) > 24 " );
        stmt.append( "union all " );
        stmt.append( "select table_name, length( table_name ) as tableNameLength " );
        stmt.append( "from USER_TABLES " );
        stmt.append( "join XFR_SCHEMA_OBJECT " );
        stmt.append( "  on USER_TABLES.table_name = XFR_SCHEMA_OBJECT.object_name " );
        stmt.append( "where XFR_SCHEMA_OBJECT.audit_type = 0 " );
        stmt.append( "  and XFR_SCHEMA_OBJECT.xfr_action is not null " );
        stmt.append( "  and length( table_name ) > 26 " );

        ResultSet rs = dbc.executeQuery( stmt.toString() );


        // A single returned row is enough to fail; the message does not name the offending tables.
        if ( rs.next() )
            flg = true;

        DBExecute.closeResultSet( rs );
        rs = null;


        if ( flg == true )
            throw new Exception( "Long Tablenames Exist.");

    } // end checkTableNameLength()


    public void populateUnitOfMeasure()
        throws Exception
    {
        new UnitOfMeasureDefaults( dbc ).populate();
    }

    public void populateLocale()
        throws Exception
    {
        // Base locales load first, then AddNewLocale adds its rows and then its variant rows.
        new LocaleDefaults( dbc ).populate();
        AddNewLocale newLocales = new AddNewLocale( dbc );
        newLocales.populate();
        newLocales.populateForVariant();
    } // end populateLocale()

    public void populateUOMConversion()
        throws Exception
    {
        new UOMConversionDefaults( dbc ).populate();
    }


} // end DBPostInit
