/*
 * Builds a plain-text report of a SQL Server or Oracle database's schema and configuration and
 * writes it to a file. main opens the output file and hands it to the constructor, which parses
 * the arguments, opens an admin connection and rejects other vendors; print() then runs every
 * section in a fixed order, and close() flushes the writer. Each section writes a banner and then
 * either one pre-joined string per row from a catalog query, or a header and rows through
 * genericRsWrite. The vendor code held in dbUrl picks the SQL dialect for each query. Some
 * sections ignore query failures, while the rest stop the whole report.
 */
package com.allevia.plantops.dbscripting;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBURL;
import com.allevia.plantops.admin.dcfScripts.UDTVResult;
import com.allevia.plantops.admin.dcfScripts.UserDefinedTableValidator;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Iterator;

/**
 * Holds one connection and one writer for its whole life, so a single instance produces one
 * report; the section methods share both and must run after the constructor has finished.
 */
public class PrintSchemaReport {

    
    /**
     * Set once by decodeDBURL; every vendor branch in the section methods reads its vendor code.
     */
    private DBURL dbUrl = null;
    /**
     * Admin connection opened by setupDBConnection and shared by every query and by each
     * UserDefinedTableValidator created in the validation sections.
     */
    private DBConnectionAdmin dbc;
    /**
     * Taken from args[0] by decodeDatabaseUsageType and used only when opening the connection.
     */
    private int dbUsageType;
    
    /**
     * Wraps the caller's FileWriter; every section writes through it, and only printBanner and
     * close flush it.
     */
    private BufferedWriter bw;
    
    
    /**
     * Arguments are read by position: args[0] is the usage type, args[1] the database URL and
     * args[2] an optional port; any further arguments are ignored.
     */
    public PrintSchemaReport(String[] args, FileWriter fw) throws Exception {
        // The writer is wrapped before any argument is checked, so it exists even when the
        // constructor throws.
        bw= new BufferedWriter(fw);

        if ((args == null) || (args.length < 2)) {
            usage();
            throw new Exception("not enough arguments specified.");
        }

        String portStr = null;

        if ((args == null) || (args.length < 2)) {
            usage();
            throw new Exception("not enough arguments specified.");
        }
        
        // Steps run in the order usage type, URL, connection, vendor check, because
        // setupDBConnection needs both dbUsageType and dbUrl already set.
        this.decodeDatabaseUsageType(args[0]);

        // With exactly two arguments portStr stays null, and decodeDBURL then passes its -1
        // default to DBURL.
        if (args.length > 2)
            portStr = args[2];
            
        this.decodeDBURL(args[1], portStr);
        // The connection is opened before the vendor test below, so an unsupported vendor is only
        // rejected after connecting.
        this.setupDBConnection();
        
        // vendor codes: 11 = MS SQL Server, 10 = Oracle
        if ((dbUrl.getVendorCode() != IDBConfigConstants.SQL_SERVER_DB_VENDOR) && (dbUrl.getVendorCode() != IDBConfigConstants.ORACLE_DB_VENDOR))
            throw new Exception("unsupported db vendor");
        
 
    }
    
    /**
     * Printed before each argument error is thrown, so a bad command line shows the accepted forms
     * on standard output.
     */
    private void usage() {
        System.out.println("PrintSchemaReport active|historical dbURL [port]");
        System.out.println("  where dbURL is one of the following:");
        System.out.println("    oracle:thin:host:SID:user:pwd");
        System.out.println("    oracle:oci8:TNSName:user:pwd");
        System.out.println("    sql:type4:host:db:user:pwd");
        System.out.println("    db2:type2:alias:user:pwd");        
    }
    
    /**
     * Matching ignores case, so "Active" or "HISTORICAL" are accepted; any other value, including
     * an empty string, prints usage and throws.
     */
    private void decodeDatabaseUsageType(String arg) throws Exception {
        if (arg.equalsIgnoreCase("active"))
            dbUsageType = IDBConfigConstants.DB_ACTIVE;
        else if (arg.equalsIgnoreCase("historical"))
            dbUsageType = IDBConfigConstants.DB_HISTORICAL;
        else {
            usage();
            throw new Exception("incorrect database usage type: " + arg);
        }
    }
    
    /**
     * Turns the URL text and optional port text into dbUrl; a parse failure in either prints usage
     * before the exception leaves.
     */
    private void decodeDBURL(String urlStr, String portStr) throws Exception
    {
        // -1 is the port value DBURL receives when no port argument was given.
        Integer defaultPort = new Integer(-1);
        
        if (portStr != null)
        {
            try
            {
                // For example "1433" becomes 1433, while "14a3" or " 1433" throw
                // NumberFormatException and end in the usage message.
                defaultPort = Integer.valueOf (portStr);
            }
            catch (NumberFormatException e)
            {
                usage();
                throw new Exception("unable to parse port number: " + portStr);
            }
        }
        
        try
        {
            // Any exception from DBURL is rethrown unchanged after usage is shown, so the caller
            // sees the original message.
            dbUrl = new DBURL (urlStr, defaultPort);
        }
        catch (Exception e)
        {
            usage();
            throw e;
        }
    }
    
