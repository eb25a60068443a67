package com.allevia.common.logging;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

public class CommonLogManager {

   // -- Constants --
   public static final String COMP_ENT_ADMIN_SERVER = "allevia.admin.server";
   public static final String COMP_ENT_ADMIN_CLIENT = "allevia.admin.client";
   public static final String COMP_ENT_ADMINTOOL_SERVER = "allevia.admintool.server";
   public static final String COMP_PLANT_OPS_ADMIN_SERVER =
       "allevia.plantops.admin.server";
   public static final String COMP_PLANT_OPS_CLIENT =
       "allevia.plantops.client";
   public static final String COMP_PLANT_OPS_CLIENT_DETIAL =
       "detail.allevia.plantops.client";
   public static final String COMP_PLANT_OPS_SERVER =
       "allevia.plantops.server";
   public static final String COMP_PLANT_OPS_SERVER_DETIAL =
       "detail.allevia.plantops.server";
   public static final String COMP_PLANT_OPS_XFR = "allevia.plantops.xfr";
   public static final String COMP_SHOP_OPS_SERVER = "rockwell.shopops.server";
   public static final String COMP_SHOP_OPS_SERVER_DETIAL =
       "detail.rockwell.shopops.server";

   // Normalized operating system name(OS)
   public static final String HPUX_OS_NAME = "HP-UX";
   public static final String LINUX_OS_NAME = "Linux";
   public static final String SOLARIS_OS_NAME = "Solaris";
   public static final String SUNOS_OS_NAME = "SunOS";
   public static final String WINDOWS_OS_NAME = "Windows";

   // Default Rolling File Logging values
   public static final int DEFAULT_FILE_SIZE = 2000000;
   public static final int DEFAULT_FILE_COUNT = 4;
   public static final boolean DEFAULT_FILE_APPEND_MODE = true;

   // default log level
   public static final String DEFAULT_LOG_LEVEL = "SEVERE";

   public static final String DEFAULT_ADVANTAGE_HOME = getDefaultAdvancedDir();
   public static final String DEFAULT_USERAPPDATA_HOME = getUserHomeDir()
      + System.getProperty("file.separator")
      + "Application Data"
      + System.getProperty("file.separator")
      + "Rockwell Automation";

   public static final String LOGS = "logs";

   public static final String DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_SERVER =
       LOGS +
       System.getProperty("file.separator") +
       "PlantOpsServer";
   public static final String DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_CLIENT =
       LOGS +
       System.getProperty("file.separator") +
       "PlantOpsClient";
   public static final String DEFAULT_LOG_SUBDIR_FOR_SHOP_OPS_SERVER =
       LOGS +
       System.getProperty("file.separator") +
       "ShopOpsServer";
   public static final String DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_XFR =
       LOGS +
       System.getProperty("file.separator") +
       "DataManagement";
   public static final String DEFAULT_LOG_SUBDIR_FOR_ENT_ADMIN_SERVER =
       LOGS +
       System.getProperty("file.separator") +
       "EnterpriseAdminServer";
   public static final String DEFAULT_LOG_SUBDIR_FOR_ENT_ADMIN_CLIENT =
       LOGS +
       System.getProperty("file.separator") +
       "EnterpriseAdminClient";
   public static final String DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_ADMIN_SERVER = 
       LOGS +
       System.getProperty("file.separator") +
       "PlantOpsAdminServer";
   public static final String DEFAULT_LOG_SUBDIR_FOR_DATA_MANAGEMENT_ADMIN_SERVER = 
           LOGS +
           System.getProperty("file.separator") +
           "DataManagementAdminServer";
   public static final String DEFAULT_LOG_SUBDIR_FOR_APPLICATION_LOG =
       LOGS +
       System.getProperty("file.separator") +
       "ApplicationLog";

   private static final String APPLICATION_LOG_FILE_NAME_PREFIX =
       "ApplicationLog";
   private static final String APPLICATION_LOG_FILE_EXT = "txt";

