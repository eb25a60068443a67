/*
 * Loads, saves, deletes, counts and filters forms through the server's proxy factory, and keeps
 * the shared form cache in step by wrapping each DForm record in a DeAnzaForm. Every read checks
 * whether the logged-in user has the record checked out and, if so, returns the checked-out copy
 * in place of the stored one. Writes and access-control changes pass a revision timestamp,
 * revision text and the current transaction info built from the given privilege. Storage and
 * retrieval failures are logged and rethrown as AlleviaException, while the audit and
 * access-control calls rethrow without logging. Audit history, check-in/check-out and
 * cross-references are delegated to dedicated proxies or to inherited helpers with the
 * DE_ANZA_FORM type code.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DeAnzaForm;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.FormFilter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IFormFilterAttributes;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class FormManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    public FormManager(ServerImpl server) {
        super(server, server.getSiteCache().getFormCache());
    }

    /**
     * A DForm is wrapped as a DeAnzaForm, and null gives null so that a lookup that finds nothing
     * yields no object. Any other type throws IllegalArgumentException carrying the class name.
     */
    protected Keyed createObject(Object o) {
        if (o instanceof DForm) {
            return ManagerSupport.createDeAnzaForm((DForm) o, getServer());
        } else if (o == null) {
            return null;
        } else {
            throw new IllegalArgumentException(o.getClass().getName());
        }
    }

    /**
     * True only when access control is enabled, the record is non-null and its checkout user key
     * equals the logged-in user. A null record therefore skips the checkout lookup, and
     * createObject then turns it into null.
     */
    private boolean isCheckedOut(final IAccessControlled ac) {
        return getServer().isAccessControlEnabled() && ac != null
            && ac.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }

    /**
     * Asks the server for the checked-out copy of the same key and falls back to the given form
     * when none comes back, so callers always get a non-null record.
     */
    private DForm _retrieveCheckoutObject(DForm form) throws Exception {
        DForm checkouts =
            getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutFormByKey(form.getKey(), null);
        return checkouts != null ? checkouts : form;
    }

    /**
     * Keeps the cached instance and overwrites its data with the new object's data, so existing
     * references see the update. Nothing happens unless both values are DeAnzaForm.
     */
    protected void updateObject(Keyed oldVal, Keyed newVal) {
        if (oldVal instanceof DeAnzaForm && newVal instanceof DeAnzaForm) {
            DForm data = ManagerSupport.getData((DeAnzaForm) newVal);
            ManagerSupport.setData((DeAnzaForm) oldVal, data);
        }
    }

    /**
     * Fetches by key, swaps in the user's checked-out copy if there is one, then wraps the result.
     * A key with no record gives null rather than an exception.
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DForm data = getServer().getProxyFactory().getObjectRetrievalProxy().getFormByKey(key, null);
            if (isCheckedOut(data))
                data = _retrieveCheckoutObject(data);
            return createObject(data);
        } catch (Exception x) {
            // The key is included in the log text. Every checked failure reaches the caller as an
            // AlleviaException.
            EventLog.logException(x, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(x);
        }
    }

    /**
     * Same flow as the key lookup, but the proxy is queried by name.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DForm data = getServer().getProxyFactory().getObjectRetrievalProxy().getFormByName(name, 1, null);
            if (isCheckedOut(data))
                data = _retrieveCheckoutObject(data);
            return createObject(data);
        } catch (Exception x) {
            EventLog.logException(x, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(x);
        }
    }

    private Filter createFormFilter() {
        return new FormFilter(getServer());
    }

    /**
     * A null or empty key list returns an empty Vector without calling the server. Otherwise the
     * keys become a key search on a new form filter, and the filter overload does the retrieval
     * and checkout substitution.
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if (keys != null && !keys.isEmpty()) {
            Filter filter = createFormFilter();
            filter.addSearchBy(IFormFilterAttributes.KEY, (short) 2, keys);
            return retrieveObjectsFromDB(filter);
        } else
            return new Vector();
    }

    /**
     * The cast means a non-form object throws ClassCastException, which the catch logs and
     * converts. The key returned by the server is written back into the form's data, replacing the
     * temporary key given by createForm.
     */
    protected long saveToDB(Keyed o, Calendar revisionDate, String revisionText, AccessPrivilege manualPrivilege) throws AlleviaException {
        try {
            DForm data = ManagerSupport.getData((DeAnzaForm) o);
            data.setType(1);
            long newKey =
                getServer()
                    .getProxyFactory()
                    .getObjectStorageProxy()
                    .saveForm(data, toTimestamp(revisionDate), revisionText, getCurrentTrxInfo(manualPrivilege));
            data.setKey(newKey);
            return newKey;
        } catch (Exception x) {
            EventLog.logException(x, this, "saveToDB(" + o.getName() + ")");
            throw toAlleviaException(x, o);
        }
    }

    /**
     * Deletes by key only, recording the revision date and text with the removal.
     */
    protected void deleteFromDB(Keyed o, Calendar revisionDate, String revisionText, AccessPrivilege manualPrivilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorageProxy()
                .removeForm(o.getKey(), toTimestamp(revisionDate), revisionText, getCurrentTrxInfo(manualPrivilege));
        } catch (Exception x) {
            EventLog.logException(x, this, "deleteFromDB(" + o.getKey() + ")");
            throw toAlleviaException(x, o);
        }
    }

    /**
     * Obtain a count of the forms.
     * @param filter an optional Filter indicating which objects to count;
     *        null indicates all forms are to be counted
     * @return count The form count
     * @exception AlleviaException if an error occurs
     ***/
    public long getCount(Filter filter) throws AlleviaException {
        long count = 0;
        // A fresh FormFilter stands in for a null filter, so the proxy always receives filter
        // data.
        if (filter == null)
        	filter = createFormFilter();
        try {
            count =
                getServer()
                    .getProxyFactory()
                    .getObjectRetrievalProxy()
                    .getObjectCount(FilterSupport.getData(filter), null);
        } catch (Exception x) {
            EventLog.logException(x, this, "getCount(...)");
            // The filter is passed to the conversion so the resulting exception can refer to it.
            throw toAlleviaException(x, filter);
        }
        return count;
    } // getCount

    /**
     * Each returned form that the user has checked out costs one extra server call. For example,
     * three forms with one of them checked out make two calls in total.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            if (filter == null)
            	filter = createFormFilter();
            DForm[] data =
                getServer().getProxyFactory().getObjectRetrievalProxy().getForms(FilterSupport.getData(filter), null);
            for (int i = 0; i < data.length; i++) {
                if (isCheckedOut(data[i]))
                    data[i] = _retrieveCheckoutObject(data[i]);
            }
            return createObjects(data);
        } catch (Exception x) {
            EventLog.logException(x, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(x, filter);
        }
    }

    /***********************************************************************************************
     * OBJECT MANAGER METHODS >>>> Framework Impl
     **********************************************************************************************/
    public DeAnzaForm createForm(String formName) {
        // The new form gets a temporary key from getNextNewKey and is cached at once, so it can be
        // looked up before it is saved. saveToDB later replaces the key with the one the server
        // assigns.
        DeAnzaForm newDeAnzaForm = ManagerSupport.createDeAnzaForm(null, getServer());

        DForm dForm = ManagerSupport.getData(newDeAnzaForm);
        Long tmpKey = new Long(getNextNewKey());
        dForm.setKey(tmpKey.longValue());
        newDeAnzaForm.setName(formName);

        addObjectToCache(newDeAnzaForm);
        return newDeAnzaForm;
    }

    public Class getType() {
        return DeAnzaForm.class;
    }

    /***********************************************************************************************
     * AUDIT >>>> Framework Impl
     **********************************************************************************************/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Revision counting is inherited and only supplied with the form object type here.
        return getObjectRevisionCount(key, IObjectTypes.DE_ANZA_FORM);
    }

    /**
     * Revisions are wrapped like normal forms. The first one marked active is then replaced by the
     * cached object for the key, so callers edit the live instance rather than a detached copy.
     */
    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            Vector revisions = createObjects(
                getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getFormRevisions(key, (short) 1, count, null));
            for (int i=0; i<revisions.size(); i++)
                if (((Keyed)revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));   // replace by cache
                    // Only one revision is replaced, even if several report active.
                    break;
                }
            return revisions;
        }
        catch (Exception x) {
            throw toAlleviaException(x);
        }
    }

    /***********************************************************************************************
     * Access Control >>>> Framework Impl
     **********************************************************************************************/

    public void changeAccessLevel(final Keyed object, final short access_level, final AccessPrivilege manualPrivilege) throws AlleviaException {
        // The cast selects the Calendar overload of toTimestamp for the null argument.
        try {
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelForm(
                object.getKey(),
                toTimestamp((Calendar)null),
                access_level,
                getCurrentTrxInfo(manualPrivilege));
        }
        catch (Exception x) {
            throw toAlleviaException(x);
        }
    }

    public void checkIn(final Keyed object, final boolean refresh, AccessPrivilege manualPrivilege) throws AlleviaException {
        DForm checkedIn;
        try {
            // With refresh set, the object's data is replaced by the form the server returns after
            // check-in. Otherwise the local copy is left as it was.
            checkedIn = getServer().getProxyFactory().getAccessControlProxy().checkinForm(
                object.getKey(),
                toTimestamp((Calendar)null),
                getCurrentTrxInfo(manualPrivilege));
            if (refresh)
                ManagerSupport.setData((DeAnzaForm) object, checkedIn);
        }
        catch (Exception x) {
            throw toAlleviaException(x);
        }
    }

    public void checkOut(final Keyed object, final boolean refresh, final AccessPrivilege manualPrivilege) throws AlleviaException {
        DForm checkedOut;
        try {
            // Same refresh rule as checkIn, using the server's checked-out form.
            checkedOut = getServer().getProxyFactory().getAccessControlProxy().checkoutForm(
                object.getKey(),
                toTimestamp((Calendar)null),
                getCurrentTrxInfo(manualPrivilege));
            if (refresh)
                ManagerSupport.setData((DeAnzaForm) object, checkedOut);
        }
        catch (Exception x) {
            throw toAlleviaException(x);
        }
    }

    public void undoCheckOut(final Keyed object, final AccessPrivilege manualPrivilege) throws AlleviaException {
        DForm checkedOut;
        try {
            // Unlike checkIn and checkOut, the object's data is always replaced by the form the
            // server returns.
            checkedOut = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutForm(
                object.getKey(),
                toTimestamp((Calendar)null),
                getCurrentTrxInfo(manualPrivilege));
            ManagerSupport.setData((DeAnzaForm) object, checkedOut);
        }
        catch (Exception x) {
            throw toAlleviaException(x);
        }
    } // undoCheckOut

    /***********************************************************************************************
     * Cross-Reference methods >>>> Framework Impl
     **********************************************************************************************/

    public XRefResults xref(Keyed o) throws AlleviaException {
        // Cross-references are looked up by key under the form object type.
        return getCrossReferences(o.getKey(), IObjectTypes.DE_ANZA_FORM);
    }
}
