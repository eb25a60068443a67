/*
 * Holds a column's name, type code and length; toString returns only the name, so a DBColumn can
 * be concatenated straight into SQL text.
 */
package com.allevia.common.db.agent;

/**
 * A database column: name, data type and length.
 * 
 */
public class DBColumn
{
    public String   name        = null;  
    public int      dataType    = 0;    
    public int      length      = 0;    

    public DBColumn( String columnName, int columnType )
    {
        name        = columnName;
        dataType    = columnType;
        
        // Only DBTypes.DATA_TYPE_STRING gets a default length, 64; every other type keeps 0 unless
        // the three-argument constructor sets it.
        if( columnType == DBTypes.DATA_TYPE_STRING )
            length  = 64;
    }

    public DBColumn( String columnName, int columnType, int columnLength )
    {
        name        = columnName;
        dataType    = columnType;
        length      = columnLength;
    }
    
    public String toString()
    {
        return name;
    }
}