   public static final String APPLICATION_LOG_FILE_NAME =
       APPLICATION_LOG_FILE_NAME_PREFIX + "." + APPLICATION_LOG_FILE_EXT;

   /**
    * Holds the names of the categories that already have handlers attached. getDSTopLogger checks
    * it so that repeated calls do not add a second FileHandler, and addLogComponent borrows
    * handlers from the entries it lists.
    */
   private static List<String> m_initializedComponents = new Vector<String>();

   // -- Methods --
   public static Logger getDSTopInstance(
       String logComponentCategory,
       String logFileName,
       Properties props,
       Formatter formatter) {
      // Reads the generic keys produced by CommonLogConfigFileUtils.copyProperties. A missing key
      // falls back to the class defaults. A value that is not a number makes Integer.parseInt
      // throw, and a bad level name makes Level.parse throw.
      String levelTemp = (String) props.get(
          CommonLogConfigFileUtils.PROP_NAME_LOG_LEVEL);
      String fileCountTemp = (String) props.get(
          CommonLogConfigFileUtils.PROP_NAME_LOG_FILE_COUNT);
      String fileSizeTemp = (String) props.get(
          CommonLogConfigFileUtils.PROP_NAME_LOG_FILE_SIZE);

      Level logLevelTemp = (levelTemp == null
            ? Level.parse(DEFAULT_LOG_LEVEL)
            : Level.parse(levelTemp));

      int fileCountTempInt = (fileCountTemp == null
            ? DEFAULT_FILE_COUNT
            : Integer.parseInt(fileCountTemp));
      int fileSizeTempInt = (fileSizeTemp == null
            ? DEFAULT_FILE_SIZE
            : Integer.parseInt(fileSizeTemp));

      return getDSTopInstance(logComponentCategory, logFileName,
                              fileSizeTempInt, fileCountTempInt,
              logLevelTemp, formatter);
   }

   public static Logger getDSTopInstance(String logComponentCategory,
                                         String logFileName,
                                         int fileSize,
                                         int fileCount,
                                         Level logLevel,
                                         Formatter formatter) {

      Logger resultLogger = null;

      // Returns null, without touching LogManager, when either the file name or the category is
      // null.
      if ((logFileName != null) && (logComponentCategory != null)) {
          resultLogger = getDSTopLogger(logComponentCategory, logFileName,
                  fileSize, fileCount, logLevel, formatter);
      }

      return resultLogger;
   }

    /**
     * static method for getting an instance of Logger.
     *
     * @param logFileName    name of the log file
     * @param detailLogFileName    name of the detail log file
     * @param properties     a Properties object where acceptable keys are LogLevel, LogFileCount and LogFileSize with string values which can
     *                       be parsed into type Level, int and int respectively.
     * @param formatter      Formatter object for the top Handler for the returned Logger.
     * @return               a Logger that delivers log messages to a top file.
     */
    public static Logger getDSTopInstance(String componentName, String logFileName, String detailLogFileName, Properties properties, Formatter formatter){

        // Keys are read with get(), not getProperty(), so defaults chained into the Properties
        // object are not seen. Values must be Strings, or the cast throws.
        String sLevel = (String) properties.get("LogLevel");
        String sFileSize = (String) properties.get("LogFileCount");
        String sFileCount = (String) properties.get("LogFileSize");

        // A level string that Level.parse cannot read throws IllegalArgumentException, and a
        // non-numeric count or size throws NumberFormatException. Neither is caught here.
        Level level = sLevel==null ? Level.parse(DEFAULT_LOG_LEVEL) : Level.parse(sLevel);
        int fileSize =  sFileSize==null ? DEFAULT_FILE_COUNT : Integer.parseInt(sFileSize);
        int fileCount =  sFileCount==null ? DEFAULT_FILE_SIZE : Integer.parseInt(sFileCount);

        return getDSTopInstance(componentName, logFileName, detailLogFileName, fileCount, fileSize, level, formatter);
    }
    
