/*
 * Maps data collection set definitions and their collected instances onto the remote retrieval,
 * storage, revision and access-control proxies. Definition reads by key, by name or by filter swap
 * in the logged-in user's checkout copy when that user holds the checkout, then wrap the record
 * with createObject for the inherited cache. Instances take a separate path: createDCInstance
 * builds one from a definition, getDCInstances and the revision query wrap records without
 * caching, and saveDCInstances sends a batch in one call and copies the returned keys back by
 * position. Most proxy failures are logged and converted to AlleviaException, while the
 * access-control calls only convert them.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DCInstance;
import com.allevia.compatibility.client.DCInstanceFilter;
import com.allevia.compatibility.client.DataCollectionSet;
import com.allevia.compatibility.client.DataCollectionSetFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IDCSDefinitionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinitionItem;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDCSInstanceItem;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages data collection set definitions (DCS, object type 8) over the DCS definition cache, and
 * creates, reads and saves the DC instances (type 9) collected for them. Instances are not
 * cached here; the RuntimeDCS that collects them keeps them.
 */
public class DcsManager extends ObjectManager implements IAuditManager, IAccessControlManager {

    /**
     * Binds this manager to the site's DCS definition cache by passing that cache to the
     * ObjectManager base.
     */
    public DcsManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getDCSDefinitionCache());
    }

    /** Null yields null; any type other than a DCS definition is rejected with its class name. */
    protected Keyed createObject(Object data) {
        if (data instanceof DDCSDefinition)
            return ManagerSupport.createDataCollectionSet((DDCSDefinition) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof DataCollectionSet) && (newData instanceof DataCollectionSet))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DDCSDefinition d = getServer().getProxyFactory().getObjectRetrievalProxy().getDCSDefinitionByKey(key, null);
            // The checkout substitution happens before wrapping. A null record makes isCheckedOut
            // false, and createObject then returns null.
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
            // The lookup matches the name alone. The checkout copy is still fetched by the key of
            // the record found.
            DDCSDefinition d = getServer().getProxyFactory().getObjectRetrievalProxy().getDCSDefinitionByName(name, null);
            if (isCheckedOut(d))
                d = retrieveCheckoutObject(d);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call.
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new DataCollectionSetFilter(getServer());
        // The keys become a KEY criterion with operator code 2, so key lookups share the filter
        // path and its checkout handling.
        filter.addSearchBy(IDCSDefinitionFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter is passed on as is. A filter of another type is rejected inside the
            // try, so that error is logged and converted like a proxy failure.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.DATA_COLLECTION_SET))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            DDCSDefinition[] d = getServer().getProxyFactory().getObjectRetrievalProxy().getDCSDefinitions(
                FilterSupport.getData(filter), null);
            // Records are replaced in place by the user's checkout copies before all are wrapped.
            // A null array skips the loop.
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
            DDCSDefinition d = (DDCSDefinition) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveDCSDefinition(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The stored key replaces the provisional one from create.
            if (key > 0)
                d.setKey(key);
            // The result is read back from the data, so a non-positive answer keeps the current
            // key. For example, a server answer of 0 for a DCS with key 42 returns 42.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Removal identifies the definition by key only; the local object is not changed.
            getServer().getProxyFactory().getObjectStorageProxy().removeDCSDefinition(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    private boolean isCheckedOut(IAccessControlled obj) {
        // Checkout ownership is compared by user key with ==. The result is false when access
        // control is off, the record is null, it has no access control info, or another user holds
        // the checkout.
        return getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo() != null
            && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }

    /** Returns the caller's checkout copy when one exists, otherwise the stored row. */
    private DDCSDefinition retrieveCheckoutObject(DDCSDefinition obj) throws Exception {
        // This runs only after isCheckedOut returned true, so obj is non-null here.
        DDCSDefinition co = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutDCSDefinitionByKey(obj.getKey(), null);
        return (co != null) ? co : obj;
    }

    /*---- Definitions -------------------------------------------------------------------------*/

    /** A new DCS gets a provisional key and is cached before its first save. */
    public DataCollectionSet create(String name) {
        DataCollectionSet dcs = ManagerSupport.createDataCollectionSet(null, getServer());
        dcs.setName(name);
        // The key is set on the underlying data before caching, so the cache entry sits under that
        // key until the first save.
        ManagerSupport.getData(dcs).setKey(getNextNewKey());
        addObjectToCache(dcs);
        return dcs;
    }

    public Class getType() {
        return DataCollectionSet.class;
    }

    /** Whether any instance data was collected for the DCS. */
    public boolean hasData(DataCollectionSet dcs) throws AlleviaException {
        try {
            // Instance data is matched to the definition by its name, not by its key.
            return getServer().getProxyFactory().getObjectRetrievalProxy().hasDCSInstanceData(dcs.getName(), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "hasData(" + dcs.getName() + ")");
            throw toAlleviaException(e, dcs);
        }
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // The revision count is asked by key together with the DCS object type.
        return getObjectRevisionCount(key, IObjectTypes.DATA_COLLECTION_SET);
    }

    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // The value (short) 1 and count pass straight to the revision proxy, and every
            // revision is wrapped as its own DataCollectionSet.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getDCSDefinitionRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                if (((Keyed) results.get(i)).isActive()) {
                    // getObject(key) goes through the inherited cache lookup. Only the first
                    // active revision is swapped; the rest stay separate wrappers outside the
                    // cache.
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
        return getCrossReferences(keyed.getKey(), IObjectTypes.DATA_COLLECTION_SET);
    }

    /*---- Access control ------------------------------------------------------------------------*/

    public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The timestamp is built from null, and the local object is not updated with the new
            // level.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelDCSDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), newLevel, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DDCSDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkinDCSDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // With refresh set, the returned record replaces the local data as it is. Without it
            // the wrapper keeps its current data, including unsaved edits.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException {
        try {
            DDCSDefinition d = getServer().getProxyFactory().getAccessControlProxy().checkoutDCSDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            // As with checkIn, the checked-out record replaces local data only when refresh is
            // set.
            if (refresh)
                ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /** An undo always overwrites the local object, dropping unsaved edits. */
    public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException {
        try {
            DDCSDefinition d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutDCSDefinition(
                keyed.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
            ManagerSupport.setData(keyed, d);
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    /*---- Instances -----------------------------------------------------------------------------*/

    /**
     * A new, unsaved instance of the DCS with one empty item per definition item (same name and
     * data type, in definition order). The caller attaches it to its owner.
     */
    public DCInstance createDCInstance(DDCSDefinition definition) {
        // The definition is required because the instance takes its name, its key and its item
        // layout from it.
        if (definition == null)
            throw new IllegalArgumentException("DCS definition cannot be null");
        DDCSInstance d = new DDCSInstance();
        // The instance key comes from the same getNextNewKey counter as new definitions, but the
        // instance is not cached here.
        d.setKey(getNextNewKey());
        d.setName(definition.getName());
        // The instance is linked to its definition by key. For a definition not yet saved, this is
        // the key from create.
        d.setDcsKey(definition.getKey());
        DDCSDefinitionItem[] defItems = definition.getDefinitionItems();
        // Null definition items give an empty item array, never null. For example, three
        // definition items give three instance items at indexes 0 to 2, each with only its name
        // and type copied.
        DDCSInstanceItem[] items = new DDCSInstanceItem[defItems != null ? defItems.length : 0];
        for (int i = 0; i < items.length; i++) {
            items[i] = new DDCSInstanceItem();
            items[i].setName(defItems[i].getName());
            items[i].setType(defItems[i].getType());
        }
        d.setItems(items);
        return ManagerSupport.createDCInstance(d, getServer());
    }

    private Vector createDCInstances(DDCSInstance[] d) {
        Vector v = new Vector();
        // A null array gives an empty Vector. Each record is wrapped on its own and not cached.
        for (int i = 0; d != null && i < d.length; i++)
            v.add(ManagerSupport.createDCInstance(d[i], getServer()));
        return v;
    }

    public Vector getDCInstances(Filter filter) throws AlleviaException {
        try {
            // Only DC instance filters are accepted, while null passes through. The type check
            // sits inside the try, so that error is logged and converted as well.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.DC_INSTANCE))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createDCInstances(getServer().getProxyFactory().getObjectRetrievalProxy()
                .getDCSInstances(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "getDCInstances(...)");
            throw toAlleviaException(e, filter);
        }
    }

    public long getDCInstanceCount(Filter filter) throws AlleviaException {
        try {
            // The filter is passed on unchanged, without the type check that getDCInstances
            // performs.
            return getServer().getProxyFactory().getObjectRetrievalProxy().getDCSInstanceCount(FilterSupport.getData(filter), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "getDCInstanceCount(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /** The instance of the named DCS with the given key, or null. */
    public DCInstance getDCInstance(String dcsName, long key) throws AlleviaException {
        // The filter is scoped to the DCS name and the instance key, and only the first match is
        // returned.
        DCInstanceFilter filter = new DCInstanceFilter(dcsName, getServer());
        filter.forDCInstanceKeyEqualTo(key);
        Vector v = getDCInstances(filter);
        return v.isEmpty() ? null : (DCInstance) v.get(0);
    }

    /** All stored revisions of the instances the filter matches. */
    public Vector getDCInstanceObjectRevisions(DCInstanceFilter filter) throws AlleviaException {
        try {
            // Revisions are wrapped as DCInstance objects like current rows and are not cached.
            return createDCInstances(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getDCSInstanceRevisions(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "getDCInstanceObjectRevisions(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Saves the new, changed and deleted instances in one call. An instance without a user name
     * gets the given user's crew id. The server answers the keys in request order; each saved
     * (not deleted) instance takes its key and is marked unchanged.
     */
    public void saveDCInstances(Time time, User user, Vector instances, String reference, String comment,
                                AccessPrivilege privilege) throws AlleviaException {
        // A null or empty batch returns at once without a server call.
        if (instances == null || instances.isEmpty())
            return;
        try {
            DDCSInstance[] d = new DDCSInstance[instances.size()];
            for (int i = 0; i < d.length; i++) {
                DCInstance instance = (DCInstance) instances.get(i);
                // An empty user name counts like null. When user is null, no name is filled in.
                if (user != null && (instance.getUserName() == null || instance.getUserName().length() == 0))
                    instance.setUserName(user.getCrewId());
                // Each instance's own data record goes into the request, so the key updates below
                // land in the instances themselves.
                d[i] = (DDCSInstance) ManagerSupport.getData(instance);
            }
            long[] keys = getServer().getProxyFactory().getObjectStorageProxy().saveDCSInstances(
                d, reference, toTimestamp(time), comment, getCurrentTrxInfo(privilege));
            // The loop stops at the shorter of keys and d, and keys are matched by index. For
            // example, with requests [new A, deleted B, changed C] and three keys, A takes
            // keys[0], B is skipped, and C takes keys[2].
            for (int i = 0; keys != null && i < keys.length && i < d.length; i++) {
                // A deleted instance keeps its old key and flag and is not marked unchanged.
                if (d[i].getModificationFlag() == IModificationFlags.DELETED)
                    continue;
                d[i].setKey(keys[i]);
                ManagerSupport.markUnchanged((DCInstance) instances.get(i));
            }
        } catch (Exception e) {
            // The log entry records the batch size, not the individual instances.
            EventLog.logException(e, this, "saveDCInstances(" + instances.size() + ")");
            throw toAlleviaException(e);
        }
    }
}
