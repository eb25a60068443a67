/*
 * Builds search and sort criteria for reports through chained calls. Each call hands an attribute
 * code, an operator code and a value to the inherited addSearchBy, or an attribute code and a
 * direction code to addOrderBy, and returns this filter. The codes match those of the report
 * design filter, except that attribute 9 is the super key here.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Search and sort criteria for <i>Report</i> objects. Attribute codes: 3 name, 4 site number,
 * 5 description, 6 category, 7 creation time, 8 last modified time, 9 report super
 * key (the master report of a reprint history).
 */
public class ReportFilter extends Filter implements Serializable
{
    public ReportFilter(Server server)
    {
        // Code 118 selects report objects on the server.
        super(IObjectTypes.REPORT, server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // getInnerData is called only for its effect before the default fields are written; its
        // returned value is dropped.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Attribute 2 does not appear in the class comment's list, and the key is passed as a long.
     */
    public ReportFilter forReportKeyEqualTo(long key)
    {
        addSearchBy((short) 2, (short) 1, key);
        return this;
    }

    public ReportFilter forReportNameEqualTo(String name)
    {
        addSearchBy((short) 3, (short) 1, name);
        return this;
    }

    public ReportFilter forReportNameStartingWith(String name)
    {
        addSearchBy((short) 3, (short) 8, name);
        return this;
    }

    /**
     * Operator 10 is also used by the description search, so both do the same kind of match on
     * different attributes.
     */
    public ReportFilter forReportNameContaining(String name)
    {
        addSearchBy((short) 3, (short) 10, name);
        return this;
    }

    /** Only reports whose master report has the given key, i.e. the history of that report. */
    public ReportFilter forReportSuperKeyEqualTo(long key)
    {
        // Uses attribute 9 with operator 1 and a long key; on report designs, attribute 9 carries
        // a revision String instead.
        addSearchBy((short) 9, (short) 1, key);
        return this;
    }

    public ReportFilter forSiteNumberEqualTo(int siteNumber)
    {
        addSearchBy((short) 4, (short) 1, siteNumber);
        return this;
    }

    public ReportFilter forDescriptionContaining(String description)
    {
        addSearchBy((short) 5, (short) 10, description);
        return this;
    }

    public ReportFilter forCategoryEqualTo(String category)
    {
        addSearchBy((short) 6, (short) 1, category);
        return this;
    }

    public ReportFilter forCreatedTimeGreaterThanOrEqualTo(Time time)
    {
        addSearchBy((short) 7, (short) 6, time);
        return this;
    }

    public ReportFilter forCreatedTimeLessThan(Time time)
    {
        addSearchBy((short) 7, (short) 5, time);
        return this;
    }

    /**
     * Last save time is attribute 8, which the class comment lists as last modified time.
     */
    public ReportFilter forLastSaveTimeGreaterThanOrEqualTo(Time time)
    {
        addSearchBy((short) 8, (short) 6, time);
        return this;
    }

    public ReportFilter forLastSaveTimeLessThan(Time time)
    {
        addSearchBy((short) 8, (short) 5, time);
        return this;
    }

    public ReportFilter orderByReportName(boolean ascending)
    {
        // A true flag passes direction code 1 and false passes 2.
        addOrderBy((short) 3, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public ReportFilter orderByCreatedTime(boolean ascending)
    {
        addOrderBy((short) 7, ascending ? (short) 1 : (short) 2);
        return this;
    }
}
