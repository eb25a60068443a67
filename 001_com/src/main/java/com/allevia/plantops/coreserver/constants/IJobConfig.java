package com.allevia.plantops.coreserver.constants;

/**
 * Property keys (STR_) come paired with defaults (DEFAULT_) or allowed values (VAL_). Every value
 * is a String, even the numeric ones, so readers must parse them.
 */
public interface IJobConfig {

    /**
     * This property stores the DataMgtConfig Schema Version and is used by parsers
     * to determine which parsing rules to use. The current schema version is "1.0".
     **/
    String STR_DATAMGT_CONFIG_VERSION = "DataMgtConfigVersion";

    /**
     * The value of the DataMgtConfigVersion property that generated the current
     * parsing rules.
     **/
    String VAL_DATAMGT_CONFIG_VERSION = "1.0";

    /**
     * This property stores the logging level for the log handler
     * inherits from the ultraONE-wide LogLevel property, and can be overridden for any particular
     * ultraOne module or application, by adding ".local" to the current property
     * name (see Config.properties for list of level)
    **/
    String STR_LOG_LEVEL = "LogLevel";
    /**
     * Default Log Level INFO
    **/
    String DEFAULT_LOG_LEVEL = "INFO";
    
    /**
     * This property stores the size of the log file managed by the log handler
     */
    String STR_LOG_FILE_SIZE = "LogFileSize";
    
    /**
     * Default log file size 50MB
     */
    String DEFAULT_LOG_FILE_SIZE = "50000000";
    
    /**
     * This property stores the number of the log file managed by the log handler
     */
    String STR_LOG_FILE_COUNT = "LogFileCount";
    
    /**
     * Default file count is 50
     */
    String DEFAULT_LOG_FILE_COUNT = "50"; 

    /**
     * This property stores the fully qualified host name for the mail server.  e.g. mail.example
    **/
    String STR_SMTP_SERVER = "SMTPServer";

    /**
     * Default mail server name.
    **/
    String DEFAULT_SMTP_SERVER = "smtp.vendor.example";

    /**
     * This property stores the prefix for the email sender.
    **/ 
    String STR_SMTP_SENDER = "XfrSender";  
    
    /**
     * value for the email sender.
     */
    String VAL_DATAMGT_SMTP_SENDER = "Advantage.DataMgt";
    
    /**
     * value for the email sender for Xfr.
     */
    String VAL_XFR_SMTP_SENDER = "Advantage.DataMgt.Xfr";
    
    /**
     * value for the email sender for Purge.
     */
    String VAL_PURGE_SMTP_SENDER = "Advantage.DataMgt.Purge";
    
    /**
     * value for the email sender for Scheduler.
     */
    String VAL_SCHEDULER_SMTP_SENDER = "Advantage.DataMgt.Scheduler";

    /**
     * Default email sender.
    **/ 
    String DEFAULT_SMTP_SENDER = VAL_DATAMGT_SMTP_SENDER;

    /**
     * This property stores the email address for the DataMgt Admin
    **/ 
    String STR_DATAMGT_ADMIN_EMAIL = "DataMgtAdminEmail";
    
    /**
     * Default DataMgt Admin email.
    **/ 
    String DEFAULT_DATAMGT_ADMIN_EMAIL = "";

    /**
     * This property stores the email address for the Admin
    **/ 
    String STR_XFR_DS_MONITOR_EMAIL = "XfrDSMonitorEmail";
    
    /**
     * Default advantage monitor email.
    **/ 
    String DEFAULT_XFR_DS_MONITOR_EMAIL = "_XFR_MONITOR@vendor.example";

    /**
     * This property stores the producer xfr managment email address.
    **/ 
    String STR_XFR_PRODUCER_EMAIL = "XfrProducerEmail";
    
    /**
     * Default producer site email.
    **/ 
    String DEFAULT_XFR_PRODUCER_EMAIL = "";

