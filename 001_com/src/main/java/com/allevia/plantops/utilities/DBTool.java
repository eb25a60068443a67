/*
 * A Swing launcher for database maintenance jobs. main reads connection URL strings from a
 * properties file, or writes a default file and exits if there is none, then builds the frame
 * around createComponents. The Start button either sets the site number directly or creates and
 * starts a DatabaseActivity chosen by class name, then opens a second admin connection for a
 * DBProgressStatus. A Swing Timer polls that status to drive the progress bar and message area.
 * The launch handler writes databaseActivity, dbps, actionName and actionComplete, and the timer
 * listeners read them; both run on the event dispatch thread.
 */
package com.allevia.plantops.utilities;

import com.allevia.admin.common.dbschema.DBActivityFactory;
import com.allevia.admin.common.dbschema.SiteInfo;
import com.allevia.admin.common.dbscripting.DBProgressStatus;
import com.allevia.admin.common.dbscripting.DatabaseActivity;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBURL;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.UIManager;

public class DBTool {
  private int numClicks = 0;

  /**
   * Placeholder URL templates, written under keys "0", "1" and "2" when the properties file is
   * missing, so the user can edit them before the next run.
   */
  private static String[] defaultDbList =
    { "sql:type4:<server>:<db_name>:<user>:<pwd>", "oracle:thin:<server>:<sid>:<user>:<pwd>",
      "db2:type2:<alias>:<user>:<pwd>" };

  private static final String DBTYPE_ACTIVE = "active";
  private static final String DBTYPE_HISTORICAL = "historical";

  private static final String ACTION_INITIALIZE = "Initialize";
  private static final String ACTION_MIGRATE = "Migrate";
  private static final String ACTION_REORGANIZE = "Reorganize";
  private static final String ACTION_SET_SITE_NUM = "Set Site Number";

  /**
   * Sorted copy of the URLs given to the constructor; stays null when the constructor receives
   * null.
   */
  private String[] dbList;
  private String[] dbTypes = { DBTYPE_ACTIVE, DBTYPE_HISTORICAL };
  private String[] siteNums = { "1", "2", "3", "4", "5" };

  private String[] actions = { ACTION_INITIALIZE, ACTION_MIGRATE, ACTION_REORGANIZE,
    ACTION_SET_SITE_NUM };
  /**
   * Fields shared between the Start handler, which sets them for each launch, and the polling
   * timer, which reads them.
   */
  private DatabaseActivity databaseActivity;
  private DBProgressStatus dbps;
  private boolean actionComplete = false;
  private String actionName;

  private static final String DBURL_PROP_FILE = "dbConnectionURLs.properties";

  /**
   * Each element is cast to String, so a non-string element throws ClassCastException. Sorting
   * makes the combo box list URLs alphabetically rather than in file order.
   */
  public DBTool(Object[] dbArray) {
    if (dbArray != null) {
      dbList = new String[dbArray.length];
      for (int i = 0; i < (dbArray.length); i++) {
        dbList[i] = (String) dbArray[i];
      }

      Arrays.sort(dbList);
    }

  }

