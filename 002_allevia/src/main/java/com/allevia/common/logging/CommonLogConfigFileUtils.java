/*
 * Reads the shared log.config file under the given home's logs directory and returns the level,
 * file count and file size for the PlantOps client or server under the generic keys LogLevel,
 * LogFileCount and LogFileSize. Each category owns its own three keys in the file. The read
 * selects that category's keys, loads the file, strips every other key, writes defaults when none
 * of its keys are present, and then copies the values across to the generic names. A second read
 * returns all non-PlantOps entries for third-party loggers and never writes the file.
 */
package com.allevia.common.logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.Properties;

public class CommonLogConfigFileUtils {

    // -- Constants --
    private static final String LINE_BREAK = System.getProperty("line.separator");
    /**
     * Used only for the raw lines appended by storeProperties, and falls back to "\r\n" when
     * line.separator is null or empty.
     */
    private static final String NEW_LINE = (LINE_BREAK != null) && !LINE_BREAK.isEmpty() ? LINE_BREAK : "\r\n";

    //-- keys (names) in log.config file --
    private static final String PROP_NAME_PLANT_OPS_SERVER_LOG_LEVEL = "PlantOpsServerLogLevel";
    private static final String PROP_NAME_PLANT_OPS_SERVER_LOG_FILE_COUNT = "PlantOpsServerLogFileCount";

    private static final String PROP_NAME_PLANT_OPS_SERVER_LOG_FILE_SIZE = "PlantOpsServerLogFileSize";
    private static final String PROP_NAME_PLANT_OPS_CLIENT_LOG_LEVEL = "PlantOpsClientLogLevel";
    private static final String PROP_NAME_PLANT_OPS_CLIENT_LOG_FILE_COUNT = "PlantOpsClientLogFileCount";

    private static final String PROP_NAME_PLANT_OPS_CLIENT_LOG_FILE_SIZE = "PlantOpsClientLogFileSize";

    public static final String PROP_NAME_LOG_LEVEL = "LogLevel";
    public static final String PROP_NAME_LOG_FILE_COUNT = "LogFileCount";

    public static final String PROP_NAME_LOG_FILE_SIZE = "LogFileSize";

    public static final String LOG_CONFIG_FILE_NAME = "log.config";

    /**
     * The third-party read drops keys starting with these prefixes, so all six PlantOps keys above
     * are excluded. CommonLogManager.setThirdPartyLoggers treats each remaining key as a logger
     * name or a "-D" system property.
     */
    public static final String[] SYSTEM_PROP_PREFIXES = {"PlantOps"};

    // -- Methods --
    /**
     * Reads log config file and applies default values for plantOps client and plantOps server.
     * 
     * @return : a map with keys: "LogLevel", "LogFileCount", "LogFileSize" and corresponding values.
     * @param advantageHome
     * @param componentCategroty
     * @throws Exception
     */
    public static synchronized Properties readLogConfigProperties(String advantageHome, String componentCategroty)
            throws Exception {

        // Delegates with CommonLogManager's defaults, which are SEVERE, 4 files and 2000000 bytes.
        return CommonLogConfigFileUtils.readLogConfigProperties(advantageHome, componentCategroty,
                CommonLogManager.DEFAULT_LOG_LEVEL, CommonLogManager.DEFAULT_FILE_COUNT,
                CommonLogManager.DEFAULT_FILE_SIZE);
    }

