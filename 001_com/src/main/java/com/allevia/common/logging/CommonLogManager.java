package com.allevia.common.logging;

import java.io.ByteArrayInputStream;
import java.io.File;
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

/**
 * Sets up java.util.logging loggers and their log file handlers for the product components.
 */

public class CommonLogManager {


    // The component (i.e. logger) names
    public static final String COMP_ENT_ADMIN_SERVER = "allevia.admin.server";
    public static final String COMP_ENT_ADMIN_CLIENT = "allevia.admin.client";
    public static final String COMP_ENT_ADMINTOOL_SERVER = "allevia.admintool.server";
    public static final String COMP_PLANT_OPS_ADMIN_SERVER = "allevia.plantops.admin.server";
    public static final String COMP_PLANT_OPS_CLIENT = "allevia.plantops.client";
    public static final String COMP_PLANT_OPS_SERVER = "allevia.plantops.server";
    public static final String COMP_PLANT_OPS_XFR = "allevia.plantops.xfr";
    public static final String COMP_SHOP_OPS_SERVER = "rockwell.shopops.server";

    // Operating System names
    public static final String HPUX_OS_NAME = "HP-UX";
    public static final String LINUX_OS_NAME = "Linux";
    public static final String SOLARIS_OS_NAME = "Solaris";
    public static final String SUNOS_OS_NAME = "SunOS";
    public static final String WINDOWS_OS_NAME = "Windows";

    // Log file parameters
    public static final int DEFAULT_FILE_SIZE = 2000000;
    public static final int DEFAULT_FILE_COUNT = 4;
    public static final boolean DEFAULT_FILE_APPEND_MODE = true;
    public static final String DEFAULT_LOG_LEVEL = "SEVERE";

    // Default location of application data
    public static final String DEFAULT_ADVANTAGE_HOME = getDefaultAdvancedDir();
    public static final String DEFAULT_USERAPPDATA_HOME = getUserHomeDir() + System.getProperty("file.separator") + "Application Data" +
                System.getProperty("file.separator") + "Rockwell Automation";

    // default log file location for components
    // i.e. Plantops, datamanagement or advantageCommServices
    public static final String LOGS = "logs";
    public static final String DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_SERVER = LOGS + System.getProperty("file.separator") + "PlantOpsServer";
    public static final String DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_CLIENT = LOGS + System.getProperty("file.separator") + "PlantOpsClient";
    public static final String DEFAULT_LOG_SUBDIR_FOR_SHOP_OPS_SERVER = LOGS + System.getProperty("file.separator") + "ShopOpsServer";
    public static final String DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_XFR = LOGS + System.getProperty("file.separator") + "DataManagement";
    public static final String DEFAULT_LOG_SUBDIR_FOR_ENT_ADMIN_SERVER = LOGS + System.getProperty("file.separator") + "EnterpriseAdminServer";
    public static final String DEFAULT_LOG_SUBDIR_FOR_ENT_ADMIN_CLIENT = LOGS + System.getProperty("file.separator") + "EnterpriseAdminClient";
    public static final String DEFAULT_LOG_SUBDIR_FOR_PLANT_OPS_ADMIN_SERVER = LOGS + System.getProperty("file.separator") + "PlantOpsAdminServer";
    public static final String DEFAULT_LOG_SUBDIR_FOR_DATA_MANAGEMENT_ADMIN_SERVER = LOGS + System.getProperty("file.separator") +
            "DataManagementAdminServer";
    // For shared application scoped log
    public static final String DEFAULT_LOG_SUBDIR_FOR_APPLICATION_LOG = LOGS + System.getProperty("file.separator") + "ApplicationLog";
    private static final String APPLICATION_LOG_FILE_NAME_PREFIX = "ApplicationLog";
    private static final String APPLICATION_LOG_FILE_EXT = "txt";
    public static final String APPLICATION_LOG_FILE_NAME = APPLICATION_LOG_FILE_NAME_PREFIX + "." + APPLICATION_LOG_FILE_EXT;

    // For initialization
    private static List<String> m_initializedComponents = new Vector<String>();
    private static boolean thirdPartyLoggersSet = false;