  public Component createComponents() {
    JPanel panel = new JPanel();
    // DB URLs ----------------------------------
    JLabel dbUrlLabel = new JLabel("DBURL");
    final JComboBox<String> dbUrlComboBox = new JComboBox<String>(dbList);
    // Needs at least one URL: with an empty list, selecting index 0 throws
    // IllegalArgumentException, which main catches and prints, so no window appears.
    dbUrlComboBox.setSelectedIndex(0);

    panel.setLayout(new GridLayout(0, 2));
    panel.add(dbUrlLabel);
    panel.add(dbUrlComboBox);

    // DB Type ----------------------------------
    JPanel panelType = new JPanel();
    JLabel dbTypeLabel = new JLabel("Database Type");
    final JComboBox<String> dbTypeComboBox = new JComboBox<String>(dbTypes);
    dbTypeComboBox.setSelectedIndex(0);

    panelType.setLayout(new GridLayout(0, 2));
    panelType.add(dbTypeLabel);
    panelType.add(dbTypeComboBox);

    // Site Number ------------------------------
    JPanel panelNum = new JPanel();
    JLabel siteNumberLabel = new JLabel("Site Number");
    final JComboBox<String> siteNumComboBox = new JComboBox<String>(siteNums);
    siteNumComboBox.setSelectedIndex(0);

    panelNum.setLayout(new GridLayout(0, 2));
    panelNum.add(siteNumberLabel);
    panelNum.add(siteNumComboBox);

    // Actions ----------------------------------
    JPanel panelAct = new JPanel();
    JLabel actionLabel = new JLabel("Action");
    final JComboBox<String> actionComboBox = new JComboBox<String>(actions);
    actionComboBox.setSelectedIndex(0);

    panelAct.setLayout(new GridLayout(0, 2));
    panelAct.add(actionLabel);
    panelAct.add(actionComboBox);
    
    final JTextArea txtArea = new JTextArea("");
    final JProgressBar pBar = new JProgressBar(0, 100);
    pBar.setVisible(false);

    // Fires every 2000 ms on the event dispatch thread. Each tick first refreshes the status
    // through fetch; a failed fetch hides the bar and skips the checks below. Then there are three
    // cases in order: still running and not finished updates the percentage; finished sets
    // actionComplete and reports success or failure; a dead activity with no finish flag is
    // reported as abnormal termination.
    final Timer pBarTimer = new Timer(2000, new ActionListener() {
      @SuppressWarnings("synthetic-access")
      public void actionPerformed(ActionEvent ae) {
        try {
          if (!dbps.fetch()) {
            txtArea.setText("Problem Fetching Progress Status");
            pBar.setVisible(false);
            return;
          }
          if (databaseActivity.isAlive() && !dbps.isProcessingFinished()) {
            pBar.setValue(dbps.getCompletionPercentage());
            txtArea.setText(actionName + " in progress.");
          } else if (dbps.isProcessingFinished()) {
            actionComplete = true;
            pBar.setVisible(false);
            if (dbps.isSuccessfulFinish()) {
              txtArea.setText(actionName + " Successfully Completed");
            } else {
              txtArea.setText(actionName + " Failed");
            }
          } else if (!databaseActivity.isAlive()) {
            txtArea.setText("Abnormal Termination");
            pBar.setVisible(false);
          }
        } catch (Exception e) {
          txtArea.setText("Exception: " + e.getMessage());
          System.out.println("Exception: " + e.getMessage());
        }
      }
    });
    // The first poll waits 10 seconds, giving the started activity time before its status is read.
    pBarTimer.setInitialDelay(10000);
    // Second listener on the same timer; it stops the timer on a tick once the status listener has
    // set actionComplete.
    pBarTimer.addActionListener(new ActionListener() {

      @SuppressWarnings("synthetic-access")
      public void actionPerformed(ActionEvent ae) {
        try {
          if (actionComplete) {
            pBarTimer.stop();
          }
        } catch (Exception e) {
          txtArea.setText("Exception: " + e.getMessage());
          System.out.println("Exception: " + e.getMessage());
        }
      }

    });

    // Launch -----------------------------------
    JPanel panelLaunch = new JPanel();
    JLabel dummy = new JLabel("");
    JButton launchButton = new JButton("Start");
    launchButton.setMnemonic(KeyEvent.VK_I);
    launchButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
        try {
          // 1 = active database, 2 = historical database
          int dbType = 1;
          if (!((String) dbTypeComboBox.getSelectedItem()).equals(DBTYPE_ACTIVE)) {
            dbType = 2;
          }
          DBURL dbURL = new DBURL((String) dbUrlComboBox.getSelectedItem(), -1);

          // Cleared before each launch so that the stop listener does not halt the timer for the
          // new run because of the previous run's completion.
          actionComplete = false;
          actionName = (String) actionComboBox.getSelectedItem();
          if (actionName.equals(ACTION_INITIALIZE)) {
            txtArea.setText("Starting initialization.");
            // The factory receives a package name and a class name; each of the three activity
            // actions differs only in the class name passed.
            databaseActivity = DBActivityFactory.create("com.allevia.plantops.dbscripting",
              "InitializeDatabase", dbType, dbURL);
          } else if (actionName.equals(ACTION_MIGRATE)) {
            txtArea.setText("Starting migration.");
            databaseActivity = DBActivityFactory.create("com.allevia.plantops.dbscripting",
              "MigrateDatabase", dbType, dbURL);
          } else if (actionName.equals(ACTION_REORGANIZE)) {
            txtArea.setText("Starting reorganization.");
            databaseActivity = DBActivityFactory.create("com.allevia.plantops.dbscripting",
              "ReorganizeDatabase", dbType, dbURL);
          } else if (actionName.equals(ACTION_SET_SITE_NUM)) {
            // Site number is handled synchronously, with no timer or progress bar. An existing
            // local site number is reported and left unchanged; otherwise the selected value is
            // saved. The admin connection is closed in both branches.
            Integer num = Integer.valueOf((String) siteNumComboBox.getSelectedItem());
            DBConnectionAdmin connection = null;
            connection = DBConnectionFactory.openAdminConnection(dbType, dbURL);
            SiteInfo localSiteInfo = new SiteInfo(connection);
            if (localSiteInfo.isLocalSiteInfoPresent()) {
              txtArea.setText("Local site number has already been set.  Current value is "
                + localSiteInfo.getSiteNum() + ".");
              connection.close();
              return;
            } else {
              localSiteInfo.setSiteNum(num);
              localSiteInfo.save(connection);
              txtArea.setText("Set site number to " + num);
              connection.close();
            }
          } else {
            throw new Exception("unknown activity");
          }

          // Only the three activity actions reach this point with a new databaseActivity. It is
          // started first, then a separate admin connection is opened just for progress reads, and
          // the bar is reset to 0 before polling begins.
          if (!actionName.equals(ACTION_SET_SITE_NUM)) {
            databaseActivity.start();
            DBConnectionAdmin progConnection = DBConnectionFactory.openAdminConnection(dbType,
              dbURL);
            dbps = new DBProgressStatus(progConnection);
            pBar.setValue(0);
            pBar.setVisible(true);
            pBar.setStringPainted(true);
            pBarTimer.start();
          }
        } catch (Exception e) {
          txtArea.setText("Exception: " + e.getMessage());
          System.out.println("Exception: " + e.getMessage());
        }
      }
    });

    panelLaunch.setLayout(new GridLayout(0, 2));
    panelLaunch.add(dummy);
    panelLaunch.add(launchButton);

    // Compose Panels ---------------------------
    JPanel pane = new JPanel();
    // One column, top to bottom: URL, type, site number, action, Start button, message area,
    // progress bar.
    pane.setBorder(BorderFactory.createEmptyBorder(30, 30, 10, 30));
    pane.setLayout(new GridLayout(0, 1));

    pane.add(panel);
    pane.add(panelType);
    pane.add(panelNum);
    pane.add(panelAct);
    pane.add(panelLaunch);
    pane.add(txtArea);
    pane.add(pBar);

    return pane;
  }

  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    } catch (Exception e) {
      // keep the default look and feel
    }
    Properties dbUrlProps = new Properties();
    try {
      // The file path is relative, so it is resolved against the working directory the tool is
      // started from.
      File propFile = new File(DBURL_PROP_FILE);

      if (!propFile.exists()) {
        for (int i = 0; i < defaultDbList.length; i++) {
          dbUrlProps.setProperty(Integer.toString(i), defaultDbList[i]);
        }
        dbUrlProps.store(new FileOutputStream(propFile), "List of DBURLs");
        System.out.println("Default List of DBURLs created in " + DBURL_PROP_FILE);
        // Exits after writing the defaults so that the placeholder URLs are edited before any
        // connection is tried.
        System.exit(0);
      } else {
        dbUrlProps.load(new FileInputStream(propFile));
      }

      // propertyNames gives keys in no defined order; the constructor's sort fixes the display
      // order regardless.
      ArrayList<String> dbUrls = new ArrayList<String>();
      Enumeration<?> propNames = dbUrlProps.propertyNames();

      while (propNames.hasMoreElements()) {
        dbUrls.add(dbUrlProps.getProperty(propNames.nextElement().toString()));
      }

      JFrame frame = new JFrame("DBTool");
      DBTool dbTool = new DBTool(dbUrls.toArray());
      Component contents = dbTool.createComponents();

      frame.getContentPane().add(contents, BorderLayout.CENTER);
      // Closing the window ends the JVM, including any activity still running.
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          System.exit(0);
        }
      });
      frame.pack();
      frame.setVisible(true);
    } catch (Exception e) {
      // Any startup failure, such as an unreadable properties file, is only printed, and no frame
      // is shown.
      System.out.println("Exception: " + e.getMessage());
    }

  }

}
