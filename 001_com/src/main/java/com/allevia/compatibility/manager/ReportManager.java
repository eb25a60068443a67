/*
 * Connects Report client objects to the server. Reads by key, name, key list or filter go through
 * the object retrieval proxy, and saves and removals go through the object storage proxy. Unlike
 * the design and definition managers, rows are wrapped exactly as returned, with no checkout
 * substitution and no audit or access control methods. createReport builds a report from a design,
 * gives it a provisional key and caches it. saveToDB later replaces that key when the server
 * returns a positive one.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Report;
import com.allevia.compatibility.client.ReportDesign;
import com.allevia.compatibility.client.ReportFilter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DReport;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages reports (object type 118): the printable documents made from a report design, and the
 * reprint history entries that refer to their master report by super key.
 */
public class ReportManager extends ObjectManager {

    public ReportManager(ServerImpl svr) {
        // Gives ObjectManager the server and the site's report cache.
        super(svr, svr.getSiteCache().getReportCache());
    }

    /** Null yields null; any type other than a report is rejected. */
    protected Keyed createObject(Object data) {
        if (data instanceof DReport)
            return ManagerSupport.createReport((DReport) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof Report) && (newData instanceof Report))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // The row is wrapped as returned; a null row gives null. Failures, including a
            // rejected type from createObject, are logged with the key and converted.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getReportByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /** Reports are read by name through a filter; the first match is returned. */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        ReportFilter filter = new ReportFilter(getServer());
        // The name lookup is a filter on the report name. If several reports match, the server's
        // order decides which is returned; no match gives null.
        filter.forReportNameEqualTo(name);
        Vector v = retrieveObjectsFromDB(filter);
        return v.isEmpty() ? null : (Keyed) v.get(0);
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // An empty or null key list returns an empty Vector and makes no server call.
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new ReportFilter(getServer());
        // The keys become a filter search, so batch fetches share the type check in the filter
        // path.
        filter.addSearchBy((short) 2, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter skips the check. A filter for another type is rejected inside the try,
            // so it is logged and converted with the filter.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.REPORT))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getReports(
                FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The cast requires obj to wrap a DReport; the same data object is sent and then
            // receives the new key.
            DReport d = (DReport) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveReport(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The stored key replaces the provisional one from createReport.
            if (key > 0)
                d.setKey(key);
            // If the server returns 42, the report holds and returns 42. A result of 0 or less
            // leaves and returns the key it had before.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent; the local report and the cache are not touched here.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeReport(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return Report.class;
    }

    /**
     * A new, unsaved report of the design; it gets a provisional key and is cached before its
     * first save.
     */
    public Report createReport(ReportDesign design) {
        // ManagerSupport builds the report from the given design; this method sets no name or
        // other fields.
        Report report = ManagerSupport.createReport(design, getServer());
        // The provisional key is set before the report is cached, and saveToDB swaps it for the
        // server's positive key.
        ManagerSupport.getData(report).setKey(getNextNewKey());
        addObjectToCache(report);
        return report;
    }
}