    /**
     * Needs dbUsageType and dbUrl to be set first, which the constructor's call order ensures.
     */
    private void setupDBConnection() throws Exception {
        dbc = DBConnectionFactory.openAdminConnection(dbUsageType, dbUrl);     
    }
    
    /**
     * Writes a border line, the title and another border, then flushes, so everything written up
     * to each banner reaches the file even if a later section throws and main exits without
     * calling close.
     */
    public void printBanner(String bannerStr) throws Exception {
        String borderStr = "+============================================================";
        bw.write(borderStr);
        bw.newLine();
        bw.write(bannerStr);
        bw.newLine();
        bw.write(borderStr);
        bw.newLine();
        bw.flush();
    }
    
    /**
     * Lists the columns of base tables whose names appear in XFR_SCHEMA_OBJECT, one line per
     * column, sorted by table and then column.
     */
    public void printXSOTableColumns() throws Exception {
        Object o = null;
        String qry = null;
        this.printBanner("XSO Table and Column Definitions");
                
        // The constructor accepts only these two vendor codes, so one branch always sets qry for a
        // constructed instance.
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            // SQL Server's + yields null when any operand is null under default settings, so the
            // length, precision and scale are wrapped in isnull and cast to text; a VARCHAR(20)
            // column gives a line like "T, C, YES, varchar, 20, 0, 0".
            qry = "select c.TABLE_NAME + ', ' + c.COLUMN_NAME + ', ' + c.IS_NULLABLE + ', ' + c.DATA_TYPE + ', ' + " +
                  "cast(isnull(c.CHARACTER_MAXIMUM_LENGTH, '0') as varchar(12)) + ', ' + " +
                  "cast(isnull(c.NUMERIC_PRECISION, '0') as varchar(12)) + ', ' + " +
                  "cast(isnull(c.NUMERIC_SCALE, '0') as varchar(12)) " +
                  "from INFORMATION_SCHEMA.COLUMNS c " +                  
                  "join INFORMATION_SCHEMA.TABLES t on c.TABLE_NAME = t.TABLE_NAME " +
                  "and t.TABLE_TYPE = 'BASE TABLE' " +
                  "join XFR_SCHEMA_OBJECT xso on t.TABLE_NAME = xso.object_name " +
                  "order by c.TABLE_NAME, c.COLUMN_NAME";
                  
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            // Oracle's || treats null as an empty string, so missing parts leave empty fields, for
            // example "T, C, VARCHAR2, 20, , , Y"; the field order also differs from SQL Server,
            // with the nullable flag last.
            qry = "select " +
                  "c.TABLE_NAME || ', ' || " +
                  "c.COLUMN_NAME || ', ' || " +
                  "c.DATA_TYPE || ', ' || " +
                  "c.DATA_LENGTH || ', ' || " +
                  "c.DATA_PRECISION || ', ' || " +
                  "c.DATA_SCALE || ', ' || " +
                  "c.NULLABLE " +
                  "from USER_TAB_COLUMNS c join USER_TABLES t on c.TABLE_NAME = t.TABLE_NAME " +
                  "join XFR_SCHEMA_OBJECT xso on t.TABLE_NAME = xso.object_name " +
                  "order by c.TABLE_NAME, c.COLUMN_NAME ";
        }
        
