/*
 * Keeps the progress of a long database job in a one-column table named DBPS so that another
 * reader can poll it. The job sets counts, flags and exception text, then save() renders them as a
 * small HTML page and writes it into the row, creating the table first if the constructor's probe
 * did not find it. A reader calls fetch(), which splits the stored page into lines and parses the
 * five paragraph values back into the same fields. The two regular expressions are static and
 * shared by every instance; a constructor builds them only while they are still null.
 */
package com.allevia.admin.common.dbscripting;

import com.allevia.common.constants.IDBConfigConstants;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

public class DBProgressStatus implements Serializable, IDBProgressStatus {
  /**
   * Being transient, the connection is not serialized, so a deserialized instance has a null
   * connection.
   */
  private transient DBConnectionAdmin dbc;
  private String exceptionText;
  private boolean processingFinished;
  private boolean successfulFinish;
  private int totalRecordCount;
  private int currRecord;
  private boolean tableExists;
  /**
   * Used only by setExceptionText; if building the pattern throws, it stays null.
   */
  private static RE singleQuoteRE = null;
  private static RE newLineRE = null;

  public DBProgressStatus( DBConnectionAdmin dbc ) throws SQLException, Exception {
    this.dbc = dbc;
    this.currRecord = 0;
    // The empty value is "&nbsp;" so the exceptionText paragraph always has content in the
    // generated page.
    this.exceptionText = "&nbsp;";
    this.processingFinished = false;
    this.successfulFinish = false;
    // 500 is the denominator for getCompletionPercentage until setTotalRecordCount or fetch
    // replaces it.
    this.totalRecordCount = 500;
    // The probe runs before the regular expressions are built, so a probe failure other than
    // SQLException aborts construction with them still null.
    this.tableExists = checkTableExists();
    try {
      if( singleQuoteRE == null ) {
        singleQuoteRE = new RE( "[']" );
      }
      if( newLineRE == null ) {
        newLineRE = new RE( "\n" );
      }
    } catch( RESyntaxException rese ) {
      System.err.println( rese.getMessage() );
    }
  }

  public void initializeTable() throws SQLException, Exception {
    try {
      // Dropping first means the table is always recreated holding only the single 'init' row; a
      // failed drop is taken to mean there was no table.
      dbc.execute( "drop table DBPS" );
    } catch( SQLException se ) {
      // no worries, there was no table to delete
    }
    String ddl = "";
    // For a vendor code not listed here, ddl stays the empty string.
    switch( dbc.getDbUrl().getVendorCode() ) {
      case IDBConfigConstants.ORACLE_DB_VENDOR :
        ddl = "CREATE TABLE DBPS ( status nvarchar2( 2000 ) null )";
        break;
      case IDBConfigConstants.SQL_SERVER_DB_VENDOR :
        ddl = "CREATE TABLE DBPS ( status nvarchar( 2000 ) null )";
        break;
      case IDBConfigConstants.DB2_DB_VENDOR :
        ddl = "CREATE TABLE DBPS ( status varchar( 2000 ) )";
        break;
    }
    dbc.execute( ddl );
    // save() updates with no WHERE clause, so this row must exist for its update to change
    // anything; fetch reads only the first row returned.
    dbc.execute( "INSERT INTO DBPS ( status ) values ( 'init' )" );
    tableExists = true;
  }

  private boolean checkTableExists() throws Exception {
    try {
      // This no-op update succeeds only if the table exists; any SQLException, whatever its cause,
      // is read as "no table".
      dbc.execute( "update DBPS set status = status" );
    } catch( SQLException se ) {
      return false;
    }
    return true;
  }

  public void save() throws SQLException, Exception {
    if( !tableExists ) {
      initializeTable();
    }
    String newStatus = generateStatusText();
    // The page goes inside a quoted SQL literal, so only exceptionText can carry quotes, and
    // setExceptionText has already doubled them.
    dbc.execute( "update DBPS set status = '" + newStatus + "'" );
  }

  public String getExceptionText() {
    return exceptionText;
  }

  public boolean isProcessingFinished() {
    return processingFinished;
  }

  public boolean isSuccessfulFinish() {
    return successfulFinish;
  }

  public int getTotalRecordCount() {
    return totalRecordCount;
  }

  public void setExceptionText( String val ) {
    // Newlines become "&nbsp;" so the exception text stays on one line, because fetch splits the
    // stored page on newlines and reads each paragraph from one line.
    String tempStr = newLineRE.subst( val, "&nbsp;" );
    // Cut to 1600 characters to leave room for the markup, refresh line included (about 390
    // characters), within the 2000-character column.
    if( tempStr.length() > 1600 ) {
      exceptionText = tempStr.substring( 0, 1600 );
    } else {
      exceptionText = tempStr;
    }
    // Quotes are doubled after truncation so the doubled text can reach past 1600; doubling first
    // could cut a pair in half and break the SQL literal in save().
    exceptionText = singleQuoteRE.subst( exceptionText, "''", 0 );
  }