    /**
     * This property stores the consumer xfr managment email address.
    **/ 
    String STR_XFR_CONSUMER_EMAIL = "XfrConsumerEmail";
    
    /**
     * Default consumer site email.
    **/ 
    String DEFAULT_XFR_CONSUMER_EMAIL = "";

    /**
     * This property stores the ETL email address.
    **/ 
    String STR_ETL_EMAIL = "EtlEmail";
    
    /**
     * Default email for ETL messages
    **/ 
    String DEFAULT_ETL_EMAIL = "";

    /**
     * This property stores the messaging mode
    **/ 
    String STR_MESSAGE_FRAGMENTATION = "MessageFragmentation";
    
    /**
     * Default messaging mode
    **/ 
    String DEFAULT_MESSAGE_FRAGMENTATION = "True";


    /**
     * This property stores the size at which a message (transfer) is fragmented
    **/ 
    String STR_MESSAGE_FRAGMENTATION_THRESHOLD = "MessageFragmentationThreshold";
    
    /**
     * Default message fragmentation threshold
    **/ 
    String DEFAULT_MESSAGE_FRAGMENTATION_THRESHOLD = "1048576";

    /**
     * This property is Scheduled period Value
    **/ 
    String STR_SCHEDULE_PERIOD = "periodJobInterval";
    
    /**
     * default Scheduled period Value
    **/ 
    String DEFAULT_SCHEDULE_PERIOD = "60";

    /**
     *additional constant to define which data model is used; remote or local (same database)
    **/ 
    String STR_XFR_DATA_MODEL = "XfrDataModel";

    /**
     *value string for remote data model (remote transer)
    **/ 
    String VAL_XFR_DATA_MODEL_REMOTE = "Remote";

    /**
     *value string for local data model (same db transfer)
    **/ 
    String VAL_XFR_DATA_MODEL_LOCAL = "Local";

    /**
     * default data model
    **/ 
    String DEFAULT_XFR_DATA_MODEL = VAL_XFR_DATA_MODEL_LOCAL;
    
    /**
     * This property stores the local directory for Extracting the Data
    **/ 
    String STR_XFR_EXTRACT_PATH = "XfrExtractPath";
    
    
    /**
     * This property stores the defualt path for the extraction
    **/
    String DEFAULT_XFR_EXTRACT_PATH = "C:" + java.io.File.separator + "temp" + java.io.File.separator + "xfrExtract";
    

    /**
     * This property stores the local directory for receiving the Data
    **/ 
    String STR_XFR_RECEIVE_PATH = "XfrReceivePath";
    
    
    /**
     * This property stores the defualt path for the transfer
    **/ 
    String DEFAULT_XFR_RECEIVE_PATH = "C:" + java.io.File.separator + "temp" + java.io.File.separator + "xfrReceive";

     /**
     * This property stores the remove extracted file path after load to the Target Database
    **/ 
    String STR_XFR_REMOVE_EXTRACT_AFTER_LOAD_COMPLETED = "XfrRemoveExtractAfterLoadCompleted";

    /**
     * This property stores the defualt remove extracted file after load to the Target Database
    **/ 
    String DEFAULT_XFR_REMOVE_EXTRACT_AFTER_LOAD_COMPLETED = "True";

     /**
     * This property stores the remove received file path after load to the Target Database
    **/ 
    String STR_XFR_REMOVE_RECEIVE_AFTER_LOAD_COMPLETED = "XfrRemoveReceiveAfterLoadCompleted";

    /**
     * This property stores the defualt remove extracted file after load to the Target Database
    **/ 
    String DEFAULT_XFR_REMOVE_RECEIVE_AFTER_LOAD_COMPLETED = "True";

     /**
     * This property stores the remove extracted file path after extract fails
    **/ 
    String STR_XFR_REMOVE_DATA_AFTER_EXTRACT_FAILURE = "XfrRemoveDataAfterExtractFailure";

