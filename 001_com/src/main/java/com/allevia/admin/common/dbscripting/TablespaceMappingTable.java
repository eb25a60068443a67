/*
 * Maps the placeholder tablespace names used in generated DDL scripts onto real database
 * tablespace names, and rewrites scripts with them. Construction first resolves a vendor-specific
 * default tablespace. It then loads rows from DS_TABLESPACE_MAP when that table can be queried, or
 * else builds one entry per element of scriptNames pointing at the default. Callers may change
 * mapped names by index through setTSMapName, persist them with save, and pass script text through
 * replace, which gives each TablespaceMapping the connection's vendor code so the real name is
 * quoted in that vendor's style. The list tsMaps is the state all of these read and write.
 */
package com.allevia.admin.common.dbscripting;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

public class TablespaceMappingTable implements Serializable, ITablespaceMappingManager
{
  public static final String MAP_TABLE_NAME            = "DS_TABLESPACE_MAP";

  public static final String SLOW_TABLE_DATA_TABLESPACE  = "DSSMALLTABLE";
  public static final String SLOW_TABLE_INDEX_TABLESPACE = "DSSMALLINDEX";
  public static final String FAST_TABLE_DATA_TABLESPACE  = "DSLARGETABLE";
  public static final String FAST_TABLE_INDEX_TABLESPACE = "DSLARGEINDEX";
  public static final String DC_TABLE_DATA_TABLESPACE    = "DSDCTABLE";
  public static final String DC_TABLE_INDEX_TABLESPACE   = "DSDCINDEX";
  public static final String XFR_TEMP_TABLESPACE         = "DSXFRTEMP";

  /**
   * Placeholder names written into scripts; setDefault and ensureDSXFRTEMPExistence pair each
   * element by position with scriptNameDescriptions, so the two arrays must keep the same length
   * and order.
   */
  public static final String[] scriptNames = 
  {
    SLOW_TABLE_DATA_TABLESPACE, 
    SLOW_TABLE_INDEX_TABLESPACE, 
    FAST_TABLE_DATA_TABLESPACE, 
    FAST_TABLE_INDEX_TABLESPACE, 
    DC_TABLE_DATA_TABLESPACE, 
    DC_TABLE_INDEX_TABLESPACE,
    XFR_TEMP_TABLESPACE
  };  

  public static final String[] scriptNameDescriptions = 
  {
    "Slow growing tables", 
    "Slow growing indexes", 
    "Fast growing tables", 
    "Fast growing indexes", 
    "Data collection tables", 
    "Data collection indexes",
    "XFR Temporary Tables"
  };

  /**
   * Holds TablespaceMapping entries, and its order is the index used by the getters and
   * setTSMapName: alphabetical by script name when loaded from the table (with DSXFRTEMP possibly
   * appended last), scriptNames order when built by default.
   */
  private ArrayList tsMaps;

  private transient RE genericRe;

  /**
   * Set first during initialize; every default-built entry maps to this name.
   */
  private String defaultDBTablespaceName;

  private transient DBConnectionAdmin dbc;

  public TablespaceMappingTable (DBConnectionAdmin dbc)
    throws SQLException, Exception
  {
    this.dbc = dbc;

    tsMaps = new ArrayList();

    try
    {
      // Quick pre-check for text that looks like a tablespace placeholder
      // (e.g. ...TABLE, ...INDEX, ...TEMP) before doing the actual replacement.
      genericRe = new RE("[CELF][ITR][NAT][DBE][ELM][XEP]"); 
    }
    catch (RESyntaxException e)
    {
      System.err.println("Invalid Re: [CELF][ITR][NAT][DBE][ELM][XEP]");
    }

    defaultDBTablespaceName = null;

    // initialize throws when no default tablespace can be found, so construction fails for vendors
    // other than SQL Server, Oracle and DB2.
    initialize();
  } 

