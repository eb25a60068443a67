/*
 * Writes default type and reference_type values into the MFC and MFC_A tables through haUpdate,
 * keyed on mfc_key, and also offers lazily built helpers for the ODS transfer pid status, a
 * copy-pid statement and a tablespace mapping table. The type passes must finish before the
 * reference_type pass, because reference_type is derived from type.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.TablespaceMappingTable;

public class Migrate82029000 extends BaseMigrateHelper
{

   /**
    * Cached SITE_CONFIG value; while no status row exists it stays null and is read again on the
    * next call.
    */
   private String pdXfrUpdatePidStatus = null;
   private TablespaceMappingTable tmt = null;

   /*
    * Updates type and reference_type columns in MFC and MFC_A table with default values
    */
   public void updateMFCTypeAndRefType() throws Exception
   {
      // update type
      updateMFCType("MFC", "82.02.90.00.MFC.commit_size");
      // Both type passes run first because the reference_type case expression reads type, so
      // reversing them would map rows from old or null types.
      updateMFCType("MFC_A", "82.02.90.00.MFC_A.commit_size");
     
      // update reference type
      updateMFCRefType("MFC", "82.02.90.00.MFC.commit_size");
      updateMFCRefType("MFC_A", "82.02.90.00.MFC_A.commit_size"); 
   }

   /*
    * Update reference_type to be 110 where type = 1 for mfc table,
    * otherwise set reference_type to be 21.
    */
   private void updateMFCRefType(String tableName, String commitSize)
         throws Exception
   {
      StringBuffer buf = new StringBuffer("update ");
      buf.append(tableName);
      // Example: a row with type 1 gets 110; type 2, type 3 or a null type falls to the else
      // branch and gets 21.
      buf.append(" set reference_type = case type when ");
      buf.append(1);
      buf.append(" then ");
      buf.append(110);
      buf.append(" else ");
      buf.append(21);
      buf.append(" end");
      
      haUpdate(buf.toString(), tableName, "mfc_key", commitSize);
   }
   
   /*
    * Update type to be 1 where bom_item_key > 0
    * Update type to be 2 where in_route_step_key > 0 and bom_item_key <= 0
    * otherwise set it to be 3
    */
   private void updateMFCType(String tableName, String commitSize) throws Exception
   {
      
      // update type
      StringBuffer buf = new StringBuffer("update ");
      buf.append(tableName);
      buf.append(" set ");
      buf.append("type");
      buf.append(" = ");
      buf.append(1);
      buf.append(" where ");
      buf.append("bom_item_key");
      buf.append(" > 0");               
      // Example: bom_item_key 7 gives type 1; bom_item_key 0 with in_route_step_key 5 gives type 2
      // in the next pass.
      haUpdate(buf.toString(), tableName, "mfc_key", commitSize);
      
      buf = new StringBuffer("update ");
      buf.append(tableName);
      buf.append(" set ");
      buf.append("type");
      buf.append(" = ");
      buf.append(2);
      buf.append(" where ");
      buf.append("in_route_step_key");
      buf.append(" > 0 and ");
      buf.append("bom_item_key");
      buf.append(" <= 0");        
      haUpdate(buf.toString(), tableName, "mfc_key", commitSize);
      
      buf = new StringBuffer("update ");
      buf.append(tableName);
      buf.append(" set ");
      buf.append("type");
      buf.append(" = ");
      buf.append(3);
      // Only rows still null get 3, so a row that already had a type and matched neither earlier
      // pass keeps it; a null bom_item_key fails both earlier comparisons and lands here.
      buf.append(" where type is null");          
      haUpdate(buf.toString(), tableName, "mfc_key", commitSize);
   }

   protected String getPdXfrUpdatePidStatus() throws Exception
   {
      if ( pdXfrUpdatePidStatus == null )
         pdXfrUpdatePidStatus = ODSPdXfrUpdatePidStatus.getStatus( dbc );
      return pdXfrUpdatePidStatus;
   }
   
   protected String getSrcXfrPidUpdateStatement( String tableName )
   {
      StringBuffer query = new StringBuffer(256);
      // No where clause, so every row has its src_xfr_update_pid overwritten by its
      // pd_xfr_update_pid.
      query.append( "update " ).append( tableName )
           .append( " set " ).append( "src_xfr_update_pid" )
           .append( " = " ).append( "pd_xfr_update_pid" );
      
      return query.toString();
   }

   protected TablespaceMappingTable getTmt() throws Exception
   {
      // Built on the connection returned by dbc.dup() rather than on dbc itself.
      if ( tmt == null )
         tmt = new TablespaceMappingTable( dbc.dup() );
      return tmt;
   }

}
