/*
 * Describes a query as a serializable JAXB bean: object type, identifier and source, search and
 * sort constraints, nested filters, paging, a result cap and flags for distinct rows, contained
 * objects, parameters and UTC handling. Only setPagingFilterStartRow alters its input; every other
 * setter stores its argument as given, and arrays are kept by reference. Because DFilter holds an
 * array of DFilter, filters can nest to any depth, and every array stays null at each level until
 * it is set.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DFilter",namespace="dataobjects.common.plantops.allevia.com")
public class DFilter implements Serializable
{
    /**
     * Fixes the Java serialization stream version; changing it makes previously serialized filters
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -5272480582365924992L;

    private short objectType;

    private String objectIdentifier;

    private short objectSource;

    private int pagingFilterRowCount;
    
    private int pagingFilterStartRow;
    
    private DFilterSearchConstraint[] searchConstraints;

    private DFilterSortConstraint[] sortConstraints;

    /**
     * Further DFilter instances of the same shape, so one filter can contain a tree of filters;
     * null until set.
     */
    private DFilter[] orFilters;

    private int maxResultCount;

    private boolean distinctOnly;
    
    /**
     * The only field with a non-default initial value: a new filter, including one built by JAXB
     * when the element is absent, reports true until setWithContainedOjbect(false) is called.
     */
    private boolean isWithContainedOjbect = true;
    
    private DFilterParameter[] parameters;
    
    private boolean filterByUTC;
    
    private boolean orderByUTC;

    public boolean isDistinctOnly()
    {
        return distinctOnly;
    }

    public int getMaxResultCount()
    {
        return maxResultCount;
    }

    public String getObjectIdentifier()
    {
        return objectIdentifier;
    }

    public short getObjectSource()
    {
        return objectSource;
    }

    public short getObjectType()
    {
        return objectType;
    }

    public DFilter[] getOrFilters()
    {
        return orFilters;
    }

    public DFilterSearchConstraint[] getSearchConstraints()
    {
        return searchConstraints;
    }

    public DFilterSortConstraint[] getSortConstraints()
    {
        return sortConstraints;
    }

    public void setDistinctOnly( boolean distinctOnly )
    {
        this.distinctOnly = distinctOnly;
    }

    public void setMaxResultCount( int maxResultCount )
    {
        this.maxResultCount = maxResultCount;
    }

    public void setObjectIdentifier( String objectIdentifier )
    {
        this.objectIdentifier = objectIdentifier;
    }

    public void setObjectSource( short objectSource )
    {
        this.objectSource = objectSource;
    }

    public void setObjectType( short objectType )
    {
        this.objectType = objectType;
    }

    public void setOrFilters( DFilter[] orFilters )
    {
        this.orFilters = orFilters;
    }

    public void setSearchConstraints( DFilterSearchConstraint[] searchConstraints )
    {
        this.searchConstraints = searchConstraints;
    }

    public void setSortConstraints( DFilterSortConstraint[] sortConstraints )
    {
        this.sortConstraints = sortConstraints;
    }

    public DFilterParameter[] getParameters()
    {
        return parameters;
    }

    public void setParameters( DFilterParameter[] parameters )
    {
        this.parameters = parameters;
    }

    public boolean isWithContainedOjbect()
    {
        return isWithContainedOjbect;
    }

    public void setWithContainedOjbect( boolean isWithContainedOjbect )
    {
        this.isWithContainedOjbect = isWithContainedOjbect;
    }

    public int getPagingFilterRowCount()
    {
        return pagingFilterRowCount;
    }

    public void setPagingFilterRowCount( int pagingFilterRowCount )
    {
        this.pagingFilterRowCount = pagingFilterRowCount;
    }

    public int getPagingFilterStartRow()
    {
        return pagingFilterStartRow;
    }

    public void setPagingFilterStartRow( int startRow )
    {
        // A start row of 0 is stored as 1, so setPagingFilterStartRow(0) and
        // setPagingFilterStartRow(1) give the same result; any other value, negatives included, is
        // kept, e.g. 5 stays 5. The field is still 0 if this setter was never called.
        pagingFilterStartRow = startRow == 0 ? 1 : startRow;
    }

    public boolean isFilterByUTC()
    {
        return filterByUTC;
    }

    public void setFilterByUTC( boolean filterByUTC )
    {
        this.filterByUTC = filterByUTC;
    }

    public boolean isOrderByUTC()
    {
        return orderByUTC;
    }

    public void setOrderByUTC( boolean orderByUTC )
    {
        this.orderByUTC = orderByUTC;
    }

}