  public TablespaceMappingTable (DBConnectionAdmin dbc, ITablespaceMappingManager srcMgr)
    throws SQLException, Exception
  {
    this.dbc = dbc;

    tsMaps = new ArrayList();

    try
    {
      // Quick pre-check for text that looks like a tablespace placeholder
      // (e.g. ...TABLE, ...INDEX, ...TEMP) before doing the actual replacement.
      genericRe = new RE("[CELF][ITR][NAT][DBE][ELM][XEP]"); 
    }
    catch (RESyntaxException e)
    {
      System.err.println("Invalid Re: [CELF][ITR][NAT][DBE][ELM][XEP]");
    }

    defaultDBTablespaceName = null;

    initialize();

    // Copy map names over from the source manager for matching script names.
    for(int i = 0; i < getObjectCount(); i++)
    {
      String tsName = getTSScriptName(i);

      for(int j = 0; j < srcMgr.getObjectCount(); j++)
      {
        // The first source entry with the same script name wins; entries with no match in srcMgr
        // keep the name loaded from the table or the default.
        if(tsName.equals(srcMgr.getTSScriptName(j)))
        {
          setTSMapName(i, srcMgr.getTSMapName(j));
          break;
        }
      }
    }
  }

  /**
   * The default name must be known before fetch, ensureDSXFRTEMPExistence or setDefault run, since
   * they build entries with it.
   */
  private void initialize()
    throws Exception, SQLException 
  {
    setDefaultDBTablespaceName();

    // An existing but empty table is still read, so it yields just the DSXFRTEMP entry added by
    // ensureDSXFRTEMPExistence.
    if ( tableExists() )
    {
      fetch();
      ensureDSXFRTEMPExistence();
    }
    else
    {
      setDefault();
    }

  }