    /**
     * static method for getting an instance of Logger.
     *
     * @param logFileName    name of the log file
     * @param detailLogFileName    name of the detail log file
     * @param fileSize       log file size in bytes.
     * @param fileCount      max number of log files.
     * @param level          Level
     * @param formatter      Formatter object for the top Handler for the returned Logger.
     * @return               a Logger that delivers log messages to a top file.
     */
    public static Logger getDSTopInstance(String componentName, String logFileName, String detailLogFileName, int fileSize, int fileCount, Level level, Formatter formatter){
        // A null component or log file name yields null, and no logger or handler is created.
        if (componentName == null || logFileName == null) return null;
        return getDSTopLogger(componentName, logFileName, detailLogFileName, fileSize, fileCount, level, formatter);
    }

   private static Logger getDSTopLogger(String logComponentCategory,
                                        String logFileName, int fileSize,
                                        int fileCount, Level logLevel,
                                        Formatter formatter) {
      Logger logger = null;
      try {
         // Only the specific logger components need to be initialized.
         if (!m_initializedComponents.contains(logComponentCategory)) {
            initLogFile(logComponentCategory, logFileName, fileSize, fileCount,
                        logLevel, formatter);
         }

         logger = LogManager.getLogManager().getLogger(logComponentCategory);
      }
      catch (Throwable t) {
         System.out.println("Could not get top logger: " + t.getMessage());
         t.printStackTrace();

         logger = null;
      }

      return logger;
   }

    /**
     * static method for getting an instance of Logger.
     *
     * @param logFileName    name of the log file in % format.
     * @param fileSize       log file size in bytes.
     * @param fileCount      max number of log files.
     * @param level          Level
     * @param formatter      Formatter object for the top Handler for the returned Logger.
     * @return               a Logger that delivers log messages to a top file.
     */
    private static Logger getDSTopLogger(String componentName, String logFileName, String detailLogFileName, int fileSize, int fileCount, Level level, Formatter formatter){

        Logger logger = null;
        try {
            //If handlers with the file names specified already exists for this component name, they are taken as they were.
            //That means the second call with different fileSize, fileCount, level or formatter is ignored.
            if(!m_initializedComponents.contains(componentName)){
                // A component is set up only once. Later calls for the same name reuse the
                // existing handlers, and their size, count, level and formatter arguments have no
                // effect.
                CommonLogManager.initLogFile(componentName, logFileName, detailLogFileName, fileSize, fileCount, level, formatter);
            }
            // Any failure during setup is reported on stdout and turned into a null return, so
            // callers must check for null.
            logger = LogManager.getLogManager().getLogger(componentName);
        } catch (Throwable t) {
            System.out.println("Could not get top logger: "+t.getMessage());
            t.printStackTrace();
            logger = null;
        }
        return logger;
    }

