/*
 * Constants for database vendors and database roles, JNDI datasource names, and the names and
 * numeric type codes of transfer message functions and transfer activity functions.
 */
package com.allevia.common.constants;

public interface IDBConfigConstants {
	
	/**
	 * Vendor codes as short numbers, with lowercase vendor names below. These two sets are
	 * declared separately, and nothing here maps one to the other.
	 */
	public static final short ORACLE_DB_VENDOR = 10;
	public static final short SQL_SERVER_DB_VENDOR = 11;
	public static final short DB2_DB_VENDOR = 12;
	public static final String SQL_VENDOR = "sql";
	public static final String ORACLE_VENDOR = "oracle";
	public static final String DB2_VENDOR = "db2";
	
	// DATABASE TYPES
	public static final int DB_UNKNOWN = 0;
	/**
	 * Role codes are 1, 2, 4 and 5, with 3 unassigned; DB_UNKNOWN is 0.
	 */
	public static final int DB_ACTIVE = 1;
	public static final int DB_HISTORICAL = 2;
	public static final int DB_DASHBOARD = 4;
	public static final int DB_DATAMART = 5;
	
	//JNDI Naming Constants
	public static final String JAVA_COMPONENT_PREFIX = "java:/";
	/**
	 * The JNDI_NAME constants hold the same strings as the BINDING constants below.
	 */
	public static final String DB_ACTIVE_DATASOURCE_JNDI_NAME = "jdbc/PlantOperationsActiveDB";
	public static final String DB_HISTORICAL_DATASOURCE_JNDI_NAME = "jdbc/PlantOperationsHistoricalDB";
	public static final String DB_DATAMANAGEMENT_DATASOURCE_PREFIX = "PlantOperationDataManagementDB";
	/**
	 * Built at compile time as "jdbc/" + the prefix above, giving
	 * jdbc/PlantOperationDataManagementDB; changing the prefix changes both derived names.
	 */
	public static final String DB_DATAMANAGEMENT_DATASOURCE_JNDI_NAME_PREFIX = "jdbc/" + DB_DATAMANAGEMENT_DATASOURCE_PREFIX;
	
	/**
	 * These are separate constants from the JNDI_NAME ones, so editing one set leaves the other
	 * unchanged.
	 */
	public static final String DB_ACTIVE_DATASOURCE_BINDING = "jdbc/PlantOperationsActiveDB";
	public static final String DB_HISTORICAL_DATASOURCE_BINDING = "jdbc/PlantOperationsHistoricalDB";
	public static final String DB_DATAMANAGEMENT_DATASOURCE_BINDING_PREFIX = "jdbc/" + DB_DATAMANAGEMENT_DATASOURCE_PREFIX;

	
	/**
	 * These datasource function codes use 1 to 5 in a different order from the
	 * MSG_MAP_FUNCTION_*_TYPE codes below. For example, load is 2 here but 3 there, and
	 * extract-only is 4 here but 2 there.
	 */
	public static final int DS_EXTRACT_FUNC = 1;
	public static final int DS_LOAD_FUNC = 2;
	public static final int DS_PURGE_FUNC = 3;
	public static final int DS_EXTRACT_ONLY_FUNC = 4;
	public static final int DS_EXTRACT_MSG_FUNC	= 5;
	
	// Constants Transfer Activity
	public static final String XFR_DATASOURCE_PREFIX 		  = "DSDB";
	
	// Constants for Transfer Messages
	public static final String MSG_MAP_FUNCTION_EXTRACT 	= "extract";
	/**
	 * Each of the nine function names in this group has a matching *_TYPE code below.
	 */
	public static final String MSG_MAP_FUNCTION_EXTRACT_ONLY = "extractOnly";
	public static final String MSG_MAP_FUNCTION_LOAD 		= "load";
	public static final String MSG_MAP_FUNCTION_LOAD_STATUS 	= "loadStatus";
	public static final String MSG_MAP_FUNCTION_POKE 		= "poke";
	public static final String MSG_MAP_FUNCTION_INITIALIZE 	= "initialize";
	public static final String MSG_MAP_FUNCTION_RECEIPT 		= "receipt";
	public static final String MSG_MAP_FUNCTION_PING 		= "ping";
	public static final String MSG_MAP_FUNCTION_PONG 		= "pong";

	// Constants for Message Map Function Type XML element
	public static final String MSG_MAP_FUNCTION_TYPE 			= "functionType";
	/**
	 * Only 1 to 5 are consecutive. Poke, initialize, ping and pong use 99, 77, 666 and 777, so a
	 * range check on 1 to 5 misses them.
	 */
	public static final int MSG_MAP_FUNCTION_EXTRACT_TYPE 		= 1;
	public static final int MSG_MAP_FUNCTION_EXTRACT_ONLY_TYPE	= 2;
	public static final int MSG_MAP_FUNCTION_LOAD_TYPE	 		= 3;
	public static final int MSG_MAP_FUNCTION_RECEIPT_TYPE 		= 4;
	public static final int MSG_MAP_FUNCTION_LOAD_STATUS_TYPE 	= 5;
	public static final int MSG_MAP_FUNCTION_POKE_TYPE		 	= 99;
	public static final int MSG_MAP_FUNCTION_INITIALIZE_TYPE 	= 77;
	public static final int MSG_MAP_FUNCTION_PING_TYPE		 	= 666;
	public static final int MSG_MAP_FUNCTION_PONG_TYPE		 	= 777;
	
	// Constants for Transfer Activity functions
	public static final String PURGE_FUNCTION 					= "purge";
      
    /**
     * Names of the schedule and datasource management functions. ADD_TARGET_FUNCTION's value is
     * setXfrTarget, so matching must use the value, not the constant's name.
     */
    public static final String START_SCHEDULE_FUNCTION  		= "startSchedule";
    public static final String STOP_SCHEDULE_FUNCTION 			= "stopSchedule";
    public static final String ENABLE_SCHEDULE_FUNCTION 		= "enableSchedule";
    public static final String DISABLE_SCHEDULE_FUNCTION  		= "disableSchedule";
    
    public static final String ADD_DATASOURCE_FUNCTION   		= "addDatasource";
    public static final String ADD_SCHEDULE_FUNCTION   			= "addSchedule";
    public static final String MODIFY_DATASOURCE_FUNCTION 		= "modifyDatasource";
    public static final String MODIFY_SCHEDULE_FUNCTION 		= "modifySchedule";
    public static final String DELETE_SCHEDULE_FUNCTION 		= "deleteSchedule";
    public static final String DELETE_DATASOURCE_FUNCTION 		= "deleteDatasource";
    public static final String SET_JOBCONFIG_FUNCTION 			= "setJobConfig";
    public static final String ADD_TARGET_FUNCTION 				= "setXfrTarget";
    
    public static final String XFR_SITE						= "TargetSite";
    public static final String XFR_MSG_TARGET_DS 			= "TargetDatasource";
    
    //Specific Prefix added to the Properties file in Admin Component
	public static final String ADMIN_PROP_DATASOURCE 		= "MSG_DATASOURCE";
	/**
	 * Ends in a slash, so appending a name such as X gives jdbc/AlleviaAdmin/X without adding a
	 * separator.
	 */
	public static final String ADMIN_DATASOURCE_PREFIX 		= "jdbc/AlleviaAdmin/";    
}
