/*
 * Connects ReportDesign client objects to the server. Lookups use the object retrieval proxy,
 * saves and removals use the object storage proxy, and check-in, check-out and access level
 * changes use the access control proxy. Each read swaps in the caller's checkout copy when access
 * control is enabled and the logged-in user holds the checkout. Objects made by createReportDesign
 * are cached under a provisional key until saveToDB stores them and takes the server's key.
 * Failures are converted to AlleviaException, and on the read and write paths they are logged
 * first.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ReportDesign;
import com.allevia.compatibility.client.ReportDesignFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Manages ReportDesign objects (object type 117), identified by name and revision, over their site cache;
 * they are under access control, so the caller's checkout copy replaces the stored row on reads.
 */
public class ReportDesignManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    public ReportDesignManager(ServerImpl svr) {
        // Gives ObjectManager the server and the site's report design cache.
        super(svr, svr.getSiteCache().getReportDesignCache());
    }

    /** Null yields null; any other type is rejected with its class name. */
    protected Keyed createObject(Object data) {
        // Reached from every read path inside its try block, so a rejected row type ends up logged
        // and converted to AlleviaException there.
        if (data instanceof DReportDesign)
            return ManagerSupport.createReportDesign((DReportDesign) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        // Keeps the instance callers already hold and only replaces its data; a pair that is not
        // two ReportDesigns is left untouched.
        if ((oldInstance instanceof ReportDesign) && (newData instanceof ReportDesign))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DReportDesign d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getReportDesignByKey(key, null);
            // A stored row is swapped for the checkout copy only for the user who holds the
            // checkout.
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            // A null row from the proxy gives a null result through createObject.
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            // Every exception, including one from createObject, is logged with the key and
            // rethrown as AlleviaException.
            throw toAlleviaException(e);
        }
    }

    /** A combined "name/revision" object name is split and resolved through getReportDesign. */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        // The first part is the design name and the second its revision; getReportDesign then
        // checks the cache before the server.
        String[] parts = ManagerSupport.splitName(name);
        return getReportDesign(parts[0], parts[1]);
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call.
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new ReportDesignFilter(getServer());
        // The keys are added as a search on the filter, and the filter path then does the type
        // check and checkout substitution.
        filter.addSearchBy((short) 2, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter is let through. A filter of another object type is rejected, and
            // because this is inside the try, the rejection is logged and converted with the
            // filter.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.REPORT_DESIGN))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            DReportDesign[] d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getReportDesigns(
                FilterSupport.getData(filter), null);
            // Rows are tested one by one, so the caller's checkout copies and other users' stored
            // rows can appear in the same result; a null array skips the loop.
            for (int i = 0; d != null && i < d.length; i++) {
                if (isCheckedOut(d[i]))
                    d[i] = retrieveCheckoutObject(d[i]);
            }
            return createObjects(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The cast requires obj to wrap a DReportDesign. That data object is both sent and
            // updated, so obj carries the stored key afterwards.
            DReportDesign d = (DReportDesign) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveReportDesign(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The stored key replaces the provisional one from createReportDesign.
            if (key > 0)
                d.setKey(key);
            // If the server returns 42, the data and the return value become 42. A result of 0 or
            // less leaves the current key, such as the provisional one, and that key is returned.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Removal sends only the key; the local instance and the cache are not touched here.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeReportDesign(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    private boolean isCheckedOut(IAccessControlled obj) {
        // Each condition must hold: access control on, a non-null row, access control info
        // present, and the checkout user key equal to the logged-in user. Any miss keeps the
        // stored row.
        return getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo() != null
            && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }

    /** Returns the caller's checkout copy when one exists, otherwise the stored row. */
    private DReportDesign retrieveCheckoutObject(DReportDesign obj) throws Exception {
        // One extra server call per checked-out row, keyed by the stored row's key so the copy
        // refers to the same design.
        DReportDesign co = getServer().getProxyFactory().getObjectRetrieval2Proxy().getCheckoutReportDesignByKey(obj.getKey(), null);
        return (co != null) ? co : obj;
    }

    public Class getType() {
        return ReportDesign.class;
    }

    /**
     * A new reportDesign gets a provisional key and is cached before its first save, so later lookups by
     * name and revision find this instance.
     */
    public ReportDesign createReportDesign(String name, String revision) {
        ReportDesign obj = ManagerSupport.createReportDesign(null, getServer());
        obj.setReportDesignName(name);
        obj.setReportDesignRevision(revision);
        // The provisional key is set before caching, and saveToDB overwrites it when the server
        // returns a positive key.
        ManagerSupport.getData(obj).setKey(getNextNewKey());
        addObjectToCache(obj);
        return obj;
    }

    /**
     * The cache is searched first, matching name and revision; only on a miss is the server asked.
     * Returns null when neither has a match.
     */
    public ReportDesign getReportDesign(String name, String revision) throws AlleviaException {
        // Scans every cached design and returns the first with an equal name and revision, so an
        // unsaved design created here is found without asking the server.
        ListIterator iterator = getCachedObjects().listIterator();
        while (iterator.hasNext()) {
            ReportDesign obj = (ReportDesign) iterator.next();
            if (equals(name, obj.getReportDesignName()) && equals(revision, obj.getReportDesignRevision()))
                return obj;
        }
        try {
            // On a miss, the name and revision pair is looked up on the server and the checkout
            // copy is applied when the caller holds it.
            DReportDesign d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getReportDesign(name, revision, null);
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            Keyed obj = createObject(d);
            // A null row gives null and nothing is cached. Otherwise the caller receives what
            // addObjectToCache returns, cast to ReportDesign.
            return (obj == null) ? null : (ReportDesign) addObjectToCache(obj);
        } catch (Exception e) {
            // Both name and revision go into the log entry before conversion.
            EventLog.logException(e, this, "getReportDesign(" + name + "," + revision + ")");
            throw toAlleviaException(e);
        }
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Counts revisions through ObjectManager using the report design object type.
        return getObjectRevisionCount(key, IObjectTypes.REPORT_DESIGN);
    }

    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // Revision rows for the key are fetched with count passed to the revision proxy and
            // wrapped like ordinary rows.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getReportDesignRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                // The loop stops at the first active entry, so only that one is replaced.
                if (((Keyed) results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            // Failures in the revision fetch are converted but not logged.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        // Looks up cross references for the design's key and type.
        return getCrossReferences(keyed.getKey(), IObjectTypes.REPORT_DESIGN);
    }

    public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The level change uses a timestamp from a null Calendar and leaves the local design
            // unchanged.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelReportDesign(
                keyed.getKey(), toTimestamp((Calendar) null), newLevel, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DReportDesign d = getServer().getProxyFactory().getAccessControlProxy().checkinReportDesign(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // The server's returned data replaces the local data only when refresh is true.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DReportDesign d = getServer().getProxyFactory().getAccessControlProxy().checkoutReportDesign(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // As with check-in, refresh decides whether the returned data overwrites the local
            // design.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /** An undo always overwrites the local object, dropping unsaved edits. */
    public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The server rollback happens first, so a failed call leaves the local design as it
            // was.
            DReportDesign d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutReportDesign(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }
}