   private static synchronized void
       initLogFile(
       String componentCategory,
       String logFileName,
       int fileSize,
       int fileCount,
       Level logLevel,
       Formatter formatter) throws Exception {
      // Detect the J2EE vendor unless it is given by system property;
      // a console handler is only added when Weblogic is detected.
      int detected = 0;
      String vendorEnvTemp = System.getProperty(
              "com.allevia.plantops.j2eevendor");

      if (vendorEnvTemp == null) {
          try {
              Class.forName("weblogic.utils.StringUtils");
              vendorEnvTemp = "weblogic";
              detected = 1;
          }
          catch (Throwable throwableExcp) {
              vendorEnvTemp = "notWeblogic";
          }
      }

      // Each probe runs only if every earlier one failed. The "not..." strings carry that result
      // from one step to the next. A vendor set by property that matches none of the names skips
      // every probe.
      if ((vendorEnvTemp == null)
              || vendorEnvTemp.equalsIgnoreCase("notWeblogic")) {
          try {
              Class.forName("com.ibm.math.BigDecimal");
              vendorEnvTemp = "websphere";
          }
          catch (Throwable throwableExcp2) {
              if (vendorEnvTemp == null) {
                  vendorEnvTemp = "notWebsphere";
              }
              else if (vendorEnvTemp.equalsIgnoreCase("notWeblogic")) {
                  vendorEnvTemp = "notWeblogicNotWebsphere";
              }
          }
      }

      if ((vendorEnvTemp == null)
              || vendorEnvTemp.equalsIgnoreCase("notWeblogicNotWebsphere")) {
          try {
              Class.forName("org.glassfish.appclient.client.packageappclient.PackageAppClient");
              vendorEnvTemp = "glassfish";
          }
          catch (Throwable throwableExcp3) {
              if (vendorEnvTemp == null) {
                  vendorEnvTemp = "notGlassFish";
              }
              else if (vendorEnvTemp.equalsIgnoreCase("notWeblogicNotWebsphere")) {
                  vendorEnvTemp = "notWeblogicNotWebsphereNotGlassFish";
              }
          }
      }

      // Under GlassFish, readConfiguration resets the whole LogManager to one root ConsoleHandler
      // at SEVERE. This drops the handlers that were configured before for every logger in the
      // JVM.
      if (vendorEnvTemp.equalsIgnoreCase("glassfish")) {
          // Re-configure LogManager so that only a SEVERE ConsoleHandler is configured as root handler
          LogManager lm = LogManager.getLogManager();
          StringBuffer sb = new StringBuffer();
          sb.append("handlers = ");
          sb.append("java.util.logging.ConsoleHandler");
          String lineBreak = System.getProperty("line.separator");
          sb.append(lineBreak);
          sb.append("java.util.logging.ConsoleHandler.level = SEVERE");
          InputStream in = new ByteArrayInputStream(sb.toString().getBytes());
          lm.readConfiguration(in);
         
      }
      else if (vendorEnvTemp.equalsIgnoreCase("weblogic")) {
          System.out.println("CommonLogManager: "
                  + "Weblogic detected; readConfiguration() on a Stream is not used");
      }
      else if (vendorEnvTemp.equalsIgnoreCase("websphere")) {
          System.out.println("CommonLogManager: "
                  + "WebSphere detected; java.util.logging.ConsoleHandler is not used");
      }

      Logger logger = Logger.getLogger(componentCategory);
      logger.setLevel(logLevel);

      //initialize the logfile
      File logFileObj = new File(logFileName);

      if (!logFileObj.exists() && logFileObj.getParentFile() != null) {
         // Creates the parent directories first, because FileHandler fails when the log directory
         // is missing. A bare file name has no parent, so this step is skipped for it.
         logFileObj.getParentFile().mkdirs();
      }

      System.out.println("Log file name: " + logFileObj.getAbsolutePath());

      // Append mode is true, so an existing log is extended rather than overwritten. With
      // fileCount 4 and fileSize 2000000, output rotates over four files of about 2 MB each.
      Handler fileHandler = new FileHandler(logFileName, fileSize, fileCount,
              true);
      fileHandler.setLevel(logLevel);

      if (formatter != null) {
         // Workaround for IBM/SUN XMLFormatter issues, depending on which JVM we use.
         if (formatter instanceof XMLFormatter) {
            if ((vendorEnvTemp != null)
                    && "websphere".equalsIgnoreCase(vendorEnvTemp)) {
                removeXMLHeaderForIBMJRE((FileHandler) fileHandler);
            }
            else {
                removeXMLHeaderForSUNJRE((FileHandler) fileHandler);
            }
         }
         fileHandler.setFormatter(formatter);
      }

      logger.addHandler(fileHandler);

      if (detected == 1) {
          //below is the console handler created and initialized
          ConsoleHandler consoleHandler = new ConsoleHandler();
          consoleHandler.setLevel(Level.SEVERE);
          logger.addHandler(consoleHandler);
          // With the console handler added, the logger itself lets every level through. The file
          // handler and the console handler then each filter by their own level.
          logger.setLevel(Level.ALL);
      }

      //mark this component initialized
      m_initializedComponents.add(componentCategory);
   }

