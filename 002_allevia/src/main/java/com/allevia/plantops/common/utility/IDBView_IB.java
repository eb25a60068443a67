/*
 * Holds the names of the database views that give container and inventory batch item information,
 * plus their column names, as string constants that code references instead of literal text.
 */
package com.allevia.plantops.common.utility;

public interface IDBView_IB   
{
    
  //---------- Container --------------------------------------------------------  
  
  //---------- In Reference To: view CONTAINER_INFO_V
  //---------- Comment: Return the info of the container 
  //---------- which contains the encapsulated object.
  public static final String  CONTAINER_INFO_VIEW_NAME =  "CONTAINER_INFO_V";
  /**
   * Each of these strings must match a CONTAINER_INFO_V column name exactly.
   */
  public static final String  CONTAINER_INFO_CONTAINER_KEY =  "container_key";
  public static final String  CONTAINER_INFO_CONTAINER_NAME =  "container_name";
  public static final String  CONTAINER_INFO_CONTAINER_TYPE =  "container_type";

  
 //----- In Reference To: view INVENTORY_BATCH_ITEM_INFO_V
 //----- Comments: Return inventory batch item information.
 public static final String INVENTORY_BATCH_ITEM_INFO_VIEW_NAME =  "INVENTORY_BATCH_ITEM_INFO_V";
 /**
  * These columns of INVENTORY_BATCH_ITEM_INFO_V identify an item's sublot, batch, part and object
  * type.
  */
 public static final String INVENTORY_BATCH_ITEM_INFO_SUBLOT_KEY =  "sublot_key";
 public static final String INVENTORY_BATCH_ITEM_INFO_BATCH_NAME =  "batch_name";
 public static final String INVENTORY_BATCH_ITEM_INFO_BATCH_KEY =  "batch_key";
 public static final String INVENTORY_BATCH_ITEM_INFO_OBJECT_TYPE =  "object_type";
 public static final String INVENTORY_BATCH_ITEM_INFO_PART_KEY =  "part_key";
 public static final String INVENTORY_BATCH_ITEM_INFO_SUBLOT_NAME =  "sublot_name";
 
 /**
  * These three constants have the same text as the CONTAINER_INFO ones, so either set names the
  * same column in both views.
  */
 public static final String INVENTORY_BATCH_ITEM_INFO_CONTAINER_NAME =  "container_name";
 public static final String INVENTORY_BATCH_ITEM_INFO_CONTAINER_KEY =  "container_key";
 public static final String INVENTORY_BATCH_ITEM_INFO_CONTAINER_TYPE =  "container_type";
 
   
}