        // The query returns one concatenated column per row, so only column 1 is read and no
        // header line is written.
        ResultSet rs = dbc.executeQuery(qry);
        while (rs.next())
        {
            bw.write(rs.getString(1));
            bw.newLine();
        }        
    }
    
    /**
     * Lists columns of base tables whose names are absent from XFR_SCHEMA_OBJECT, so together with
     * printXSOTableColumns each base table appears in exactly one of the two sections.
     */
    public void printOtherTableColumns() throws Exception {
        Object o = null;
        String qry = null;
        this.printBanner("Other Table and Column Definitions");
                
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            // Same output format as printXSOTableColumns; the NOT IN subquery matches nothing if
            // any object_name is null, in which case this section lists no tables.
            qry = "select c.TABLE_NAME + ', ' + c.COLUMN_NAME + ', ' + c.IS_NULLABLE + ', ' + c.DATA_TYPE + ', ' + " +
                  "cast(isnull(c.CHARACTER_MAXIMUM_LENGTH, '0') as varchar(12)) + ', ' + " +
                  "cast(isnull(c.NUMERIC_PRECISION, '0') as varchar(12)) + ', ' + " +
                  "cast(isnull(c.NUMERIC_SCALE, '0') as varchar(12)) " +
                  "from INFORMATION_SCHEMA.COLUMNS c " +                  
                  "join INFORMATION_SCHEMA.TABLES t on c.TABLE_NAME = t.TABLE_NAME " +
                  "and t.TABLE_TYPE = 'BASE TABLE' " +
                  "where t.TABLE_NAME not in (select object_name from XFR_SCHEMA_OBJECT) " +
                  "order by c.TABLE_NAME, c.COLUMN_NAME";
                  
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            qry = "select " +
                  "c.TABLE_NAME || ', ' || " +
                  "c.COLUMN_NAME || ', ' || " +
                  "c.DATA_TYPE || ', ' || " +
                  "c.DATA_LENGTH || ', ' || " +
                  "c.DATA_PRECISION || ', ' || " +
                  "c.DATA_SCALE || ', ' || " +
                  "c.NULLABLE " +
                  "from USER_TAB_COLUMNS c join USER_TABLES t on c.TABLE_NAME = t.TABLE_NAME " +
                  "where t.TABLE_NAME not in (select object_name from XFR_SCHEMA_OBJECT) " +
                  "order by c.TABLE_NAME, c.COLUMN_NAME";
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        while (rs.next())
        {
            bw.write(rs.getString(1));
            bw.newLine();
        }            
    }
    
    /**
     * Lists view columns in the same line formats the table sections use for each vendor.
     */
    public void printViewColumns() throws Exception {
        Object o = null;
        String qry = null;
        this.printBanner("View Definitions");
                
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            // Any TABLE_TYPE other than 'BASE TABLE' counts here, so these rows come from views.
            qry = "select c.TABLE_NAME + ', ' + c.COLUMN_NAME + ', ' + c.IS_NULLABLE + ', ' + c.DATA_TYPE + ', ' + " +
                  "cast(isnull(c.CHARACTER_MAXIMUM_LENGTH, '0') as varchar(12)) + ', ' + " +
                  "cast(isnull(c.NUMERIC_PRECISION, '0') as varchar(12)) + ', ' + " +
                  "cast(isnull(c.NUMERIC_SCALE, '0') as varchar(12)) " +
                  "from INFORMATION_SCHEMA.COLUMNS c " +                  
                  "join INFORMATION_SCHEMA.TABLES t on c.TABLE_NAME = t.TABLE_NAME " +
                  "and t.TABLE_TYPE <> 'BASE TABLE' " +
                  "order by c.TABLE_NAME, c.COLUMN_NAME";
                  
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            // Oracle views are found by joining the column catalog to USER_VIEWS on the view name.
            qry = "select " +
                  "c.TABLE_NAME || ', ' || " +
                  "c.COLUMN_NAME || ', ' || " +
                  "c.DATA_TYPE || ', ' || " +
                  "c.DATA_LENGTH || ', ' || " +
                  "c.DATA_PRECISION || ', ' || " +
                  "c.DATA_SCALE || ', ' || " +
                  "c.NULLABLE " +
                  "from USER_TAB_COLUMNS c join USER_VIEWS v on c.TABLE_NAME = v.VIEW_NAME " +
                  "order by c.TABLE_NAME, c.COLUMN_NAME";
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        while (rs.next())
        {
            bw.write(rs.getString(1));
            bw.newLine();
        }        
        
    }
    
    /**
     * Writes one "table, column, constraint" line per column used by a constraint, grouped by
     * table and constraint.
     */
    public void printConstraintInfo() throws Exception {
        Object o = null;
        String qry = null;
        this.printBanner("Constraint Definitions");
                
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            // The join to COLUMNS only supplies ORDINAL_POSITION for the ordering; all kinds of
            // constraint are included on SQL Server.
            qry = "select ccu.TABLE_NAME + ', ' + ccu.COLUMN_NAME + ', ' + ccu.CONSTRAINT_NAME from " +
                  "INFORMATION_SCHEMA.CONSTRAINT_COLUMN_USAGE ccu inner join INFORMATION_SCHEMA.COLUMNS c " + 
                  "on ccu.TABLE_NAME = c.TABLE_NAME and ccu.COLUMN_NAME = c.COLUMN_NAME " +
                  "order by c.TABLE_NAME, ccu.CONSTRAINT_NAME, c.ORDINAL_POSITION";
            
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            // Limited to primary key, unique and foreign key constraints ('P', 'U', 'R'), so
            // Oracle check constraints are left out; POSITION orders key columns within each
            // constraint.
            qry = "select ucc.TABLE_NAME || ', ' || ucc.COLUMN_NAME || ', ' || ucc.CONSTRAINT_NAME " +
                  "from USER_CONS_COLUMNS ucc, USER_CONSTRAINTS uc where ucc.CONSTRAINT_NAME = " +
                  "uc.CONSTRAINT_NAME and uc.CONSTRAINT_TYPE in ( 'P', 'U', 'R' )" +
                  "order by ucc.TABLE_NAME, ucc.CONSTRAINT_NAME, ucc.POSITION";
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        while (rs.next())
        {
            bw.write(rs.getString(1));
            bw.newLine();
        }        
    }
    
    /**
     * Writes one line per index column, grouped by table and index in key order.
     */
    public void printIndexes() throws Exception {
        Object o = null;
        String qry = null;
        this.printBanner("Index Definitions");
                
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            // Reads the older sysindexkeys and sysindexes catalogs, keeps only base tables, drops
            // statistics entries through indexproperty, and casts keyno to text so it can be
            // joined with +; a two-column index thus yields lines ending in ", 1" and ", 2".
            qry = "select object_name(sik.id) + ', ' + " +
                  "si.name + ', ' + " +
                  "col_name(sik.id, sik.colid) + ', ' + cast(sik.keyno as nvarchar) " +
                  "from sysindexkeys sik " +
                  "join INFORMATION_SCHEMA.TABLES t on object_name(id) = t.TABLE_NAME " +
                  "and t.TABLE_TYPE = 'BASE TABLE' " +
                  "join sysindexes si on sik.id = si.id and sik.indid = si.indid " +
                  "where indexproperty( sik.id, si.name, 'IsStatistics' ) = 0 " + 
                  "order by object_name(sik.id), si.name, sik.keyno";
                  
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            // Oracle output has no key position field; COLUMN_POSITION is used only for ordering.
            qry = "select TABLE_NAME || ', ' || INDEX_NAME || ', ' || COLUMN_NAME " +
                  "from USER_IND_COLUMNS order by TABLE_NAME, INDEX_NAME, COLUMN_POSITION";
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        while (rs.next())
        {
            bw.write(rs.getString(1));
            bw.newLine();
        }        
    }    
    
    /**
     * Dumps XFR_SCHEMA_OBJECT with every column the table has, so the header and field count
     * follow the table's current definition.
     */
    private void printDBConstXfrSchemaObject() throws Exception {
        Object o = null;
        String qry = null;
        String table_name = "XFR_SCHEMA_OBJECT";
        String query_items = "*";
        String order_items = "object_name";
        
        this.printBanner("DBConst: " + table_name);
                
        if ((dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR) || (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR))
        {
            // Both vendors share one query text, giving for example "select * from
            // XFR_SCHEMA_OBJECT order by object_name".
            qry = "select " + query_items + " from " + table_name + " order by " + order_items;                
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        this.genericRsWrite(rs);
    }    
    
    /**
     * Dumps XFR_MIGRATE_SCHEMA in full, ordered by its key column.
     */
    private void printDBConstXfrMigrateSchema() throws Exception {
        Object o = null;
        String qry = null;
        String table_name = "XFR_MIGRATE_SCHEMA";
        String query_items = "*";
        String order_items = "xfr_migrate_schema_key";
        
        this.printBanner("DBConst: " + table_name);
                
        if ((dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR) || (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR))
        {
            qry = "select " + query_items + " from " + table_name + " order by " + order_items;                
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        this.genericRsWrite(rs);
    }    

    /**
     * Dumps only the class-to-table name pairs, ordered by class name.
     */
    private void printDBConstClassTableMap() throws Exception {
        Object o = null;
        String qry = null;
        String table_name = "CLASS_TABLE_MAP";
        String query_items = "class_name, db_table_name";
        String order_items = "class_name";
        
        this.printBanner("DBConst: " + table_name);
                
        if ((dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR) || (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR))
        {
            qry = "select " + query_items + " from " + table_name + " order by " + order_items;                
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        this.genericRsWrite(rs);
    }            

    /**
     * order by 1 sorts on the first selected column, ds_table.
     */
    private void printDBConstSchemaVersion() throws Exception {
        Object o = null;
        String qry = null;
        String table_name = "SCHEMA_VERSION";
        String query_items = "ds_table , revision_level";
        String order_items = "1";
        
        this.printBanner("DBConst: " + table_name);
                
        if ((dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR) || (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR))
        {
            // Only the three listed ds_table rows are printed; if none exist the section holds
            // just the header line.
            qry = "select " + query_items + " from " + table_name + " where ds_table in ( 'SCHEMA_MINOR_VERSION', 'SCHEMA_VERSION', 'PlantOps' ) order by " + order_items;                
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        this.genericRsWrite(rs);
    }            

    /**
     * Dumps the data type to class name pairs, ordered by data type.
     */
    private void printDBConstDataTypeClassNameMap() throws Exception {
        Object o = null;
        String qry = null;
        String table_name = "DATA_TYPE_CLASS_NAME_MAP";
        String query_items = "data_type, class_name";
        String order_items = "data_type";
        
        this.printBanner("DBConst: " + table_name);
                
        if ((dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR) || (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR))
        {
            qry = "select " + query_items + " from " + table_name + " order by " + order_items;                
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        this.genericRsWrite(rs);
    }    
    
    /**
     * Dumps the relationship rows with an explicit column list.
     */
    private void printDBConstXfrUpdateRelationships() throws Exception {
        Object o = null;
        String qry = null;
        String table_name = "XFR_UPDATE_RELATIONSHIPS";
        String query_items = "control_table, control_table_join_col_name, parent_table, parent_table_join_col_name, "
                       + "parent_key_col_name, key_invalid_value, child_table, child_key_col_name";
        // Sorting by every selected column makes the row order fully determined, even when rows
        // share leading values.
        String order_items = query_items;
        
        this.printBanner("DBConst: " + table_name);
                
        if ((dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR) || (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR))
        {
            qry = "select " + query_items + " from " + table_name + " order by " + order_items;                
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        this.genericRsWrite(rs);
    }        
    
    /**
     * Dumps XFR_TABLE_MAP with nulls spelled out: numeric columns show -1 and text columns show
     * the word null.
     */
    private void printDBConstXfrTableMap() throws Exception {
        Object o = null;
        String qry = null;
        String table_name = "XFR_TABLE_MAP";
        String query_items = "*";
        String order_items = "xfr_table_map_key";
        
        this.printBanner("DBConst: " + table_name);
                
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            // The starting "*" is replaced in both vendor branches, so the selected columns are
            // always this explicit list; isnull and nvl do the same null replacement in each
            // dialect.
            query_items = "xfr_table_map_key, " +
                          "isnull(xfr_migrate_schema_key, -1) as xfr_migrate_schema_key, " +
                          "isnull(xfr_table_name, 'null') as xfr_table_name, " +
                          "isnull(xfr_preprocess, -1) as xfr_preprocess, " +
                          "isnull(xfr_postprocess, -1) as xfr_postprocess, " +
                          "isnull(src_tables, 'null') as src_tables, " +
                          "isnull(joint_clause, 'null') as joint_clause, " +
                          "isnull(where_clause, 'null') as where_clause";
            
            qry = "select " + query_items + " from " + table_name + " order by " + order_items;
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            query_items = "xfr_table_map_key, " +
                          "nvl(xfr_migrate_schema_key, -1) as xfr_migrate_schema_key, " +
                          "nvl(xfr_table_name, 'null') as xfr_table_name, " +
                          "nvl(xfr_preprocess, -1) as xfr_preprocess, " +
                          "nvl(xfr_postprocess, -1) as xfr_postprocess, " +
                          "nvl(src_tables, 'null') as src_tables, " +
                          "nvl(joint_clause, 'null') as joint_clause, " +
                          "nvl(where_clause, 'null') as where_clause";
            
            qry = "select " + query_items + " from " + table_name + " order by " + order_items;
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        this.genericRsWrite(rs);
    }    
    
    /**
     * Dumps XFR_COLUMN_MAP with the same null replacement as printDBConstXfrTableMap: -1 for
     * numbers and the word null for text.
     */
    private void printDBConstXfrColumnMap() throws Exception {
        Object o = null;
        String qry = null;
        String table_name = "XFR_COLUMN_MAP";
        String query_items = "*";
        String order_items = "xfr_column_map_key";
        
        this.printBanner("DBConst: " + table_name);
                
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            query_items = "xfr_column_map_key, " +
                          "isnull(xfr_migrate_schema_key, -1) as xfr_migrate_schema_key, " +
                          "isnull(xfr_table_name, 'null') as xfr_table_name, " +
                          "isnull(column_name, 'null') as column_name, " +
                          "isnull(migrate_action, -1) as migrate_action, " +
                          "isnull(migrate_type, -1) as migrate_type, " +
                          "isnull(column_type, 'null') as column_type, " +
                          "isnull(text_length, -1) as text_length, " +
                          "isnull(migrate_value, 'null') as migrate_value";
            
            qry = "select " + query_items + " from " + table_name + " order by " + order_items;
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            query_items = "xfr_column_map_key, " +
                          "nvl(xfr_migrate_schema_key, -1) as xfr_migrate_schema_key, " +
                          "nvl(xfr_table_name, 'null') as xfr_table_name, " +
                          "nvl(column_name, 'null') as column_name, " +
                          "nvl(migrate_action, -1) as migrate_action, " +
                          "nvl(migrate_type, -1) as migrate_type, " +
                          "nvl(column_type, 'null') as column_type, " +
                          "nvl(text_length, -1) as text_length, " +
                          "nvl(migrate_value, 'null') as migrate_value";
            qry = "select " + query_items + " from " + table_name + " order by " + order_items;
        }
        
        ResultSet rs = dbc.executeQuery(qry);
        this.genericRsWrite(rs);
    }        
    
    /**
     * Writes the column names of the result set, then every row, with the
     * values of each line separated by commas.
     */
    private void genericRsWrite(ResultSet rs) throws Exception {
        
        // Column count comes from the metadata once and is reused for the header and for every
        // row.
        ResultSetMetaData rsmd = rs.getMetaData();
        int numColumns = rsmd.getColumnCount();
        StringBuffer sb = null;
        
        // print column headings first
        sb = new StringBuffer(1024);
        // JDBC columns start at 1; a separator goes before every column but the first, so columns
        // A, B and C give "A, B, C".
        for (int colNum = 1; colNum <= numColumns; colNum++)
        {
            if (colNum > 1)
                sb.append(", ");
            sb.append(rsmd.getColumnName(colNum));
        }           
        bw.write(sb.toString());
        bw.newLine();
        
        // write the rest of the lines
        while (rs.next())
        {
            // A fresh buffer for each row keeps one row's values from running into the next line.
            sb = new StringBuffer(1024);            
            for (int colNum = 1; colNum <= numColumns; colNum++)
            {
                if (colNum > 1)
                    sb.append(", ");
                    
                // Values are appended as returned with no quoting; a SQL null comes back from
                // getString as Java null, which StringBuffer appends as the text "null", so a row
                // (A, NULL) prints "A, null".
                sb.append(rs.getString(colNum));
            }
            bw.write(sb.toString());
            bw.newLine();
        }
        
    }
    
    /**
     * Writes each UDTVResult returned by checkUDAs on its own line using its toString.
     */
    public void printUDAValidation() throws Exception {
        this.printBanner("UDA Validation");
        UserDefinedTableValidator udtv = new UserDefinedTableValidator(dbc);
        UDTVResult r = null;
        
        // The raw iterator's elements are cast to UDTVResult, so any other element type would
        // raise ClassCastException and stop the report.
        Iterator iter = udtv.checkUDAs().iterator();
        while (iter.hasNext()) {
            r = (UDTVResult) iter.next();
            bw.write(r.toString());
            bw.newLine();
        }
    }
    
    /**
     * Same pattern as printUDAValidation, with results from checkATDefinitions.
     */
    public void printATDefValidation() throws Exception {
        this.printBanner("ATDefinition Validation");
        UserDefinedTableValidator udtv = new UserDefinedTableValidator(dbc);
        UDTVResult r = null;
        
        Iterator iter = udtv.checkATDefinitions().iterator();
        while (iter.hasNext()) {
            r = (UDTVResult) iter.next();
            bw.write(r.toString());
            bw.newLine();
        }        
    }
    
    /**
     * Same pattern, with results from checkSTADefinitions.
     */
    public void printSTADefValidation() throws Exception {
        this.printBanner("STADefinition Validation");
        UserDefinedTableValidator udtv = new UserDefinedTableValidator(dbc);
        UDTVResult r = null;
        
        Iterator iter = udtv.checkSTADefinitions().iterator();
        while (iter.hasNext()) {
            r = (UDTVResult) iter.next();
            bw.write(r.toString());
            bw.newLine();
        }        
    }
    
    /**
     * Same pattern, with results from checkDCSDefinitions.
     */
    public void printDCSValidation() throws Exception {
        this.printBanner("DCS Validation");
        UserDefinedTableValidator udtv = new UserDefinedTableValidator(dbc);
        UDTVResult r = null;
        
        Iterator iter = udtv.checkDCSDefinitions().iterator();
        while (iter.hasNext()) {
            r = (UDTVResult) iter.next();
            bw.write(r.toString());
            bw.newLine();
        }        
    }
        
    /**
     * Runs every section in this fixed order and, since all output goes to one writer, this order
     * is the order of sections in the file; an exception from any section that does not catch its
     * own errors stops the rest.
     */
    public void print() throws Exception {
        // Prints the XFR_SCHEMA_OBJECT tables first and then the remaining base tables.
        this.printTableColumns();
        this.printViewColumns();
        this.printConstraintInfo();
        this.printIndexes();
        this.printDBConstInfo();
        this.printAccessControlInfo();
        this.printStoredProcs();
        this.printTriggers();
        this.printCudSupport();
        this.printFSMConfig();
        this.printObjectCount();
        this.printSystemDefinedSemanticProperties();
        this.printUnitOfMeasure();
        this.printUOMConversion();
        this.printVPConfig();
        this.printAppProperties();
        this.printPIDIncrementPeriod();
        this.printAuditingCustomization();
        this.printSublotRevisionConfig();
        
        // The four validation sections each build their own UserDefinedTableValidator on the
        // shared connection.
        this.printUDAValidation();
        this.printATDefValidation();
        this.printSTADefValidation();
        this.printDCSValidation();
        
        // The closing banner is written only when every earlier section returned normally.
        this.printBanner("End Report");
    }
    
    /**
     * Command-line entry point; the arguments go unchanged to the constructor, and any failure
     * exits with status 1.
     */
    public static void main(String[] args) {
        FileWriter fw = null;
        try
        {
            // Opens x.txt in the working directory with append false, so each run replaces the
            // previous report.
            fw = new FileWriter("x.txt", false);
        }
        catch (Exception e)
        {
            System.err.println("Unable to open output file \"x.txt\".");
            System.exit(1);
        }
        
        try
        {
            // Construction, printing and closing run in this order, and close is reached only if
            // print finished.
            PrintSchemaReport psr = new PrintSchemaReport(args, fw);
            psr.print();
            psr.close();
        }
        catch (Exception e)
        {
            // Only the exception message is shown; output flushed at the last banner stays in the
            // file.
            System.err.println("Exception: " + e.getMessage());
            System.exit(1);
        }        
    }
    
    /**
     * Lists semantic properties with system_defined = 1, replacing a null default value with the
     * word null and a null object_type with 0.
     */
    public void printSystemDefinedSemanticProperties() throws Exception {
        Object o = null;
        String qry = null;
        
        this.printBanner("System Defined Semantic Properties");
        
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            qry = "select sem_prop_name, data_type, isnull(default_data_value, 'null') as default_data_value, " +
                  "isnull(object_type, 0) as object_type, semantic_type, used_for from SEMANTIC_PROPERTY " +
                  "where system_defined = 1 order by 1";
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            qry = "select sem_prop_name, data_type, nvl(default_data_value, 'null') as default_data_value, " +
                  "nvl(object_type, 0) as object_type, semantic_type, used_for from SEMANTIC_PROPERTY " +
                  "where system_defined = 1 order by 1";
        }
        
        // Any failure during the query or the writing is ignored, so the report continues with
        // just the banner, plus any lines already written, for this section.
        try
        {        
            ResultSet rs = dbc.executeQuery(qry);
            this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }        
        
    }

    /**
     * Lists unit conversion rows with their factor and offset, sorted by source and then target
     * symbol.
     */
    private void printUOMConversion() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "UOM_CONVERSION";
        String queryItems = "source_uom_symbol, target_uom_symbol, factor, offset";
        String orderItems = "1, 2";
        
        this.printBanner("UOM Conversion: " + tableName);
        
        // One query text serves both vendors, e.g. "select source_uom_symbol, target_uom_symbol,
        // factor, offset from UOM_CONVERSION order by 1, 2".
        qry = orderedQuery(tableName, queryItems, orderItems);
        
        try
        {        
            ResultSet rs = dbc.executeQuery(qry);
            this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }
    }

    /**
     * Lists units of measure sorted by symbol; query errors are ignored.
     */
    private void printUnitOfMeasure() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "UNIT_OF_MEASURE";
        String queryItems = "symbol, full_name, type, uom_system";
        String orderItems = "1";
        
        this.printBanner("Unit of Measure: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);
        
        try
        {        
            ResultSet rs = dbc.executeQuery(qry);
            this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }        
        
    }

    /**
     * Lists object class names from OBJECT_COUNT; query errors are ignored.
     */
    private void printObjectCount() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "OBJECT_COUNT";
        String queryItems = "object_class_name";
        String orderItems = "1";
        
        this.printBanner("Object Count: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);
        
        try
        {        
            ResultSet rs = dbc.executeQuery(qry);
            this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }        
    }

    /**
     * Lists CUD_SUPPORT names with their object type; query errors are ignored.
     */
    private void printCudSupport() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "CUD_SUPPORT";
        String queryItems = "cud_name, object_type";
        String orderItems = "cud_name";
        
        this.printBanner("CUD Support: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);
        
        try
        {        
            ResultSet rs = dbc.executeQuery(qry);
            this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }        
    }

    /**
     * Lists FSM_CONFIG names with their object type; query errors are ignored.
     */
    private void printFSMConfig() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "FSM_CONFIG";
        String queryItems = "fsm_config_name, object_type";
        String orderItems = "1";
        
        this.printBanner("FSM_CONFIG: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);
        
        try
        {        
            ResultSet rs = dbc.executeQuery(qry);
            this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }        
    }

    /**
     * Lists VPVERSION_CONFIG names with their object type; query errors are ignored.
     */
    private void printVPConfig() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "VPVERSION_CONFIG";
        String queryItems = "vpversion_config_name, object_type";
        String orderItems = "1";
        
        this.printBanner("VP Config: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);        
                
        try
        {        
            ResultSet rs = dbc.executeQuery(qry);
            this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }
    }

    /**
     * Lists application property names and data types; query errors are ignored.
     */
    private void printAppProperties() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "APPLICATION_PROPERTY";
        String queryItems = "property_prop_name, data_type";
        String orderItems = "1";
        
        this.printBanner("Applicsation Properties: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);
        
        try
        {        
            ResultSet rs = dbc.executeQuery(qry);
            this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }        
    }
    
    /**
     * Lists triggers with the table each belongs to, sorted by table and then trigger name; unlike
     * the sections above, a query failure here ends the report.
     */
    private void printTriggers() throws Exception {
        Object o = null;
        String qry = null;
        
        this.printBanner("Triggers and Tables");
        
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            // In sysobjects, xtype 'TR' marks triggers and parent_obj holds the id of the owning
            // table, which object_name turns into a name.
            qry = "select name as trigger_name, " +
                  "object_name(parent_obj) as table_name from sysobjects " +
                  "where xtype = 'TR' order by 2, 1";
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            qry = "select trigger_name, table_name " +
                  "from user_triggers order by 2, 1";
        }
        
    	ResultSet rs = dbc.executeQuery(qry);
    	this.genericRsWrite(rs);
    }

    
    
    /**
     * Lists stored procedures and functions with their type; a query failure ends the report.
     */
    private void printStoredProcs() throws Exception {
        Object o = null;
        String qry = null;
        
        this.printBanner("Stored Procedure Names");
        
        if (dbUrl.getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
        {
            // On SQL Server, type 'P' selects stored procedures and 'FN' scalar functions.
            qry = "select name, type " +
            	  "from sys.objects " +
            	  "where type in ('P', 'FN') " +
            	  "order by 1";
        }
        else if (dbUrl.getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
        {
            qry = "select object_name, object_type " + 
                  "from USER_OBJECTS " +
            	  "where object_type in ('FUNCTION', 'PROCEDURE') " +
            	  "order by 1";
        }
        
    	ResultSet rs = dbc.executeQuery(qry);
    	this.genericRsWrite(rs);
    }
    
    /**
     * Groups the two table column sections so print runs them together.
     */
    private void printTableColumns() throws Exception {
        printXSOTableColumns();
        printOtherTableColumns();
    }

    /**
     * Prints the eight DBConst tables in this fixed order; a failure in any of them stops the
     * remaining ones.
     */
    public void printDBConstInfo() throws Exception
    {
        printDBConstXfrMigrateSchema();
        printDBConstXfrUpdateRelationships();
        printDBConstXfrTableMap();
        printDBConstXfrColumnMap();
        printDBConstClassTableMap();
        printDBConstDataTypeClassNameMap();
        printDBConstSchemaVersion();
        printDBConstXfrSchemaObject();
    }
    
    /**
     * Access control sections in order: site settings, privilege-to-group pairs, default bean
     * method privileges.
     */
    public void printAccessControlInfo() throws Exception
    {
        printAccessControlSiteConfig();
        printAccessControlAccessPrivilege();
        printAccessControlEJBDefaultPriviliege();
    }

    /**
     * Lists default privileges by bean, method and privilege name; query errors are ignored.
     */
    private void printAccessControlEJBDefaultPriviliege() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "EJB_DEFAULT_PRIVILEGE";
        String queryItems = "session_bean_name, method_name, access_privilege_name";
        String orderItems = "1, 2, 3";
        
        this.printBanner("Access Control: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);
                
        try
        {        
            ResultSet rs = dbc.executeQuery(qry);
            this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }        
    }

    /**
     * Shows three SITE_CONFIG items; the where clause is carried inside tableName, so it also
     * appears in the banner title.
     */
    private void printAccessControlSiteConfig() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "SITE_CONFIG where item_name in " +
                            "('authorizationCacheTimeout', 'accessPrivilegeRequired', 'defaultUserGroupForNewUser') ";
        String queryItems = "item_name, item_value";    
        String orderItems = "item_name";    
        
        this.printBanner("Access Control: " + tableName);
        
        // Produces "select item_name, item_value from SITE_CONFIG where item_name in (...)  order
        // by item_name"; items missing from the table simply give no row.
        qry = orderedQuery(tableName, queryItems, orderItems);
                
    	ResultSet rs = dbc.executeQuery(qry);
    	this.genericRsWrite(rs);
    }

    /**
     * Shows the two auditing items from SITE_CONFIG, using the same where-in-tableName technique.
     */
    private void printAuditingCustomization() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "SITE_CONFIG where item_name in " +
                            "('createRTActivitySetHistory', 'recordTrxForRTActivitySets') ";
        String queryItems = "item_name, item_value";    
        String orderItems = "item_name";    
        
        this.printBanner("Auditing Customization: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);
                
    	ResultSet rs = dbc.executeQuery(qry);
    	this.genericRsWrite(rs);
    }

    /**
     * Shows the single sublot revision item from SITE_CONFIG.
     */
    private void printSublotRevisionConfig() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "SITE_CONFIG where item_name in ('enableSublotRevision') ";
        String queryItems = "item_name, item_value";    
        String orderItems = "item_name";    
        
        this.printBanner("Sublot Revisioning: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);
                
    	ResultSet rs = dbc.executeQuery(qry);
    	this.genericRsWrite(rs);
    }

    /**
     * Shows the pidIncrementPeriod item; the banner reads "PID Increment Period: SITE_CONFIG where
     * item_name = 'pidIncrementPeriod' ".
     */
    private void printPIDIncrementPeriod() throws Exception {
        Object o = null;
        String qry = null;
        String tableName = "SITE_CONFIG where item_name = 'pidIncrementPeriod' ";
        String queryItems = "item_name, item_value";    
        String orderItems = "item_name";    
        
        this.printBanner("PID Increment Period: " + tableName);
        
        qry = orderedQuery(tableName, queryItems, orderItems);
                
    	ResultSet rs = dbc.executeQuery(qry);
    	this.genericRsWrite(rs);
    }
    
    /**
     * Lists each privilege with each group it is linked to through ACCESS_PRIVILEGE_GROUP;
     * privileges with no group produce no row because both joins are inner joins.
     */
    private void printAccessControlAccessPrivilege() throws Exception {
        Object o = null;
        String qry = null;
        
        qry = "select access_privilege_name, group_name " +
                "from ACCESS_PRIVILEGE " +
                "join ACCESS_PRIVILEGE_GROUP " +
                "on ACCESS_PRIVILEGE.access_privilege_key = ACCESS_PRIVILEGE_GROUP.access_privilege_key " +
                "join APP_GROUP on ACCESS_PRIVILEGE_GROUP.group_key = APP_GROUP.group_key " +
                "order by 1, 2";
        
        // The banner follows the query text here, but the query still runs after the banner is
        // written.
        this.printBanner("Access Control: Privileges and Groups");
        
        try {
        	ResultSet rs = dbc.executeQuery(qry);
        	this.genericRsWrite(rs);
        }
        catch (Exception e) { /* ignore */ }        
    }

    /**
     * Plain concatenation, so tableName may carry a trailing where clause; for example ("T where x
     * = 1 ", "a, b", "1") gives "select a, b from T where x = 1  order by 1".
     */
    private String orderedQuery(String tableName, String queryItems, String orderItems) {
        return "select " + queryItems + " from " + tableName + " order by " + orderItems;
    }

    
    /**
     * Flushes the rows written since the last banner and then closes the writer, which also closes
     * the FileWriter beneath it; no section can write after this.
     */
    public void close() throws Exception {
        bw.flush();
        bw.close();
    }
    
    
}