    /**
     * Detects the application server, then attaches a log file handler and a detail log file handler
     * to the logger of the given component.
     */
    private static synchronized void initLogFile(String componentName, String logFileName, String detailLogFileName, int fileSize, int fileCount, Level level, Formatter formatter) throws Exception {

        // check to see if running in Weblogic server, if so it may not have com.allevia.plantops.j2eevendor env set
        // in which case let's make sure we default to j2eevendor=weblogic
        boolean detectedWeblogic = false;
        // An explicit vendor property skips all class-probe detection below. Only the exact values
        // "glassfish", "weblogic" and "websphere" trigger vendor handling.
        String sTempJ2EEVendor = System.getProperty("com.allevia.plantops.j2eevendor");
        if (sTempJ2EEVendor == null) {
            try {
                // The probes run in the order WebLogic, WebSphere, GlassFish, and each later probe
                // runs only if the earlier ones failed. The "not..." markers record which probes
                // have already failed.
                Class.forName("weblogic.utils.StringUtils");
                // Found Weblogic in Classpath, so make sure j2eevendor is set to weblogic
                sTempJ2EEVendor = "weblogic";
                detectedWeblogic = true;
            } catch (Throwable x) {    // ClassNotFoundException
                sTempJ2EEVendor = "notWeblogic";
            }
        }

        // check to see if running in Websphere server, if so it may not have com.allevia.plantops.j2eevendor env set
        if (sTempJ2EEVendor == null || sTempJ2EEVendor.equalsIgnoreCase("notWeblogic")) {
            try {
                Class.forName("com.ibm.math.BigDecimal");
                // Found Websphere in Classpath
                sTempJ2EEVendor = "websphere";
            } catch (Throwable x) {    // ClassNotFoundException
                if (sTempJ2EEVendor == null) {
                    sTempJ2EEVendor = "notWebsphere";
                }
                else if (sTempJ2EEVendor.equalsIgnoreCase("notWeblogic")){
                    sTempJ2EEVendor = "notWeblogicNotWebsphere";
                }
            }
        }

        // check to see if running in GlassFish server
        if (sTempJ2EEVendor == null || sTempJ2EEVendor.equalsIgnoreCase("notWeblogicNotWebsphere")) {
            try {
                Class.forName("org.glassfish.appclient.client.packageappclient.PackageAppClient");
                // Found GlassFish in Classpath
                sTempJ2EEVendor = "glassfish";
            } catch (Throwable x) {    // ClassNotFoundException
                if (sTempJ2EEVendor == null) {
                    sTempJ2EEVendor = "notGlassFish";
                }
                else if (sTempJ2EEVendor.equalsIgnoreCase("notWeblogicNotWebsphere")){
                    sTempJ2EEVendor = "notWeblogicNotWebsphereNotGlassFish";
                }
            }
        }

        // Past the probes the vendor string is never null, because every branch assigns a value.
        if (sTempJ2EEVendor.equalsIgnoreCase("glassfish")) {
            LogManager lm = LogManager.getLogManager();
            // Reset the logging configuration to a single console handler at SEVERE level.
            StringBuffer bufProp = new StringBuffer();

            bufProp.append("handlers = java.util.logging.ConsoleHandler").append(System.getProperty("line.separator"));
            bufProp.append("java.util.logging.ConsoleHandler.level = SEVERE");
            // readConfiguration resets the whole LogManager and removes handlers from all existing
            // loggers. It therefore runs before this component's handlers are added.
            lm.readConfiguration(new ByteArrayInputStream(bufProp.toString().getBytes()));
        } //if
        else if (sTempJ2EEVendor.equalsIgnoreCase("weblogic")) {
            System.out.println("CommonLogManager: Weblogic detected; readConfiguration() on a Stream is not used");
        }
        else if (sTempJ2EEVendor.equalsIgnoreCase("websphere")) {
            System.out.println("CommonLogManager: WebSphere detected; java.util.logging.ConsoleHandler is not used");
        }


        //Create new file handlers with the specified fileSize, fileCount, level and formatter settings.

        Logger l = Logger.getLogger(componentName);
        // The logger level and both handler levels receive the same value, so records are filtered
        // identically in both files.
        l.setLevel(level);

        File f1 = new File(logFileName);
        // Missing parent directories are created first, because FileHandler does not create them.
        if(!f1.exists() && f1.getParentFile() != null)
            f1.getParentFile().mkdirs();
        System.out.println("Log file name: " + f1.getAbsolutePath());
        // Opened in append mode with rotation. The name may hold FileHandler patterns such as %u
        // and %g, and it rotates over fileCount files of at most fileSize bytes each.
        FileHandler h = new FileHandler(logFileName, fileSize, fileCount, true);
        h.setLevel(level);
        
        // Create also a detailed log, same info w/stack trace if exception
        File f2 = new File(detailLogFileName);
        if(!f2.exists() && f2.getParentFile() != null)
            f2.getParentFile().mkdirs();
        System.out.println("Log file name: " + f2.getAbsolutePath());
        FileHandler hDetail = new FileHandler(detailLogFileName, fileSize, fileCount, true);
        hDetail.setLevel(level);

        //formatter for the new file handlers
        if (formatter != null) {
            // Only XMLFormatter and HtmlFormatter get a separate detail formatter copy with
            // details switched on. Any other formatter is set on the main handler only, and the
            // detail handler keeps its default formatter.
            if (formatter instanceof XMLFormatter) {
                // Need to prevent writing the xml header and footer at every re-start
                if (sTempJ2EEVendor != null && "websphere".equalsIgnoreCase(sTempJ2EEVendor)) {
                    // The vendor decides which private handler fields are patched, because the two
                    // JREs handle the header state through different fields.
                    removeXMLHeaderForIBMJRE(h);
                    removeXMLHeaderForIBMJRE(hDetail);
                }
                else {
                    removeXMLHeaderForSUNJRE(h);
                    removeXMLHeaderForSUNJRE(hDetail);
                }

                // Create another formatter for detailed log file
                XMLFormatter format = XMLFormatter.copyFrom((XMLFormatter)formatter);
                format.setIsDetails(true);
                hDetail.setFormatter(format);
            } else if (formatter instanceof HtmlFormatter) {
                // Create another formatter for detailed log file
                HtmlFormatter format = HtmlFormatter.copyFrom((HtmlFormatter)formatter);
                format.setIsDetails(true);
                hDetail.setFormatter(format);
            }
            h.setFormatter(formatter);
        }

        // Both handlers are attached only after their formatters are set, so the first record
        // already uses the intended format.
        l.addHandler(h);
        l.addHandler(hDetail);

        // This runs only when WebLogic was found by probing, not when set by the property. The
        // logger then passes all levels, and each handler filters on its own level.
        if (detectedWeblogic) {
            // Set up for view in Weblogic console
            ConsoleHandler ch = new ConsoleHandler();
            ch.setLevel(Level.SEVERE);
            l.addHandler(ch);
            l.setLevel(Level.ALL);
        } //if

        // add logger to list
        m_initializedComponents.add(componentName);
    }

