package com.allevia.plantops.common.utility;

/**
 * 
 * Each FilterAttributeMapEntry entry contains the DB column name and table name associated
 * with a specific Data Aware attribute (aka field ID, data value or attribute ID).  It also
 * stores the attribute type associated with that attribute ID.
 *
 */
public class FilterAttributeMapEntry
{

    private short attributeType;
    private String columnName;
    private String tableName;
    

    /**
     * Values are stored as given, with no check for null or empty names.
     */
    public FilterAttributeMapEntry( String columnName, String tableName, short attributeType )
    {
        super();
        this.columnName = columnName;
        this.tableName = tableName;
        this.attributeType = attributeType;  
    }

    public short getAttributeType() {
        return attributeType;   
    } 

    public String getColumnName() {
        return columnName;
        
    }

    
    public String getTableName() {
        return tableName;   
    }

    
    public void setAttributeType(short attributeType) {
       this.attributeType = attributeType;
    }
    
    /**
     * Changing the column or table name here does not update the "table.column" key already stored
     * in a FilterAttributeMap.
     */
    public void setColumnName(String columnName) {
       this.columnName = columnName;
    }

    
    public void setTableName(String tableName) {
       this.tableName = tableName;
    }
}
