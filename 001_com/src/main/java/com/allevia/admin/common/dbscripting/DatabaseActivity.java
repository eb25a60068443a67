/*
 * Base for a database job that runs on its own thread and reports its outcome through the STATUS
 * property. Subclasses parse arguments with the decode methods, open the connection and changelog
 * with the setup methods, and supply the command document and the changelog checks. process() runs
 * a fixed order: it checks that the changelog allows a start, marks the start and builds the
 * document. It then runs the pre hook, hands the document to CommandFileEngine, runs the post
 * hook, marks completion and sets RUN_SUCCESSFUL. run() catches any exception from process() and
 * sets RUN_FAILED.
 */
package com.allevia.admin.common.dbscripting;

import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.admin.common.log.ILogManager;
import com.allevia.admin.common.log.LogManagerFactory;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.constants.IProductConstants;
import com.allevia.common.constants.Version;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBURL;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.sql.SQLException;

import org.w3c.dom.Document;

public abstract class DatabaseActivity extends Thread {
  public static final String PROP_STATUS = "STATUS";

  public static final String STATUS_IDLE = "IDLE";
  public static final String STATUS_RUN_SUCCESSFUL = "RUN_SUCCESSFUL";
  public static final String STATUS_RUN_FAILED = "RUN_FAILED";

  protected int dbUsageType;
  protected DBURL dbUrl;
  protected DBConnectionAdmin dbc;
  protected Document activityDoc;
  protected DatabaseChangelog databaseChangelog;
  protected ILogManager logger = null;
  protected IResourceLocator rl;

  /**
   * Starts as IDLE; setStatus compares it by reference.
   */
  private String status = STATUS_IDLE;

  /**
   * Created when the first listener is added; until then firing and removing do nothing.
   */
  PropertyChangeSupport propChangeSupport;

  protected void setupLogging() {
    // custom logging file
    logger = LogManagerFactory.getPOAdminServerLogManager();
    // Logs every level to the file during the run, and resetLogging returns it to info. The logger
    // is null until this is called, and process() logs at its end, so this must run before
    // process().
    logger.setFileLoggerLevelAll();
  }

  protected void resetLogging() {
    logger.setFileLoggerLevelInfo();
  }

  public final void addPropertyChangeListener(PropertyChangeListener l) {
    if (propChangeSupport == null) {
      // create the service when the first listener arrives
      propChangeSupport = new PropertyChangeSupport(this);
    }
    propChangeSupport.addPropertyChangeListener(l);
  }

  protected void firePropertyChange(String prop, Object oldValue, Object newValue) {
    if (propChangeSupport != null) {
      propChangeSupport.firePropertyChange(prop, oldValue, newValue);
    }
  }

  public void process() throws Exception, SQLException {
    long startTime = System.currentTimeMillis();

    checkUserPrivileges();

    // check if should be allowed to be run
    if (changelogStatusValidToStartActivity()) {
      changelogStatusMarkStartOfActivity();

      // processActivityDocument reads this field along with dbc and rl, so all three must be set
      // before it runs.
      activityDoc = createActivityDocument();

      performPreActivityDocumentProcessing();
      processActivityDocument();
      performPostActivityDocumentProcessing();

      // Reached only when all three steps return normally; an exception skips it, leaving the
      // changelog as marked at the start.
      changelogStatusMarkSuccessfulCompletionOfActivity();

      setStatus(STATUS_RUN_SUCCESSFUL);
    } else {
      setStatus(STATUS_RUN_FAILED);
    }

    long stopTime = System.currentTimeMillis();
    logger.logInfo(StackTrace.make(this), "Total time " + (stopTime-startTime) + " ms");
  }

  public void run() {
    try {
      process();
    } catch(SQLException ex) {
      // Both branches print to standard output rather than the logger and end in the same
      // RUN_FAILED status.
      System.out.println("DatabaseActivity: Exception: " + ex.getMessage());
      setStatus(STATUS_RUN_FAILED);
    } catch(Exception ex) {
      System.out.println("DatabaseActivity: Exception: " + ex.getMessage());
      setStatus(STATUS_RUN_FAILED);
    }
  }

