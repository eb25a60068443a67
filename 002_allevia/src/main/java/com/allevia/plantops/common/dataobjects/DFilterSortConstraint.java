/*
 * Holds one sort key for a filter: a short attribute code and a string attribute identifier plus a
 * short sort order code, as a serializable JAXB bean with plain accessors.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DFilterSortConstraint",namespace="dataobjects.common.plantops.allevia.com")
public class DFilterSortConstraint implements Serializable
{
    private short   attribute;

    private String  attributeIdentifier;

    /**
     * Stored as given with no range check; both short fields default to 0 and the identifier to
     * null when unset.
     */
    private short   sortOrder;

    public short getAttribute()
    {
        return attribute;
    }

    public String getAttributeIdentifier()
    {
        return attributeIdentifier;
    }

    public short getSortOrder()
    {
        return sortOrder;
    }

    public void setAttribute( short attribute )
    {
        this.attribute = attribute;
    }

    public void setAttributeIdentifier( String attributeIdentifier )
    {
        this.attributeIdentifier = attributeIdentifier;
    }

    public void setSortOrder( short sortOrder )
    {
        this.sortOrder = sortOrder;
    }
}