   public static synchronized void addLogComponent(String logComponentCategory,
                                                   Level logLevel) {
      // Does nothing until at least one top component has been initialized, because there are no
      // handlers yet to share.
      if ((logLevel == null) || m_initializedComponents.isEmpty()) {
          return;
      }

      // Skip components that are already initialized and still have handlers.
      if (m_initializedComponents.contains(logComponentCategory)) {
          Handler[] handlers = Logger.getLogger(logComponentCategory)
            .getHandlers();

          // A category that is marked but has lost its handlers, for example after a LogManager
          // reset, is unmarked here and then set up again below.
          if ((handlers != null) && (handlers.length != 0)) {
              return;
          }

          m_initializedComponents.remove(logComponentCategory);
      }

      Handler[] handlers = null;

      // Find the first defined top logger to share its handlers.
      for (int i = 0; i < m_initializedComponents.size(); i++) {
          Logger topLoggerPlantOpsServer = Logger.getLogger(m_initializedComponents
                  .get(i));

          if (topLoggerPlantOpsServer != null) {
              handlers = topLoggerPlantOpsServer.getHandlers();
              if ((handlers != null) && (handlers.length > 0)) {
                  break;
              }
          }
      }

      Logger logger = Logger.getLogger(logComponentCategory);
      logger.setLevel(logLevel);

      for (int i = 0; (handlers != null) && (i < handlers.length); i++) {
          Handler handler = handlers[i];
          // The handler is shared with the top component, so it is only lowered to let this
          // category's finer records through, never raised to drop the top component's records.
          if (logLevel.intValue() < handler.getLevel().intValue()) {
              handler.setLevel(logLevel);
          }
          logger.addHandler(handler);
      }

      //mark this component initialized
      m_initializedComponents.add(logComponentCategory);
   }

