/*
 * Post-initialization steps run on the dbc connection inherited from CommandFileHelper. After the
 * command script it calls PTR26920.markResolved. Its other methods create audit tables for the
 * static audit series, reject over-long table names, and fill unit-of-measure, locale and
 * conversion data through the default-data classes.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.AddNewLocale;
import com.allevia.plantops.admin.dcfScripts.LocaleDefaults;
import com.allevia.plantops.admin.dcfScripts.PTR26920;
import com.allevia.plantops.admin.dcfScripts.UOMConversionDefaults;
import com.allevia.plantops.admin.dcfScripts.UnitOfMeasureDefaults;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * description Perform DB special operations 
 * after DB Initialization step.
 */
public class DBPostInit extends CommandFileHelper
{   
    public void postCommandScript() throws Exception
	{
		super.postCommandScript();
		PTR26920.markResolved(dbc);       
	}   

    public void createStaticAuditTables() throws Exception
    {   
        new CreateStaticAuditTables( dbc ).process();                   
    }    
    
    /**
     * Checks table names joined to XFR_SCHEMA_OBJECT with SQL Server's len(). Audited tables
     * (audit_type > 0) may have at most 24 characters, and unaudited ones with an xfr_action at
     * most 26. A 25-character name passes in the second case but fails in the first. Any returned
     * row throws.
     */
    public void checkTableNameLength() throws Exception
	{
		int result = 0;
		StringBuffer sql = new StringBuffer(2048);
		sql.append("select TABLE_NAME, len( TABLE_NAME ) as tableNameLength ");
		sql.append("from INFORMATION_SCHEMA.TABLES ");
		sql.append("join XFR_SCHEMA_OBJECT ");
		sql.append("on INFORMATION_SCHEMA.TABLES.TABLE_NAME = XFR_SCHEMA_OBJECT.object_name ");
		sql.append("where XFR_SCHEMA_OBJECT.audit_type > 0 ");
		sql.append("and len( TABLE_NAME ) > 24 ");
		sql.append("union all ");
		sql.append("select TABLE_NAME, len( TABLE_NAME ) as tableNameLength ");
		sql.append("from INFORMATION_SCHEMA.TABLES ");
		sql.append("join XFR_SCHEMA_OBJECT ");
		sql.append("on INFORMATION_SCHEMA.TABLES.TABLE_NAME = XFR_SCHEMA_OBJECT.object_name ");
		sql.append("where XFR_SCHEMA_OBJECT.audit_type = 0 ");
		sql.append("and XFR_SCHEMA_OBJECT.xfr_action is not null ");
		sql.append("and len( TABLE_NAME ) > 26");

		ResultSet rs = dbc.executeQuery(sql.toString());
		if( rs.next() )
		{
			result = 1;
		}
		DBExecute.closeResultSet(rs);
		
		if( result == 1 )
		{
			throw new Exception("Long Tablenames Exist.");
		}
	}    

    /**
     * Per-table step for STATIC_AUDIT_TABLE_SERIES: calls the dsCreateAuditTable stored procedure
     * with the table name, then IGNORED as the second argument.
     */
    class CreateStaticAuditTables extends SqlRuntimeTableUtils                          
    {                       
        CreateStaticAuditTables(DBConnectionAdmin dbc)  throws SQLException, Exception
        {                            
            super(dbc, STATIC_AUDIT_TABLE_SERIES); 
        }                

        protected void processTable(DBConnectionAdmin dbc, String tableName) 
            throws SQLException, Exception
        {
            /* Create Audit Table */
            dbc.addParameter("VARCHAR", tableName);  
            dbc.addParameter("VARCHAR", "IGNORED");   
            dbc.executeStoredProc(null, "dsCreateAuditTable");                       
            // Parameters build up on dbc, so they are cleared after each call before the next
            // table adds its own.
            dbc.clearParameters();                          
        }   
    }

	/**
	* Populate  Unit of Measure schema and data
	*/
	public void populateUnitOfMeasure() throws Exception 
	{
		UnitOfMeasureDefaults uom = new UnitOfMeasureDefaults( dbc );
		uom.populate();
	}

	/**
	* Populate Locale schema and data
	*/
	public void populateLocale() throws Exception
	{
		LocaleDefaults locale = new LocaleDefaults( dbc );
		locale.populate();
		// Runs after LocaleDefaults.populate; populate and populateForVariant are called in that
		// order.
		AddNewLocale addLocale = new AddNewLocale( dbc );
		addLocale.populate();
		addLocale.populateForVariant();
	}

	/**
	* Populate unit of measure conversion data.
	*/
	public void populateUOMConversion() throws Exception
	{
		UOMConversionDefaults uomConversion = new UOMConversionDefaults ( dbc );
		uomConversion.populate();
	}	
}