  protected void performPostActivityDocumentProcessing() throws Exception {
    // do nothing, to be used by child classes as needed
  }

  protected void performPreActivityDocumentProcessing() throws Exception {
    // do nothing, to be used by child classes as needed
  }

  private void processActivityDocument() throws Exception {
    new CommandFileEngine(activityDoc, dbc, rl).process();
  }

  protected abstract Document createActivityDocument() throws Exception;

  protected abstract boolean changelogStatusValidToStartActivity() throws Exception;

  protected abstract void changelogStatusMarkStartOfActivity() throws Exception;

  protected abstract void changelogStatusMarkSuccessfulCompletionOfActivity() throws Exception;

  private void checkUserPrivileges(){
  }

  protected void decodeDatabaseUsageType(String usageType) throws Exception {
    // Matching ignores case, so "Historical" gives DB_HISTORICAL; an unknown value prints usage
    // and then throws, and a null value throws NullPointerException.
    if (usageType.equalsIgnoreCase("active")) {
      dbUsageType = IDBConfigConstants.DB_ACTIVE;
    } else if (usageType.equalsIgnoreCase("historical")) {
      dbUsageType = IDBConfigConstants.DB_HISTORICAL;
    } else if (usageType.equalsIgnoreCase("dashboard")) {
      dbUsageType = IDBConfigConstants.DB_DASHBOARD;
    } else if (usageType.equalsIgnoreCase("datamart")) {
      dbUsageType = IDBConfigConstants.DB_DATAMART;
    } else {
      usage();
      throw new Exception("incorrect database usage type: " + usageType);
    }
  }

  protected void decodeDBURL(String host, String strPort) throws Exception {
    // Without a port string, -1 is passed to DBURL.
    Integer port = new Integer(-1);
    if(strPort != null) {
      try {
        port = Integer.valueOf(strPort);
      } catch (NumberFormatException e) {
        usage();
        throw new Exception("unable to parse port number: " + strPort);
      }
    }
    try {
      dbUrl = new DBURL(host, port);
    } catch (Exception e) {
      usage();
      throw e;
    }
  }

  protected void setupDBConnection() throws Exception, SQLException {
    // dbUsageType and dbUrl must already be decoded, since both are passed here.
    dbc = DBConnectionFactory.openAdminConnection(dbUsageType, dbUrl);
  }

  protected void setupDBConnectionForDashBoard() throws Exception, SQLException {
    dbc = DBConnectionFactory.openDashBoardConnection(dbUsageType, dbUrl);
  }

  protected void setupDatabaseChangelog(int changelogType) {
    // The changelog receives the current connection, so setupDBConnection must run first.
    databaseChangelog = new DatabaseChangelog(dbc, changelogType);
  }

  protected void setupDatabaseChangelog(int changelogType, boolean ignoreFailedStatusDuringValidation) throws Exception {
    databaseChangelog = new DatabaseChangelog(dbc, changelogType, ignoreFailedStatusDuringValidation);
  }

  public abstract void usage();

  public final void removePropertyChangeListener(PropertyChangeListener l) {
    if (propChangeSupport == null) {
      return;
    }
    propChangeSupport.removePropertyChangeListener(l);
  }

  public void setStatus(String status) {
    // The STATUS_ constants are single instances, so setting the current one again fires nothing.
    // An equal but distinct string passes this check, yet PropertyChangeSupport still skips firing
    // when old and new values are equal.
    if (this.status == status) {
      return;
    }
    String oldStatus = this.status;
    this.status = status;
    firePropertyChange(PROP_STATUS, oldStatus, this.status);
  }

  protected int getBuildNumber() throws Exception {
    int buildNumber = -1;
    Version v = new Version(IProductConstants.COMP_PLANT_OPS_CORE_DB);

    v.getValue("BuildNumber");

    try {
      // The value is trimmed before parsing, and a non-numeric value leaves the result at -1.
      buildNumber = Integer.parseInt(v.getValue("BuildNumber").trim());
    } catch (NumberFormatException e) {
      // ignore exception
    }
    return buildNumber;
  }
}