  // Doubles single quotes so a value can sit inside a SQL string literal.
  private static String quote(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Writes the whole in-memory list back: it creates the table with the vendor's column types on
   * first save, otherwise deletes every row, then inserts one row per entry, so rows no longer in
   * tsMaps are dropped. For a vendor other than the three listed, no table is created here.
   */
  public void save()
    throws SQLException, Exception
  {
    if ( !tableExists() )
    {
      if (dbc.getDbUrl().getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
      {
        dbc.execute(
          "CREATE TABLE DS_TABLESPACE_MAP ( " +
          "script_tablespace_name   nvarchar(64)    NOT NULL, " +
          "db_tablespace_name nvarchar(64)    NOT NULL, " +
          "description nvarchar(64)    NOT NULL, " +
          "constraint DPK_DS_TABLESPACE_MAP primary key nonclustered " +
          "( " +
          "script_tablespace_name " +
          ") " +
          ")"
          );
      }
      else if (dbc.getDbUrl().getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
      {
        dbc.execute(
          "CREATE TABLE DS_TABLESPACE_MAP ( " +
          "script_tablespace_name   NVARCHAR2(64)   NOT NULL, " +
          "db_tablespace_name NVARCHAR2(64)   NOT NULL, " +
          "description NVARCHAR2(64)   NOT NULL, " +
          "constraint DPK_DS_TABLESPACE_MAP primary key " +
          "( " +
          "script_tablespace_name " +
          ") " +
          ")"
          );
      }
      else if (dbc.getDbUrl().getVendorCode() == IDBConfigConstants.DB2_DB_VENDOR)
      {
        dbc.execute(
          "CREATE TABLE DS_TABLESPACE_MAP ( " +
          "script_tablespace_name   VARCHAR(64)    NOT NULL, " +
          "db_tablespace_name VARCHAR(64)    NOT NULL, " +
          "description VARCHAR(64)    NOT NULL, " +
          "constraint DPK_TSMAP  primary key " +
          "( " +
          "script_tablespace_name " +
          ") " +
          ")"
          );
      }
    }
    else
    {
      dbc.execute("DELETE FROM DS_TABLESPACE_MAP");
    }
    
    for ( int i = 0; i < tsMaps.size(); ++i)
    {
      // Each value passes through quote, so a name such as AB'C is sent as the literal 'AB''C'.
      TablespaceMapping map = (TablespaceMapping) tsMaps.get(i);
      dbc.execute(
        "insert into DS_TABLESPACE_MAP ( script_tablespace_name, " +
        "db_tablespace_name, description ) values " +
        "( '" + quote(map.scriptName) + "', '" +
        quote(map.dbName) + "', '" + quote(map.description) + "' )" );
    }
  }

  /**
   * Rows come back sorted by script name; each becomes one entry carrying its stored tablespace
   * name and description, and the result set is closed after the loop.
   */
  private void fetch()
    throws SQLException, Exception
  {
    String lastScriptName = "notset";

    ResultSet rs = dbc.executeQuery(
      "select " +
      "script_tablespace_name, db_tablespace_name, description " +
      "from DS_TABLESPACE_MAP order by script_tablespace_name" );

    while ( rs.next() )
    {
      String script_tablespace_name = rs.getString(1);

      if ( script_tablespace_name != lastScriptName )
      {
        String db_tablespace_name = rs.getString(2);
        String description = rs.getString(3);

        TablespaceMapping map = new TablespaceMapping(
          script_tablespace_name, db_tablespace_name, description );
        tsMaps.add(map);

        lastScriptName = script_tablespace_name;
      }
    }

    DBExecute.closeResultSet(rs);
  }

  /**
   * An index at or past the end returns null, as in the other two getters; a negative index
   * reaches ArrayList.get and throws IndexOutOfBoundsException.
   */
  public String getTSScriptName(int i)
  {
    if ( i >= tsMaps.size() )
    {
      return null;
    }

    return ((TablespaceMapping) tsMaps.get(i)).scriptName;
  }

  public String getTSScriptNameDescription(int i)
  {
    if (i >= tsMaps.size())
    {
      return null;
    }

    return ((TablespaceMapping) tsMaps.get(i)).description;
  }

  public String getTSMapName(int i)
  {
    if ( i >= tsMaps.size() )
    {
      return null;
    }

    return ((TablespaceMapping) tsMaps.get(i)).dbName;
  }

  /**
   * Unlike the getters, an index past the end throws here instead of returning null; the change
   * stays in memory until save.
   */
  public void setTSMapName(int i, String name)
    throws Exception
  {
    if ( i >= tsMaps.size() )
    {
      throw new Exception ("index for setting map name exceeds array size.");
    }

    TablespaceMapping map = (TablespaceMapping) tsMaps.get(i);
    map.dbName = name;
  }

  public int getObjectCount()
  {
    return tsMaps.size();
  }

  private void setDefaultDBTablespaceName()
    throws SQLException, Exception
  {
    String defName = null;

    // SQL Server always uses PRIMARY, and Oracle uses the connecting user's default tablespace
    // from user_users.
    if (dbc.getDbUrl().getVendorCode() == IDBConfigConstants.SQL_SERVER_DB_VENDOR)
    {
      defName = "PRIMARY";
    }
    else if (dbc.getDbUrl().getVendorCode() == IDBConfigConstants.ORACLE_DB_VENDOR)
    {
      ResultSet rs = dbc.executeQuery(
                     "select default_tablespace from user_users");

      if ( rs.next() )
      {
        defName = rs.getString(1);
      }

      DBExecute.closeResultSet(rs);
    }
    else if (dbc.getDbUrl().getVendorCode() == IDBConfigConstants.DB2_DB_VENDOR)
    {
      // For DB2 the first tablespace granted to PUBLIC or to the upper-cased connection user, with
      // datatype 'A' and a page size of at least 16384 bytes, is taken; the user name goes through
      // quote because it is spliced into the SQL text.
      ResultSet rs = dbc.executeQuery(
                     "select tbspace from sysibm.systablespaces where tbspaceid " +
                     "in ( select tbspaceid from sysibm.systbspaceauth where " +
                     "grantee in ( 'PUBLIC', '" +
                     quote(dbc.getDbUrl().getUser().toUpperCase()) + "' ) ) and datatype " +
                     "= 'A' and pagesize >= 16384 " +
                     "fetch first 1 rows only");

      if ( rs.next() )
      {
        defName = rs.getString(1);
      }

      DBExecute.closeResultSet(rs);
    }

    // Reached with null for any other vendor, or when the vendor query returns no row.
    if ( defName == null )
    {
      throw new Exception("Cannot determine default tablespace.");
    }

    defaultDBTablespaceName = defName;
  }

  /**
   * Builds one entry per scriptNames element, all pointing at the default tablespace, in array
   * order.
   */
  private void setDefault()
    throws Exception
  {
    for ( int i = 0; i < scriptNames.length; ++i )
    {
      TablespaceMapping map = new TablespaceMapping(scriptNames[i],
                                defaultDBTablespaceName, scriptNameDescriptions[i] );
      tsMaps.add(map);
    }
  }

  /**
   * Any SQLException from the probe query counts as the table being absent; other exceptions
   * propagate to the caller.
   */
  private boolean tableExists()
    throws Exception
  {
    try
    {
      DBExecute.closeResultSet(dbc.executeQuery("select count(*) from DS_TABLESPACE_MAP"));

      return true;
    }
    catch ( SQLException e )
    {
      return false;
    }
  }

  /**
   * genericRe is a cheap filter: only when some six-character run matches it are the entries
   * applied one after another, each rewriting the previous output. For example on Oracle, with
   * DSLARGEINDEX mapped to USERS, "TABLESPACE DSLARGEINDEX" becomes "TABLESPACE \"USERS\"".
   */
  public String replace( String script )
  {
    int vendor = dbc.getDbUrl().getVendorCode();

    if ( genericRe.match(script) )
    {
      for ( int i = 0; i < tsMaps.size(); ++i )
      {
        TablespaceMapping map = (TablespaceMapping) tsMaps.get(i);
        script = map.replace(script, vendor);
      }
    }

    return script;
  }

  /**
   * Called only after fetch: a table saved without a DSXFRTEMP row gets that entry appended,
   * mapped to the default tablespace. The second loop finds its position in scriptNames so the
   * matching description is used.
   */
  private void ensureDSXFRTEMPExistence()
    throws Exception
  {
    // See if we have DSXFRTEMP in the map.  If not, it is ok and we
    // will use the default tablespace name.
    boolean found = false;
    int i = 0;

    for ( i = 0; i < tsMaps.size(); ++i )
    {
      TablespaceMapping map = (TablespaceMapping) tsMaps.get(i);
      if ( map.scriptName.equals(XFR_TEMP_TABLESPACE) )
      {
        found = true;
        break;
      }
    }

    if ( found == true )
    {
      return;
    }

    for ( i = 0; i < scriptNames.length; ++i )
    {
      // Reference comparison holds here because scriptNames stores the very XFR_TEMP_TABLESPACE
      // constant.
      if ( scriptNames[i] == XFR_TEMP_TABLESPACE )
      {
        break;
      }
    }

    if ( i == scriptNames.length )
    {
      throw new Exception("Can't find index for DSXFRTEMP");
    }

    TablespaceMapping map = new TablespaceMapping(scriptNames[i],
                              defaultDBTablespaceName, scriptNameDescriptions[i] );
    tsMaps.add(map);
  }

  public String getDefaultDBTablespaceName()
  {
    return defaultDBTablespaceName;
  }

  /**
   * One placeholder-to-tablespace pair; the placeholder is compiled as a regular expression, and
   * construction throws if a stored name is not a valid pattern. The names in scriptNames are
   * plain capital letters, so they match literally.
   */
  class TablespaceMapping implements Serializable
  {
    private String scriptName;
    private String dbName;
    private String description;

    private transient RE scriptNameRE;

    public TablespaceMapping ( String script_tablespace_name,
                               String db_tablespace_name,
                               String description )
      throws Exception      
    {
      this.scriptName = script_tablespace_name;
      this.dbName = db_tablespace_name;
      this.description = description;

      try
      {
        scriptNameRE = new RE(this.scriptName);
      }
      catch (RESyntaxException e)
      {
        throw new Exception("Unable to create regular expression: " + e.getMessage());
      }
    }

    /**
     * Wraps the real name in brackets for SQL Server and in double quotes for Oracle, leaving it
     * bare for other vendors, then substitutes it for every occurrence of the placeholder (flag 0
     * is RE.REPLACE_ALL). For example, PRIMARY on SQL Server becomes [PRIMARY].
     */
    public String replace( String script, int dbVendorCode )
    {
      String tblname = this.dbName;

      if ( dbVendorCode == IDBConfigConstants.SQL_SERVER_DB_VENDOR )
      {
        tblname = '[' + tblname + ']';
      }
      else if ( dbVendorCode == IDBConfigConstants.ORACLE_DB_VENDOR )
      {
        tblname = '\"' + tblname + '\"';
      }

      return scriptNameRE.subst(script, tblname, 0);
    }
  }
}