  public void setProcessingFinished( boolean val ) {
    processingFinished = val;
  }

  public void setSuccessfulFinish( boolean val ) {
    successfulFinish = val;
  }

  public void setTotalRecordCount( int val ) {
    totalRecordCount = val;
  }

  public int getCurrRecord() {
    return currRecord;
  }

  public int getCompletionPercentage() {
    // Integer division truncates: 37 of 500 gives 3700 / 500 = 7. A total of zero throws
    // ArithmeticException, and 100 * currRecord overflows once currRecord exceeds 21474836.
    return 100 * currRecord / totalRecordCount;
  }

  public void setCurrRecord( int val ) {
    currRecord = val;
  }

  private String generateStatusText() {
    String refreshString = "";
    // The page reloads every 5 seconds only while processing continues, with DBTYPE set to aDb or
    // hDb; any other usage type gets no refresh.
    if( processingFinished == false ) {
      String tempStr = "<META HTTP-EQUIV=\"Refresh\" CONTENT=\"5;URL=dbProgressStatus.asp?DBTYPE=";
      switch( dbc.getDbUsageType() ) {
        case IDBConfigConstants.DB_ACTIVE:
        tempStr += "aDb\">\n";
        refreshString = tempStr;
        break;
        case IDBConfigConstants.DB_HISTORICAL:
        tempStr += "hDb\">\n";
        refreshString = tempStr;
        break;
        default:
        refreshString = "";
        break;
      }
    } else {
      refreshString = "";
    }
    // Each paragraph sits on its own line because fetch tokenizes on "\n" and recognizes each
    // value by the line's opening tag.
    String newStatus =
        "<html>\n<head>\n" +
        refreshString +
        "</head>\n<body>\n" +
        "<p name=totalRecordCount id=totalRecordCount>" +
        totalRecordCount +
        "</p>\n" +
        "<p name=currRecord id=currRecord>" +
        currRecord +
        "</p>\n" +
        "<p name=processingFinished id=processingFinished>" +
        String.valueOf( processingFinished ) +
        "</p>\n" +
        "<p name=successfulFinish id=successfulFinish>" +
        String.valueOf( successfulFinish ) +
        "</p>\n" +
        "<p name=exceptionText id=exceptionText>" +
        exceptionText +
        "</p>\n" +
        "</body>\n</html>\n";
    return newStatus;
  }

  public void incrementCurrRecord() {
    currRecord++;
  }

  /**
   * @return - true : successfully fetched status
   *         - false: status not yet available
   */
  public boolean fetch() throws SQLException, Exception {
    // The job being watched makes the table on its first save, possibly after this object was built.
    if( !tableExists && !( tableExists = checkTableExists() ) ) {
      return false;
    }
    // Only the first row is read; with no row, st stays null, the loop is skipped and the result
    // is false.
    ResultSet rs = dbc.executeQuery( "select status from DBPS" );
    StringTokenizer st = null;
    if( rs.next() ) {
      String status = rs.getString( 1 );
      st = new StringTokenizer( status, "\n" );
    }
    DBExecute.closeResultSet( rs );
    String token;
    int tokenCount = 0;
    while( st != null && st.hasMoreTokens() ) {
      token = st.nextToken();
      if( token.startsWith( "<p name=totalRecordCount" ) ) {
        // For "<p name=currRecord id=currRecord>42</p>", end is the '<' of "</p>" and start
        // follows the last '>' before it, giving "42".
        int end = token.lastIndexOf( '<' );
        int start = token.lastIndexOf( '>', end ) + 1;
        totalRecordCount = Integer.parseInt( token.substring( start, end ) );
        tokenCount++;
      } else if( token.startsWith( "<p name=currRecord" ) ) {
        int end = token.lastIndexOf( '<' );
        int start = token.lastIndexOf( '>', end ) + 1;
        currRecord = Integer.parseInt( token.substring( start, end ) );
        tokenCount++;
      } else if( token.startsWith( "<p name=processingFinished" ) ) {
        int end = token.lastIndexOf( '<' );
        int start = token.lastIndexOf( '>', end ) + 1;
        String tempStr = token.substring( start, end );
        processingFinished = ( tempStr.equals( "true" ) );
        tokenCount++;
      } else if( token.startsWith( "<p name=successfulFinish" ) ) {
        int end = token.lastIndexOf( '<' );
        int start = token.lastIndexOf( '>', end ) + 1;
        String tempStr = token.substring( start, end );
        successfulFinish = ( tempStr.equals( "true" ) );
        tokenCount++;
      } else if( token.startsWith( "<p name=exceptionText" ) ) {
        int end = token.lastIndexOf( '<' );
        // The exception text searches for the first '>' rather than the last, since the text
        // itself may contain '>'; the last '<' still marks "</p>".
        int start = token.indexOf( '>' ) + 1;
        exceptionText = token.substring( start, end );
        tokenCount++;
      }
    }
    // True only when all five paragraphs were found; on false, any fields already parsed keep
    // their new values.
    return tokenCount == 5;
  }

}
