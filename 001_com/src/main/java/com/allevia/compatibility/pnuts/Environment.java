package com.allevia.compatibility.pnuts;

import com.allevia.common.logging.CommonLogManager;
import com.allevia.compatibility.client.AddOn;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Station;
import com.allevia.compatibility.client.Subroutine;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.SiteCache;
import com.allevia.compatibility.manager.StationManager;
import com.allevia.compatibility.manager.SubroutineManager;
import com.allevia.compatibility.manager.UserManager;
import com.allevia.compatibility.ui.CComponent;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.talvaria.activity.ActivityList;
import com.talvaria.eventmanager.sheet.EventDefinition;
import com.talvaria.eventmanager.sheet.EventSheet;
import com.talvaria.stylesheet.productioncentresupport.ProductionCentreStyleUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.net.BindException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLStreamHandler;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.event.EventListenerList;

import org.hsqldb.Server;
import org.hsqldb.jdbcDriver;
import org.hsqldb.persist.HsqlProperties;

import pnuts.ext.CompositePackage;
import pnuts.lang.Context;
import pnuts.lang.Pnuts;
import pnuts.lang.PnutsException;
import pnuts.tools.CommandListener;

/**
 * The Scripting Environment class allows you to specify the context in which the script is to be run.
 * This includes, for example, whether the script is running in test mode or not and whether script debugging is in effect.
 * (Environments store properties that are local to the script that is running.)
 * It provides a context for such activities as:
 * managing access to information about the running of the application,
 * determining whether scripting is in test mode,
 * gaining access to resources,
 * calling methods in subroutines,
 * storing and retrieving information, and
 * logging script exceptions.
 * Loading the class also prepares the HSQLDB application log database.
 */
public class Environment
{
  /** Location of the application log database */
  static final String DB_NAME = EventLog.getApplicationLogger();
  static final String DB_FILE_NAME = "xdb";

  /**
   * New Environment default environment to use
   */
  private static Environment defaultEnvironment;

  /**
   *  New Functions default functions to use
   */
  private static Functions defaultFunctions;

  /**
   * Start the hsqldb server.
   */
  final static Runnable hsqlRunnable = new Runnable()
  {
    public void run()
    { 
      HsqlProperties p = new HsqlProperties();
      // Database files live under the application log location. For example, a logger location
      // "logs" with "/" as separator gives "file:logs/mydb".
      p.setProperty("server.database.0", "file:"
        + DB_NAME
        + File.separator + "mydb");
      p.setProperty("server.dbname.0", DB_FILE_NAME);
      Server server = new Server();
      try
      {
        server.setProperties(p);
      }
      catch (Exception e)
      {
          // If the properties are rejected, the server is never started and nothing is reported.
          return;
      }
      server.setSilent(true);
      server.start();
    }
  };

