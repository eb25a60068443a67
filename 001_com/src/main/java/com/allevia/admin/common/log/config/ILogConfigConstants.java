/*
 * Names the log configuration file and the property keys under which each admin process keeps its
 * rolling log file size, file count and level. LogConfigFileHandler reads and writes file entries
 * under these keys.
 */
package com.allevia.admin.common.log.config;

public interface ILogConfigConstants
{
  public static final String LOG_CONFIG_FILENAME = "log.config";

  /**
   * Each group of three keys follows the same size, count and level pattern. The key text is
   * written as is on the left of each key=value line in the file, so renaming a value breaks
   * reading of existing files.
   */
  public static final String DM_SERVER_LOG_FILE_SIZE = "DataManagementAdminServerLogFileSize";
  public static final String DM_SERVER_LOG_FILE_COUNT = "DataManagementAdminServerLogFileCount";
  public static final String DM_SERVER_LOG_LEVEL = "DataManagementAdminServerLogLevel";

  public static final String PO_SERVER_LOG_FILE_SIZE = "PlantOperationsAdminServerLogFileSize";
  public static final String PO_SERVER_LOG_FILE_COUNT = "PlantOperationsAdminServerLogFileCount";
  public static final String PO_SERVER_LOG_LEVEL = "PlantOperationsAdminServerLogLevel";

  public static final String EA_SERVER_LOG_FILE_SIZE = "EnterpriseAdminServerLogFileSize";
  public static final String EA_SERVER_LOG_FILE_COUNT = "EnterpriseAdminServerLogFileCount";
  public static final String EA_SERVER_LOG_LEVEL = "EnterpriseAdminServerLogLevel";

  public static final String EA_CLIENT_LOG_FILE_SIZE = "EnterpriseAdminClientLogFileSize";
  public static final String EA_CLIENT_LOG_FILE_COUNT = "EnterpriseAdminClientLogFileCount";
  public static final String EA_CLIENT_LOG_LEVEL = "EnterpriseAdminClientLogLevel";


  /**
   * createDefaultLogConfig never puts these three keys, so they are only set when the file names
   * them; otherwise the getters return their built-in defaults.
   */
  public static final String ADMIN_COMMON_LOG_FILE_SIZE = "AdminCommonLogFileSize";
  public static final String ADMIN_COMMON_LOG_FILE_COUNT = "AdminCommonLogFileCount";
  public static final String ADMIN_COMMON_LOG_LEVEL = "AdminCommonLogLevel";

}
