package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.plantops.admin.dcfScripts.Migrate81088109Base;

import java.util.ArrayList;

/**
 * This class contains all the code unique to Oracle for migrating
 *  code 81.08.xx to 81.09.xx
 */
public class Migrate81088109
   extends Migrate81088109Base
{
   /**
    * This method is added to insert new column route_key
    * in DC series table.
    * @throws Exception on error
    */
   public void insertDCIRouteKeyColumn()
      throws Exception
   {
      ArrayList names = getExistedDCSNames();
      // The statements go through a duplicate connection, not dbc.
      DBConnectionAdmin tempAdmin = dbc.dup();
      StringBuffer stmt = null;
      for(int i = 0; i < names.size(); i++)
      {
         stmt = new StringBuffer(256);
         stmt.append("alter table ");
         stmt.append(DC_PREFIX);
         stmt.append(names.get(i));
         stmt.append(" add route_key number(19,0) null");
         // Each statement is queued and run on its own batch, so the tables before a failure keep
         // the new column.
         tempAdmin.batchUpdateStmt(stmt.toString());
         DBExecute.executeBatchStmts(tempAdmin);
      }
   } /* insertDCIRouteKeyColumn */

   public void insertDCIAuditRouteKeyColumn()
      throws Exception
   {
      ArrayList names = getExistedDCSNames();
      DBConnectionAdmin tempAdmin = dbc.dup();
      StringBuffer stmt = null;
      for(int i = 0; i < names.size(); i++)
      {
         stmt = new StringBuffer(256);
         stmt.append("alter table ");
         // DA_PREFIX names the audit counterparts of the same DC series.
         stmt.append(DA_PREFIX);
         stmt.append(names.get(i));
         stmt.append(" add route_key number(19,0) null");
         tempAdmin.batchUpdateStmt(stmt.toString());
         DBExecute.executeBatchStmts(tempAdmin);
      }
   } /* insertDCIAuditRouteKeyColumn */
} /* Migrate81088109 */
