/*
 * Carries a table name and an integer override type as a JAXB-bound data object, with plain
 * accessors that store values unchecked.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Holds the audit override of a table.
 *
 */
@XmlRootElement

@XmlType(name = "DAuditOverride", namespace = "dataobjects.common.plantops.allevia.com")

public class DAuditOverride extends DDataObject {

    /**
     * Null until setTableName is called; null or empty names are accepted as is.
     */
    private String tableName;
    /**
     * Defaults to 0; JAXB binds it through the overrideTableType accessor pair, not as tableType.
     */
    private int overrideTableType;


    public DAuditOverride() {
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }


    /**
     * @param tableType
     *            the tableType to set
     */
    public void setOverrideTableType(int tableType) {
        this.overrideTableType = tableType;
    }

    /**
     * @return the tableType
     */
    public int getOverrideTableType() {
        return overrideTableType;
    }


}
