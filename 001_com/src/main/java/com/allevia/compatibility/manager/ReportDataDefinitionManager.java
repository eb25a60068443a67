/*
 * Connects ReportDataDefinition client objects to the server proxies. Reads use the object
 * retrieval proxy, writes and removals use the object storage proxy, and check-in, check-out and
 * access level changes use the access control proxy. Every read path (by key, by name and
 * revision, by key list or by filter) tests each returned row with isCheckedOut. When the
 * logged-in user holds the checkout, the checkout copy is swapped in before createObject wraps the
 * row. New objects get a provisional key from getNextNewKey and are cached at once, and saveToDB
 * later replaces that key with the stored one.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ReportDataDefinition;
import com.allevia.compatibility.client.ReportDataDefinitionFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IReportDataDefinitionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Manages ReportDataDefinition objects (object type 115), identified by name and revision, over their site cache;
 * they are under access control, so the caller's checkout copy replaces the stored row on reads.
 */
public class ReportDataDefinitionManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    /**
     * Binds this manager to the site's report data definition cache and hands both the server and
     * that cache to ObjectManager.
     */
    public ReportDataDefinitionManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getReportDataDefinitionCache());
    }

    /** Null yields null; any other type is rejected with its class name. */
    protected Keyed createObject(Object data) {
        // Every read path calls this inside its try block, so a row of the wrong class surfaces
        // there as an IllegalArgumentException that the caller logs and converts to
        // AlleviaException.
        if (data instanceof DReportDataDefinition)
            return ManagerSupport.createReportDataDefinition((DReportDataDefinition) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    /**
     * Copies the data of newData into the instance callers already hold, so references to
     * oldInstance see the new values; if either argument is not a ReportDataDefinition, nothing
     * happens.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof ReportDataDefinition) && (newData instanceof ReportDataDefinition))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DReportDataDefinition d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getReportDataDefinitionByKey(key, null);
            // The checkout copy is read only when the logged-in user holds the checkout; every
            // other user gets the stored row.
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            // If the proxy returns null, createObject returns null, and so does this method.
            return createObject(d);
        } catch (Exception e) {
            // Any failure here is logged with the key and rethrown as AlleviaException, including
            // a data type that createObject rejects.
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /** A combined "name/revision" object name is split and resolved through getReportDataDefinition. */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        // parts[0] is used as the name and parts[1] as the revision, so the lookup checks the
        // cache before it asks the server.
        String[] parts = ManagerSupport.splitName(name);
        return getReportDataDefinition(parts[0], parts[1]);
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // With no keys there is no server call, and an empty Vector is returned at once.
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new ReportDataDefinitionFilter(getServer());
        // The keys go into a filter on the KEY attribute, so a batch fetch reuses the filter path,
        // including its type check and checkout substitution.
        filter.addSearchBy(IReportDataDefinitionFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check. A filter for another object type is rejected inside
            // the try, so that rejection is also logged and converted with the filter attached.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.REPORT_DATA_DEFINITION))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            DReportDataDefinition[] d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getReportDataDefinitions(
                FilterSupport.getData(filter), null);
            // Each row is tested separately, so one result can mix stored rows with the caller's
            // checkout copies; the null test on the array stops the loop when the server returns
            // no array.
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
            // The cast assumes obj wraps a DReportDataDefinition. That same data object is sent
            // and then updated, so obj itself ends up carrying the new key.
            DReportDataDefinition d = (DReportDataDefinition) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveReportDataDefinition(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The stored key replaces the provisional one from createReportDataDefinition.
            if (key > 0)
                d.setKey(key);
            // Returns the data's key after the update. If the server returns 42, the object now
            // holds 42 and 42 is returned; if it returns 0 or less, the key the object already had
            // (such as the provisional one) is returned.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key goes to the server for removal; this method does not touch the local
            // instance or the cache.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeReportDataDefinition(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * False when access control is off, when the row is null, or when it has no access control
     * info. Otherwise it is true only if the checkout user key equals the server's logged-in user,
     * so a checkout held by someone else leaves the stored row in use.
     */
    private boolean isCheckedOut(IAccessControlled obj) {
        return getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo() != null
            && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }

    /** Returns the caller's checkout copy when one exists, otherwise the stored row. */
    private DReportDataDefinition retrieveCheckoutObject(DReportDataDefinition obj) throws Exception {
        // The copy is looked up by the stored row's key, so it stands in for the same object; this
        // costs one extra server call per checked-out row.
        DReportDataDefinition co = getServer().getProxyFactory().getObjectRetrieval2Proxy().getCheckoutReportDataDefinitionByKey(obj.getKey(), null);
        return (co != null) ? co : obj;
    }

    public Class getType() {
        return ReportDataDefinition.class;
    }

    /**
     * A new reportDataDefinition gets a provisional key and is cached before its first save, so later lookups by
     * name and revision find this instance.
     */
    public ReportDataDefinition createReportDataDefinition(String name, String revision) {
        ReportDataDefinition obj = ManagerSupport.createReportDataDefinition(null, getServer());
        obj.setReportDataDefinitionName(name);
        obj.setReportDataDefinitionRevision(revision);
        // The provisional key is set before the object is cached. saveToDB replaces it once the
        // server stores the object and returns a positive key.
        ManagerSupport.getData(obj).setKey(getNextNewKey());
        addObjectToCache(obj);
        return obj;
    }

    /**
     * The cache is searched first, matching name and revision; only on a miss is the server asked.
     * Returns null when neither has a match.
     */
    public ReportDataDefinition getReportDataDefinition(String name, String revision) throws AlleviaException {
        // Linear scan over every cached object, where the first one with an equal name and
        // revision wins. An object created but not yet saved is therefore found here without a
        // server call.
        ListIterator iterator = getCachedObjects().listIterator();
        while (iterator.hasNext()) {
            ReportDataDefinition obj = (ReportDataDefinition) iterator.next();
            if (equals(name, obj.getReportDataDefinitionName()) && equals(revision, obj.getReportDataDefinitionRevision()))
                return obj;
        }
        try {
            // On a cache miss the server is asked for the name and revision pair, and the caller's
            // checkout copy is applied when there is one.
            DReportDataDefinition d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getReportDataDefinition(name, revision, null);
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            Keyed obj = createObject(d);
            // If the server finds nothing, null is returned and nothing is cached. Otherwise the
            // instance that addObjectToCache returns is cast and handed back.
            return (obj == null) ? null : (ReportDataDefinition) addObjectToCache(obj);
        } catch (Exception e) {
            // Failures are logged with both the name and the revision before conversion.
            EventLog.logException(e, this, "getReportDataDefinition(" + name + "," + revision + ")");
            throw toAlleviaException(e);
        }
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Delegates to ObjectManager's revision counter with this manager's object type.
        return getObjectRevisionCount(key, IObjectTypes.REPORT_DATA_DEFINITION);
    }

    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // The revisions for the key are fetched with count passed through to the revision
            // proxy, then wrapped like any other rows.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getReportDataDefinitionRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                // Only the first active entry is replaced; the break leaves any later active
                // entries as loaded.
                if (((Keyed) results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            // Unlike the read and write paths, failures here are converted without being logged.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        // Cross references are looked up by the object's key together with this manager's object
        // type.
        return getCrossReferences(keyed.getKey(), IObjectTypes.REPORT_DATA_DEFINITION);
    }

    public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The timestamp is built from a null Calendar, and the local object is not changed by
            // a level change.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelReportDataDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), newLevel, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DReportDataDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkinReportDataDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With refresh false, the data the server returns is dropped and the local object
            // keeps its current data.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DReportDataDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkoutReportDataDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // As with check-in, the returned data overwrites the local object only when refresh is
            // true.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /** An undo always overwrites the local object, dropping unsaved edits. */
    public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The checkout is rolled back on the server first. The local object changes only if
            // that call returns, so a failure leaves it as it was.
            DReportDataDefinition d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutReportDataDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }
}
