/*
 * Backfills pd_xfr_update_pid and src_xfr_update_pid on each base table where pd_xfr_update_pid is
 * still nullable, then makes both columns int not null. Completed loads are read once from
 * XFR_LOAD_LOG into a cached list of PidMap ranges in load_pid order, and all tables share that
 * list. Each range becomes one update that stamps the rows whose xfr_update_pid falls inside it.
 * For each table the updates run before the column alters, and each alter is wrapped by dropping
 * and recreating the indexes found on that column.
 */
package com.allevia.plantops.admin.dcfScripts.sql.scripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;

public class PopulatePdXfrPid extends CommandFileHelper 
{
  /**
   * getPidMaps fills this on first use and then reuses it for every table, so the load log is
   * queried once per run.
   */
  private ArrayList< PidMap > pidMaps = null;

  /**
   * Fills pd_xfr_update_pid and src_xfr_update_pid for every base table where
   * pd_xfr_update_pid is still nullable, then makes both columns not null.
   *   
   * @throws Exception
   */
  @Override
  public void preCommandScript() throws Exception
  {
    super.preCommandScript();
    
    // The table list is read once, before any table is changed. A table drops out of this query
    // once its column is not null, so a rerun skips tables already finished.
    Iterator< String > it = getUnprocessedTables().iterator();
      
    while ( it.hasNext() )
    {
      String tableName = it.next();
          
      updateTable( tableName );

      // The updates run first because a column cannot be made not null while any row still holds
      // null in it.
      alterPidColumToNotNull( tableName, "pd_xfr_update_pid" );
      alterPidColumToNotNull( tableName, "src_xfr_update_pid" );
    }
  }

  /**
   * Makes one pid column int not null. Every index on that column is dropped first and recreated
   * after the alter on its same filegroup.
   */
  private void alterPidColumToNotNull( String tableName, String PidColumn )    
    throws Exception
  {
    // Both stay empty when the column has no index, and then the drop and create steps are skipped.
    ArrayList< String > indexNames = new ArrayList< String >();
    ArrayList< String > filegroups = new ArrayList< String >();
  
    StringBuffer query = new StringBuffer( 256 );
    
    // get the names of the indexes if there are any
    query.append( "select sys.indexes.name, sys.filegroups.name " );
    query.append( "from sys.indexes " );
    query.append( "join sys.filegroups " );
    query.append( "  on sys.indexes.data_space_id = sys.filegroups.data_space_id " );
    query.append( "join sys.index_columns " );
    query.append( "  on sys.indexes.object_id = sys.index_columns.object_id " );
    query.append( " and sys.indexes.index_id = sys.index_columns.index_id " );
    query.append( "join sys.columns " );
    query.append( "  on sys.index_columns.object_id = sys.columns.object_id " );
    query.append( " and sys.index_columns.column_id = sys.columns.column_id " );
    query.append( "where sys.index_columns.object_id = object_id( '" );
    query.append( tableName );
    query.append( "' ) and sys.columns.name = '" );
    query.append( PidColumn );
    query.append( "'" );
    
    // The query returns one row per index that includes this column, paired with the filegroup of
    // that index's data space.
    ResultSet rs = dbc.executeQuery( query.toString() );
    
    // Each matching index is rebuilt as a plain index on this one column under its old name.
    while ( rs.next() )
    {
      indexNames.add( rs.getString( 1 ) );
      filegroups.add( rs.getString( 2 ) );
    }
    
    DBExecute.closeResultSet( rs );
    
    // drop the indexes on the column before altering it; they are recreated afterwards
    for ( int i = 0; i < indexNames.size(); i++ )
    {
      StringBuffer dropIndexBuf = new StringBuffer( 256 );
      
      dropIndexBuf.append( "drop index " );
      dropIndexBuf.append( indexNames.get( i ) );
      dropIndexBuf.append( " on " );
      dropIndexBuf.append( tableName );
      
      dbc.execute( dropIndexBuf.toString() );
    }
    
    StringBuffer tableAlterx = new StringBuffer( 256 );
    
    tableAlterx.append( "alter table " );
    tableAlterx.append( tableName );
    tableAlterx.append( " alter column " ).append( PidColumn )
               .append( " int not null");
    
    logger.logDebug( StackTrace.make( this ), tableAlterx.toString() );
    dbc.execute( tableAlterx.toString() );
    
    for ( int i = 0; i < indexNames.size(); i++ )
    {
      StringBuffer createIndexBuf = new StringBuffer( 256 );
      
      createIndexBuf.append( "create index " );
      createIndexBuf.append( indexNames.get( i ) );
      createIndexBuf.append( " on " );
      createIndexBuf.append( tableName );
      createIndexBuf.append( " ( " ).append( PidColumn ).append( " ) on [");
      createIndexBuf.append( filegroups.get( i ) );
      createIndexBuf.append( "]" );
      
      logger.logDebug( StackTrace.make( this ), createIndexBuf.toString() );
      dbc.execute( createIndexBuf.toString() );
    }
  }

  /**
   * Runs one update per completed load. The ranges are <= first load_pid, then (previous, current]
   * for middle loads, then > the second-to-last load_pid for the last load. Together they cover
   * every non-null xfr_update_pid exactly once, so the order of the updates does not change the
   * result.
   */
  private void updateTable( String tableName )
    throws Exception
  {
    logger.logInfo( StackTrace.make( this ), 
                    "Processing Table: " + tableName );
    
    PidMap pidMap = null;
    Iterator< PidMap > it = getPidMaps().iterator();
    
    while ( it.hasNext() )
    {
      pidMap = it.next();
      
      doPdXfrUpdatePidUpdate( pidMap, tableName );
    }
  }

