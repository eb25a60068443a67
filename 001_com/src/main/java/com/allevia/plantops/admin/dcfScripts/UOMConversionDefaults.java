/*
 * Seeds the UOM_CONVERSION table with default unit conversion rows by building literal SQL insert
 * statements and running them on the connection passed to the constructor. Each statement is a
 * shared column-list head, then a key from getBuildtimeSequenceValue, the source and target
 * symbols, factor and offset, and finally the site and audit values from getFixedValues. populate
 * inserts the mass, distance, volume, count, '%' and 'IU' rows with no existence check.
 * populateConversionForOther counts the existing '%' and 'IU' identity rows first and inserts only
 * the missing ones. Every row here uses an offset of 0.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

/**
 * dbc, getXfrPid, getAdminUserKey, getTimeString and getBuildtimeSequenceValue are not declared in
 * this class, so they come from AbstractDefaults.
 */
public class UOMConversionDefaults
  extends AbstractDefaults
{

  /**
   * The connection is handed to the superclass, and every query and insert below runs through it
   * as dbc.
   */
  public UOMConversionDefaults(DBConnectionAdmin dbc)
  {
    super(dbc);
  }
    

  /**
   * A new buffer is returned on each call, so one caller's appends never leak into another
   * statement. The thirteen columns must stay in step with the values appended later: five per-row
   * values (key, source, target, factor, offset) plus the eight from getFixedValues.
   */
  private StringBuffer getStmntHead()
  {
    StringBuffer stmnt = new StringBuffer(256);
    stmnt.append("insert into UOM_CONVERSION ");
    stmnt.append("(uom_conversion_key, source_uom_symbol, ");
    stmnt.append("target_uom_symbol, factor ,offset, site_num, creator_key, creation_time, last_modifier_key, ");
    stmnt.append("last_modified_time, xfr_insert_pid, xfr_update_pid, trx_id ) ");
    // The head ends with an open parenthesis, so every caller must append the values and the
    // closing ")" itself.
    stmnt.append("values (");

   return stmnt;
  }
   
  
  /**
   * Builds the comma-separated tail for the eight trailing columns, with no leading comma, because
   * each row literal already ends in ", ". The returned values are spliced in as-is, so they must
   * already be valid SQL text; only trxId gets its quotes here.
   */
  private String getFixedValues() throws Exception
  {
 
      String xfrPid = getXfrPid();
      String adminUserKey = getAdminUserKey();
      String currentTimeString = getTimeString();
      // Every row written by this class carries this same trx_id, including the rows from
      // populateConversionForOther.
      String trxId = "'uom_defaults'";
      // The site number comes back as an int and is written unquoted as a numeric literal.
      String siteNum = Integer.toString(CommonHelperUtils.getSiteNumIfExists(dbc));


      /* Note that the sequence value is given from function getBuildtimeSequenceValue().*/ 

      
      StringBuffer buffer = new StringBuffer();
      buffer.append(siteNum); 
      buffer.append(", ");
      // The admin key fills both the creator and last-modifier columns, and one time string fills
      // both timestamps, so a fresh row looks never modified.
      buffer.append(adminUserKey); 
      buffer.append(", ");
      buffer.append(currentTimeString); 
      buffer.append(", ");
      buffer.append(adminUserKey); 
      buffer.append(", ");
      buffer.append(currentTimeString); 
      buffer.append(", ");
      // The same pid goes into both xfr_insert_pid and xfr_update_pid.
      buffer.append(xfrPid); 
      buffer.append(", ");
      buffer.append(xfrPid); 
      buffer.append(", ");
      buffer.append(trxId); 
      
      return buffer.toString();
  }

  

  @Override
  public void populate() throws Exception
  {
  
    // Computed once, so all rows from one populate call share one timestamp and one site lookup.
    String fixedValues = getFixedValues();
    // Kept as an untouched template; each row copies it with new StringBuffer(stmnt.toString())
    // before appending.
    StringBuffer stmnt = getStmntHead();
    StringBuffer insertionStatement;
    
    // mass
    insertionStatement = new StringBuffer(stmnt.toString());
    // Called once per row, so each insert gets its own key value.
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'kg', 'kg', 1.0, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    // Each row is a separate execute; if one throws, the exception propagates and the later rows
    // are not attempted.
    dbc.execute(insertionStatement.toString());

    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    // The full values part of this row reads (key, 'g', 'kg', 0.001, 0, site, admin, time, admin,
    // time, pid, pid, 'uom_defaults').
    insertionStatement.append(", 'g', 'kg', 0.001, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());

    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'mg', 'kg', 0.000001, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());

    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    // Factors express source in target units: 1 t = 1000 kg, and 2 lb works out as 2 × 0.45359237
    // = 0.90718474 kg.
    insertionStatement.append(", 't', 'kg', 1000 , 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());

    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'lb', 'kg', 0.45359237, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'oz', 'kg', 0.028349523, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    // distance

    insertionStatement = new StringBuffer(stmnt.toString());
    // Distance units map onto 'm', whose own identity row follows.
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'km', 'm', 1000.0, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'm', 'm', 1.0, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'dm', 'm', 0.1, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());

    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'cm', 'm', 0.01, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'mm', 'm', 0.001, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'in', 'm', 0.0254, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());

    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'ft', 'm', 0.30480, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    // volume

    insertionStatement = new StringBuffer(stmnt.toString());
    // Volume units map onto 'm3'. For example, 1 l = 0.001 m3, so 250 ml is 250 × 0.000001 =
    // 0.00025 m3.
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'l', 'm3', 0.001, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'dl', 'm3', 0.0001, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());

    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'cl', 'm3', 0.00001, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'ml', 'm3', 0.000001, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'gal', 'm3', 0.003785411, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'm3', 'm3', 1.0, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());

    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'qt', 'm3', 0.000946352, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'pt', 'm3', 0.000473176, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    insertionStatement.append(", 'c', 'm3', 0.000236588, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    // This symbol contains a space, and it is written inside the quoted literal as-is.
    insertionStatement.append(", 'fl oz', 'm3', 0.000029574, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    insertionStatement = new StringBuffer(stmnt.toString());
    insertionStatement.append(getBuildtimeSequenceValue());
    // The count unit maps only onto itself with factor 1.0.
    insertionStatement.append(", 'ea', 'ea', 1.0, 0, ");
    insertionStatement.append(fixedValues);
    insertionStatement.append(")");    
    dbc.execute(insertionStatement.toString());


    // Passes the same head and fixed values, so these rows share this call's timestamp and audit
    // values.
    handleOtherConversionFactors( stmnt, fixedValues);
  }

  /**
   * Inserts the 'IU' and '%' identity rows unconditionally. Unlike populateConversionForOther, it
   * does not look for existing rows first.
   */
  private void handleOtherConversionFactors(StringBuffer stmnt, String  fixedValues)
          throws Exception
  {
     StringBuffer insertionStatement;
     
     insertionStatement = new StringBuffer(stmnt.toString());
     insertionStatement.append(getBuildtimeSequenceValue());
     insertionStatement.append(", 'IU', 'IU', 1.0, 0, ");
     insertionStatement.append(fixedValues);
     insertionStatement.append(")");    
     dbc.execute(insertionStatement.toString());

     insertionStatement = new StringBuffer(stmnt.toString());
     insertionStatement.append(getBuildtimeSequenceValue());
     insertionStatement.append(", '%', '%', 1.0, 0, ");
     insertionStatement.append(fixedValues);
     insertionStatement.append(")");    
     dbc.execute(insertionStatement.toString());
   
  }

  
  // Adds the '%' and 'IU' identity conversions when they are not present yet.
  public void populateConversionForOther() throws Exception
  {
    StringBuffer stmnt;
    ResultSet rs=null;
    boolean containsPercentConversion=false;
    StringBuffer insertionStatement;
    boolean containsIUConversion=false;
    
    // Only exact identity rows count; a '%' row with any other target does not stop the insert.
    String query="select count(*) from UOM_CONVERSION "
                        +" where source_uom_symbol = '%' and target_uom_symbol = '%'";;
    
    rs=dbc.executeQuery(query);
    // If no row comes back, the flag stays false and the insert is attempted.
    if(rs.next())
    {
      containsPercentConversion = (rs.getInt(1) > 0);
    }
    // The result set is closed before the insert runs on the same connection.
    DBExecute.closeResultSet(rs);
    if(!containsPercentConversion)
     {
         // A fresh head is built here because populate's template is not available in this method.
         stmnt = getStmntHead();
         insertionStatement = new StringBuffer(stmnt.toString());
         insertionStatement.append(getBuildtimeSequenceValue());
         insertionStatement.append(", '%', '%', 1.0, 0, ");
         // getFixedValues is called per insert, so the time string and site lookup are re-read
         // each time, unlike in populate.
         insertionStatement.append(getFixedValues());
         insertionStatement.append(")");    
         dbc.execute(insertionStatement.toString());
     }
    
    // The same variable and close-then-insert sequence are reused for the 'IU' check, which is
    // independent of the '%' result.
    query="select count(*) from UOM_CONVERSION "
    +" where source_uom_symbol = 'IU' and target_uom_symbol = 'IU'";
    
    rs=dbc.executeQuery(query);
    if(rs.next())
    {
      containsIUConversion = (rs.getInt(1) > 0);
    }
    DBExecute.closeResultSet(rs);
    // Each identity row is checked and added on its own, so a table holding only one of them gets
    // just the other.
    if(!containsIUConversion)
    {
      stmnt = getStmntHead();
      insertionStatement = new StringBuffer(stmnt.toString());
      insertionStatement.append(getBuildtimeSequenceValue());
      insertionStatement.append(", 'IU', 'IU', 1.0, 0, ");
      insertionStatement.append(getFixedValues());
      insertionStatement.append(")");    
      dbc.execute(insertionStatement.toString());
    }
    
  }
  
}
