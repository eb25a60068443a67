/*
 * Keeps log settings for several admin processes in one static table, loaded from key=value lines
 * in a file under the logs home directory that LoggerUtils gives. readLogConfig fills the table
 * from the file; if the file cannot be opened or read, it deletes the file and rebuilds it from
 * defaults through createAndSaveDefaultLogConfig. The three getters read the table and fall back
 * to INFO, 2,000,000 and 4 when a key is missing or its value does not parse. Until readLogConfig
 * or createDefaultLogConfig has run, the table is empty, so every getter returns its default.
 */
package com.allevia.admin.common.log.config;

import com.allevia.admin.common.log.LoggerUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class LogConfigFileHandler implements ILogConfigConstants
{
  /**
   * readLogConfig adds to whatever entries are already present, so a key missing from the file
   * keeps its earlier value. createDefaultLogConfig replaces the whole table.
   */
  private static Hashtable s_config = new Hashtable();

  public static String getLogLevel(String key)
  {
    String l;
    try  {
    	// A missing key yields null, and trim then throws, which the catch turns into INFO. The
    	// value is not checked against any list of level names.
    	l= ((String) s_config.get(key)).trim();
    } catch(Exception e) {
    	l = "INFO";
    }
    return l;
  }

  public static int getFileSize(String key)
  {
    int size;
    try  {
    	String l = ((String) s_config.get(key)).trim();
      size = Integer.parseInt(l);
    } catch(Exception e) {
    	// Used when the key is missing or parseInt rejects the text. For example, "2MB" or
    	// "3000000000", which overflows int, gives 2000 * 1000 = 2,000,000.
    	size = ((2000 * 1000));
    }
    return size;
  }

  public static int getFileCount(String key)
  {
    int count;
    try  {
    	String l = ((String) s_config.get(key)).trim();
      count = Integer.parseInt(l);
    } catch(Exception e) {
    	// Only missing or unparsable text reaches this default; a zero or negative count in the
    	// file parses and is returned as is.
    	count = 4;
    }
    return count;
  }

   /**
   * createAndSaveDefaultLogConfig.
   *
   * Create default log config settings and save it to a file.
   *
   */
  public static void createAndSaveDefaultLogConfig()
  {
    // The table must be rebuilt first, because writeLogConfig writes out whatever the table holds
    // at that moment.
    createDefaultLogConfig();
    writeLogConfig();
  }

   /**
   * createDefaultLogConfig.
   *
   * Create default log config settings.
   *
   */
  public static void createDefaultLogConfig()
  {
    String fS = Integer.toString( (2000 * 1000));
    String fC = Integer.toString(4);
    String lv = "INFO";

    // Replacing the table discards anything read earlier. Only the DM, PO and EA server groups and
    // the EA client group are filled.
    s_config = new Hashtable();
    // DM Admin Server
    s_config.put(DM_SERVER_LOG_FILE_SIZE, fS);
    s_config.put(DM_SERVER_LOG_FILE_COUNT, fC);
    s_config.put(DM_SERVER_LOG_LEVEL, lv);
    // PO Admin Server
    s_config.put(PO_SERVER_LOG_FILE_SIZE, fS);
    s_config.put(PO_SERVER_LOG_FILE_COUNT, fC);
    s_config.put(PO_SERVER_LOG_LEVEL, lv);

    // EA Admin Server
    s_config.put(EA_SERVER_LOG_FILE_SIZE, fS);
    s_config.put(EA_SERVER_LOG_FILE_COUNT, fC);
    s_config.put(EA_SERVER_LOG_LEVEL, lv);

    // EA Admin Client
    s_config.put(EA_CLIENT_LOG_FILE_SIZE, fS);
    s_config.put(EA_CLIENT_LOG_FILE_COUNT, fC);
    s_config.put(EA_CLIENT_LOG_LEVEL, lv);

  }

  /**
   * Writes the current settings to the log config file.
   */
  public static void writeLogConfig()
  {
    // This is the same path that readLogConfig opens, so the file written here is the one the next
    // read picks up.
    String filename = LoggerUtils.getAdvantageLogsHome()+
        File.separator + LOG_CONFIG_FILENAME;
    try  {
      // FileWriter truncates an existing file. Any failure, such as a missing directory, is
      // swallowed by the catch below, so callers get no signal and the table in memory is left as
      // it is.
      FileWriter fw = new FileWriter(filename);

      // Write comments.
      String line = System.getProperty("line.separator");
      fw.write("# PlantOpsServer: LogLevel = FINEST, INFO, WARNING, SEVERE"+line);
      fw.write("# PlantOpsClient: LogLevel = FINEST, INFO, WARNING, SEVERE"+line);
      fw.write("# DataManagementAdminServer: LogLevel = ALL, INFO, WARN, ERROR"+line);
      fw.write("# PlantOperationsAdminServer: LogLevel = ALL, INFO, WARN, ERROR"+line);
      fw.write("# EnterpriseAdminServer: LogLevel = ALL, INFO, WARN, ERROR"+line);
      fw.write("# EnterpriseAdminClient: LogLevel = ALL, INFO, WARN, ERROR"+line);
      fw.write("# AdminCommon: LogLevel = ALL, INFO, WARN, ERROR"+line+line);

      // Hashtable enumeration order is unspecified, so the key lines may come out in any order;
      // readLogConfig does not depend on order.
      Enumeration keys = s_config.keys();
      while(keys.hasMoreElements())
      {
        String aKey = (String) keys.nextElement();
        String aValue = (String) s_config.get(aKey);
        fw.write(aKey + "=" + aValue + line);
      }

      // Close the file.
      fw.flush();
      fw.close();

    } catch (Exception e) {
      // Do nothing.
    }
  }

  /**
   * Reads key=value settings from the log config file; if the file cannot be
   * read it is deleted and recreated with default settings.
   */
  public static void readLogConfig()
  {
    String filename = LoggerUtils.getAdvantageLogsHome()+
        File.separator + LOG_CONFIG_FILENAME;
    try  {
      // A missing file throws here, lands in the outer catch and leads to the defaults being
      // created and saved.
      FileReader fr = new FileReader(filename);
      BufferedReader br = new BufferedReader(fr);

      String line = br.readLine();
      while(line != null)
      {
        try
          {
            line = line.trim();
            // Skips blank lines and lines starting with #, including the header lines that
            // writeLogConfig emits.
            if(line.length()>0 && !line.startsWith("#"))
            {
              // Each = acts as a delimiter, and empty tokens are skipped. So "A==B" stores B for
              // A, "A=B=C" stores B, and "=X" has no value and is skipped. Spaces are kept: "A =
              // B" stores key "A " with value " B". The getters trim values but need an exact key
              // match.
              StringTokenizer st = new StringTokenizer(line, "=");
              String aKey = st.nextToken();
              String aValue = "";
              try
              {
                // When no value follows, the continue still runs the finally block below, so the
                // next line is read and the loop moves on.
                aValue = st.nextToken();
              }
              catch(Exception e)
              {
                // Skip entries without a value.
                continue;
              }

              s_config.put(aKey, aValue);
            }
          }
          catch(Exception ie)
          {
          }
          finally
          {
            // Reading the next line in finally advances past every line, even one whose parsing
            // threw. An IOException here escapes to the outer catch.
            line = br.readLine();
          }
      }

      br.close();
      fr.close();

    } catch(Exception e) {
      // Any read failure, even partway through the file, deletes the file and resets the table to
      // defaults, discarding entries already loaded.
      File f = new File(filename);
      f.delete();
      createAndSaveDefaultLogConfig();
    }
  }

}