    /**
     * static method for getting an instance of Logger.
     *
     * @param logFileName    name of the log file
     * @param properties     a Properties object where acceptable keys are LogLevel, LogFileCount and LogFileSize with string values which can
     *                       be parsed into type Level, int and int respectively.
     * @param formatter      Formatter object for the top Handler for the returned Logger.
     * @return               a Logger that delivers log messages to a top file.
     */
    @Deprecated
    public static Logger getDSTopInstance(String componentName, String logFileName, Properties properties, Formatter formatter){
        // Derive the detail log file name: replace the last "LOG" with "DetailLog", or else insert "DetailLog" before the last "%U"
        String tmpName = logFileName.toUpperCase();
        // The detail log name is derived from the last "LOG", in any letter case, found after the
        // first character. For example, "ServerLog%u.txt" becomes "ServerDetailLog%u.txt", and
        // "server%u.log" becomes "server%u.DetailLog".
        int position = tmpName.lastIndexOf("LOG");
        String detailLogFileName = null;
        if (position > 0) {
            String part1 = logFileName.substring(0, position);
            String part2 = logFileName.substring(position+3);
            detailLogFileName = part1 + "DetailLog" + part2;
        }
        else {
            // If no "LOG" appears after the first character, "DetailLog" goes in front of the last
            // "%U". For example, "trace%u.txt" becomes "traceDetailLog%u.txt". If neither is
            // found, the detail name stays null, initLogFile then fails on new File(null), and the
            // caller gets null.
            position = tmpName.lastIndexOf("%U");
            if (position > 0) {
                String part1 = logFileName.substring(0, position);
                String part2 = logFileName.substring(position);
                detailLogFileName = part1 + "DetailLog" + part2;
            }
        }
        return getDSTopInstance(componentName, logFileName, detailLogFileName, properties, formatter);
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


    /**
     * Sets up the logger of the given component with the given level and attaches to it the handlers
     * of the first already initialized component that has handlers.
     * Does nothing if the level is null or no component has been initialized yet.
     *
     * @param componentName    name of the component
     * @param level			   Level
     */


    public static synchronized void addLogComponent(String componentName, Level level) {
        // Handlers are borrowed from an already initialized component. With none initialized, the
        // call does nothing and the component is not recorded.
        if (level == null || m_initializedComponents.isEmpty()) return;

        boolean containsComponent = m_initializedComponents.contains(componentName);
        if(containsComponent) {
            Handler[] handlers = Logger.getLogger(componentName).getHandlers();
            if(handlers != null && handlers.length != 0) {
                //if handlers are already set for this componentName, use them with the originally set level.
                //That means the second call with different level is ignored.
                return;
            }
            // The name is removed here because it is added again at the end. This keeps the list
            // free of duplicates.
            m_initializedComponents.remove(componentName);// In this case, the component was set up incompletely previously. So we need to remove it from the list
        }

        // There is at least one component in the system.
        // Get one already declared top Handler and use it for the current component;
        Handler[] handlers = null;

        // Uses the handlers of the first listed component that has any. Later components are not
        // merged in.
        for(int i = 0; i < m_initializedComponents.size(); i++){
            Logger logger = Logger.getLogger(m_initializedComponents.get(i));
            if(logger != null){
                handlers = logger.getHandlers();
                if(handlers != null && handlers.length > 0 ){
                    break;
                }
            }
        }

        Logger logger = Logger.getLogger(componentName);
        logger.setLevel(level);
        
        for(int i = 0; handlers != null && i < handlers.length; i++ ) {
        	Handler handler = handlers[i];
	        // The handlers are shared instances, so this level also applies to every other logger
	        // that uses them. The last call made wins.
	        handler.setLevel(level);
	        logger.addHandler(handler);
        }

        // add logger to list
        m_initializedComponents.add(componentName);
    }


    /**
     * Strips the trailing xml footer from an existing log file and marks the handler's writer as initialized,
     * so that no new xml header is written (IBM JRE).
     */
    private static void removeXMLHeaderForIBMJRE(FileHandler fileHandler) throws Exception{
        // Relies on a private field of the handler's runtime class. A JRE without "lockFileName"
        // throws here, and initLogFile fails.
        Field f = fileHandler.getClass().getDeclaredField("lockFileName");            
        f.setAccessible(true);
        
        String logFileName = (String)f.get(fileHandler);
        File logFile = new File(logFileName);        
        // An empty file gets no header suppression, so a new file still receives the XML header.
        if(logFile.length() > 0){//not blank file
	        RandomAccessFile raf = new RandomAccessFile(logFileName, "rw");        
	        String xmlFooter = "</log>";
	        int footerLength = xmlFooter.getBytes().length;
	        // Only a trailing "</log>" of exactly six bytes is cut off. Any other ending is left
	        // as it is, so appended records continue the open document.
	        raf.seek(raf.length() - footerLength);
	        byte[] footerBytes = new byte[footerLength];
	        raf.read(footerBytes);        
	        if(new String(footerBytes).equals(xmlFooter)){
	            raf.setLength(raf.length() - footerLength);        
	        }
	        raf.close();
	
	        f = StreamHandler.class.getDeclaredField("os");
	        f.setAccessible(true);
	        
	        OutputStreamWriter writer = null;
	        if (null == fileHandler.getEncoding()) {
	            // A writer is prepared over the handler's own stream, using the handler's encoding
	            // when one is set.
	            writer = new OutputStreamWriter((OutputStream) f.get(fileHandler));
	        } else {
	            writer = new OutputStreamWriter((OutputStream) f.get(fileHandler), fileHandler.getEncoding());
	        }        
	
	        f = StreamHandler.class.getDeclaredField("writer");
	        f.setAccessible(true);        
	        f.set(fileHandler, writer);
	
	        f = StreamHandler.class.getDeclaredField("writerNotInitialized");
	        f.setAccessible(true);
	        // Marking the writer as initialized keeps StreamHandler from writing the formatter
	        // head again on an existing file.
	        f.setBoolean(fileHandler, false);
        }
    }

     /**
     * Strips the trailing xml footer from an existing log file and marks the handler's header as written (Sun JRE).
     */
    private static void removeXMLHeaderForSUNJRE(FileHandler fileHandler) throws Exception{
       // The path is taken from the lock file name by dropping its last four characters. This
       // assumes the ".lck" suffix.
       Field f = fileHandler.getClass().getDeclaredField("lockFileName");//lockFileName is the actual log file name with the .lck extension appended
        f.setAccessible(true);

        String logFileName = (String)f.get(fileHandler);
        //remove .lck extension
        logFileName = logFileName.substring(0, logFileName.length()-4);
        File logFile = new File(logFileName);
        if(logFile.length() > 0){//if not blank file
	        RandomAccessFile raf = new RandomAccessFile(logFileName, "rw");
	        String xmlFooter = "</log>";
	        int footerLength = xmlFooter.getBytes().length;
	        raf.seek(raf.length() - footerLength);
	        byte[] footerBytes = new byte[footerLength];
	        raf.read(footerBytes);
	        if(new String(footerBytes).equals(xmlFooter)){
	            raf.setLength(raf.length() - footerLength);
	        }
	        raf.close();
	       
	        f = StreamHandler.class.getDeclaredField("doneHeader");
	        f.setAccessible(true);
		    // With doneHeader set, StreamHandler skips getHead, so an existing XML log is not
		    // given a second header.
		    f.setBoolean(fileHandler, true);    
        }
    }
    
    public static String getDefaultDir() {
        String home;
        // A blank or whitespace-only rockwell_client_dir counts as unset and falls back to
        // user.home.
        if((home = System.getProperty("rockwell_client_dir")) == null || home.trim().equals("")) {
            home = System.getProperty("user.home");

        }
        return home;
    }
    

    /**
     * Get Advanced path
     *
     * @return Advanced path
     */
    private static String getDefaultAdvancedDir() {
        String home;

        // For example, with rockwell_client_dir set to "D:\rc", this returns
        // "D:\rc\ProductionCentre". Otherwise the path is built under user.home.
        if ((home = System.getProperty("rockwell_client_dir")) == null || home.trim().equals("")) {
            home = System.getProperty("user.home") + System.getProperty("file.separator") + "Application Data" +
                    System.getProperty("file.separator") + "Rockwell Automation" + System.getProperty("file.separator") +
                    "FactoryTalk ProductionCentre";
        } else {
            home = home + System.getProperty("file.separator") + "ProductionCentre";
        }

        return home;
    }

    /**
     * Get the home of the client.
     *
     * @return System property 'user.home'
     */
    public static String getUserHomeDir() {
        return System.getProperty("user.home");
    }

    /*
    * Get path of rockwell_client_dir system property
    */
    public static String getCommonDir() {
            // Returns the raw property, which may be null or blank, unlike getDefaultDir.
            return System.getProperty("rockwell_client_dir");
    }


    public static synchronized void setThirdPartyLoggers(){
        if (thirdPartyLoggersSet){
            return;
        }
        try {
            // Get all components from third party log config
            Properties props = CommonLogConfigFileUtils.readLogConfigPropertiesForThirdPartyComponents(DEFAULT_ADVANTAGE_HOME);
            // Keys that start with -D or -d become system properties without that prefix. All
            // other keys name loggers whose value is their level.
            Enumeration keyEnum = props.keys();
            while(keyEnum.hasMoreElements()){
               String key = (String)keyEnum.nextElement();
               String level = props.getProperty(key);
               // separate out System Properties as names starting with -D
               if (key.startsWith("-D") || key.startsWith("-d")){
                  System.setProperty(key.substring(2), level);
               }
               else {
                  // Set up each log component
                  CommonLogManager.addLogComponent(key, level==null ? Level.parse(DEFAULT_LOG_LEVEL) : Level.parse(level));
               }
            }
            // The flag is set only after the whole file was processed without an exception. After
            // a failure, the next call reads the file again.
            thirdPartyLoggersSet = true;
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static synchronized void resetThirdPartyLoggers(){
        // Clearing the flag forces the config file to be read again. Levels of loggers already
        // added are not changed, because addLogComponent ignores components that have handlers.
        thirdPartyLoggersSet = false;
        CommonLogManager.setThirdPartyLoggers();
    }
}