  /**
   * For example, loads (load_pid, interval_end_pid) of (10,20), (25,40) and (30,50) give three
   * updates. Rows with xfr_update_pid <= 10 get 19, rows > 10 and <= 25 get 39, and rows > 25 get
   * 49.
   */
  private void doPdXfrUpdatePidUpdate( PidMap theMap, String tableName )
    throws Exception
  {
    StringBuffer query = new StringBuffer( 256 );
    
    query.append( "update " );
    query.append( tableName );
    query.append( " set pd_xfr_update_pid = " );
    query.append( theMap.getIntervalEndPid() );
    query.append( ", src_xfr_update_pid = " );
    query.append( theMap.getIntervalEndPid() );
    query.append( " where xfr_update_pid " );

    // the first load has no lower bound, the last load has no upper bound
    if ( !( theMap.isMinLoadPid() ||
            theMap.isMaxLoadPid() ) )
    {
      query.append( "> " );
      query.append( theMap.getPreLoadPid() );
      query.append( " and xfr_update_pid " );
    }

    if ( theMap.isMaxLoadPid() )
    {
      query.append( "> " );
      query.append( theMap.getPreLoadPid() );
    }
    else
    {
      query.append( "<= " );
      query.append( theMap.getLoadPid() );
    }
    
    logger.logDebug( StackTrace.make( this ), query.toString() );
    dbc.execute( query.toString() );
  }

  private ArrayList< String > getUnprocessedTables()
    throws Exception
  {
    StringBuffer query = new StringBuffer( 256 );
    ArrayList< String > tableNames = new ArrayList< String >();
    
    // find all base tables whose pd_xfr_update_pid column is still nullable
    query.append( "select TABLE_NAME " );
    query.append( "from INFORMATION_SCHEMA.COLUMNS " );
    query.append( "where COLUMN_NAME = 'pd_xfr_update_pid' " );
    query.append( "  and IS_NULLABLE = 'YES' " );
    query.append( "  and TABLE_NAME in ( " );
    query.append( "    select TABLE_NAME " );
    query.append( "    from INFORMATION_SCHEMA.TABLES " );
    query.append( "    where TABLE_TYPE = 'BASE TABLE' )" );
    // Tables are processed in name order.
    query.append( "order by 1" );
     
    ResultSet results = dbc.executeQuery( query.toString() );

    while ( results.next() )
    {
      tableNames.add( results.getString( 1 ) );
    }
  
    DBExecute.closeResultSet( results );
   
    return tableNames;
  }

  private ArrayList< PidMap > getPidMaps()
    throws Exception
  {
    if ( pidMaps == null )
    {
      pidMaps = new ArrayList< PidMap >();
    
      StringBuffer query = new StringBuffer( 256 );
      
      // Both columns are stamped with interval_end_pid minus one, not with interval_end_pid
      // itself.
      query.append( "select load_pid, interval_end_pid - 1 " );
      query.append( "from XFR_LOAD_LOG " );
      query.append( "where status = 'loadCompleted' " );
      query.append( "order by load_pid" );
      
      ResultSet results = dbc.executeQuery( query.toString() );
      boolean isFirst = true;
      
      PidMap pidMap = null;
      // The first map gets -1 as its lower bound. That value is only read when the first map is
      // also the last one.
      int preLoadPid = -1;
      
      while ( results.next() )
      {
        pidMap = new PidMap( results.getInt( 1 ), results.getInt( 2 ),
                             isFirst, preLoadPid );
        // Every map starts as not last, because the last one is only known once the loop has
        // ended.
        pidMap.setMaxLoadPid( false );
      
        pidMaps.add( pidMap );
        isFirst = false;
        preLoadPid = results.getInt( 1 );
      }
    
      // With no completed loads, pidMap stays null and the list stays empty. No table rows are
      // updated, but the columns are still altered.
      if ( pidMap != null )
        pidMap.setMaxLoadPid( true );
      
      DBExecute.closeResultSet( results );
    }
    
    return pidMaps;
  }
  
  /**
   * Holds one completed load: its load_pid, the previous load's load_pid, the value to stamp, and
   * whether it is first or last in load_pid order.
   */
  class PidMap
  {
    private int loadPid;
    private int preLoadPid;
    private int intervalEndPid;
    private boolean minLoadPid;
    private boolean maxLoadPid;

    /**
     * The minLoadLoad argument becomes minLoadPid. maxLoadPid stays false until getPidMaps calls
     * setMaxLoadPid.
     */
    PidMap(
      int    loadPid, 
      int    intervalEndPid, 
      boolean minLoadLoad, 
      int preLoadPid )
    {
      super();

      this.loadPid = loadPid;
      this.intervalEndPid = intervalEndPid;
      this.minLoadPid = minLoadLoad;
      this.preLoadPid = preLoadPid;
    }

    public int getLoadPid()
    {
      return loadPid;
    }

    public int getIntervalEndPid()
    {
      return intervalEndPid;
    }

    public int getPreLoadPid() 
    {
      return preLoadPid;
    }

    public boolean isMaxLoadPid() 
    {
      return maxLoadPid;
    }

    public void setMaxLoadPid( boolean maxLoadPid ) 
    {
      this.maxLoadPid = maxLoadPid;
    }

    public boolean isMinLoadPid() 
    {
      return minLoadPid;
    }
  }

}
