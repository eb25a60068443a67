package com.allevia.common.constants;

/**
 * This interface contains the constants used in DB URL.
 * They are all String type.
 *
 */
public interface IDBURLConstants
{
    //DB VENDOR
    public final static String ORACLE_VENDOR_STRING               = "oracle";
    /**
     * The SQL Server vendor is identified by the short string "sql", not the full product name;
     * compare against this constant rather than a literal.
     */
    public final static String SQL_SERVER_VENDOR_STRING           = "sql";
    public final static String DB2_VENDOR_STRING                  = "db2";

    //DRIVER TYPE
    //Oracle
    public final static String ORACLE_THIN_DRIVER_TYPE            = "thin";
    /**
     * The RAC variant is a distinct driver type string, parentheses included, so it must be
     * matched exactly.
     */
    public final static String ORACLE_THIN_RAC_DRIVER_TYPE        = "thin(Oracle-RAC)";
    /**
     * OCI8 appears in ALL_DRIVER_TYPES but not in ORACLE_DRIVER_TYPES, so it is not offered among
     * the Oracle choices.
     */
    public final static String ORACLE_OCI8_DRIVER_TYPE            = "oci8";
    //MSSQL
    public final static String SQL_SERVER_TYPE4_DRIVER_TYPE       = "type4";
    //DB2
    public final static String DB2_TYPE2_DRIVER_TYPE              = "type2";
    //MSSQL Mirror Database
    public final static String SQL_SERVER_MIRROR_DRIVER_TYPE      = "mirroring";
    /**
     * The mirroring and alwaysOnGroup types are listed in SQL_DRIVER_TYPES only, not in
     * ALL_DRIVER_TYPES.
     */
    public final static String SQL_SERVER_ALWAYSONGROUP_DRIVER_TYPE= "alwaysOnGroup";

    // Vendor Types
    public final static String[] VENDOR_TYPES = {ORACLE_VENDOR_STRING, SQL_SERVER_VENDOR_STRING};
    
    // Oracle Drivers Types
    public final static String[] ORACLE_DRIVER_TYPES = {ORACLE_THIN_DRIVER_TYPE, ORACLE_THIN_RAC_DRIVER_TYPE};

    // SQL-Server Drivers Types
    public final static String[] SQL_DRIVER_TYPES= {SQL_SERVER_TYPE4_DRIVER_TYPE, SQL_SERVER_MIRROR_DRIVER_TYPE, SQL_SERVER_ALWAYSONGROUP_DRIVER_TYPE};
    
    // DB2 Driver Types
    public final static String[] DB2_DRIVER_TYPES = {DB2_TYPE2_DRIVER_TYPE};
     
    // All Driver Types
    public final static String[] ALL_DRIVER_TYPES =
    {DB2_TYPE2_DRIVER_TYPE, ORACLE_THIN_DRIVER_TYPE, ORACLE_OCI8_DRIVER_TYPE, SQL_SERVER_TYPE4_DRIVER_TYPE};

    /**
     * Port values are kept as strings; "-1" is the marker for no explicit port.
     */
    public final static String DEFAULT_PORT_CODE_STR     =	"-1";
	public final static String DEFAULT_MSSQL_PORT       	= "1433";
    public final static String DEFAULT_ORACLE_PORT       =	"1521";
}
