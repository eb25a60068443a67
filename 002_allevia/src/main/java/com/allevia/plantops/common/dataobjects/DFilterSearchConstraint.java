/*
 * Holds one search condition of a filter: a short attribute code and a string identifier, a
 * comparison operator code, an array of string values, an optional DSubFilter, a second attribute
 * code and an array of further constraints of the same type. It is a serializable JAXB bean with
 * no logic, so nothing here checks that the fields agree with each other or with the chosen
 * operator.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DFilterSearchConstraint",namespace="dataobjects.common.plantops.allevia.com")
public class DFilterSearchConstraint implements Serializable
{
    private short                       attribute;

    private String                      attributeIdentifier;

    private short                       comparisonOperator;

    /**
     * Values are held as strings whatever the attribute's type, and setValues stores the array by
     * reference rather than copying it.
     */
    private String[]                      values;

    private DSubFilter                  subFilter;

    private short                       otherAttribute;

    /**
     * Self-referencing array, so constraints can nest; each element is a full
     * DFilterSearchConstraint with its own sub filter and nested array.
     */
    private DFilterSearchConstraint[]   orSearchConstraints;

    public short getAttribute()
    {
        return attribute;
    }

    public String getAttributeIdentifier()
    {
        return attributeIdentifier;
    }

    public short getComparisonOperator()
    {
        return comparisonOperator;
    }

    public DFilterSearchConstraint[] getOrSearchConstraints()
    {
        return orSearchConstraints;
    }

    public short getOtherAttribute()
    {
        return otherAttribute;
    }

    public DSubFilter getSubFilter()
    {
        return subFilter;
    }

    public String[] getValues()
    {
        return values;
    }

    public void setAttribute( short attribute )
    {
        this.attribute = attribute;
    }

    public void setAttributeIdentifier( String attributeIdentifier )
    {
        this.attributeIdentifier = attributeIdentifier;
    }

    public void setComparisonOperator( short comparisonOperator )
    {
        this.comparisonOperator = comparisonOperator;
    }

    public void setOrSearchConstraints( DFilterSearchConstraint[] orSearchConstraints )
    {
        this.orSearchConstraints = orSearchConstraints;
    }

    public void setOtherAttribute( short otherAttribute )
    {
        this.otherAttribute = otherAttribute;
    }

    public void setSubFilter( DSubFilter subFilter )
    {
        this.subFilter = subFilter;
    }

    public void setValues( String[] values )
    {
        this.values = values;
    }
}
