package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * DAttributeInfo holds information about an attribute, which includes the
 * attribute, data type, column name and table name.
 *
 */
@XmlRootElement

@XmlType(name = "DAttributeInfo", namespace = "dataobjects.common.plantops.allevia.com")

public class DAttributeInfo extends DDataObject {
    /**
     * The attribute key, a short like the one in DAttribute.
     */
    private short attribute;
    /**
     * The data type code is a short whose meaning is defined outside this class.
     */
    private short attributeDataType;
    /**
     * The table and column names are plain strings that are not validated here; either one can be
     * null.
     */
    private String dbTableName;
    private String dbColumnName;

    /**
     * Create a <code>DAttributeInfo</code>.
     */
    public DAttributeInfo() {
    }

    /**
     * Gets the attribute key.
     */
    public short getAttribute() {
        return attribute;
    }

    /**
     * Gets the data type associated with the attribute
     */
    public short getAttributeDataType() {
        return attributeDataType;
    }

    /**
     * Gets the database column name for the attribute
     */
    public String getDbColumnName() {
        return dbColumnName;
    }

    /**
     * Gets the database table name associated with the attribute
     */
    public String getDbTableName() {
        return dbTableName;
    }

    /**
     * Sets the attribute key.
     */
    public void setAttribute(short attribute) {
        this.attribute = attribute;
    }

    /**
     * Sets the data type associated with the attribute
     */
    public void setAttributeDataType(short attributeDataType) {
        this.attributeDataType = attributeDataType;
    }

    /**
     * Sets the database column name for the attribute
     *
     * @param dbColumnName
     */
    public void setDbColumnName(String dbColumnName) {
        this.dbColumnName = dbColumnName;
    }

    /**
     * Sets the database table name associated with the attribute
     *
     * @param dbTableName
     */
    public void setDbTableName(String dbTableName) {
        this.dbTableName = dbTableName;
    }
}
