/*
 * Reads, defaults and stores the single 'Local' row of the SITE_INFO table, which identifies a
 * database site. The constructor probes for the table and the row; if the row exists it loads it
 * through fetch. Otherwise it derives a type label from the connection's usage type, a site number
 * from the host's IPv4 address, and a site ID from the host name. save creates the table in a
 * vendor-specific form when it is absent, then updates or inserts the row, and for a new row
 * stamps the site number onto other tables. main is a command-line entry that sets the site number
 * only while no local row exists.
 */
package com.allevia.admin.common.dbschema;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;
import com.allevia.admin.common.exceptions.AdminServerException;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.common.db.agent.DBURL;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class SiteInfo implements Serializable
{
  private static final String SITE_INFO_ACTIVE = "Active";
  private static final String SITE_INFO_HISTORICAL = "Historical";

  /**
   * save rejects values of zero or below, so a usable site number is positive.
   */
  public int siteNum;
  /**
   * Both flags are captured once at construction; save probes the database again rather than
   * reading them.
   */
  public boolean tablePresent;
  public boolean localSiteInfoPresent;
  public String siteInfoDbType;
  public String siteID;
  public String guid;
  public String dbaEmail;
  public String siteHostname;

  public SiteInfo(DBConnectionAdmin dbCon) throws AdminServerException
  {
    // Each probe swallows its own failure and reports false, so a missing table also reads as no
    // local row.
    tablePresent = tableExists(dbCon);
    localSiteInfoPresent = localSiteInfoExists(dbCon);
    if (localSiteInfoPresent)
    {
      fetch(dbCon);
    }
    else
    {
      switch (dbCon.getDbUsageType())
      {
        case IDBConfigConstants.DB_ACTIVE:
        {
          siteInfoDbType = SITE_INFO_ACTIVE;
          break;
        }
        case IDBConfigConstants.DB_HISTORICAL:
        {
          siteInfoDbType = SITE_INFO_HISTORICAL;
          break;
        }
        // Datamart connections get the same Historical label as historical ones, and so also get
        // prefix 2 and the _ODS suffix in the defaults below.
        case IDBConfigConstants.DB_DATAMART:
        {
          siteInfoDbType = SITE_INFO_HISTORICAL;
          break;
        }
        default:
        {
          throw new AdminServerException(StackTrace.make(this), "unknown dbVendor: " + dbCon.getDbUsageType());
        }
      }

      // Order matters: both default methods branch on siteInfoDbType, so the switch above must run
      // first.
      setDefaultSiteNum();
      setDefaultSiteIDAndHostName();
      // save never writes guid, because the insert lets the database generate site_guid; these
      // placeholders only fill the fields until then.
      guid = "notset";
      dbaEmail = "notset";
    }
  }

  /**
   * Doubles single quotes so the value can be embedded in a quoted SQL literal.
   */
  private static String escapeSql(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }

  public void save(DBConnectionAdmin dbCon) throws AdminServerException
  {
    try
    {
      String statement = null;

      // Checked before any database work, so an invalid number leaves the database untouched.
      if (siteNum <= 0)
      {
        throw new AdminServerException(StackTrace.make(this), "save: invalid site number: " + siteNum);
      }

      // Probes afresh rather than trusting the flags from construction, so the branch follows the
      // database as it is now.
      boolean exists = tableExists(dbCon);
      boolean rowExists = localSiteInfoExists(dbCon);

      if (exists && rowExists)
      {
        // An existing local row only gets site_id and dba_email rewritten; its site_num, db_type,
        // hostname and guid stay as stored, and nothing is stamped onto other tables.
        statement =
          "UPDATE SITE_INFO SET site_id = '" + escapeSql(siteID) + "', dba_email = '" + escapeSql(dbaEmail) + "' where db_role = 'Local'";
        dbCon.execute(statement);
      }
      else
      {
        if (!exists)
        {
          String table;
          // Each vendor's DDL keys the table on site_num and makes site_id unique; the text passes
          // through TablespaceMappingTable.replace, built from this connection, before it runs.
          switch (dbCon.getDbUrl().getVendorCode())
          {
            // Oracle
            case IDBConfigConstants.ORACLE_DB_VENDOR:
            {
              table =
                "CREATE TABLE SITE_INFO( site_num     NUMBER(10, 0)    NOT NULL, " +
                "site_id      NVARCHAR2(64)    NOT NULL, " +
                "db_type      NVARCHAR2(50)    NOT NULL, " +
                "db_role      NVARCHAR2(50)    NOT NULL, " +
                "site_guid    NVARCHAR2(50)    NOT NULL, " +
                "dba_email    NVARCHAR2(255)   NULL, " +
                "site_hostname NVARCHAR2(64)   NULL, " +
                "timezone     FLOAT(53)        NULL, " +
                "CONSTRAINT DPK_SITE_INFO PRIMARY KEY (site_num) using index tablespace DSSMALLINDEX, " +
                "CONSTRAINT DAK_SITE_NAME  UNIQUE (site_id) using index tablespace DSSMALLINDEX ) tablespace DSSMALLTABLE";
              break;
            }
            // SQL Server
            case IDBConfigConstants.SQL_SERVER_DB_VENDOR:
            {
              table =
                "CREATE TABLE SITE_INFO( site_num     int             NOT NULL, " +
                "site_id      nvarchar(64)    NOT NULL, " +
                "db_type      nvarchar(50)    NOT NULL, " +
                "db_role      nvarchar(50)    NOT NULL, " +
                "site_guid    nvarchar(50)    NOT NULL, " +
                "dba_email    nvarchar(255)    NULL, " +
                "site_hostname nvarchar(64)    NULL, " +
                "timezone     float            NULL, " +
                "CONSTRAINT DPK_SITE_INFO PRIMARY KEY NONCLUSTERED (site_num) on DSSMALLINDEX, " +
                "CONSTRAINT DAK_SITE_NAME  UNIQUE NONCLUSTERED (site_id) on DSSMALLINDEX ) on DSSMALLTABLE";
              break;
            }
            // DB2
            case IDBConfigConstants.DB2_DB_VENDOR:
            {
              table =
                "create table SITE_INFO( site_num     INTEGER          not null, " +
                "site_id      VARCHAR(64)      not null, " +
                "db_type      VARCHAR(50)      not null, " +
                "db_role      VARCHAR(50)      not null, " +
                "site_guid    VARCHAR(50)      not null, " +
                "dba_email    VARCHAR(255)             , " +
                "site_hostname VARCHAR(64)             , " +
                "timezone     FLOAT                    , " +
                "constraint   DPK_SITE_INFO primary key (site_num), " +
                "constraint   DAK_SITE_NAME unique (site_id) ) " +
                "in DSSMALLTABLE index in DSSMALLINDEX long in DSSMALLTABLE";
              break;
            }
            default:
            {
              table = null;
            }
          }

          dbCon.execute(new TablespaceMappingTable(dbCon).replace(table));
        }

        if (!rowExists)
        {
          // Each vendor generates site_guid in the database: Oracle with SYS_OP_GUID, SQL Server
          // with newid() stripped of hyphens, and DB2 with the hex of GENERATE_UNIQUE. db_role is
          // fixed to 'Local', the value that fetch and the probes select on.
          switch (dbCon.getDbUrl().getVendorCode())
          {
            case IDBConfigConstants.ORACLE_DB_VENDOR:
            {
              statement =
                "insert into SITE_INFO ( site_num, site_id, db_type, db_role, dba_email, site_hostname, site_guid ) select " +
                siteNum + ", '" + escapeSql(siteID) + "', '" + escapeSql(siteInfoDbType) + "', 'Local', '" + escapeSql(dbaEmail) + "', '" + escapeSql(siteHostname) + "', SYS_OP_GUID() FROM DUAL";
              break;
            }
            case IDBConfigConstants.SQL_SERVER_DB_VENDOR:
            {
              statement =
                "insert into SITE_INFO ( site_num, site_id, db_type, db_role, dba_email, site_hostname, site_guid ) VALUES ( " +
                siteNum + ", '" + escapeSql(siteID) + "', '" + escapeSql(siteInfoDbType) + "', 'Local', '" + escapeSql(dbaEmail) + "', '" + escapeSql(siteHostname) + "', replace( cast( newid() as nvarchar(50) ), '-', '' ) )";
              break;
            }
            case IDBConfigConstants.DB2_DB_VENDOR:
            {
              statement =
                "insert into SITE_INFO ( site_num, site_id, db_type, db_role, dba_email, site_hostname, site_guid ) select " +
                siteNum + ", '" + escapeSql(siteID) + "', '" + escapeSql(siteInfoDbType) + "', 'Local', '" + escapeSql(dbaEmail) + "', '" + escapeSql(siteHostname) + "', CHAR( HEX( GENERATE_UNIQUE() ), 50 ) FROM DUAL";
              break;
            }
          }
          dbCon.execute(statement);

          // Active database
          if (dbCon.getDbUsageType() == IDBConfigConstants.DB_ACTIVE)
          {
            // Each update sits in its own try with the error ignored, so a missing DS_LIST or
            // APP_USER table does not stop the steps that follow.
            try
            {
              statement = "update DS_LIST set site_num = " + siteNum;
              dbCon.execute(statement);
            }
            catch (Exception ignore) { }

            try
            {
              statement = "update APP_USER set site_num = " + siteNum;
              dbCon.execute(statement);
            }
            catch (Exception ignore) { }

            if (dbCon.getDbUrl().getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
            {
              try
              {
                // Only a recompile failure is ignored; a failure in either job procedure below
                // propagates and is wrapped as AdminServerException.
                dbCon.executeStoredProc("", "dsRecompile");
              }
              catch (Exception ignore) { }
              dbCon.executeStoredProc("", "dsUserSessionCaptureJob");
              dbCon.executeStoredProc("", "dsPurgeRTActivitySetsTablesJob");
            }

            // Stamps each table that the catalog query finds with a site_num column; this repeats
            // the DS_LIST and APP_USER updates when those tables qualify.
            updatePopulatedTablesWithSiteNum(dbCon);
          }

          if (dbCon.getDbUsageType() == IDBConfigConstants.DB_HISTORICAL)
          {
            try
            {
              // Historical rows are re-stamped only where site_num is still 0, unlike the
              // unconditional updates on the active side.
              statement = "update DCS set site_num = " + siteNum + " where site_num = 0";
              dbCon.execute(statement);
            }
            catch (Exception ignore) { }

            try
            {
              statement = "update DCS_PARM set site_num = " + siteNum + " where site_num = 0";
              dbCon.execute(statement);
            }
            catch (Exception ignore) { }
          }
        }
      }
    }
    catch (Exception ex)
    {
      // Any failure, including an SQL error from the statements above, reaches the caller as an
      // AdminServerException that wraps the cause.
      throw new AdminServerException(StackTrace.make(this), ex);
    }
  }

  /**
   * Sets site_num on every table that has a site_num column, except SITE_INFO.
   */
  private void updatePopulatedTablesWithSiteNum(DBConnectionAdmin dbCon)
      throws Exception
  {
    StringBuffer query = new StringBuffer( 1024 );

    // The table list is read on this separate admin connection, opened with the same usage type
    // and URL, while the updates themselves run through dbCon.
    DBConnectionAdmin _dbConn =
      DBConnectionFactory.openAdminConnection(dbCon.getDbUsageType(),
                                              dbCon.getDbUrl() );

    // Catalog queries differ by vendor: Oracle reads the user's own tables, SQL Server keeps base
    // tables only, and DB2 keeps base tables ('T') in the current schema. Oracle and DB2 compare
    // the column name in upper case, while SQL Server matches 'site_num' as written.
    if ( dbCon.getDbUrl().getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR )
    {
      query.append( "select c.TABLE_NAME from USER_TAB_COLS c join USER_TABLES t " );
      query.append( "on c.TABLE_NAME = t.TABLE_NAME " );
      query.append( "where upper( c.COLUMN_NAME ) = 'SITE_NUM'" );
    }
    else if ( dbCon.getDbUrl().getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR )
    {
      query.append( "select c.TABLE_NAME from INFORMATION_SCHEMA.COLUMNS c " );
      query.append( "join INFORMATION_SCHEMA.TABLES t " );
      query.append( "on c.TABLE_NAME = t.TABLE_NAME " );
      query.append( "and t.TABLE_TYPE = 'BASE TABLE' " );
      query.append( "where c.COLUMN_NAME = 'site_num'" );
    }
    else if ( dbCon.getDbUrl().getVendorCode() == IDBConfigConstants.DB2_DB_VENDOR )
    {
      query.append( "select c.TABNAME from SYSCAT.COLUMNS c join SYSCAT.TABLES t " );
      query.append( "on c.TABSCHEMA = t.TABSCHEMA and c.TABNAME = t.TABNAME " );
      query.append( "and t.TYPE = 'T' " );
      query.append( "where c.TABSCHEMA = CURRENT SCHEMA and upper( c.COLNAME ) = 'SITE_NUM'" );
    }

    ResultSet rs = _dbConn.executeQuery( query.toString( ) );
    while ( rs.next( ) )
    {
      String tableName = rs.getString( 1 );

      //-- Don't do it for SITE_INFO table
      if ( tableName.equalsIgnoreCase( "SITE_INFO" ))
        continue;

      // The buffer is reused: it is cleared and then refilled with an update that sets site_num on
      // every row of the table.
      query.setLength( 0 );
      query.append( "update " );
      query.append( tableName );
      query.append( " set site_num = " );
      query.append( siteNum );

      dbCon.execute( query.toString() );
    }
  }

  public void fetch(DBConnectionAdmin dbCon) throws AdminServerException
  {
    try
    {
      ResultSet rs = null;

      String query = "select site_num, site_id, db_type, site_guid, site_hostname, dba_email from SITE_INFO where db_role = 'Local'";
      rs = dbCon.executeQuery(query);
      // Only the first matching row is read; when there is none, the fields keep the values they
      // already had.
      if (rs.next())
      {
        setSiteNum(rs.getInt(1));
        setSiteID(rs.getString(2));
        setSiteInfoDbType(rs.getString(3));
        setGuid(rs.getString(4));
        setSiteHostname(rs.getString(5));
        setDbaEmail(rs.getString(6));
      }
      DBExecute.closeResultSet(rs);
    }
    catch (Exception ex)
    {
      throw new AdminServerException(StackTrace.make(this), ex);
    }
  }

  private boolean tableExists(DBConnectionAdmin dbCon)
  {
    boolean exists = true;
    try
    {
      // The 0 = 1 predicate matches no rows, so the statement changes nothing and succeeds only
      // when SITE_INFO and its dba_email column exist; any failure counts as absence.
      String statement = "update SITE_INFO set dba_email = dba_email where 0 = 1";
      dbCon.execute(statement);
    }
    catch (Exception ex)
    {
      exists = false;
    }
    return exists;
  }

  private boolean localSiteInfoExists(DBConnectionAdmin dbCon)
  {
    boolean exists = true;
    try
    {
      ResultSet rs = null;
      // A failed query, for example because the table is missing, and an empty result both give
      // false.
      String query = "select * from SITE_INFO where db_role = 'Local'";
      rs = dbCon.executeQuery(query);
      if (!rs.next())
      {
        exists = false;
      }
      DBExecute.closeResultSet(rs);
    }
    catch (Exception ex)
    {
      exists = false;
    }
    return exists;
  }

  private int generateNumberFromIP( int prefix )
  {
    String hostaddr = null;
    try
    {
      hostaddr = InetAddress.getLocalHost().getHostAddress();
    }
    catch (UnknownHostException e)
    {
      ;
    }

    // Split the IPv4 address into its fields, each padded to three digits.
    StringTokenizer st = new StringTokenizer(hostaddr, ".", false);
    ArrayList ips = new ArrayList();
    while (st.hasMoreTokens())
    {
      String ip = st.nextToken();
      ip = fillZero(ip, 3);
      ips.add(ip);
    }

    // Build the number from the prefix (db usage type), the last two digits
    // of the second field, and the padded third and fourth fields.
    String key = Integer.toString(prefix);
    key = key + ((String) ips.get(1)).substring(1);    // take from index 1-3
    key = key + (String) ips.get(2);
    key = key + (String) ips.get(3);
    return (Integer.parseInt(key));

  }

  /**
   * Left-pads with zeros up to len characters, so ('7', 3) gives '007'; a string that already has
   * len or more characters is returned unchanged.
   */
  private String fillZero(String s, int len)
  {
    String ns = s;
    int currLength = s.length();
    for (int i = 0; i < len - currLength; i++)
    {
      ns = "0" + ns;
    }
    return ns;
  }

  public void setSiteInfoDbType(String siteInfoDbType)
  {
    this.siteInfoDbType = siteInfoDbType;
  }

  public String getSiteInfoDbType()
  {
    return siteInfoDbType;
  }

  public void setSiteNum(int siteNum)
  {
    this.siteNum = siteNum;
  }

  public int getSiteNum()
  {
    return siteNum;
  }

  private void setDefaultSiteNum() throws AdminServerException
  {
    int tmpSiteNum = 0;
    // siteInfoDbType here is one of the two constants that the constructor just assigned, so it
    // matches by identity: prefix 1 for Active and 2 for Historical, which includes datamart.
    if (siteInfoDbType == SITE_INFO_ACTIVE)
    {
      tmpSiteNum = generateNumberFromIP(1);
    }
    else if (siteInfoDbType == SITE_INFO_HISTORICAL)
    {
      tmpSiteNum = generateNumberFromIP(2);
    }
    else
    {
      tmpSiteNum = generateNumberFromIP(4);
    }

    siteNum = tmpSiteNum;
  }

  private void setDefaultSiteIDAndHostName()
  {
    String suffix = "";

    try
    {
      // Falls back to 'notset' when the local host cannot be resolved, and the site ID is then
      // built from that placeholder.
      siteHostname = InetAddress.getLocalHost().getHostName();
    }
    catch (UnknownHostException e)
    {
      siteHostname = "notset";
    }

    // Historical and datamart sites get '_ODS' appended, so host 'db01' gives site ID 'db01_ODS',
    // while an active site uses the bare host name.
    if (siteInfoDbType == SITE_INFO_HISTORICAL)
    {
      suffix = "_ODS";
    }
    siteID = siteHostname + suffix;
  }

  public void setSiteID(String siteID)
  {
    this.siteID = siteID;
  }

  public String getSiteID()
  {
    return siteID;
  }

  public void setGuid(String guid)
  {
    this.guid = guid;
  }

  public String getGuid()
  {
    return guid;
  }

  public void setDbaEmail(String dbaEmail)
  {
    this.dbaEmail = dbaEmail;
  }

  public String getDbaEmail()
  {
    return dbaEmail;
  }

  public void setSiteHostname(String siteHostname)
  {
    this.siteHostname = siteHostname;
  }

  public String getSiteHostname()
  {
    return siteHostname;
  }

  public boolean isLocalSiteInfoPresent()
  {
    return localSiteInfoPresent;
  }

  public boolean isTablePresent()
  {
    return tablePresent;
  }

  private static void usage()
  {
    System.out.println("SiteInfo active|historical dbURL [port] siteNum");
    System.out.println("  where dbURL is one of the following:");
    System.out.println("    oracle:thin:host:SID:user:pwd");
    System.out.println("    oracle:oci8:TNSName:user:pwd");
    System.out.println("    sql:type4:host:db:user:pwd");
    System.out.println("    db2:type2:alias:user:pwd");

    return;
  }

  /**
   * Decodes the argument into a corresponding DB URL.
   *
   * @param url the DB URL string to be decoded
   * @param assignedPort the port number string, or null
   *
   * @return a <CODE>DBURL</CODE> object constructed from the DB URL string
   *
   * @exception Exception if return value cannot be constructed
   */
  private static DBURL decodeDBURL(String url, String assignedPort)
    throws Exception
  {
    DBURL dbURL = null;
    // DBURL receives a port of -1 when no port argument is given.
    Integer port = new Integer( -1 );

    if (assignedPort != null)
    {
      try
      {
        port = new Integer(assignedPort);
      }
      catch (NumberFormatException e)
      {
        usage();
        throw new Exception("unable to parse port number: " + assignedPort);
      }
    }

    try
    {
      dbURL = new DBURL(url, port);
    }
    catch (Exception e)
    {
      usage();
      throw e;
    }
    return dbURL;
  }

  public static void main(String[] args)
  {
    DBConnectionAdmin dbCon = null;

    try
    {
      // Accepts either 'type url siteNum' or 'type url port siteNum'; the third argument is read
      // as a port only when four are given.
      if (args.length < 3 || args.length > 4)
      {
        usage();
        throw new Exception("improper argument count");
      }
      else
      {
        int type;
        if (args[0].equalsIgnoreCase("active"))
        {
          // The numeric usage type passed to openAdminConnection is 1 for active and 2 for
          // historical; no other word is accepted.
          type = 1;
        }
        else if (args[0].equalsIgnoreCase("historical"))
        {
          type = 2;
        }
        else
        {
          usage();
          throw new Exception("incorrect database usage type: " + args[0]);
        }

        String portValue = null;
        if (args.length == 4)
        {
          portValue = args[2];
        }
        dbCon = DBConnectionFactory.openAdminConnection(type, decodeDBURL(args[1], portValue));

        String siteNumValue;
        if (args.length == 4)
        {
          siteNumValue = args[3];
        }
        else if (args.length == 3)
        {
          siteNumValue = args[2];
        }
        else
        {
          usage();
          throw new Exception("cannot locate site number argument");
        }
        Integer siteNum = null;
        try
        {
          siteNum = new Integer(siteNumValue);
        }
        catch (NumberFormatException e)
        {
          usage();
          throw new Exception("unable to parse site number: " + siteNumValue);
        }

        // Refuses to overwrite an existing local row: the command fails and reports the stored
        // number, so it sets the site number only the first time.
        SiteInfo siteInfo = new SiteInfo(dbCon);
        if (siteInfo.isLocalSiteInfoPresent())
        {
          throw new Exception("Local site number has already been set.  Current value is " + siteInfo.getSiteNum() + ".");
        }

        // The argument replaces the IP-derived default computed by the constructor, while the
        // default type label, hostname and site ID are kept and written by save.
        siteInfo.setSiteNum(siteNum.intValue());
        siteInfo.save(dbCon);

        System.out.println("Set site number to " + siteNum);

        dbCon.getConnection().close();
      }
    }
    catch (Exception e)
    {
      // Any exception, including the usage errors above, prints only its message and ends the
      // process with status 1.
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }
}
