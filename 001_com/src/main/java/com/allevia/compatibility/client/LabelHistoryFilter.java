/*
 * Builds the search and sort criteria for retrieving label history records from a server. Each
 * for* or orderBy* method adds one criterion through the inherited addSearchBy or addOrderBy,
 * pairing an attribute constant from the implemented interface with a short operator code, and
 * returns this so calls can be chained. The constructor ties the filter to the label-history
 * object type and to the given server. Serialization writes the default fields only after
 * getInnerData has run.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.Serializable;

/**
 * LabelHistoryFilter is a compatibility kit implementation class used to specify search and
 * sort criterion when retrieving LabelHistoryRecs from the server.
 */

public class LabelHistoryFilter extends Filter implements com.allevia.plantops.common.constants.filtering.ILabelHistoryFilterAttributes, Serializable
{
    // for serialization
    private void readObject(java.io.ObjectInputStream stream)
            throws java.lang.ClassNotFoundException, java.io.IOException {
        // Restores the fields by default deserialization only; no further setup is done on read.
        stream.defaultReadObject();
    };

    private void writeObject(java.io.ObjectOutputStream stream)
            throws java.io.IOException {
        // The return value is discarded, so getInnerData runs only for whatever it does to this
        // filter's state before defaultWriteObject writes the fields; calling it after the write
        // would leave that work out of the stream.
        getInnerData();
        stream.defaultWriteObject();
    };


    /** Create a Filter instance. */
    public LabelHistoryFilter(Server server)
    {
        // The object type constant tells the Filter superclass which kind of record the criteria
        // apply to.
        super(IObjectTypes.LABEL_HISTORY, server);
    }

    public LabelHistoryFilter forActionTimeGreaterThanOrEqualTo(Time time)
    {
        // For a time window, chain this with forActionTimeLessThan:
        // forActionTimeGreaterThanOrEqualTo(a).forActionTimeLessThan(b) adds two ACTION_TIME
        // criteria, one with code 6 and value a and one with code 5 and value b.
        addSearchBy(ACTION_TIME, (short) 6, time);
        return this;
    }


    public LabelHistoryFilter forActionTimeOfDayGreaterThanOrEqualTo(Time time)
    {
      // The time-of-day variants use codes 15 and 14, not 6 and 5, so they add criteria that
      // differ from the full action-time ones even though the attribute is the same.
      addSearchBy(ACTION_TIME, (short) 15, time);
      return this;
    }

    public LabelHistoryFilter forActionTimeLessThan(Time time)
    {
        addSearchBy(ACTION_TIME, (short) 5, time);
        return this;
    }


    public LabelHistoryFilter forActionTimeOfDayLessThan(Time time)
    {
      addSearchBy(ACTION_TIME, (short) 14, time);
      return this;
    }

    public LabelHistoryFilter orderByActionTime(boolean ascending)
    {
        // Every orderBy method here maps ascending true to code 1 and false to code 2.
        addOrderBy(ACTION_TIME, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public LabelHistoryFilter forActionEqualTo(String action)
    {
        // Every EqualTo method in this class passes code 1, and every NotEqualTo method passes
        // code 3.
        addSearchBy(ACTION, (short) 1, action);
        return this;
    }

    public LabelHistoryFilter forActionNotEqualTo(String action)
    {
        addSearchBy(ACTION, (short) 3, action);
        return this;
    }

    public LabelHistoryFilter orderByAction(boolean ascending)
    {
        addOrderBy(ACTION, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public LabelHistoryFilter forLabelKeyEqualTo(long key)
    {
        // The label key is offered only for equality search and ordering, with no range or text
        // match.
        addSearchBy(LABEL_KEY, (short) 1, key);
        return this;
    }

    public LabelHistoryFilter orderByLabelKey(boolean ascending)
    {
        addOrderBy(LABEL_KEY, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public LabelHistoryFilter forUserNameEqualTo(String name)
    {
        addSearchBy(USER_NAME, (short) 1, name);
        return this;
    }

    public LabelHistoryFilter forUserNameNotEqualTo(String name)
    {
        addSearchBy(USER_NAME, (short) 3, name);
        return this;
    }

    public LabelHistoryFilter forUserNameStartingWith(String name)
    {
        // Every StartingWith method passes code 8.
        addSearchBy(USER_NAME, (short) 8, name);
        return this;
    }

    public LabelHistoryFilter forUserNameContaining(String name)
    {
        // Every Containing method passes code 10.
        addSearchBy(USER_NAME, (short) 10, name);
        return this;
    }

    public LabelHistoryFilter orderByUserName(boolean ascending)
    {
        addOrderBy(USER_NAME, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public LabelHistoryFilter forPrinterEqualTo(String printer)
    {
      addSearchBy(PRINTER, (short) 1, printer);
      return this;
    }

    public LabelHistoryFilter forPrinterNotEqualTo(String printer)
    {
      addSearchBy(PRINTER, (short) 3, printer);
      return this;
    }

    public LabelHistoryFilter forPrinterStartingWith(String printer)
    {
      addSearchBy(PRINTER, (short) 8, printer);
      return this;
    }

    public LabelHistoryFilter forPrinterContaining(String printer)
    {
      addSearchBy(PRINTER, (short) 10, printer);
      return this;
    }

    public LabelHistoryFilter orderByPrinter(boolean ascending)
    {
      addOrderBy(PRINTER, ascending ? (short) 1 : (short) 2);
      return this;
    }

    public LabelHistoryFilter forWorkstationEqualTo(String workstation)
    {
      addSearchBy(WORKSTATION, (short) 1, workstation);
      return this;
    }

    public LabelHistoryFilter forWorkstationNotEqualTo(String workstation)
    {
      addSearchBy(WORKSTATION, (short) 3, workstation);
      return this;
    }

    public LabelHistoryFilter forWorkstationStartingWith(String workstation)
    {
      addSearchBy(WORKSTATION, (short) 8, workstation);
      return this;
    }

    public LabelHistoryFilter forWorkstationContaining(String workstation)
    {
      addSearchBy(WORKSTATION, (short) 10, workstation);
      return this;
    }

    public LabelHistoryFilter orderByWorkstation(boolean ascending)
    {
      addOrderBy(WORKSTATION, ascending ? (short) 1 : (short) 2);
      return this;
    }

    public LabelHistoryFilter forResultEqualTo(String result)
    {
      addSearchBy(RESULT, (short) 1, result);
      return this;
    }

    public LabelHistoryFilter forResultNotEqualTo(String result)
    {
      addSearchBy(RESULT, (short) 3, result);
      return this;
    }

    public LabelHistoryFilter forResultStartingWith(String result)
    {
      addSearchBy(RESULT, (short) 8, result);
      return this;
    }

    public LabelHistoryFilter forResultContaining(String result)
    {
      addSearchBy(RESULT, (short) 10, result);
      return this;
    }

    public LabelHistoryFilter orderByResult(boolean ascending)
    {
      addOrderBy(RESULT, ascending ? (short) 1 : (short) 2);
      return this;
    }

    public LabelHistoryFilter forGuidEqualTo(String guid)
    {
      // GUID has only an equality search here and no matching orderBy method.
      addSearchBy(GUID, (short) 1, guid);
      return this;
    }
}