  /**
   * Runs once when the class is loaded. It registers the HSQLDB driver and tries to connect to a
   * log server on localhost. If that fails, it starts a server on its own thread, waits, and
   * connects again. It then creates the log table and sequence, sets the write delay and closes
   * the connection. No failure here stops class loading; each one is only printed or logged.
   */
  static
  {
    boolean hsqlDBDriverLoaded = false;
    String hsqlDBHost = "localhost";
    String profile = System.getProperty("ALLUSERSPROFILE");
    if (profile == null) {
    	profile ="C:\\Documents and Settings\\All Users";
    }
		String pdJarPath = profile + File.separator + "Rockwell Software" + File.separator+ "ProductionCentre"+File.separator+"ProcessDesigner" +File.separator+ "hsqldb-1.8.0-10.jar";
		String soJarPath = profile + File.separator + "Rockwell Software" + File.separator
		+ "ShopOperation" + File.separator + "hsqldb-1.8.0-10.jar";
    try
    {
      // The driver must be registered before DriverManager.getConnection can open jdbc:hsqldb
      // URLs. Errors are caught too, so a missing jar does not make class loading fail.
      Class.forName("org.hsqldb.jdbcDriver");
      hsqlDBDriverLoaded =  true;
    }
    catch (Exception e)
    {
        System.out.println("ERROR: failed to load HSQLDB JDBC driver.");
        e.printStackTrace();
    }
    catch (Error err)
    {
        System.out.println("ERROR: failed to load HSQLDB JDBC driver.");
        err.printStackTrace();
    }
    
    // Same value as DB_NAME, captured as a final local so the anonymous runnable below can read
    // it.
    final String dbName = EventLog.getApplicationLogger();
    Runnable hsqlRunnable2 = new Runnable()
    {
      public void run()
      { 
        HsqlProperties p = new HsqlProperties();
        p.setProperty("server.database.0", "file:"
          + dbName
          + File.separator + "mydb");
        p.setProperty("server.dbname.0", DB_FILE_NAME);
        Server server2 = new Server();
        try
        {
          server2.setProperties(p);
        }
        catch (Exception e2)
        {
            return;
        }
        server2.setSilent(true);
        server2.start();
      }
    };
    
    // Without the driver no connection is attempted, and the class still finishes loading.
    if (hsqlDBDriverLoaded)
    {
      String hsqlServerClassName = "org.hsqldb.Server";
      boolean hsqlServerLoaded = false;
      try
      {
        String hsqlDBCmd = "classpath=%classpath%;.;\"" + pdJarPath + File.pathSeparator + soJarPath + ";" +
          EventLog.getApplicationLogHSQLDBJarPath() + "\"";
        EventLog.getApplicationLogJarDirectory();
        hsqlDBCmd = "classpath=%classpath%;.;" + EventLog.getApplicationLogHSQLDBJarPath();
        File jarFile = null;
        try {
          jarFile=new File(jdbcDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception ex) {
          System.out.println("exception in jar uri:"+ ex.getMessage());
        }
        hsqlDBCmd = "%classpath%;.;" + EventLog.getApplicationLogHSQLDBJarPath();
        hsqlDBCmd = "%classpath%;.;" + EventLog.getApplicationLogHSQLDBJarPath();
        if (jarFile != null) {
          hsqlDBCmd = "\"%classpath%;.;" + jarFile + ";" + EventLog.getApplicationLogHSQLDBJarPath() + "\"";
        } else {
          hsqlDBCmd = "\"%classpath%;.;" + EventLog.getApplicationLogHSQLDBJarPath() + "\"";
        }
        hsqlServerLoaded = true;
      }
      catch (BindException bindEx)
      {
        System.out.println("HSQLDB database server is already running?...");
        hsqlServerLoaded = true;
      }
      catch (Exception e)
      {
        hsqlServerLoaded = false;
        System.out.println("ERROR: failed to start HSQLDB database server.");
      }
      catch (Throwable err)
      {
        hsqlServerLoaded = false;
        System.out.println("ERROR: failed to start HSQLDB database server.Full trace is:");
        err.printStackTrace();
      }
    
      if (hsqlServerLoaded)
      {
        boolean isHsqlServerStarted = false;
        Connection con = null;
        try
        {
          String hsqlDBName = "xdb";
          String dbString = "jdbc:hsqldb:hsql://" +
            hsqlDBHost + "/" + hsqlDBName;
          System.out.println("dbString==" + dbString);
          // This first attempt finds out whether a server is already running. If it throws, con
          // stays null and isHsqlServerStarted stays false, and the second block below then starts
          // the server.
          con = DriverManager.getConnection(dbString, "sa", "");
          isHsqlServerStarted = true;
          System.out.println("Connection obtained to existing database: " + con);
          
          // If the table already exists from an earlier run, HSQLDB rejects the CREATE and this
          // throws. The catch below absorbs it, so an existing log table and its data are kept.
          createTableAndSequence(con);
        }
        catch (Exception e1)     
        {
          // A true flag here means the connection worked and only table creation failed. The
          // server start below is skipped in that case.
          if (isHsqlServerStarted)
          {
            System.out.println("No need to reattempt table creation as " + e1.getMessage());
          }
        }
        try
        {
          if (!isHsqlServerStarted)
          {
            System.out.println("Will attempt to start hsql server as first connection attempt was not sucessfaul.");
            try
            {
              // The server starts on its own thread. This catch only sees failures in creating the
              // thread. Errors inside the server setup are swallowed by the runnable's own return.
              new Thread(hsqlRunnable2).start();
            }
            catch (Exception other)
            {
              if (other instanceof BindException)
              {
                isHsqlServerStarted = true;
                System.out.println("HSQLDB database server is already running?...");
              }
              else
              {
                System.out.println(other.getMessage());
              }
            }
              
            try
            {
              // A fixed six-second wait gives the new server time to open its database. Nothing
              // checks that it is ready. If it is slower, the reconnect below throws, and the
              // outer catch logs it.
              Thread.sleep(6000);
              System.out.println("Completed start of hsqldb");
            }
            catch (Exception sleepException)
            {
              System.out.println(sleepException.getMessage());
            }
              
            // Set after the wait whether or not the server came up. Only the reconnect below shows
            // if it actually did.
            isHsqlServerStarted = true;
          }

          // con is non-null only when the first connection succeeded, and in that case tables were
          // already attempted there.
          if (con == null)
          {
            String hsqlDBName = "xdb";
            String dbString = "jdbc:hsqldb:hsql://" +
              hsqlDBHost + "/" + hsqlDBName;
            System.out.println("dbString==" + dbString);
            con = DriverManager.getConnection(dbString, "sa", "");
            if (con != null)
            {
              try
              {
                createTableAndSequence(con);            
              }
              catch (Exception e2)
              {
                System.out.println("No need to reattempt table creation as " + e2.getMessage());
              }
            }
          }
        }        
        catch (Exception e)
        {
          EventLog.logException(e, Environment.class, "Error initializing hsqldb in " +
              "Environment.");
          System.err.println(e);
        }
        finally {
          if (con != null) {
            try
            {
              // This runs for any open connection, even when table creation failed. With a write
              // delay of 0, HSQLDB writes each change to disk immediately, so log rows survive an
              // abrupt exit.
              String sql = "SET WRITE_DELAY 0 MILLIS";
              System.out.println("Executing write delay set statement on HSQLDB.");
              PreparedStatement stmt = con.prepareStatement(sql);
              int result = stmt.executeUpdate();
              System.out.println("Completed setting write delay value for hsqldb in " +
                  "Environment.result = " + result);
              ResultSet rs = stmt.getResultSet();
              if (rs != null){
                System.out.println("rs=" + rs.toString());
              }
            }
            catch (Exception e) {
              EventLog.logException(e, Environment.class, "Error setting write delay value for hsqldb in " +
                  "Environment.");
            }
            finally {
              try
              {
                // Only the connection is closed. A server started above keeps running in this JVM.
                con.close();
              }
              catch (Exception e) {
                EventLog.logException(e, Environment.class, "Error closing " +
                    "hsqldb connection in " +
                    "Environment.");
              }
            } 
          }
        }
      }
    }
  }


  /**
   * create the default event logging table
   * @param con
   * @throws Exception
   */
  private static void createTableAndSequence(Connection con) throws Exception
  {
    // A TEXT table keeps its rows in a delimited text file instead of the database's own files. It
    // must exist before SET TABLE SOURCE can attach the file.
    final String createTableSQL = "CREATE TEXT TABLE APPLICATIONLOG(SEQUENCE_NUMBER BIGINT , "+
        "APPLICATION BIGINT , "+
        "APPLOGKEY BIGINT , "+
        "PARENTAPPLOGKEY BIGINT ," +
        "APPMESSAGELEVELNAME VARCHAR(2000), "+
        "LOGMESSAGE VARCHAR(2000), "+
        "LOGTIME TIMESTAMP )";
    
    // This attaches the file ApplicationLogDatafile with a comma field separator (fs=,).
    final String sourceSQL = "SET TABLE APPLICATIONLOG SOURCE \"ApplicationLogDatafile;fs=,\"";
    // Steps run in order. If any statement throws, the later ones are not run, so a failed table
    // create also skips the sequence.
    final String createSequenceSQL = "CREATE SEQUENCE APPLOGSEQUENCE START WITH 1 INCREMENT BY 1";
    
    String sql = createTableSQL;
    // Generic SQL:
    //                CREATE TEXT TABLE <name> {(<column definition list>)}
    //                    [<text table source header>] [<text table source>]
    // or             SET TABLE <name>
    //                    {[SOURCE {ON|OFF}] [DESC[ENDING INPUT]|ASC[ENDING INPUT]]}
    System.out.println("Executing table create statements on HSQLDB.");
    PreparedStatement stmt = con.prepareStatement(sql);
    int result = stmt.executeUpdate();
    System.out.println("Completed executing table create statements on HSQLDB.result = "
      + result);
    ResultSet rs = stmt.getResultSet();
    if (rs != null){
      System.out.println("rs=" + rs.toString());
    }
    System.out.println("Setting up table text file.");
    sql = sourceSQL;
    stmt = con.prepareStatement(sql);
    result = stmt.executeUpdate();
    System.out.println("Completed setting up table text file on HSQLDB.result=" + result);
    rs = stmt.getResultSet();
    if (rs != null){
			System.out.println("rs=" + rs.toString());
    }
    System.out.println("Executing Sequence create statements on HSQLDB.");
    sql = createSequenceSQL;
    stmt = con.prepareStatement(sql);
    result = stmt.executeUpdate();
    System.out.println("Completed executing Sequence create statements on HSQLDB.result="
    		+ result);
     rs = stmt.getResultSet();
    if (rs != null){
    		System.out.println("rs=" + rs.toString());
    }
  }

  static final protected Object[] EMPTY_OBJECT_ARRAY = new Object[0];
  /**
   * These three maps are static and shared by every Environment in the JVM. The outer key is a
   * session id string, and each value maps object names to objects for that session.
   */
  static protected Hashtable protocolEventSheets = new Hashtable();  
  static protected int DEFAULT_POOL_SIZE = 25;
  static protected Hashtable protocolForms  = new Hashtable();
  static protected Hashtable protocolSubroutines  = new Hashtable();
  /**
   * Changed only through the synchronized getNextSessionId. The first Environment gets session
   * "1".
   */
  static protected long sessionId = 0;

  /** Context passed in from parent Scripting Environment when required*/
  protected Context baseContext = null;

  /** Package passed in from parent Scripting Environment when required*/
  protected pnuts.lang.Package basePackage = null;

  protected boolean collectTiming = false;
  protected CommandListener commandListener;
  protected IDebugSupport debugSupport;
  protected boolean disableCaching = true;

  /** Alternative error stream associated with the Scripting Environment.
  Only a print stream is used for output.*/
  protected Object errorStream;
  
  protected ArrayList globalFunctions = null;

  /** Keeps track of registered listeners*/
  protected EventListenerList listeners;

  /** Alternative output stream associated with the Scripting Environment.
  Only a print stream is used for output.*/
  protected Object outputStream; 
  
  /**
   * Must be assigned before getProperty, setProperty, deleteProperty or clearProperty is called.
   * Those methods dereference it directly.
   */
  protected Hashtable properties;

  /** Used to store the response from a allevia server.*/
  protected Response response;

  /** Identifier of the session of this Scripting Environment.*/
  protected String sessionIdStr = null;

  /** Context passed in from parent Scripting Environment when required*/
  protected Context rootContext = null;

  /** Package passed in from parent Scripting Environment when required*/
  protected pnuts.lang.Package rootPackage = null;

  /** Reference to the manager (server) object*/
  protected ServerImpl server;

  /** Name of the active station. */
  protected String station;

  protected boolean testMode;
  protected FunctionThreadPool threadPool;
  protected Hashtable timingData = new Hashtable();

  /**
   * Sets the default Scripting Environment.
   * @param env Default Scripting Environment
   */
  protected void setDefaultEnvironment(Environment env)
  {
    // An instance method that writes a static field, so the last call from any instance sets the
    // default for all of them.
    defaultEnvironment = env;
  }

  /**
   * Returns the default Scripting Environment.
   * @return <code>Environment</code> object that refers to the default Scripting Environment.
   */
  public static Environment getDefaultEnvironment()
  {
    return defaultEnvironment;
  }

  /**
   * Sets the global Functions
   * @param functions Default Functions
   */
  protected void setDefaultFunctions(Functions functions)
  {
    defaultFunctions = functions;
  }

  /**
   * Returns the global Functions
   * @return Functions object that refers to the default functions.
   */
  public static Functions getDefaultFunctions()
  {
    return defaultFunctions;
  }

  /**
   * Starts the HSQLDB database server
   */
  public static void startHsqldbServer()
  {
    try
    {
      new Thread(hsqlRunnable).start();
    }
    catch (Exception other)
    {
      if (other instanceof BindException)
      {
        System.out.println("HSQLDB database server is already running?...");
      }
      else
      {
        System.out.println(other.getMessage());
      }
    }
  }

  /**
   * Styles the component when style propagation to popups is enabled.
   */
  protected void setStyle(CComponent component)
  {
    // Change the style.
    if(ProductionCentreStyleUtility.getPropagateToPopups() == true)
    {
      ProductionCentreStyleUtility.style(component);
    }
  }

  public static void createJarFile(String jarPath,  AddOn addOn)
  {
    try
    {
      FileOutputStream out = null;
      // When the add-on has no jar bytes, no file is created and an existing file at jarPath is
      // left as it is.
      if(addOn.getJarBytes() != null)
      {
        out = new FileOutputStream(jarPath);
        out.write(addOn.getJarBytes());

        out.flush();
        out.close();
      }
    }
    catch (Exception e)
    {
      EventLog.writeError("ActivityList.createJarFile failed. Exception ignore:" + e.getMessage());
      e.printStackTrace();
    }
  }

  private static String getJarDirectory()
  {
    String newJarDirectory = null;
    // A directory configured in ActivityList takes precedence. The default path is built from
    // JARLOCATION only when none is configured.
    newJarDirectory = ActivityList.getJarDirectory();
    System.out.println("jarDirectory=" + newJarDirectory);
    if (newJarDirectory == null)
    {
      String pathSep = System.getProperty("file.separator");
      if (ActivityList.JARLOCATION == ActivityList.PDJAR)
        newJarDirectory = CommonLogManager.DEFAULT_ADVANTAGE_HOME +
            pathSep +
            ActivityList.getPDJarDirectory();
      else if (ActivityList.JARLOCATION == ActivityList.SOJAR)
        newJarDirectory = CommonLogManager.DEFAULT_ADVANTAGE_HOME +
            pathSep +
            ActivityList.getSOJarDirectory();
      else if (ActivityList.JARLOCATION == ActivityList.SOSJAR)
        newJarDirectory = ActivityList.getDefaultSOSLogHome() +
            pathSep +
            ActivityList.getSOSJarDirectory();
      else if (ActivityList.JARLOCATION == ActivityList.THINJAR)
        newJarDirectory = ActivityList.getDefaultSOSLogHome() +
            pathSep +
            ActivityList.getThinJarDirectory();

      File dir = new File(newJarDirectory);
      try
      {
        // If creation fails, this is only printed or logged. The path is still returned, so
        // callers may get a directory that does not exist.
        if (!((dir.exists() || dir.mkdirs())))
        {
          // Failed to create the jar directory.
          System.out.println(
            "Environment.setJarDirectory Failed to create directory: " + dir.getPath());
          dir = null;
        }
      }
      catch (Exception createEx)
      {
        // The failure is only logged.
        EventLog.writeError(
            "Environment attempt to create the JarDirectory failed. Exception ignore: " +
            createEx.getMessage());
        dir = null;
      }
    }

    return newJarDirectory;
  }

  protected void setStyle(JComponent jcomponent)
  {
    // Change the style.
    if(ProductionCentreStyleUtility.getPropagateToPopups() == true)
    {
      ProductionCentreStyleUtility.style(jcomponent);
    }
  }

  /**
   * Consecutive or trailing slashes produce no empty elements. For example, "form/F//a/" gives
   * [form, F, a], which shifts the positions that callers read by index.
   */
  private static String[] split(String path)
  {
    StringTokenizer tokens = new StringTokenizer(path, "/");
    String[] elements = new String[tokens.countTokens()];
    int index = 0;
    while (tokens.hasMoreTokens())
      elements[index++] = tokens.nextToken();

    return elements;
  }

  /**
   * Cuts at the first ".pnut" anywhere in the string, not only at the end. For example,
   * "subroutine/Sub1/3.pnut" gives "subroutine/Sub1/3", and "a.pnutb/c" gives "a".
   */
  private static String stripSuffix(String filename)
  {
    int index = filename.indexOf(".pnut");
    return (index >= 0) ? filename.substring(0, index) :
      filename;
  }

  /**
   * Change Strings in Url Format Back to the original Format
   * @param url to change
   * @return the changed URL
   */
  public static String changeStringFormate(String url)
  {
    // Only %20 and %25 are decoded, and in that order, so a doubly encoded space stays encoded
    // once. For example, "%2520" has no "%20" in it, so the first replace leaves it alone and the
    // second turns it into "%20". A null url returns null.
    String retUrlString = null;
    if(url != null)
    {
      if((url.indexOf("%20")==-1) && (url.indexOf("%25")==-1))
      {
        retUrlString = url;
      }
      else
      {
        retUrlString = url.replace("%20", " ").replace("%25", "%");
      }
    }

    return retUrlString;
  }

  /**
   * Convert a certain url to a component reference.
   * @param URLFile
   * @return The component where the url ref to.
   */
  public static CComponent getComponentFromURLFile(String URLFile)
  {
    Form f = null;
    CComponent cmpRet = null;
    String sFormPath = null;

    // For example, "/form/F1/Btn/click/3.pnut" splits into [form, F1, Btn, click, 3]. Form F1 is
    // taken from session 3's map and Btn is found in it. Fewer than five segments throw
    // ArrayIndexOutOfBoundsException, and an unknown session or form throws NullPointerException.
    if(URLFile.startsWith("/form"))
    {
      String stSeg = changeStringFormate(URLFile);
      stSeg = stripSuffix(stSeg.substring(1));
      String [] stPathSeg = split(stSeg);

      if(stPathSeg[0].equals("form"))
      {
        //form is "/form/formName/objectPath/eventName/sessionId"
        sFormPath = stPathSeg[4];
        Hashtable htForms = getFormProtocolMap(sFormPath);
        f = (Form)htForms.get(stPathSeg[1]);
        // When the object path equals the form's own name, the form itself is the target instead
        // of a child control.
        if(f.getName().equals(stPathSeg[2]))
        {
          cmpRet = f;
        }
        else
        {
          cmpRet = f.findNamedControl(stPathSeg[2]);
        }
      }
    }

    return cmpRet;
  }

  /**
   * Convert a certain url to a component name reference.
   * @param URLFile
   * @return The component name where the url ref to.
   */
  public static String getComponentNameFromURLFile(String URLFile)
  {
    String cmpRet = null;

    if(URLFile.startsWith("/form"))
    {
      // Decoding after removing the leading slash gives the same segments as decoding first, as
      // getComponentFromURLFile does.
      String stSeg = URLFile.substring(1);
      stSeg = stripSuffix(changeStringFormate(stSeg));
      String [] stPathSeg = Environment.split(stSeg);

      if(stPathSeg[0].equals("form"))
      {
        cmpRet = stPathSeg[2];
      }
    }
    return cmpRet;
  }

  /**
   * Get a Custom Class Loader
   * @return classLoader
   */
  public static ClassLoader getCustomClassLoader()
  {
    // Each call builds a new URLClassLoader whose only URL is "dscp:/", handled by the dscp
    // handler class loaded by name. Any failure is logged and the class's own loader is returned
    // instead.
    ClassLoader defaultClassLoader = Environment.class.getClassLoader();
    try
    {
      Class handlerSubclass =
          defaultClassLoader.loadClass("sun.net.www.protocol.dscp.Handler");
      URLStreamHandler handler = (URLStreamHandler)handlerSubclass.newInstance();
      URL url = new URL(null, "dscp:/", handler);
      URL[] arrayOfUrls = new URL[]
          {
          url};
      ClassLoader cl2 = new URLClassLoader(arrayOfUrls, defaultClassLoader);

      return cl2;
    }
    catch(Exception e)
    {
      EventLog.logException(e, Environment.class, "getCustomClassLoader()");
      System.err.println(e);
      return defaultClassLoader;
    }
  }

  /**
   * Convert a certain URL to a EventDefinition reference.
   * @param URLFile
   * @return EventDefinition path string array.
   */
  public static String[] getEventDefinitionPathFromURLFile(String URLFile)
  {
    // This path is not %-decoded, unlike getEventDefinitionFromURLFile, so names containing %20
    // stay encoded here.
    if (URLFile.startsWith("/eventsheet"))
    {
      String stSeg = URLFile.substring(1);

      stSeg = stripSuffix(stSeg);
      String [] stPathSeg = split(stSeg);

      if (stPathSeg[0].equals("eventsheet"))
      {
        // eventsheet is /eventsheet/sheetName/eve1/eve2/eve3/eventDefName/[sessionId]
        return Utility.subArray(stPathSeg, 2, stPathSeg.length - 1);
      }
    }

    return null;
  }

  /**
   * Convert a certain url to a EventDefinition reference.
   * @param URLFile
   * @return EventDefinition
   */
  public static EventDefinition getEventDefinitionFromURLFile(String URLFile)
  {
    EventSheet parentEventSheet = null;
    EventDefinition eventDef = null;
    String sEventSheetPath = null;

    if (URLFile.startsWith("/eventsheet"))
    {
      String stSeg = URLFile.substring(1);
      stSeg = stripSuffix(changeStringFormate(stSeg));
      String [] stPathSeg = split(stSeg);

      if (stPathSeg[0].equals("eventsheet"))
      {
        // eventsheet is /eventsheet/sheetName/eve1/eve2/eve3/eventDefName/[sessionId]
        sEventSheetPath = stPathSeg[stPathSeg.length - 1];
        Hashtable htEventSheets = getEventSheetProtocolMap(sEventSheetPath);
        parentEventSheet = (EventSheet)htEventSheets.get(stPathSeg[1]);
        // Segments from index 2 on, as selected by Utility.subArray, form the path to the
        // definition inside the sheet. An unknown session or sheet throws NullPointerException.
        eventDef = parentEventSheet.getEventDefinition(Utility.subArray(stPathSeg, 2, stPathSeg.length - 2));
      }
    }

    return eventDef;
  }

  /**
   * Convert a certain URL to a event name reference.
   * @param URLFile
   * @return The Eventname of the url.
   */
  public static String getEventNameFromURLFile(String URLFile)
  {
    String sEvent = null;

    if (URLFile.startsWith("/form") || URLFile.startsWith("/eventsheet"))
    {
      String stSeg = URLFile.substring(1);
      stSeg = stripSuffix(stSeg);
      String [] stPathSeg = split(stSeg);

      if (stPathSeg[0].equals("form"))
      {
        // This is not decoded, so an event name is returned exactly as it appears in the URL.
        sEvent = stPathSeg[3];
      }
      else if (stPathSeg[0].equals("eventsheet"))
      {
        // eventsheet is /eventsheet/sheetName/eve1/eve2/eve3/eventDefName/[sessionId]
        sEvent = stPathSeg[stPathSeg.length - 2];
      }
    }

    return sEvent;
  }

  /**
   * Get the Session Map for this Protocol Event
   * @param sessionId to find the event
   * @return an Hashtable with the Protocol Event
   */
  protected static Hashtable getEventSheetProtocolMap(String sessionId)
  {
    return (Hashtable)protocolEventSheets.get(sessionId);
  }

  /**
   * Get the Session Map for this Protocol Form
   * @param sessionId to find the form
   * @return an Hashtable with the Protocol Form
   */
  protected static Hashtable getFormProtocolMap(String sessionId)
  {
    return (Hashtable)protocolForms.get(sessionId);
  }

  /**
   * Get the function statistics.
   * @return The FunctionStatistics
   */
  public FunctionThreadStatistics[] getFunctionStatistics()
  {
    return threadPool.getStatistics();
  }

  /**
   * Get a valid session Id
   * @return long value for sessionId
   */
  protected static synchronized long getNextSessionId()
  {
    // Pre-increment, so ids start at 1. The synchronized static method keeps concurrent
    // constructors from getting the same id.
    return ++sessionId;
  }

  /**
   * Convert a certain URL to a modul name reference.
   * @param URLFile
   * @return the onner name.
   */
  public static String getOwnerNameFromURLFile(String URLFile)
  {
    String ownerName = null;

    if (URLFile.startsWith("/form")
      || URLFile.startsWith("/subroutine")
      || URLFile.startsWith("/eventsheet"))
    {
      String stSeg = URLFile.substring(1);

      stSeg = stripSuffix(changeStringFormate(stSeg));
      String [] stPathSeg = split(stSeg);

      if (stPathSeg[0].equals("form"))
      {
        ownerName = stPathSeg[1];
      }
      else if (stPathSeg[0].equals("subroutine"))
      {
        ownerName = stPathSeg[1];
      }
      else if (stPathSeg[0].equals("eventsheet"))
      {
        ownerName = stPathSeg[1];
      }
    }

    return ownerName;
  }

  /**
   * Take an URL and get the script of the control
   * @param URLFile
   * @return String contain a script for the control.
   */
  public static String getScriptFromURLFile(String URLFile)
  {
    String scrReturn = null;
    Form f = null;
    CComponent cmpRet = null;
    String sFormPath = null;
    String sEventSheetPath = null;

    if (URLFile.startsWith("/form")
      || URLFile.startsWith("/subroutine")
      || URLFile.startsWith("/eventsheet"))
    {
      String stSeg = URLFile.substring(1);

      stSeg = stripSuffix(changeStringFormate(stSeg));
      String [] stPathSeg = split(stSeg);

      if (stPathSeg[0].equals("form"))
      {
        // form is /form/formName/objectPath/eventName/[sessionFormPath]
        sFormPath = stPathSeg[4];
        Hashtable htForms = getFormProtocolMap(sFormPath);
        f = (Form)htForms.get(stPathSeg[1]);
        if (f.getName().equals(stPathSeg[2]))
        {
          cmpRet = f;
        }
        else
        {
          cmpRet = f.findNamedControl(stPathSeg[2]);
        }
        if (cmpRet != null)
        {
          scrReturn = cmpRet.retrieve(stPathSeg[3]);
        }
      }
      else if (stPathSeg[0].equals("subroutine"))
      {
        // subroutine is /subroutine/subName/[sessionId]
        Hashtable htSubroutines = getSubroutineProtocolMap(stPathSeg[2]);
        scrReturn = ((Subroutine)htSubroutines.get(stPathSeg[1])).getSubroutine();
      }
      else if (stPathSeg[0].equals("eventsheet"))
      {
        // eventsheet is /eventsheet/sheetName/eve1/eve2/eve3/eventDefName/[sessionId]
        sEventSheetPath = stPathSeg[stPathSeg.length - 1];
        Hashtable htEventSheets = getEventSheetProtocolMap(sEventSheetPath);
        EventSheet parentEventSheet = (EventSheet)htEventSheets.get(stPathSeg[1]);
        EventDefinition eventDef = parentEventSheet.getEventDefinition(Utility.subArray(stPathSeg, 2, stPathSeg.length - 2));
        scrReturn = eventDef.getScript();
      }
    }

    return scrReturn;
  }

  /**
   * Take an URL and return the Subroutine
   * @param URLFile
   * @return Subroutine object that the url refs to.
   */
  public static Subroutine getSubroutineFromURLFile(String URLFile)
  {
    Subroutine subroutine = null;
    if (URLFile.startsWith("/subroutine"))
    {
      String stSeg = URLFile.substring(1);
      stSeg = stripSuffix(changeStringFormate(stSeg));
      String [] stPathSeg = split(stSeg);
      if (stPathSeg[0].equals("subroutine"))
      {
        // subroutine is /subroutine/subName/[sessionId]
        Hashtable htSubroutines = getSubroutineProtocolMap(stPathSeg[2]);
        subroutine=(Subroutine)htSubroutines.get(stPathSeg[1]);
      }
    }
    return subroutine;
  }

  /**
   * Get the Session Map for this Protocol Subroutine
   * @param sessionId
   * @return Hashtable with Protocol Subroutine
   */
  protected static Hashtable getSubroutineProtocolMap(String sessionId)
  {
    return (Hashtable)protocolSubroutines.get(sessionId);
  }

  /**
   * Convert a Event URL in a String
   * @param URLFile An URL with an event ref.
   * @return A String with the Eventname.
   */
  public static String getURLFileEvent(String URLFile)
  {
    String sEvent = null;

    if (URLFile.startsWith("/form"))
    {
      String stSeg = stripSuffix(URLFile.substring(1));
      String [] stPathSeg = split(stSeg);
      // form is /form/formName/objectPath/eventName/[sessionFormPath]
      sEvent = stPathSeg[3];
    }
    else if (URLFile.startsWith("/eventsheet"))
    {
      String stSeg = stripSuffix(URLFile.substring(1));
      String [] stPathSeg = split(stSeg);
      // eventsheet is /eventsheet/sheetName/eve1/eve2/eve3/eventDefName/[sessionId]
      sEvent = stPathSeg[stPathSeg.length - 2];
    }

    return sEvent;
  }

  /**
   * Convert Subroutine URL to a name reference.
   * @param URLFile
   * @return the name of subroutine.
   */
  public static String getURLFileSubroutineName(String URLFile)
  {
    String subroutineName = null;

    if (URLFile.startsWith("/subroutine"))
    {
      String stSeg = URLFile.substring(1);
      stSeg = stripSuffix(changeStringFormate(stSeg));
      String [] stPathSeg = split(stSeg);
      if (stPathSeg[0].equals("subroutine"))
      {
          // subroutine is /subroutine/subName/[sessionId]
          subroutineName=stPathSeg[1];
      }
    }

    return subroutineName;
  }

  /**
   * Is this protocol Dscp
   * @param URLFile
   * @return true if Dscp Protocol
   */
  public static boolean isDscpProtocol(String URLFile)
  {
    boolean isSpecial = false;

    // Only prefixes are checked, so any path starting with "/form", such as "/formulas/x", also
    // counts.
    if (URLFile.startsWith("/form")
      || URLFile.startsWith("/subroutine")
      || URLFile.startsWith("/eventsheet"))
    {
      isSpecial = true;
    }

    return isSpecial;
  }

  /**
   * Is URLFile Event Sheet
   * @param URLFile
   * @return true if it is a EventSheet
   */
  public static boolean URLFileReferencesEventSheet(String URLFile)
  {
    return URLFile.startsWith("/eventsheet");
  }

  /**
   * Is URLFile Form
   * @param URLFile
   * @return true if it is a Form
   */
  public static boolean URLFileReferencesForm(String URLFile)
  {
    return URLFile.startsWith("/form");
  }

  /**
   * Creates a Scripting Environment with its own session.
   * @param server Reference to the associated manager object
   * @param commandListener Debugger command listener, null when not debugging
   * @param testMode Indicates whether the script is in test mode or not
   * @param debugSupport Current debug support interface.
   * @param outputStream Output stream used for script debugging
   * @param errorStream Error stream used for script debugging
   */
  public Environment(
    com.allevia.compatibility.client.Server server,
    CommandListener commandListener,
    boolean testMode,
    IDebugSupport debugSupport,
    Object outputStream,
    Object errorStream)
  {
    // The server passed in must be a ServerImpl; any other implementation throws
    // ClassCastException here.
    this.server = (ServerImpl)server;
    this.commandListener = commandListener;
    this.testMode = testMode;
    this.debugSupport = debugSupport;
    this.outputStream = outputStream;
    this.errorStream = errorStream;
    // Each Environment gets its own pool of DEFAULT_POOL_SIZE (25) threads.
    threadPool = new FunctionThreadPool(DEFAULT_POOL_SIZE);
    sessionIdStr = String.valueOf(getNextSessionId());
    //Add global Hashtables to track Protocol objects
    protocolForms.put(sessionIdStr, new Hashtable());
    protocolSubroutines.put(sessionIdStr, new Hashtable());
    protocolEventSheets.put(sessionIdStr, new Hashtable());
  }

  /**
   * The Current Object Changed listener tells the application when the current object is changed.
   * @param listener <code>CurrentObjectListener</code> object that is to be set onto the Control.
   */
  public final void addCurrentObjectListener(CurrentObjectListener listener)
  {
    addEventListener(CurrentObjectListener.class, listener);
  }

  /**
   * Adds a listener for the given listener type.
   * @param evName Listener type.
   * @param listener Listener to add, must not be null.
   */
  protected final void addEventListener(Class evName, EventListener listener)
  {
    // Null listeners are rejected, so the list never holds null entries.
    if (listener == null) {
          throw new IllegalArgumentException("null parameter not allowed");
    }

    // The listener list is created lazily on the first add.
    if (listeners == null)
    {
          listeners = new EventListenerList();
    }

    listeners.add(evName, listener);
  }

  /**
   * Assigns a function to a thread.
   * @param thrd <code>FunctionThread</code> object that refers to the thread to which the function called is assigned. 
   */
  public void assign(FunctionThread thrd)
  {
    threadPool.assign(thrd);
  }

  /**
   * Make sure the named subroutine is defined in this session
   * @param subroutineName to check
   * @return boolean representing a valid subroutine
   */
  protected boolean checkSubroutine(String subroutineName)
  {
    // The session map works as a cache. On a miss the subroutine is fetched from the server and
    // stored, so later calls skip the fetch. An unknown name throws IllegalArgumentException to
    // the caller. Blank source returns false and is not cached, so it is fetched again on the next
    // call. Any other failure is logged and returns false.
    Subroutine subroutine = null;
    Hashtable htSubroutines = getSubroutineProtocolMap(sessionIdStr);
    subroutine = (Subroutine)htSubroutines.get(subroutineName);
    if (subroutine == null)
    {
      try
      {
        SubroutineManager subroutineManager = getSubroutineManager();
        subroutine=(Subroutine)subroutineManager.getObject(subroutineName);
        if (subroutine == null)
        {
          throw new IllegalArgumentException("No subroutine named: " + subroutineName);
        }
        String source = subroutine.getSubroutine();
        if ((source == null) || (source.trim().length() <= 0)) 
        {
          return false;
        }
        htSubroutines.put(subroutineName, subroutine);
      }
      catch (Exception e)
      {
        // IllegalArgumentException is rethrown so that "No subroutine named" reaches the caller,
        // while other exceptions are only logged.
        if (e instanceof IllegalArgumentException) 
        {
          throw (IllegalArgumentException)e;
        }
        EventLog.logException(e, Environment.class, "checkSubroutine(): " + "SessionId: " + sessionIdStr);
        return false;
      }
    }
    return true;
  }

  /**
  Add all the subroutine functions to the root context
  <p>The names of the subroutines that have already been loaded are
  tracked in globalFunctions, so each is loaded only once.
  @param subroutineName name of the subroutine to import
  @param context to load into
   @throws Exception of any kind
  */
  public void createGlobalFunctions(String subroutineName,
    Context context) throws Exception
  {
    // Each subroutine is loaded into the root context at most once per Environment. Loading goes
    // into rootContext, which must be set through setRootContext first; the context argument is
    // not read.
    if (checkSubroutine(subroutineName))
    {
        if (globalFunctions == null)
        {
          globalFunctions = new ArrayList();
        }
        else
        {
          if (globalFunctions.contains(subroutineName))
          {
            return;
          }
        }
        // The path follows the form /subroutine/subName/sessionId that getScriptFromURLFile
        // parses.
        Pnuts.load("subroutine/" + subroutineName +
          "/" + sessionIdStr, rootContext);
        // The name is recorded only after a successful load, so a load that throws will be tried
        // again on the next call.
        globalFunctions.add(subroutineName);
    }
  }

  /**
   * Deletes the designated application-defined property.
   * @param propertyName <code>String</code> object that refers to the user-defined property.

   */
  public void deleteProperty(String propertyName)
  {
    Object oldValue = properties.get( propertyName );
    properties.remove(propertyName);
    // Listeners get null as the new value and the removed value as the old one. For a missing key,
    // both are null.
    fireGlobalPropertyChange(propertyName, null, oldValue);
  }

  /**
   * A child context of the given context with the given package as its current package and a
   * fresh custom class loader. A debug context is used only when a command listener is present,
   * so breakpoints also apply inside subroutines and scripts.
   */
  protected Context createChildContext(Context parent, pnuts.lang.Package pkg)
  {
    Context context;
    if (isDebugging())
    {
      context = new DsDebugContext(parent, true);
      ((DsDebugContext)context).addCommandListener(commandListener);
    }
    else
    {
      context = new Context(parent);
    }
    context.setCurrentPackage(pkg);
    // A fresh custom class loader is created for every evaluation.
    context.setClassLoader(getCustomClassLoader());
    return context;
  }

  /**
   * A child context for one script or subroutine call. Arguments are bound in a new
   * CompositePackage that wraps the caller's package, so each call gets its own package for
   * arg1, arg2 and so on. Names are interned before binding.
   */
  protected Context createScriptContext(Context parent, ScriptArgument[] args)
  {
    pnuts.lang.Package pkg = new CompositePackage(parent.getCurrentPackage());
    Context context = createChildContext(parent, pkg);
    if (args != null)
    {
      for (int i = 0; i < args.length; i++)
      {
        pkg.set(args[i].getName().intern(), args[i].getArgument(), context);
      }
    }
    return context;
  }

  /**
   * Evaluates a subroutine in a child context of the given context.
   * @param context to evaluate in
   * @param name of the subroutine to evaluate
   * @param args to pass
   * @return Object of evaluation
   * @throws Exception thrown during evaluation
   */
  protected Object evaluateSubroutine(
    Context context,
    String name,
    ScriptArgument[] args) throws Exception
  {
    Object result = null;
    if (checkSubroutine(name))
    {
      Context subroutineContext = createScriptContext(context, args);
        //keep the collection of timing data for the duration of the script execution
        long startTime = 0;
        if (collectTiming)
        {
          startTime = System.currentTimeMillis();
        }
        String stPath = "subroutine/" + name + "/" + sessionIdStr;
        result = Pnuts.load(stPath, subroutineContext);
        if (collectTiming)
        {
          long endTime = System.currentTimeMillis();
          long totalTime = endTime - startTime;
          logScriptTime(stPath, totalTime);
          // Timing entries are keyed by script path and accumulate across calls. They are cleared
          // only when setCollectTiming(true) is called.
          TimingData td = (TimingData)timingData.get(stPath);
          if (td == null) 
          {
            TimingData newTd = new TimingData(sessionIdStr, name, totalTime);
            timingData.put(stPath, newTd);
          }
          else
          {
            td.addDuration(totalTime);
          }
        }
    }
    return result;
  }

  /**
   * Fires the Current Object Changed event.
   * @param sourceName
   * @param ob
   */
  public final void fireCurrentObjectEvent(String sourceName, Object ob)
  {
    EventListener[] ls = getListeners(CurrentObjectListener.class);
    CurrentObjectEvent evt = null;

    if(ls.length > 0)
    {
      evt = new CurrentObjectEvent(this, sourceName, ob);
    }

    // Listeners are notified from the last added to the first. evt is null only when there are no
    // listeners, in which case the loop does not run.
    for (int i = ls.length - 1; i >= 0; i--)
    {
      CurrentObjectListener l = (CurrentObjectListener)ls[i];
      l.currentObjectChanged(evt);
    }
  }


  /**
   * Notifies the registered listeners of a script evaluation.
   * @param ob Object that fired the event
   * @param action Name of the desired action.
   */
  public final void fireEvaluateScriptEvent(Object ob, String action)
  {
    EventListener[] ls = getListeners(EvaluateScriptEventListener.class);
    EvaluateScriptEvent evt = null;

    if(ls.length > 0)
    {
      evt = new EvaluateScriptEvent(ob, action);
    }

    // Same reverse order as fireCurrentObjectEvent.
    for(int i = ls.length - 1; i >= 0; i--)
    {
      EvaluateScriptEventListener l = (EvaluateScriptEventListener)ls[i];
      l.onEvaluateScript(evt);
    }
  }

  /**
   * Fire a global property change.
   * @param propertyName <code>String</code> object that refers to the name of the global property.
   * @param newValue A reference to the new value of the property.
   * @param oldValue A reference to the old value of the property.
   */
  protected void fireGlobalPropertyChange(String propertyName, Object newValue,
    Object oldValue)
  {
  }

  /**
   * Format a <code>AlleviaException</code> for output
   * to a user
   * @param e <code>AlleviaException</code> with server error messages
   * @return formatted String
   */
  protected String format(AlleviaException e)
  {
    Response response = e.getResponse();
    com.allevia.compatibility.client.Error[] errors = response.getErrors();
    StringBuffer s = new StringBuffer();
    // Each server error is followed by the platform line separator, including the last one.
    for (int i = 0; i < errors.length; i++)
    {
      String l = System.getProperty("line.separator");
      s.append(errors[i].getLocalizedErrorMessage() + l);
    }
    return s.toString();
  }

  /**
   * Format a <code>PnutsException</code> for output to a user.
   * @param e <code>PnutsException</code> with error message and response object
   * @return formatted String
   */
  protected String format(PnutsException e)
  {
    String s = e.getMessage();
    if (s == null || s.length() <= 0)
    {
      s = e.toString();
      if (e.getThrowable() instanceof AlleviaException) 
      {
        // Used only when the exception has no message. The text after the first ":\n" in toString
        // is replaced by the server's localized errors, one per line.
        int index = s.indexOf(":\n");
        if (index > 0)
        {
          AlleviaException ds = (AlleviaException)e.getThrowable();
          String l = System.getProperty("line.separator");
          s = s.substring(0, index) + ":" + l + format(ds);
        }
      }
    }
    return s;
  }

  /**
   * Indicator to collect timing data for script execution
   * @return boolean value of the flag.
   */
  public boolean getCollectTiming()
  {
    return collectTiming;
  }

  /**
   * Provides the current locale for use by a function.
   * @return the locale
   */
  public Locale getCurrentLocale()
  {
    Locale testLocale = getServer().getMessagesManager().getTestLocale();
    Locale browserLocale = getServer().getMessagesManager().getBrowserLocale();
    // A test locale wins over the browser locale, which wins over the JVM default.
    Locale currentLocale = testLocale != null ? testLocale :
      (browserLocale != null) ? browserLocale : Locale.getDefault();
    return currentLocale;
  }

  /**
   * Get the <code>TimeZone</code> associated with the session.
   * @return the time zone
   */
  public TimeZone getCurrentTimeZone()
  {
    return getServer().getTimeZone();
  }

  /**
   * Returns the last Response object.
   * It does NOT make a request to the server for a new Response object.
   * @return <code>Response</code> object that contains the most recent response from the server.
   */
  public Response getLastResponse()
  {
    return response;
  }

  /**
   * Returns the number of listeners of the given type.
   * @param i Listener type.
   * @return The number of registered listeners of that type.
   */
  protected final int getListenerCount(Class i)
  {
    return (listeners != null)? listeners.getListenerCount(i): 0;
  }

  /**
   * Returns the raw listener list.
   * @return Listener types and listeners, or an empty array when none are registered.
   */
  protected final Object[] getListenerList()
  {
    // The shared empty array is returned when no listener has ever been added.
    return (listeners != null)? listeners.getListenerList(): EMPTY_OBJECT_ARRAY;
  }

  /**
   * Returns the listeners of the given type.
   * @return Array of <code>EventListener</code> object.
   */
  protected final EventListener[] getListeners(Class i)
  {
    if(listeners != null)
    {
      return listeners.getListeners(i);
    }

    // An empty array of the requested listener type is returned, so callers get a zero-length
    // array instead of null when none are registered.
    return (EventListener[])Array.newInstance(i, 0);
  }

  /**
   * Returns the specified application-defined property.
   * @param propertyName <code>String</code> object that refers to the name of an application-defined property.
   * @return Value of the application-defined property. A null value indicates that the property has no value.
   */
  public Object getProperty(String propertyName)
  {
    return properties.get(propertyName);
  }

  /**
   * Get the server that this environment works with
   * @return the server object
   */
  public ServerImpl getServer()
  {
    return server;
  }

  /**
   * Obtains the current SiteCache object.
   * @return <code>SiteCache</code> object that refers to the current SiteCache object.
   */
  protected SiteCache getSiteCache()
  {
    return getServer().getSiteCache();
  }

  /**
   * Obtains the current station object.
   * @return <code>Station</code> object that refers to the current station.
   */
  public Station getStation()
  {
    // Any lookup failure is swallowed, so a missing or unreachable station gives null, the same as
    // no station set.
    if (station != null) 
    {
      try
      {
        return (Station)getStationManager().getObject(station);
      }
      catch (Exception e)
      {
      }
    }
    return null;
  }

  /**
   * Gets the StationManager used by the scripting Environment.
   * @return <code>StationManager</code> of the server.
   */
  protected StationManager getStationManager()
  {
    return getServer().getStationManager();
  }

  /**
   * Returns the name of the current station.
   * If no station is defined, this routine returns a NULL value.
   * @return <code>String</code> object that refers to the name of the current station.
   */
  public String getStationName()
  {
    return station;
  }

  /**
   * Gets the SubroutineManager used by the scripting Environment.
   * This is used to get Subroutine objects from the site.
   * @return SubroutineManager used by the scripting Environment
   */
  protected SubroutineManager getSubroutineManager()
  {
    return getServer().getSubroutineManager();
  }

  /**
   * Return the test mode indicator from the scripting environment.
   * @return boolean value of the flag.
   */
  public boolean getTestMode()
  {
    return testMode;
  }

  /**
   * Return the timing data from the scripting environment.
   * @return Timing data.
   */
  public ArrayList getTimingData()
  {
    // Returns a new list each time, so changes to it do not affect the stored timing data.
    ArrayList td = new ArrayList();
    Enumeration en = timingData.elements();
    while (en.hasMoreElements())
    {
      td.add(en.nextElement());
    }
    return td;
  }

  /**
   * Gets the UserManager used by the scripting Environment.
   * This is used to get User objects from the site
   * @return UserManager used by the scripting Environment
   */
  protected UserManager getUserManager()
  {
    return getServer().getUserManager();
  }
    
  /**
   * Import a subroutine
   * @param subroutineName to import
   * @param context
   * @throws Exception
   */
  public void importSubroutine(String subroutineName, Context context)
    throws Exception
  {
    if (checkSubroutine(subroutineName))
    {
        Pnuts.load("subroutine/" + subroutineName + "/" + sessionIdStr,
          context);
    }
  }

  /**
   * Handler for an exception display.
   * @param e The Exception object that is associated with the error.
   */
  public void handleExceptionDisplay(Exception e)
  {
  }

  /**
   * Indicator to show that debugging is on.
   * @return boolean value of the flag.
   */
  public boolean isDebugging()
  {
    // Debugging is on exactly when a command listener was given to the constructor.
    return commandListener == null ? false: true;
  }

  /**
   * Return whether function statistics are collected.
   * @return boolean value of the flag.
   */
  public boolean isFunctionStatisticsEnabled()
  {
    return threadPool.isStatisticsEnabled();
  }

  public boolean isLoggedIn()
  {
    boolean _ret_ = false;
    try
    {
      // A failure to reach the server counts as not logged in.
      _ret_ = getServer().isLoggedIn();
    }
    catch (Exception e1)
    {
    }
    return _ret_;
  }

  /**
   * Check if subroutine exists in Session context
   * @param subroutineName
   * @return true if the subroutine is known in the session or on the server
   */
  public boolean isValidSubroutine(String subroutineName)
  {
    boolean result = false;
      Subroutine subroutine = null;
    Hashtable htSubroutines = getSubroutineProtocolMap(sessionIdStr);
      // Unlike checkSubroutine, a server hit here is not stored in the session map. Lookup errors
      // are logged and give false.
      subroutine = (Subroutine)htSubroutines.get(subroutineName);

      if (subroutine != null)
      {
        result = true;
      }
      else
      {
        try
        {
          SubroutineManager subroutineManager = getSubroutineManager();
          subroutine=(Subroutine)subroutineManager.getObject(subroutineName);
          if(subroutine == null)
          {
            result = false;
          }
          else
          {
            result = true;
          }
        }
        catch (Exception e)
        {
          EventLog.logException(e, Environment.class, "isValidSubroutine(): " + "SessionId: " + sessionIdStr);
        }
      }
	  
    return result;
  }

  public void logoff()
  {
  }

  /**
   * Logon the current user
   * @param user to login
   * @param password to login
   * @return always false
   */
  public boolean logon(String user, String password)
  {
    return false;
  }

  /**
   * Logon the current user
   * @param user to login
   * @param password to login
   * @param allowPwdExpired allow to login if pwd expired
   * @return always false
   */
  public boolean logon(String user, String password, boolean allowPwdExpired)
    throws NotImplementedException
  {
    return false;
  }

  /**
   * Log the time required to run a script
   * @param scriptName identifier
   * @param duration of execution
   */
  protected void logScriptTime(String scriptName, long duration)
  {
    String errorMsg = "Script " + scriptName +
      " ran for " + duration + " milliseconds";
    EventLog.writeError(errorMsg);
  }

  /**
   * Prints multiple objects to the output stream of the current scripting Environment.
   * No separator is added between the objects.
   * @param objects Objects to print.
   */
  public void print(Object[] objects)
  {
    for(int i = 0; i < objects.length; i++)
    {
      print_(objects[i]);
    }
  }

  /**
   * Prints the object passed as argument to the appropriate stream.
   * @param ob Object to print
   */
  private void print_(Object ob)
  {
    // A null stream or a stream that is not a PrintStream makes printing silently do nothing. A
    // null object prints as "<null>".
    if (outputStream != null && outputStream instanceof PrintStream)
    {
      PrintStream output = (PrintStream)outputStream;
      String s = (ob != null)? ob.toString():"<null>";
      output.print(s);
    }
  }

  /***
   * Prints objects followed by a line terminator to the output stream of the
   * current scripting Environment.
   * @param objects Objects to print.
   */
  public void println(Object[] objects)
  {
    print(objects);
    // The line terminator is written only under the same condition as print_, so nothing at all is
    // written when there is no PrintStream.
    if (outputStream != null && outputStream instanceof PrintStream)
    {
      PrintStream output = (PrintStream)outputStream;
      output.println();
    }
  }

  /**
   * The Current Object Changed listener tells the application when the current object is changed.
   * @param listener <code>CurrentObjectListener</code> object that is to be removed from the Control.
   */
  public final void removeCurrentObjectListener(CurrentObjectListener listener)
  {
    removeEventListener(CurrentObjectListener.class, listener);
  }

  /**
   * Removes a listener for the given listener type.
   * @param evName Listener type.
   * @param listener Listener to remove, must not be null.
   */
  protected final void removeEventListener(Class evName, EventListener listener)
  {
    if (listener == null) {
      throw new IllegalArgumentException("null parameter not allowed");
    }

    if (listeners != null) {
       listeners.remove(evName, listener);
    }
  }

  /**
   * Reset the EventSheet Hashtable for this session with given key
   * @param key to Hashtable
   */
  protected void resetProtocolEvent(String key)
  {
    // Only this session's map is changed. Other sessions' entries under the same key stay.
    Hashtable htEventSheets = getEventSheetProtocolMap(sessionIdStr);
    htEventSheets.remove(key);
  }

  /**
   * Reset the Form Hashtable for this session with given key
   * @param key to Hashtable
   */
  protected void resetProtocolForm(String key)
  {
    Hashtable htForms = getFormProtocolMap(sessionIdStr);
    htForms.remove(key);
  }

  /**
   * Reset the Subroutine Hashtable for this session with given key
   * @param key to Hashtable
   */
  protected void resetProtocolSubroutine(String key)
  {
    Hashtable htSubroutines = getSubroutineProtocolMap(sessionIdStr);
    htSubroutines.remove(key);
  }

  /**
   * The method causes a specified object to collect timing data.
   * @param flag Indicator to set collection of timing data
   */
  public void setCollectTiming(boolean flag)
  {
    // Turning timing on discards earlier data. Turning it off keeps the data for getTimingData.
    collectTiming = flag;
    if (collectTiming)
    {
      timingData.clear();
    }
  }

  /**
   * Sets an error-output stream other than the default stream.
   * @param es The error stream.
   */
  public void setErrorStream(Object es)
  {
    this.errorStream = es;
  }

  /**
   * The method causes a specified object to enable function statistics collection.
   * @param enable true to enable collection, false to disable
   */
  public void setFunctionStatisticsEnabled(boolean enable)
  {
    threadPool.setStatisticsEnabled(enable);
  }

  /**
   * Sets an output stream other than the default stream.
   * @param es The output stream.
   */
  public void setOutputStream(Object es)
  {
    this.outputStream = es;
  }

  /**
   * Sets an arbitrary application-defined property to an arbitrary value.
   * A null value deletes the property.
   * @param propertyName <code>String<code> object that identifies the property.
   * @param value The value of the property.
   */
  public void setProperty(String propertyName, Object value)
  {
    // A null value routes to deleteProperty, so listeners see a change with newValue null either
    // way.
    if (value != null)
    {
      Object oldValue = properties.get(propertyName);
      properties.put(propertyName, value);
      fireGlobalPropertyChange(propertyName, value, oldValue);
    }
    else
    {
      deleteProperty( propertyName );
    }
  }

  /**
   * Clear all properties
   */
  public void clearProperty()
  {
    properties.clear();
  }

  /**
   * Enables or disables the lot, unit, order and box caches of the site.
   */
  protected void setRuntimeCaching(boolean flag)
  {
    // One flag switches all four site caches together.
    getSiteCache().getLotCache().setCacheEnabled(flag);
    getSiteCache().getUnitCache().setCacheEnabled(flag);
    getSiteCache().getOrderCache().setCacheEnabled(flag);
    getSiteCache().getBoxCache().setCacheEnabled(flag);
  }

  /**
   * Sets the station for a session.
   * @param stationName Name of the station to set
   */
  public void setStation(String stationName)
  {
    station = stationName;
  }

  /**
   * Evaluates the named subroutine without arguments.
   * @param subroutineName to run
   */
  public Object subroutine(Context context, String subroutineName)
    throws Exception
  {
    // Called with an empty argument array, so no argN names are bound.
    return evaluateSubroutine(context, subroutineName, new ScriptArgument[0]);
  }

  /**
   * Evaluates the named subroutine with one argument, passed as arg1.
   * @param subroutineName
   * @param p1 parameter 1
   */
  public Object subroutine(
    Context context,
    String subroutineName,
    Object p1)
    throws Exception
  {
    ScriptArgument[] args = new ScriptArgument[1];
    // The subroutine sees its parameters as arg1, arg2 and so on in its own package.
    args[0] = new ScriptArgument("arg1", p1);
    return evaluateSubroutine(context, subroutineName, args);
  }

  /**
   * Evaluates the named subroutine with two arguments, passed as arg1 and arg2.
   * @param subroutineName
   * @param p1 parameter 1
   * @param p2 parameter 2
   */
  public Object subroutine(Context context, String subroutineName,
    Object p1, Object p2) throws Exception
  {
    ScriptArgument[] args = new ScriptArgument[2];
    args[0] = new ScriptArgument("arg1", p1);
    args[1] = new ScriptArgument("arg2", p2);
    return evaluateSubroutine(context, subroutineName, args);
  }

  /**
   * Evaluates the named subroutine with three arguments, passed as arg1 to arg3.
   * @param subroutineName
   * @param p1 parameter 1
   * @param p2 parameter 2
   * @param p3 parameter 3
   */
  public Object subroutine(Context context, String subroutineName,
    Object p1, Object p2, Object p3) throws Exception
  {
    ScriptArgument[] args = new ScriptArgument[3];
    args[0] = new ScriptArgument("arg1", p1);
    args[1] = new ScriptArgument("arg2", p2);
    args[2] = new ScriptArgument("arg3", p3);
    return evaluateSubroutine(context, subroutineName, args);
  }

  /**
   * Evaluates the named subroutine with four arguments, passed as arg1 to arg4.
   * @param subroutineName
   * @param p1 parameter 1
   * @param p2 parameter 2
   * @param p3 parameter 3
   * @param p4 parameter 4
   */
  public Object subroutine(Context context, String subroutineName,
    Object p1, Object p2, Object p3, Object p4) throws Exception
  {
    ScriptArgument[] args = new ScriptArgument[4];
    args[0] = new ScriptArgument("arg1", p1);
    args[1] = new ScriptArgument("arg2", p2);
    args[2] = new ScriptArgument("arg3", p3);
    args[3] = new ScriptArgument("arg4", p4);
    return evaluateSubroutine(context, subroutineName, args);
  }

	/**
	 * Returns the root context used for global functions.
	 * @return the root context
	 */
  public Context getRootContext() {
	  return rootContext;
  }

	/**
	 * Sets the root context used for global functions.
	 * @param rootContext
	 */
  public void setRootContext(Context rootContext) {
	  this.rootContext = rootContext;
  }
}