    /**
     * Returns null for a null category or any category other than the PlantOps client and server,
     * for example COMP_PLANT_OPS_XFR. Otherwise the result always holds all three generic keys.
     */
    public static synchronized Properties readLogConfigProperties(String advantageHome, String componentCategroty,
            String defaultLogLevel, int defaultFileCount, int defaultFileSize) throws Exception {

        if (componentCategroty == null) {
            return null;
        }

        String logLevelKey;
        String logFileCountKey;
        String logFileSizeKey;

        if (componentCategroty.equals(CommonLogManager.COMP_PLANT_OPS_CLIENT)) {
            logLevelKey = PROP_NAME_PLANT_OPS_CLIENT_LOG_LEVEL;
            logFileCountKey = PROP_NAME_PLANT_OPS_CLIENT_LOG_FILE_COUNT;
            logFileSizeKey = PROP_NAME_PLANT_OPS_CLIENT_LOG_FILE_SIZE;
        } else if (componentCategroty.equals(CommonLogManager.COMP_PLANT_OPS_SERVER)) {
            logLevelKey = PROP_NAME_PLANT_OPS_SERVER_LOG_LEVEL;
            logFileCountKey = PROP_NAME_PLANT_OPS_SERVER_LOG_FILE_COUNT;
            logFileSizeKey = PROP_NAME_PLANT_OPS_SERVER_LOG_FILE_SIZE;
        } else {
            return null;
        }

        if (advantageHome == null) {
            advantageHome = CommonLogManager.DEFAULT_ADVANTAGE_HOME;
        }

        // For example, home "/opt/app" gives "/opt/app/logs/log.config".
        String logConfigFileName = advantageHome + File.separatorChar
                + CommonLogManager.LOGS + File.separatorChar + LOG_CONFIG_FILE_NAME;
        Properties workProps = new Properties();
        Properties propsToReturn = new Properties();

        //Look for the file.
        File logConfigFile = new File(logConfigFileName);
        // When the file is missing, its directories are created first, and storeProperties then
        // writes a new file with Properties.store because the file does not exist yet.
        if (!logConfigFile.exists()) {
            //File does not exist! Create the logs directory (and parents if necessary).
            logConfigFile.getParentFile().mkdirs();

            //now create the default values.
            setDefaultValues(workProps, logLevelKey, defaultLogLevel, logFileCountKey, defaultFileCount, logFileSizeKey, defaultFileSize);
            storeProperties(workProps, logConfigFile);
        } else // log.config exists!
        {
            try (FileInputStream fis = new FileInputStream(logConfigFile)) {
                workProps.load(fis);
            }

            // After this step workProps holds at most this category's three keys, so the other
            // category's entries never reach the result.
            cleanupUnwantedProperties(workProps, logLevelKey, logFileCountKey, logFileSizeKey);

            // Example: a file holding only the client keys is read for the server, which leaves
            // workProps empty. The server defaults are then appended below the client lines, and
            // those client lines stay in the file.
            if (workProps.isEmpty()) // happens if log.config existed but only had unwanted properties
            {
                setDefaultValues(workProps, logLevelKey, defaultLogLevel, logFileCountKey, defaultFileCount, logFileSizeKey, defaultFileSize);
                //write the properties to the same file.
                storeProperties(workProps, logConfigFile);
            }
        }

        // Finally, pull out just the desired properties and return them.
        copyProperties(workProps, propsToReturn, logLevelKey, logFileCountKey, logFileSizeKey);
        return propsToReturn;

    }

    /**
     * Reads log config file and returns log level Properties for third parties.
     *
     * @return : a map with keys: component names and corresponding values.
     * @param advantageHome
     * @throws Exception
     */
    public static synchronized Properties readLogConfigPropertiesForThirdPartyComponents(String advantageHome)
            throws Exception {

        // Unlike the category read, this never creates the file and returns an empty Properties
        // when the file is absent.
        if (advantageHome == null) {
            advantageHome = CommonLogManager.DEFAULT_ADVANTAGE_HOME;
        }

        String logConfigFileName = advantageHome + File.separatorChar
                + CommonLogManager.LOGS + File.separatorChar + LOG_CONFIG_FILE_NAME;
        Properties props = new Properties();

        //Look for the file.
        File logConfigFile = new File(logConfigFileName);
        if (logConfigFile.exists()) {
            try (FileInputStream fis = new FileInputStream(logConfigFile)) {
                props.load(fis);
            }
            // Whatever remains after prefix filtering is returned as-is, so keys that are neither
            // logger names nor "-D" entries still pass through.
            cleanupUnwantedProperties(props, SYSTEM_PROP_PREFIXES);
        }

        return props;
    }

    // -- Local Methods --
    /**
     * Cleans up any unwanted properties.
     */
    private static void cleanupUnwantedProperties(Properties propsIn,
            String logLevelKey, String logFileCountKey, String logFileSizeKey) {
        Object objectKey;
        // A key is kept only if it equals one of the three category keys; everything else is
        // removed from propsIn in place.
        Enumeration e = propsIn.keys();
        while (e.hasMoreElements()) {
            objectKey = e.nextElement();
            if (!(objectKey.toString().equals(logLevelKey)
                    || objectKey.toString().equals(logFileCountKey))
                    && !objectKey.toString().equals(logFileSizeKey)) {
                propsIn.remove(objectKey);
            }
        }
    }