    /**
     * This property stores the defualt remove extracted file after extract fails
    **/ 
    String DEFAULT_XFR_REMOVE_DATA_AFTER_EXTRACT_FAILURE = "True";

     /**
     * This property stores the remove received file path after load fails
    **/ 
   String STR_XFR_REMOVE_DATA_AFTER_LOAD_FAILURE = "XfrRemoveDataAfterLoadFailure";

    /**
     * This property stores the defualt remove extracted file when load fails
    **/
   String DEFAULT_XFR_REMOVE_DATA_AFTER_LOAD_FAILURE = "False";

    /**
     * This property stores the remove deletion log path after load to the Target Database
    **/
    String STR_XFR_REMOVE_XFR_DELETION_LOG_AFTER_LOAD_COMPLETED = "XfrRemoveDeletionLogAfterLoadCompleted";

    /**
     * This property stores the defualt remove deletion file after load to the Target Database
    **/
    String DEFAULT_XFR_REMOVE_XFR_DELETION_LOG_AFTER_LOAD_COMPLETED = "False";

    /**
     * This property stores the number of days to extract beyond date key of last transfer
    **/
    String STR_XFR_MAX_EXTRACT_INTERVAL = "XfrMaxExtractInterval";
    
    /**
     * Default num of days to extract
     **/
    String DEFAULT_MAX_EXTRACT_INTERVAL = "14";

    /**
     * This property stores the timeout value in minutes for extract jobs
    **/
    String STR_MAX_XFR_EXTRACT_TIME_OUT = "XfrMaxExtractTimeOut";
    
    /**
     * Default timeout for extraction in minutes.
     **/
    String DEFAULT_XFR_MAX_EXTRACT_TIME_OUT = "30";
      

    /**
     * This property stores the minutes to wait for checking to see whether the
     * load jobs have finished.
    **/
     String STR_XFR_MAX_LOAD_TIME_OUT = "XfrLoadMaxTimeOut";
    
    /**
     *  Default timeout for load in minutes. .
    **/
    String DEFAULT_XFR_MAX_LOAD_TIME_OUT = "10";

     /**
     * This property stores the timeout value for unexpected process table entry in minutes
    **/
    String STR_XFR_MAX_TABLE_TIME_OUT = "XfrMaxTableTimeout";
    
    /**
     * Default timeout for table in minutes.
    **/
    String DEFAULT_XFR_MAX_TABLE_TIME_OUT = "10";

     /**
     * This property stores the minutes to wait for the query to complete.
    **/
    String STR_XFR_MAX_QUERY_TIME_OUT = "XfrQueryTimeout";
    
    /**
     *  Default timeout for query in minutes. .
    **/
    String DEFAULT_XFR_MAX_QUERY_TIME_OUT = "60";

    /**
     * This property stores the number of minutes to wait for new records before
     * starting the next extract.
    **/
     String STR_XFR_EXTRACT_WAIT = "XfrExtractTimeWait";
    /**
     * Default maximum wait for a new extract.
     */
    String DEFAULT_XFR_EXTRACT_WAIT = "3";

     /**
     * This property stores the number of concurrent outstanding extracts. If
     * this number of extracts are running, the system will not start any more
     * extracts until one of the existing extracts completes.
    **/
    String STR_XFR_MAX_OUTSTANDING_EXTRACT = "XfrExtractWindow";
    /**
     * Default number of concurrent outstanding extract.
     */
    String DEFAULT_XFR_MAX_OUTSTANDING_EXTRACT = "1";


     /**
     * This property stores the interval in which to advance the last processed window
     * This should be at least 1.
    **/
    String STR_XFR_INTERVAL_INCREMENT = "XfrIntervalIncrement";
    
    /**
     * default for window interval incrememt
    **/
    String DEFAULT_XFR_INTERVAL_INCREMENT = "1";
    

