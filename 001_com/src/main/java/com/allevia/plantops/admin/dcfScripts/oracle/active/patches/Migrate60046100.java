/*
 * Brings ALLEVIA_SEQUENCE up to date before the patch's command script runs. preCommandScript
 * takes the larger of the top value among eight Oracle sequences and the table's own highest
 * sequence_number, then writes one past it into every row. getMaxSequenceValue asks
 * getSequenceValue for each named sequence in turn and keeps a running maximum that starts at -1.
 * Each sequence is read with nextval, so every call also advances that sequence.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

import java.sql.ResultSet;

/**
 * This DCF Script Helper is provided for dcScript execution.
 */
public class Migrate60046100 extends CommandFileHelper {

  public Migrate60046100() {
    super();
  }

  @Override
  public void preCommandScript() throws Exception {
    // The base class's pre-script work runs first, before any sequence values are read.
    super.preCommandScript();
    
    /***** Ensure that the ALLEVIA_SEQUENCE table is up to date. *****/
    long maxServerId = getMaxSequenceValue();
    long maxAllevia = getMaxAlleviaSequenceValue(); 
    // Keeps the larger source: if the sequences peak at 700 and the table holds 650, 700 is kept.
    maxServerId = maxServerId > maxAllevia ? maxServerId : maxAllevia;
    // Every row of ALLEVIA_SEQUENCE gets the same value, one past the largest of the Oracle
    // sequences and the table's own maximum; if they top out at 500, every row becomes 501.
    dbc.execute( "update ALLEVIA_SEQUENCE set sequence_number = " + (maxServerId + 1) );
  }
  
  /**
   * JDBC getLong returns 0 for SQL NULL, so an empty ALLEVIA_SEQUENCE yields 0 here, not -1.
   */
  private long getMaxAlleviaSequenceValue() throws Exception {
    
    long dsValue = -1;
    ResultSet rs = dbc.executeQuery( "select max(sequence_number) from ALLEVIA_SEQUENCE" );
    if( rs.next() )
    {
      dsValue = rs.getLong( 1 );
    }
    rs.close();
    
    return dsValue;
  }
  
  /**
   * The result stays -1 only if every one of the eight lookups returns -1. A sequence added to
   * this list must also be added as another compare-and-keep block.
   */
  private long getMaxSequenceValue() throws Exception {
    
    long maxSequenceNumber = -1;
    long nextSequenceNumber = -1;
    
    ResultSet rs = null;
    
    String sequenceName = "DS_TRX_SEQUENCE";
    nextSequenceNumber = getSequenceValue(sequenceName);
    if (nextSequenceNumber > maxSequenceNumber)
    {
      maxSequenceNumber = nextSequenceNumber;
    }
    
    sequenceName = "DS_ROH_SEQ";
    nextSequenceNumber = getSequenceValue(sequenceName);
    if (nextSequenceNumber > maxSequenceNumber)
    {
      maxSequenceNumber = nextSequenceNumber;
    }
    
    sequenceName = "DS_ROS_SEQ";
    nextSequenceNumber = getSequenceValue(sequenceName);
    if (nextSequenceNumber > maxSequenceNumber)
    {
      maxSequenceNumber = nextSequenceNumber;
    }
    
    sequenceName = "DS_TOS_SEQ";
    nextSequenceNumber = getSequenceValue(sequenceName);
    if (nextSequenceNumber > maxSequenceNumber)
    {
      maxSequenceNumber = nextSequenceNumber;
    }
    
    sequenceName = "DS_TOBJ_QH_SEQ";
    nextSequenceNumber = getSequenceValue(sequenceName);
    if (nextSequenceNumber > maxSequenceNumber)
    {
      maxSequenceNumber = nextSequenceNumber;
    }
    
    sequenceName = "DS_TOH_SEQ";
    nextSequenceNumber = getSequenceValue(sequenceName);
    if (nextSequenceNumber > maxSequenceNumber)
    {
      maxSequenceNumber = nextSequenceNumber;
    }
    
    sequenceName = "DS_TOS_STACK_SEQ";
    nextSequenceNumber = getSequenceValue(sequenceName);
    if (nextSequenceNumber > maxSequenceNumber)
    {
      maxSequenceNumber = nextSequenceNumber;
    }
    
    
    
    sequenceName = "DS_HOLDRESERVATION_SEQ";
    nextSequenceNumber = getSequenceValue(sequenceName);
    if (nextSequenceNumber > maxSequenceNumber)
    {
      maxSequenceNumber = nextSequenceNumber;
    }
    
    return maxSequenceNumber;
  }

  private long getSequenceValue( String sequenceName ) throws Exception {
    
    long dsValue = -1;
    // The sequence name is joined straight into the SQL text. nextval consumes a value, so
    // repeated runs push each sequence forward.
    ResultSet rs = dbc.executeQuery( "select " + sequenceName + ".nextval from DUAL" );
    if( rs.next() )
    {
      dsValue = rs.getLong( 1 );
    }
    rs.close();
    
    return dsValue;
  }

}