    private static void cleanupUnwantedProperties(Properties props, String[] sysPropPrefixes) {
        // With no prefixes there is nothing to filter, so props is returned untouched.
        if ((sysPropPrefixes == null) || (sysPropPrefixes.length == 0)) {
            return;
        }

        Enumeration e = props.keys();
        while (e.hasMoreElements()) {
            Object objectKey = e.nextElement();
            for (String s : sysPropPrefixes) {
                if (objectKey.toString().startsWith(s)) {
                    // Remove this unwanted property.
                    props.remove(objectKey);

                    // Stops testing further prefixes once a key has already been removed.
                    break;
                }
            }
        }
    }

    private static void copyProperties(Properties propsIn, Properties propsToReturn,
            String logLevelKey, String logFileCountKey, String logFileSizeKey) {
        // Missing keys fall back to CommonLogManager's constants, not to the defaults given to
        // readLogConfigProperties, because those defaults are written only when none of the
        // category's keys survive. Example: a file with only PlantOpsServerLogLevel=INFO yields
        // LogLevel=INFO, LogFileCount=4 and LogFileSize=2000000.
        String levelTemp = (String)propsIn.get(logLevelKey) == null
                ? CommonLogManager.DEFAULT_LOG_LEVEL
                : (String) propsIn.get(logLevelKey);

        String fileCountTemp = null;

        fileCountTemp = propsIn.get(logFileCountKey) == null
                ? String.valueOf(CommonLogManager.DEFAULT_FILE_COUNT)
                : (String) propsIn.get(logFileCountKey);

        String fileSizeTemp = propsIn.get(logFileSizeKey) == null
                ? String.valueOf(CommonLogManager.DEFAULT_FILE_SIZE)
                : (String) propsIn.get(logFileSizeKey);

        // The generic key names are the ones CommonLogManager.getDSTopInstance reads back.
        propsToReturn.put(PROP_NAME_LOG_LEVEL, levelTemp);
        propsToReturn.put(PROP_NAME_LOG_FILE_COUNT, fileCountTemp);
        propsToReturn.put(PROP_NAME_LOG_FILE_SIZE, fileSizeTemp);
    }

    /**
     * Set Default values in a Properties object necessary to write to the log
     * files.
     *
     * @param propsTemp
     * @param logLevelKey
     * @param logFileCountKey
     * @param customLogLevel
     * @param customLogFileCount
     */
    public static void setDefaultValues(Properties propsTemp,
            String logLevelKey, String customLogLevel,
            String logFileCountKey, int customLogFileCount,
            String logFileSizeKey, int customLogFileSize) {
        // Counts and sizes are stored as Strings so that the String casts in copyProperties and
        // storeProperties succeed.
        propsTemp.put(logLevelKey, customLogLevel);
        propsTemp.put(logFileCountKey, String.valueOf(customLogFileCount));
        propsTemp.put(logFileSizeKey, String.valueOf(customLogFileSize));
    }

    private static void storeProperties(Properties propsTemp, File logConfigFile) throws Exception {
        // A new file is written by Properties.store, which adds a date comment header and escapes
        // keys and values.
        if (!logConfigFile.exists()) {
            try (FileOutputStream fos = new FileOutputStream(logConfigFile)) {
                propsTemp.store(fos, null);
            }
        } else {
            // An existing file is opened in append mode, so earlier entries stay in place. Plain
            // key=value lines are written without escaping, in the order the keys are enumerated.
            FileWriter fw = new FileWriter(logConfigFile, true);
            try {
                Enumeration e = propsTemp.keys();
                String objectKey;
                String value;
                while (e.hasMoreElements()) {
                    objectKey = (String)e.nextElement();
                    value = (String)propsTemp.get(objectKey);
                    fw.write(new StringBuilder().append(objectKey).append("=").append(value).append(NEW_LINE).toString());
                }
            }
            finally {
                // Closing in finally releases the file even if a write throws.
                fw.close();
            }
        }
    }
}
