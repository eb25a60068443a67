/*
 * Runs before the command script and sets ALLEVIA_SEQUENCE one above whichever is larger: the
 * largest key in ten identity columns or the sequence's own current maximum. getMaxIdentityValue
 * queries each table through getIdentityValue and keeps a running maximum.
 * getMaxAlleviaSequenceValue reads the sequence top. The update then writes the result into every
 * sequence row.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

import java.sql.ResultSet;

/**
 * Raises ALLEVIA_SEQUENCE so that numbers it hands out start above every key already used in the
 * listed identity columns and above its own current value.
 */
public class Migrate60046100 extends CommandFileHelper
{

   public void preCommandScript() throws Exception
   {
      super.preCommandScript();
      
      long maxIdentityValue = getMaxIdentityValue();
      long maxAlleviaSequenceValue = getMaxAlleviaSequenceValue();

      // For example, a key maximum of 500 and a sequence of 300 gives 501, while a sequence of 800
      // gives 801; on a tie both branches give the same value.
      long newSequenceNumber = 
         maxIdentityValue > maxAlleviaSequenceValue ? maxIdentityValue + 1 : maxAlleviaSequenceValue + 1;
      
      // The update has no where clause, so every row of ALLEVIA_SEQUENCE gets the same number.
      dbc.execute( "update ALLEVIA_SEQUENCE set sequence_number = "+ newSequenceNumber ); 
   }
   
   private long getMaxAlleviaSequenceValue() throws Exception 
   {
      long maxId = -1;
      // An aggregate always returns one row, and on an empty table its value is SQL NULL, which
      // getLong reads as 0.
      ResultSet rs = dbc.executeQuery( "select max(sequence_number) from ALLEVIA_SEQUENCE" );
      if ( rs.next() )
      {
         maxId = rs.getLong( 1 );
      }
      rs.close();

      return maxId;
   }
   
   private long getMaxIdentityValue() throws Exception 
   {
      // Starting at -1 means a table reporting -1 never raises the maximum; if all ten tables are
      // empty the result stays -1, so the sequence value wins.
      long maxIdentityValue = -1;
      long tableMax = -1;
      
      ResultSet rs = null;

      tableMax = getIdentityValue( "TRACKED_OBJECT_STATUS", "tobj_status_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      
      tableMax = getIdentityValue( "TRACKED_OBJECT_HISTORY", "tobj_history_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      
      tableMax = getIdentityValue( "TOBJ_QUEUE_HISTORY", "tobj_queue_history_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      
      tableMax = getIdentityValue( "HOLD_RESERVATION", "hold_reservation_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      
      tableMax = getIdentityValue( "TRX_BASE", "trx_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      
      tableMax = getIdentityValue( "TOS_STACK", "tos_stack_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      
      tableMax = getIdentityValue( "RESOURCE_OBJECT_STATUS", "robj_status_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      
      tableMax = getIdentityValue( "RESOURCE_OBJECT_HISTORY", "robj_history_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      
      tableMax = getIdentityValue( "TBOM", "tbom_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      
      tableMax = getIdentityValue( "TBOM_PART_LIST", "tbom_part_list_key" );
      if ( tableMax > maxIdentityValue ) 
         maxIdentityValue = tableMax;
      

      return maxIdentityValue;
   }

   private long getIdentityValue( String tableName, String identityName ) throws Exception
   {
      long maxIdentityValue = -1;    
      // isnull turns the NULL max of an empty table into -1, the same "no keys" value the callers
      // start from.
      ResultSet rs = dbc.executeQuery( "select isnull( max( " + identityName + " ), -1 ) from " + tableName );
      if ( rs.next() )
      {
         maxIdentityValue = rs.getLong( 1 );
      }
      rs.close();
      return maxIdentityValue;
   }
}
