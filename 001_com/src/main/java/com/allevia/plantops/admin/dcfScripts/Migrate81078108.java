/*
 * Copies each row of a base table into a separate blob table, moving the blob column plus its key,
 * site and change-tracking columns. spiltAuditBlobData and spiltBlobData follow the same pattern:
 * build a select over the source, build a parameterised insert for the destination, then read each
 * source row's blob into memory and insert it with its own prepared statement. The audit variant
 * also carries the audit_trx columns. Source rows are only read, never changed or deleted, and
 * table and column names are concatenated straight into the SQL. main shows standalone use: the
 * connection must be set through setDBConnection before either copy method runs.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBConnectionFactory;
import com.allevia.common.db.agent.DBExecute;
import com.allevia.common.db.agent.DBTools;
import com.allevia.common.db.agent.DBURL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Migrate81078108 extends CommandFileHelper {

    @Override
    public void preCommandScript() throws Exception
    {       
        // Only delegates; no step is added before command scripts here.
        super.preCommandScript();
    }
    
    /**
     * This method is to spil audit blob data from audit Base table to audit blob table
     * @param srcTableName  audit base table name
     * @param srcKeyName    audit base table key
     * @param srcBlobName   audit base table data column
     * @param destTableName audit blob table name
     * @param destKeyName   audit blob table Key
     * @param destCoumnName audit blob table data column
     * @throws Exception
     */
    public void spiltAuditBlobData(String srcTableName, String srcKeyName, String srcBlobName, String destTableName, String destKeyName,String destCoumnName) throws Exception {
          
        // The select order fixes the positional indices used in the loop: 1 blob, 2 key, 3
        // site_num, 4–6 last_modified_time/_u/_z, 7–9 pids and trx_id, 10 audit_trx_id, 11–13
        // audit_trx_time/_u/_z. Adding a column means changing the select, the insert list, the
        // placeholder count and the setters together.
        StringBuffer buf = new StringBuffer(1024);
        buf.append("select ");  
        buf.append(srcBlobName + " , "); 
        buf.append(srcKeyName + " , ");    
        buf.append("site_num , ");
        buf.append("last_modified_time , ");    
        buf.append("last_modified_time_u , ");
        buf.append("last_modified_time_z , ");  
        buf.append("xfr_insert_pid , ");
        buf.append("xfr_update_pid , ");
        buf.append("trx_id , ");
        buf.append("audit_trx_id , ");
        buf.append("audit_trx_time , ");
        buf.append("audit_trx_time_u , ");
        buf.append("audit_trx_time_z   ");
        buf.append("from " + srcTableName + " ");           
        
        
        StringBuffer writebuf = new StringBuffer(1024);
        writebuf.append("insert into " + destTableName + " ( ");    
        writebuf.append(destCoumnName + " , "); 
        writebuf.append(destKeyName + " , ");    
        writebuf.append("site_num , ");
        writebuf.append("last_modified_time , ");    
        writebuf.append("last_modified_time_u , ");
        writebuf.append("last_modified_time_z , ");  
        writebuf.append("xfr_insert_pid , ");
        writebuf.append("xfr_update_pid , ");
        writebuf.append("trx_id , ");
        writebuf.append("audit_trx_id , ");
        writebuf.append("audit_trx_time , ");
        writebuf.append("audit_trx_time_u , ");
        writebuf.append("audit_trx_time_z ) "); 
        // Thirteen placeholders, one per listed destination column, in the same order as the
        // select.
        writebuf.append("values(?,?,?,?,?,?,?,?,?,?,?,?,?)");   
        // There is no where clause, so every source row is copied; running the method a second
        // time inserts each row again.
        ResultSet rs = dbc.executeQuery(buf.toString());
               
        while (rs.next()) {
                // The whole blob value is held as a byte array for the row being copied.
                byte[] blob_data =  DBTools.readBlobFromResultSet(rs, 1);
                // A fresh statement is prepared for each row and closed right after its single
                // executeUpdate.
                PreparedStatement prepareState = dbc.getConnection().prepareStatement(writebuf.toString());
                DBTools.writeBlobToPreparedStatement(prepareState, 1, blob_data);
                prepareState.setLong(2, rs.getLong(2));
                prepareState.setInt(3, rs.getInt(3));
                // Indices 4 and 5 are copied as timestamps, while the _z column at 6 and the pid,
                // trx and audit id columns are copied as strings.
                prepareState.setTimestamp(4, rs.getTimestamp(4));
                prepareState.setTimestamp(5, rs.getTimestamp(5));
                prepareState.setString(6, rs.getString(6));
                prepareState.setString(7, rs.getString(7));
                prepareState.setString(8, rs.getString(8));
                prepareState.setString(9, rs.getString(9));
                prepareState.setString(10, rs.getString(10));
                // audit_trx_time and audit_trx_time_u go over as timestamps, and audit_trx_time_z
                // at 13 goes over as a string, matching the last_modified_time triple.
                prepareState.setTimestamp(11, rs.getTimestamp(11));
                prepareState.setTimestamp(12, rs.getTimestamp(12));
                prepareState.setString(13, rs.getString(13));
                prepareState.executeUpdate();
                prepareState.close();
                
        }
        DBExecute.closeResultSet(rs);   
    }
        
    /**
     * This method is to spil blob data from hierarchyBase table to blob table
     * @param srcTableName  hierarchyBase table name
     * @param srcKeyName    hierarchyBase table key
     * @param srcBlobName   hierarchyBase table data column
     * @param destTableName blob table name
     * @param destKeyName   blob table Key
     * @param destCoumnName blob table data column
     * @throws Exception
     */
    public void spiltBlobData(String srcTableName, String srcKeyName, String srcBlobName, String destTableName, String destKeyName,String destCoumnName) throws Exception {
          
        // Same layout as the audit variant, but only the first nine columns: 1 blob, 2 key, 3
        // site_num, 4–6 last_modified_time/_u/_z, 7–9 pids and trx_id.
        StringBuffer buf = new StringBuffer(1024);
        buf.append("select ");  
        buf.append(srcBlobName + " , "); 
        buf.append(srcKeyName + " , ");    
        buf.append("site_num , ");
        buf.append("last_modified_time , ");    
        buf.append("last_modified_time_u , ");
        buf.append("last_modified_time_z , ");  
        buf.append("xfr_insert_pid , ");
        buf.append("xfr_update_pid , ");
        buf.append("trx_id   ");
        buf.append("from " + srcTableName + " ");           
        
        
        StringBuffer writebuf = new StringBuffer(1024);
        writebuf.append("insert into " + destTableName + " ( ");    
        writebuf.append(destCoumnName + " , "); 
        writebuf.append(destKeyName + " , ");    
        writebuf.append("site_num , ");
        writebuf.append("last_modified_time , ");    
        writebuf.append("last_modified_time_u , ");
        writebuf.append("last_modified_time_z , ");  
        writebuf.append("xfr_insert_pid , ");
        writebuf.append("xfr_update_pid , ");
        writebuf.append("trx_id ) "); 
        // Nine placeholders, matching the nine destination columns.
        writebuf.append("values(?,?,?,?,?,?,?,?,?)");   
        ResultSet rs = dbc.executeQuery(buf.toString());
        
        while (rs.next()) {
                byte[] blob_data =  DBTools.readBlobFromResultSet(rs, 1); 
                PreparedStatement prepareState = dbc.getConnection().prepareStatement(writebuf.toString());
                DBTools.writeBlobToPreparedStatement(prepareState, 1, blob_data);
                prepareState.setLong(2, rs.getLong(2));
                prepareState.setInt(3, rs.getInt(3));
                prepareState.setTimestamp(4, rs.getTimestamp(4));
                prepareState.setTimestamp(5, rs.getTimestamp(5));
                prepareState.setString(6, rs.getString(6));
                prepareState.setString(7, rs.getString(7));
                prepareState.setString(8, rs.getString(8));
                prepareState.setString(9, rs.getString(9));
                // Each row is inserted on its own, with no batching, so the row count of the
                // source table sets the number of round trips.
                prepareState.executeUpdate();  
                prepareState.close();
        }
        DBExecute.closeResultSet(rs);   
    }
    
    /**
     * Standalone entry that opens an admin connection, hands it to the helper, then splits
     * data_context out of RT_ACTIVITY_SET into RT_ACTIVITY_SET_BLOB.
     */
    public static void main(String[] args) throws Exception
    {     
        Migrate81078108 fo = new Migrate81078108();
        DBURL dbUrl = new DBURL("oracle:thin:203.0.113.18:orcl:db_user:<password>", 1521);
        DBConnectionAdmin dbConn = DBConnectionFactory.openAdminConnection(1, dbUrl);    
        fo.setDBConnection(dbConn);
        // The key column has the same name in both tables, so each blob row keeps its parent's
        // key.
        fo.spiltBlobData("RT_ACTIVITY_SET", "rt_activity_set_key", "data_context", "RT_ACTIVITY_SET_BLOB", "rt_activity_set_key", "data_context");
        dbConn.close();
    }

}
