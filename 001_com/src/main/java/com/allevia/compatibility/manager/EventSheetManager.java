/*
 * Loads, saves, deletes and audits event sheets for the event sheet cache, and handles their
 * check-out and check-in. The reads by key, by name and by filter each check whether a form is
 * checked out by the logged-in user. If it is, they swap in that user's checkout copy before
 * createObject wraps it in an EventSheetHolder, so the current user sees their own pending edits.
 * The key-list read becomes a key filter and shares the filter path. Check-out, check-in, undo and
 * access-level changes go to the access-control proxy with a null effective date, and some of them
 * write the returned form back into the local holder.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.EventSheetHolder;
import com.allevia.compatibility.client.EventSheetHolderFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages event sheets (object type 87) over the event sheet cache. Event sheets are stored as
 * forms of form type 3, so reads and saves go through the form services with that type, and
 * EventSheetHolderFilter restricts queries to it.
 */
public class EventSheetManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    /** The form type that marks a form as an event sheet. */
    private static final int EVENT_SHEET_FORM_TYPE = 3;

    public EventSheetManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getEventSheetCache());
    }

    /** Null yields null; any type other than a form is rejected with its class name. */
    protected Keyed createObject(Object data) {
        if (data instanceof DForm)
            return ManagerSupport.createEventSheetHolder((DForm) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        // Only the data is swapped into the cached holder, which keeps its identity; pairs that
        // are not both EventSheetHolder are left unchanged.
        if ((oldInstance instanceof EventSheetHolder) && (newData instanceof EventSheetHolder))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // The key lookup passes no form type. A null row stays null, because isCheckedOut is
            // false for null and createObject returns null for it.
            DForm d = getServer().getProxyFactory().getObjectRetrievalProxy().getFormByKey(key, null);
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            // The name lookup is scoped by EVENT_SHEET_FORM_TYPE, and then the same checkout swap
            // as the key lookup is applied.
            DForm d = getServer().getProxyFactory().getObjectRetrievalProxy().getFormByName(name, EVENT_SHEET_FORM_TYPE, null);
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // Null or empty key lists return an empty Vector without a server call. Otherwise the keys
        // become a KEY search on an event sheet filter and go through the filter read below.
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new EventSheetHolderFilter(getServer());
        filter.addSearchBy(IKeyedFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /** A null filter reads every event sheet (never other forms). */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            if (filter == null)
                filter = new EventSheetHolderFilter(getServer());
            else if (filter.getObjectType() != IObjectTypes.EVENT_SHEET_HOLDER)
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            DForm[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getForms(FilterSupport.getData(filter), null);
            // Each returned form is checked on its own, so one result list can mix stored rows
            // with the caller's checkout copies; a null array skips the loop.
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

    /** The form type is forced to the event sheet type on every save. */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DForm d = (DForm) ManagerSupport.getData(obj);
            d.setType(EVENT_SHEET_FORM_TYPE);
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveForm(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // A positive key, for example 57, is stored on the data and returned. A key of zero or
            // less leaves the data's existing key in place, such as a provisional one, and that
            // key is what the method returns.
            if (key > 0)
                d.setKey(key);
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key goes to the server; the holder and the cache are not changed by this
            // call.
            getServer().getProxyFactory().getObjectStorageProxy().removeForm(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    private boolean isCheckedOut(IAccessControlled obj) {
        // True only when access control is enabled, the form and its access-control info exist,
        // and its checkout user key equals the logged-in user. Forms that nobody has checked out,
        // or that another user has checked out, are used as stored.
        return getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo() != null
            && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }

    /** Returns the caller's checkout copy when one exists, otherwise the stored row. */
    private DForm retrieveCheckoutObject(DForm obj) throws Exception {
        // Any proxy exception propagates to the calling read method, whose catch logs it and
        // converts it to an AlleviaException.
        DForm co = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutFormByKey(obj.getKey(), null);
        return (co != null) ? co : obj;
    }

    public Class getType() {
        return EventSheetHolder.class;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.EVENT_SHEET_HOLDER);
    }

    /**
     * Revisions keep the order the proxy returns. The break stops after the first active revision,
     * so at most one entry becomes the cached instance. Failures are converted without an
     * event-log entry.
     */
    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getFormRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                if (((Keyed) results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        return getCrossReferences(keyed.getKey(), IObjectTypes.EVENT_SHEET_HOLDER);
    }

    public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Sends only the key and the new level, with a null effective date; the local holder's
            // data is not updated by this call.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelForm(
                keyed.getKey(), toTimestamp((Calendar) null), newLevel, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            // With refresh set to false, the form the server returns is discarded and the holder
            // keeps its local data; with refresh set to true, that form replaces it.
            DForm d = getServer().getProxyFactory().getAccessControlProxy().checkinForm(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            // When refresh is true, the form returned by the check-out call, which carries the new
            // checkout state, replaces the holder's data; otherwise the holder is left as it was.
            DForm d = getServer().getProxyFactory().getAccessControlProxy().checkoutForm(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /** An undo always overwrites the local object, dropping unsaved edits. */
    public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException {
        try {
            // This call takes no refresh flag, unlike checkIn and checkOut, so the returned form
            // always becomes the holder's data.
            DForm d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutForm(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }
}