    /**
     * This property stores whether or not to analyze export tables at creation.
    **/
     String STR_XFR_ANALYZE = "XfrAnalyze";
    /**
     * Default is not to analyze
     */
    String DEFAULT_XFR_ANALYZE = "false";

     /**
     * This property stores the default analyze percentage when we are analyzing.
     * This should be a positive Int
    **/
    String STR_XFR_ANALYZE_PERCENT_ESTIMATE = "XfrAnalyzePercentEstimate";
    /**
     * default is 20%
    **/
    String DEFAULT_XFR_ANALYZE_PERCENT_ESTIMATE = "20";

    
    /**
     * This property stores whether the XFR should use MERGE instruction
     * to perform extracts on Oracle9i databases.
     * By default, the value is false.
     */
    String STR_XFR_9I_USE_MERGE = "XfrUseMergeOn9i";
    /**
     * Default is not to use MERGE.
     */
    String DEFAULT_XFR_9I_USE_MERGE = "false";
    
     /**
     * This property stores the data field separator value in SQL Loader command line string
    **/
    String STR_FLD_SEP_CMD = "XfrFieldSepCmdLine";
   /**
     * default command line string format for field separator in SQL Loader
    **/
    String DEFAULT_COL_SEPARATOR = "`fD_sEp`";

     /**
     * This property stores the data field separator in hexadecimal format to be stored in the SQL Loader control file.
    **/
    String STR_FLD_SEP_HEX = "XfrFieldSepControlFile";
    /**
     * default format for control file is hex string.
    **/
    String DEFAULT_HEX_COL_SEPARATOR = "6066445F73457060";

     /**
     * This property stores the data row separator string format in SQL Loader command line string
    **/
    String STR_REC_SEP_CMD = "XfrRecSepCmdLine";
   /**
     * default format for command line string format of record separator in SQL Loader
    **/
    String DEFAULT_ROW_SEPARATOR = "`rEc_sEp`";

    /**
     * This property stores the data row separator string format in control file format in SQL Loader
    **/
    String STR_REC_SEP_HEX = "XfrRecSepControlFile";
   /**
     * default hexadecimal format of record separator in SQL Loader
    **/
    String DEFAULT_HEX_ROW_SEPARATOR = "607245635F73457060";
    
    /**
     * These target and source keys have no default given here.
     */
    String STR_XFR_TARGET_SITE = "XfrTargetSite";
    
    /**
     * A key holding the target GUID; no default value is defined beside it.
     */
    String STR_XFR_TARGET_GUID = "XfrTargetGuid";
    
    String STR_XFR_TARGET_DB = "XfrTargetDB";
    
    /**
     * A key holding the source GUID; no default value is defined beside it.
     */
    String STR_XFR_SOURCE_GUID = "XfrSourceGuid";
    
    
     /**
     * This property stores the character used as field separator for Oracle target 
     * data and control files.
     */
    String STR_XFR_FLD_SEP_ORACLE = "XfrFieldSepOra";
    
     /**
     * This property stores the character used as field separator for SQL Server
     * target data and control files.
     */
    String STR_XFR_FLD_SEP_SQL = "XfrFieldSepSql";

    /**
     * This property stores the encoded field separator in data file (corresponds with "`")
     */
    String STR_FLD_SEP_DATA = "XfrFieldSepDataFile";
        
    /**
     * This property stores the encoded row separator in data file (corresponds with "`")
     */
    String STR_REC_SEP_DATA = "XfrRecSepDataFile";

    /**
     * This property stores the schema version
     */
    String STR_SCHEMA_VERSION = "XfrSchemaVerion";
    
    /**
     * This property stores the source display name for the site
     */
    String STR_XFR_SRC_DISPLAY_NAME = "XfrSrcDisplayName";
    
    /**
     * This property stores the destination display name for the site
     */
    String STR_XFR_DEST_DISPLAY_NAME = "XfrDestDisplayName";        
    
}