   private static void removeXMLHeaderForIBMJRE(FileHandler handler)
           throws Exception {
       // Reads the private fields of the JDK logging handlers through reflection. If the running
       // JRE names these fields differently, getDeclaredField throws, and getDSTopLogger then
       // returns null.
       Field fLockName = handler.getClass().getDeclaredField("lockFileName");
       fLockName.setAccessible(true);

       String lockFileName = (String) fLockName.get(handler);

       File lockFile = new File(lockFileName);

       // Here lockFileName is treated as the log file path itself. The footer check is skipped for
       // an empty file, which avoids seeking to a negative position.
       if (lockFile.length() > 0) //if the file has content, we do the work below
       {
           // remove the footer line by truncation;
           RandomAccessFile raf = new RandomAccessFile(lockFileName, "rw");
           String footer = "</log>";
           int len = footer.getBytes().length;
           // The last len bytes are compared with the footer, and the file is truncated only on an
           // exact match. With "</log>", len is 6.
           raf.seek(raf.length() - len);
           byte ch[] = new byte[len];
           raf.read(ch);

           if ((new String(ch)).equals(footer)) {
               //remove footer line;
               raf.setLength(raf.length() - len);
           }
           raf.close();

           OutputStreamWriter ow = null;
           java.lang.reflect.Field fos = StreamHandler.class.getDeclaredField("os");
           fos.setAccessible(true);

           // new writer
           if (null == handler.getEncoding()) {
               ow = new OutputStreamWriter((OutputStream) fos.get(handler));
           }
           else {
               ow = new OutputStreamWriter((OutputStream) fos.get(handler),
                       handler.getEncoding());
           }

           //set writer;
           java.lang.reflect.Field fmh = StreamHandler.class.getDeclaredField("writer");
           fmh.setAccessible(true);
           fmh.set(handler, ow);

           java.lang.reflect.Field fwn = StreamHandler.class.getDeclaredField("writerNotInitialized");

           fwn.setAccessible(true);
           fwn.setBoolean(handler, false);
       }
   }

