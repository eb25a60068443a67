package com.allevia.plantops.common.utility;

import java.util.HashMap;

public class FilterAttributeMap {
  
  /**
   * Keyed on "tableName.columnName" with the Short attribute ID as value; the reverse of the map
   * below.
   */
  private HashMap dbColumnToAttributeIdMap = new HashMap();

  /**
   * HashMap of FilterAttributeMapEntry keyed on Short(attribute ID)
   * Providing quick lookup of a DB column name by attribute ID
   */
  private HashMap attributeIdTodbColumnMap = new HashMap();


  public FilterAttributeMap() {
    super();
  }
  
  /**
   * Adds an attribute ID and it's associated column name, table name and attribute type to hashmaps as follows:
   *    1) Key on tableName.columnName for quick lookup of associated attribute ID
   *    2) Stores FilterAttributeMapEntry keyed on attribute ID for quick lookup of a DB column name by attribute ID
   */
  public void add( short attributeId, String columnName, String tableName, short attributeType ) 
  {
    
    // Re-adding an ID or column key replaces the earlier mapping. Example: add(5, "COL", "TBL", t)
    // stores 5 -> entry and "TBL.COL" -> 5.
    Short key = new Short(attributeId);
    FilterAttributeMapEntry entry = new FilterAttributeMapEntry(columnName, tableName, attributeType);
    attributeIdTodbColumnMap.put(key, entry);

    // We also want to provide quick lookup of an attribute ID by dB column - so track reverse look up
    String columnKey = tableName + "." + columnName;
    dbColumnToAttributeIdMap.put(columnKey, key);
  }

  /**
   * Returns the live map, so changes made by callers show up in this object.
   */
  public HashMap getDbColumnToAttributeIdMap() {
    return dbColumnToAttributeIdMap;
  }
  
  public HashMap getAttributeIdTodbColumnMap() {
    return attributeIdTodbColumnMap;
  }

  /**
   * Boxes to Short to match the key type used by add.
   */
  public boolean containsAttribute( short attributeid )
  {
     Short key = new Short(attributeid);
     return attributeIdTodbColumnMap.containsKey(key);
  }
}
