package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IReportDataDefinitionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This object defines the criteria used in a search for
 * ReportDataDefinition objects.
 * 
 * Search criteria are built from pre-defined search-by fields (category,
 * description, name and revision). Each search-by field that is set will be
 * included in the filter expression that executes the search.
 * 
 * The order of the returned entities is defined by adding sort-by fields in the
 * desired order.
 * 
 */
public class ReportDataDefinitionFilter
    extends Filter
    implements IReportDataDefinitionFilterAttributes, Serializable
{

    /**
        * Creates a blank query object initialized for ReportDataDefinition queries.
    
     * @param server 
     */
    public ReportDataDefinitionFilter(Server server)
    {
        // Type code 115 selects report data definition queries on the server.
        super(IObjectTypes.REPORT_DATA_DEFINITION, server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Refreshes the filter data before default serialization writes it out.
        getInnerData(); // make sure blob data is refreshed.
        out.defaultWriteObject();
    }

    protected Object getInnerData()
    {
        return ((DFilter) super.getInnerData());
    }

    protected void setInnerData(DFilter obj)
    {
        super.setInnerData(obj);
    }

    private void forCategory(short op, String value)
    {
        // Attribute codes used in this filter: 6 is category, 5 is description, 9 is name and 10
        // is revision. The same codes are used for both search-by and order-by.
        addSearchBy(CATEGORY,op, value);    
    }

    public ReportDataDefinitionFilter forCategoryStartingWith(String value)
    {
        // Operator codes used in this filter: 8 is starts-with, 10 is contains and 1 is equal-to.
        // Every public search method returns this, so calls can be chained.
        forCategory((short) 8,value);
        return this;
    }

    public ReportDataDefinitionFilter forCategoryContaining(String value)
    {
        forCategory((short) 10,value);
        return this;
    }

    private void forDescription(short op, String value)
    {
        addSearchBy(DESCRIPTION, op, value);    
    }

    public ReportDataDefinitionFilter forDescriptionContaining(String value)
    {
        forDescription((short) 10,value);
        return this;
    }

    public ReportDataDefinitionFilter forDescriptionStartingWith(String value)
    {
        forDescription((short) 8,value);
        return this;
    }

    private void forName(short op, String value)
    {
        addSearchBy(REPORT_DATA_DEFINITION_NAME, op, value);
    }

    public ReportDataDefinitionFilter forReportDataDefinitionNameContaining(String name)
    {
        forName((short) 10,name);
        return this;
    }

    public ReportDataDefinitionFilter forReportDataDefinitionNameStartingWith(String name)
    {
        forName((short) 8,name);
        return this;
    }

    public ReportDataDefinitionFilter forReportDataDefinitionNameEqualTo(String name)
    {
        forName((short) 1,name);
        return this;
    }

    private void forRevision(short op, String value)
    {
        addSearchBy(REPORT_DATA_DEFINITION_REVISION, op, value);
    }

    /**
     * for revision containing...
     */
    public ReportDataDefinitionFilter forReportDataDefinitionRevisionContaining(String value)
    {
        forRevision((short) 10,value);
        return this;
    }

    public ReportDataDefinitionFilter forReportDataDefinitionRevisionStartingWith(String value)
    {
        forRevision((short) 8,value);
        return this;
    }

    public ReportDataDefinitionFilter forReportDataDefinitionRevisionEqualTo(String value)
    {
        forRevision((short) 1,value);
        return this;
    }

    private ReportDataDefinitionFilter orderBy(short param, boolean asc)
    {
        // Sort direction code 1 means ascending and 2 means descending. Sort fields apply in the
        // order they are added.
        addOrderBy(param, asc ? (short) 1 : (short) 2);
        return this;
    }

    /**
    * Orders by attribute "Category", ascending or descending.
    */
    public ReportDataDefinitionFilter orderByCategory(boolean ascending)
    {
        return orderBy(CATEGORY, ascending);
    }

    /**
     * Attribute "Description".
    */
    public ReportDataDefinitionFilter orderByDescription(boolean ascending)
    {
        return orderBy(DESCRIPTION, ascending);
    }

    /**
     * Attribute "ReportDataDefinitionName".
    */
    public ReportDataDefinitionFilter orderByReportDataDefinitionName(boolean ascending)
    {
        return orderBy(REPORT_DATA_DEFINITION_NAME, ascending);
    }

    //Attribute "ReportDataDefinitionRevision".
    public ReportDataDefinitionFilter orderByReportDataDefinitionRevision(boolean ascending)
    {
        return orderBy(REPORT_DATA_DEFINITION_REVISION, ascending);
    }
}