   private static void removeXMLHeaderForSUNJRE(FileHandler handler)
           throws Exception {
       // get log file name
       Field fLockName = handler.getClass().getDeclaredField("lockFileName");
       fLockName.setAccessible(true);

       String lockFileName = (String) fLockName.get(handler);
       // The active log file is the lock file name without ".lck". For example, "a.log.lck" gives
       // "a.log".
       String logFileNameActive = lockFileName.substring(0,
               lockFileName.length() - ".lck".length());

       File logActiveFile = new File(logFileNameActive);

       if (logActiveFile.length() > 0) //if the file has content, we do the work below
       {
           // remove the footer line by truncation;
           RandomAccessFile raf = new RandomAccessFile(logFileNameActive, "rw");

           //truncate
           String footer = "</log>";
           int len = footer.getBytes().length;
           raf.seek(raf.length() - len);

           byte ch[] = new byte[len];
           raf.read(ch);

           if ((new String(ch)).equals(footer)) //remove footer line;
           {
               raf.setLength(raf.length() - len);
           }
           raf.close();

           // Setting doneHeader to true stops the XML head from being written again to the
           // appended file.
           java.lang.reflect.Field fld = StreamHandler.class.getDeclaredField("doneHeader");
           fld.setAccessible(true);
           fld.setBoolean(handler, true);
       }
   }

   public static String getDefaultDir() {

          String commonDirPath = System.getProperty("rockwell_client_dir");

          // A blank or missing rockwell_client_dir falls back to the user home directory.
          // getDefaultAdvancedDir applies the same rule, but builds a deeper path under either
          // base.
          if ((commonDirPath == null) || commonDirPath.trim().equals("")) {
              return System.getProperty("user.home");
          }
          else {
              return commonDirPath;
          }
      }

      private static String getDefaultAdvancedDir() {
          String commonDirPath = System.getProperty("rockwell_client_dir");
          String dirName = "";

          if ((commonDirPath == null) || commonDirPath.trim().equals("")) {
              dirName = System.getProperty("user.home")
                  + System.getProperty("file.separator")
                  + "Application Data"
                  + System.getProperty("file.separator")
                  + "Rockwell Automation"
                  + System.getProperty("file.separator")
                  + "FactoryTalk ProductionCentre";
          }
          else {
              dirName = commonDirPath + System.getProperty("file.separator")
                  + "ProductionCentre";
          }

          return dirName;
      }

   public static String getUserHomeDir() {
      return (System.getProperty("user.home"));
   }

   public static String getCommonDir() {
      return (System.getProperty("rockwell_client_dir"));
   }

   private static boolean thirdPartyLoggersSet = false;

   public static synchronized void setThirdPartyLoggers() {
      // Runs only once per JVM. The flag is set only after a fully successful pass, so a failure
      // lets the next call try again.
      if (thirdPartyLoggersSet) {
         return;
      }

      // We set those loggers only once.
      try {
         Properties props = CommonLogConfigFileUtils.readLogConfigPropertiesForThirdPartyComponents(DEFAULT_ADVANTAGE_HOME);
         Enumeration en = props.keys();
         Object key;
         while (en.hasMoreElements()) {
            key = en.nextElement();
            String logLevel = props.getProperty((String) key);
            // A key starting with -D or -d becomes a JVM system property, with the prefix removed.
            // For example, "-Dfoo=FINE" sets foo to FINE. Every other key is taken as a logger
            // name, with the value as its level.
            if (((String) key).startsWith("-D") || ((String) key).startsWith("-d")) {
               System.setProperty(((String) key).substring(2), logLevel);
            }
            else {
               addLogComponent((String) key, (logLevel == null
                               ? Level.parse(CommonLogManager.DEFAULT_LOG_LEVEL)
                               : Level.parse(logLevel)));
            }
         }

         thirdPartyLoggersSet = true;
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static synchronized void resetThirdPartyLoggers() {
      // Clears the flag so that log.config is read again. Components that are already initialized
      // keep their handlers, and only their levels are updated.
      thirdPartyLoggersSet = false;
      setThirdPartyLoggers();
   }
}
