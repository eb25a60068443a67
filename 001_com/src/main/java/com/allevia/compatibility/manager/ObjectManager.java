package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.VersionHierarchyRoot;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.ClientCache;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.utility.DataObjectCopier;
import com.allevia.plantops.proxies.ProxyFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.Consumer;

/**
 * Base of the object managers. A manager turns the data objects the proxies return into client
 * objects (createObject), keeps one instance per key in its cache, and stores and removes objects
 * through the storage proxies (saveToDB, deleteFromDB). Lookups consult the cache first and the
 * database on a miss; objects read from the database are merged into the cache, so callers share
 * the cached instance. Historical and audit objects are never cached, since their keys are those
 * of the current objects.
 */
public abstract class ObjectManager
{
    /**
     * Names longer than this fail validation; types with narrower names override the check.
     */
    private static final int MAX_NAME_LENGTH = 255;

    private final ServerImpl server;

    /**
     * The cache of the managed objects: the site cache of the type, or a cache of this manager
     * alone when none was given.
     */
    protected final ClientCache cache;

    protected ObjectManager(ServerImpl server, ClientCache cache)
    {
        this.server = server;
        // Falls back to a private cache, so the cache is never null and no method has to check it.
        this.cache = (cache != null) ? cache : new ClientCache();
    }

    public ServerImpl getServer()
    {
        return server;
    }

    /**
     * The client class of the managed objects; managers of one type override this.
     */
    public Class getType()
    {
        return Keyed.class;
    }

    /*---- Subclass hooks ---------------------------------------------------------------*/

    /**
     * Wraps a data object from the proxies in a client object; null gives null.
     */
    protected abstract Keyed createObject(Object data);

    /**
     * Gives an existing instance the data of a newer one, so references already held see it.
     */
    protected abstract void updateObject(Keyed oldInstance, Keyed newData);

    protected abstract Keyed retrieveObjectFromDB(long key) throws AlleviaException;

    protected abstract Keyed retrieveObjectFromDB(String name) throws AlleviaException;

    protected abstract Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException;

    /**
     * Stores the object and returns the key the server gave it.
     */
    protected abstract long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege)
        throws AlleviaException;

    protected abstract void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege)
        throws AlleviaException;

    /**
     * Reads the objects of the given keys (Long); one lookup per key unless a subclass reads them
     * in one call. Keys with no object are left out.
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException
    {
        Vector result = new Vector();
        if (keys != null)
        {
            for (Iterator it = keys.iterator(); it.hasNext();)
            {
                // Each key must be a Long, or the cast fails. Every key costs one lookup, so
                // subclasses that can read many keys at once override this.
                Keyed obj = retrieveObjectFromDB(((Long) it.next()).longValue());
                // A key with no stored object gives null and is skipped, so the result may be
                // shorter than the key list.
                if (obj != null)
                    result.add(obj);
            }
        }
        return result;
    }

    /**
     * The name the length validation checks.
     */
    protected String getObjectName(Keyed obj)
    {
        return obj.getName();
    }

    /**
     * Runs before every save; the default only limits the name length.
     */
    protected void validateObjectNameLength(Keyed obj) throws AlleviaException
    {
        String name = getObjectName(obj);
        // A null name passes. The limit counts chars, so a 255-char name passes and a 256-char
        // name fails.
        if (name != null && name.length() > MAX_NAME_LENGTH)
        {
            throw ErrorHandling.createAlleviaException(obj, "0432", new String[] { name, MAX_NAME_LENGTH + "" });
        }
    }

    /*---- Creation ---------------------------------------------------------------------*/

    /**
     * Wraps a data object without caching it; callers that keep it add it to the cache.
     */
    public Keyed createKeyedObject(Object data)
    {
        return createObject(data);
    }

    /**
     * Wraps each data object; an element that cannot be wrapped stays null, so positions match.
     */
    protected Vector createObjects(Object[] data)
    {
        Vector result = new Vector(data != null ? data.length : 0);
        if (data != null)
        {
            for (int i = 0; i < data.length; i++)
            {
                result.add(createObject(data[i]));
            }
        }
        return result;
    }

    protected Vector createObjects(List data)
    {
        return createObjects(data != null ? data.toArray() : null);
    }

    /**
     * Keys of objects not yet saved: negative and unique within the cache.
     */
    protected long getNextNewKey()
    {
        return cache.getNextNewKey();
    }

    /*---- Cache ------------------------------------------------------------------------*/

    protected boolean isCacheEnabled()
    {
        return cache.isCacheEnabled();
    }

    /**
     * Puts the object into the cache and returns the instance the cache holds for its key: when
     * another instance is already cached, that one takes over the new data and is returned.
     * Historical and audit objects, and everything while caching is off, are returned as given.
     */
    public Keyed addObjectToCache(Keyed obj)
    {
        // These cases leave the cache untouched and take no lock. A null object stays null, which
        // lets lookups pass a failed read straight through.
        if (obj == null || obj.isHistorical() || obj.isAudit() || !isCacheEnabled())
            return obj;

        // Lookup and insert run under the cache lock, so two threads adding the same key end up
        // sharing one cached instance.
        synchronized (cache)
        {
            Long key = new Long(obj.getKey());
            Keyed cached = (Keyed) cache.getFromCache(key);
            if (cached == null)
            {
                cache.addToCache(key, obj);
                return obj;
            }
            // Re-adding the cached instance itself needs no copy.
            if (cached != obj)
            {
                // The cached instance keeps its identity and takes the new data. The caller gets
                // the cached instance back, and the passed one is not cached.
                updateObject(cached, obj);
            }
            return cached;
        }
    }

    /**
     * Adds each object as addObjectToCache does and returns the list of cached instances.
     */
    protected List addObjectsToCache(List objects)
    {
        Vector result = new Vector(objects != null ? objects.size() : 0);
        if (objects != null)
        {
            for (Iterator it = objects.iterator(); it.hasNext();)
            {
                result.add(addObjectToCache((Keyed) it.next()));
            }
        }
        return result;
    }

    protected Keyed getObjectFromCache(long key)
    {
        // With caching off every lookup misses, so getObject always reads the database.
        return isCacheEnabled() ? (Keyed) cache.getFromCache(new Long(key)) : null;
    }

    /**
     * Looks the object up by its unique name.
     */
    protected Keyed getObjectFromCache(String name)
    {
        // Names share the cache with the Long keys. A null name never reaches it.
        return (isCacheEnabled() && name != null) ? (Keyed) cache.getFromCache(name) : null;
    }

    protected Keyed removeObjectFromCache(long key)
    {
        // Removes whatever instance is cached for the key, even while caching is off.
        return (Keyed) cache.removeFromCache(new Long(key));
    }

    /**
     * Removes the object, if it is the instance cached for its key, and returns it; else null.
     */
    protected Keyed getAndRemoveObjectFromCache(Keyed obj)
    {
        if (obj == null)
            return null;
        synchronized (cache)
        {
            Long key = new Long(obj.getKey());
            // A different instance cached under the same key is left in place, so removing one
            // instance never drops another held for the key.
            if (cache.getFromCache(key) != obj)
                return null;
            return (Keyed) cache.removeFromCache(key);
        }
    }

    /**
     * A snapshot of the cached objects.
     */
    public List getCachedObjects()
    {
        synchronized (cache)
        {
            // The cache is copied under the lock, so callers can iterate the copy without the lock
            // while other threads change the cache.
            return new Vector(cache.values());
        }
    }

    /*---- Retrieval --------------------------------------------------------------------*/

    /**
     * The object of the key: the cached instance, or else the one read from the database, which is
     * then cached. Keys of unsaved objects are only looked for in the cache.
     */
    public Keyed getObject(long key) throws AlleviaException
    {
        Keyed obj = getObjectFromCache(key);
        // Unsaved objects carry negative keys from getNextNewKey, and 0 is no stored key. Neither
        // is ever read from the database, so a cache miss for them gives null.
        if (obj == null && key > 0)
        {
            // A key with no stored object gives null, which addObjectToCache passes through.
            obj = addObjectToCache(retrieveObjectFromDB(key));
        }
        return obj;
    }

    /**
     * The object of the unique name, from the cache or else from the database.
     */
    public Keyed getObject(String name) throws AlleviaException
    {
        if (name == null)
            return null;
        Keyed obj = getObjectFromCache(name);
        if (obj == null)
        {
            obj = addObjectToCache(retrieveObjectFromDB(name));
        }
        return obj;
    }

    /**
     * Reads the object of the name from the database even when it is cached; a cached instance
     * takes over the fresh data and is returned.
     */
    public Keyed getObjectFromDB(String name) throws AlleviaException
    {
        // The returned instance may be the cached one rather than the one just read.
        return addObjectToCache(retrieveObjectFromDB(name));
    }

    /**
     * The objects of the keys, in key order; keys with no object are left out. Only keys missing
     * from the cache are read from the database.
     */
    public List getObjects(long[] keys) throws AlleviaException
    {
        Vector result = new Vector();
        if (keys == null)
            return result;

        Map found = new HashMap();
        List missing = new ArrayList();
        // The first pass collects cached objects. Only positive keys that missed go to the
        // database; keys of 0 or below that are not cached drop out.
        for (int i = 0; i < keys.length; i++)
        {
            Keyed obj = getObjectFromCache(keys[i]);
            if (obj != null)
                found.put(new Long(keys[i]), obj);
            else if (keys[i] > 0)
                missing.add(new Long(keys[i]));
        }
        if (!missing.isEmpty())
        {
            // One read covers all misses. Merging the results through the cache makes them share
            // the cached instances.
            List loaded = addObjectsToCache(retrieveObjectsFromDB(missing));
            for (Iterator it = loaded.iterator(); it.hasNext();)
            {
                Keyed obj = (Keyed) it.next();
                // createObjects keeps null elements for data it could not wrap; those are skipped
                // here.
                if (obj != null)
                    found.put(new Long(obj.getKey()), obj);
            }
        }
        // The second pass restores the caller's order, since neither the map nor the database
        // keeps it. Repeated keys give the same instance again: keys {7, -3, 7, 9}, with 7 cached
        // and 9 stored, give [obj7, obj7, obj9].
        for (int i = 0; i < keys.length; i++)
        {
            Object obj = found.get(new Long(keys[i]));
            if (obj != null)
                result.add(obj);
        }
        return result;
    }

    /**
     * The objects the filter selects, merged into the cache.
     */
    public List getObjects(Filter filter) throws AlleviaException
    {
        return addObjectsToCache(getObjectsFromDB(filter));
    }

    /**
     * The objects the filter selects, as read, bypassing the cache.
     */
    public Vector getObjectsFromDB(Filter filter) throws AlleviaException
    {
        Vector result = retrieveObjectsFromDB(filter);
        // Subclasses may return null, but callers always get a Vector.
        return (result != null) ? result : new Vector();
    }

    /**
     * Counts the objects the filter selects.
     */
    public long getCount(Filter filter) throws AlleviaException
    {
        try
        {
            return getServer().getProxyFactory().getObjectRetrievalProxy().getObjectCount(FilterSupport.getData(filter), null);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "getCount(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The values of the named attributes (such as "LOT.lot_name") of the objects the filter
     * selects: one element per object, holding its values in attribute order.
     */
    public Vector getObjectAttributes(String[] attributes, Filter filter) throws AlleviaException
    {
        // A null attribute array sends an empty one.
        DAttribute[] data = new DAttribute[attributes != null ? attributes.length : 0];
        for (int i = 0; i < data.length; i++)
        {
            data[i] = new DAttribute();
            data[i].setAttributeIdentifier(attributes[i]);
        }
        return getObjectAttributes(data, filter);
    }

    public Vector getObjectAttributes(DAttribute[] attributes, Filter filter) throws AlleviaException
    {
        Vector result = new Vector();
        try
        {
            DDataSet data = getServer().getProxyFactory().getObjectRetrievalProxy().getObjectAttributes(attributes, FilterSupport.getData(filter), null);
            DRow[] rows = (data != null) ? data.getDataRows() : null;
            if (rows != null)
            {
                for (int i = 0; i < rows.length; i++)
                {
                    // Each row holds one object's values, in attribute order.
                    result.add(rows[i].getValues());
                }
            }
            return result;
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "getObjectAttributes(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /*---- Save, delete, refresh --------------------------------------------------------*/

    /**
     * Stores the object and keeps it cached under the key the server returned.
     */
    public long save(Keyed obj, Time time, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        validateObjectNameLength(obj);
        // The key is read before saving because saveToDB may give the object its stored key, and
        // the entry under the old key still has to be found.
        long oldKey = obj.getKey();
        long key = saveToDB(obj, toCalendar(time), reason, privilege);

        // A manager that stores through other calls returns no key; its cache is left alone.
        if (key > 0 && isCacheEnabled() && !obj.isHistorical() && !obj.isAudit())
        {
            synchronized (cache)
            {
                // Drops the entry under the temporary key, but only if that entry still holds this
                // instance.
                if (oldKey != key && cache.getFromCache(new Long(oldKey)) == obj)
                    cache.removeFromCache(new Long(oldKey));
                // If another instance is already cached under the new key, that instance is kept
                // and obj is not added.
                if (cache.getFromCache(new Long(key)) == null)
                    cache.addToCache(new Long(key), obj);
            }
        }
        return key;
    }

    /**
     * Removes the object from the database, unless it was never saved, and from the cache.
     */
    public void delete(Keyed obj, Time time, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        // An object with a key of 0 or below was never stored, so only its cache entry goes.
        if (obj.getKey() > 0)
            deleteFromDB(obj, toCalendar(time), reason, privilege);
        getAndRemoveObjectFromCache(obj);
    }

    /**
     * Reloads the object's data from the database. An object no longer stored there is dropped
     * from the cache; an unsaved one has nothing to reload.
     */
    public void refresh(Keyed obj) throws AlleviaException
    {
        if (obj.getKey() <= 0)
            return;
        Keyed fresh = retrieveObjectFromDB(obj.getKey());
        if (fresh == null)
        {
            getAndRemoveObjectFromCache(obj);
            return;
        }
        // Local changes are overwritten by the stored data, so the object is then marked as having
        // none.
        updateObject(obj, fresh);
        ManagerSupport.markUnchanged(obj);
    }

    /*---- Revisions and cross references -----------------------------------------------*/

    /**
     * The number of revisions of an object of the given type (IObjectTypes).
     */
    protected long getObjectRevisionCount(long key, short objectType) throws AlleviaException
    {
        try
        {
            return getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getObjectRevisionCount(key, objectType, (short) 1, null);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "getObjectRevisionCount(" + key + ", " + objectType + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * The objects that refer to the object of the given type and key.
     */
    protected XRefResults getCrossReferences(long key, short objectType) throws AlleviaException
    {
        try
        {
            return ManagerSupport.createXRefResults(
                getServer().getProxyFactory().getObjectRetrievalProxy().getCrossReferences(objectType, key, null), getServer());
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "getCrossReferences(" + key + ", " + objectType + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Counts the revisions the revision filter selects (the IAuditManager view).
     */
    public long getVersionCount(Filter filter) throws AlleviaException
    {
        try
        {
            return getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getObjectCount(FilterSupport.getData(filter), null);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "getVersionCount(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * One summary row (its values) per revision the filter selects.
     */
    public List getVersionSummaries(Filter filter) throws AlleviaException
    {
        try
        {
            DRow[] rows = getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getObjectSummaries(FilterSupport.getData(filter), null);
            List result = new ArrayList();
            if (rows != null)
            {
                for (int i = 0; i < rows.length; i++)
                {
                    result.add(rows[i].getValues());
                }
            }
            return result;
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "getVersionSummaries(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The version hierarchy (revisions and their relations) of a versioned object of the given
     * type.
     */
    public VersionHierarchyRoot getVPHierarchy(long key, short objectType) throws AlleviaException
    {
        try
        {
            DVersionedObject root = getServer().getProxyFactory().getObjectRetrieval2Proxy().getVPHierarchy(key, objectType);
            return ManagerSupport.createVersionHierarchyRoot(root, getServer());
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "getVPHierarchy(" + key + ", " + objectType + ")");
            throw toAlleviaException(e);
        }
    }

    /*---- Conversions ------------------------------------------------------------------*/

    /**
     * The transaction info sent with a call: a copy of the server's current one (signature,
     * approver, crew, shift) carrying the given privilege, or -1 without one.
     */
    protected DTrxInfo getCurrentTrxInfo(AccessPrivilege privilege)
    {
        DTrxInfo current = getServer().getTrxInfo().getCurrentTrxInfo();
        DTrxInfo info;
        try
        {
            // The shared transaction info is copied, so the privilege set below stays with this
            // call.
            info = copyTrxInfo(current);
        }
        catch (Exception e)
        {
            // The checked copy failure is rethrown unchecked, which keeps the signature free of
            // it.
            throw new IllegalStateException("Cannot copy the transaction info: " + e.getMessage(), e);
        }
        info.setAccessPrivilegeKey(privilege == null ? -1 : privilege.getKey());
        return info;
    }

    /**
     * A fresh copy of the transaction info, so values set on it never touch the shared one; the
     * signature, approving and crew tickets are nested objects and each one present is copied
     * too.
     */
    static DTrxInfo copyTrxInfo(DTrxInfo current) throws Exception
    {
        DTrxInfo info = new DTrxInfo();
        DataObjectCopier.copy(current, info);
        if (current.getSignatureUserTicket() != null)
        {
            DUserTicket ticket = new DUserTicket();
            DataObjectCopier.copy(current.getSignatureUserTicket(), ticket);
            info.setSignatureUserTicket(ticket);
        }
        if (current.getApprovingUserTicket() != null)
        {
            DUserTicket ticket = new DUserTicket();
            DataObjectCopier.copy(current.getApprovingUserTicket(), ticket);
            info.setApprovingUserTicket(ticket);
        }
        if (current.getCrewTicket() != null)
        {
            DCrewTicket ticket = new DCrewTicket();
            DataObjectCopier.copy(current.getCrewTicket(), ticket);
            info.setCrewTicket(ticket);
        }
        return info;
    }

    /**
     * Writes the keys the server returned for saved children back by position and marks each
     * child stored; without keys, or with a different count, nothing changes. The setter (null
     * for none) is given each child after its key, for any further field the save sets.
     */
    protected static <T extends DKeyed> void setSavedKeys(T[] children, DLongArray keys, Consumer<T> setter)
    {
        // Keys pair with children by position, so the counts must match: 3 children and 2 keys
        // change nothing.
        if (children == null || keys == null || keys.getLongArray() == null || keys.getLongArray().length != children.length)
            return;
        for (int i = 0; i < children.length; i++)
        {
            children[i].setKey(keys.getLongArray()[i]);
            if (setter != null)
                setter.accept(children[i]);
            // The flag is set after the setter runs, so the child counts as stored once all its
            // fields are written.
            children[i].setModificationFlag(IModificationFlags.UNCHANGED);
        }
    }

    protected DTimestamp toTimestamp(Calendar calendar)
    {
        return ProxyFactory.toTimestamp(calendar);
    }

    protected DTimestamp toTimestamp(Time time)
    {
        return toTimestamp(toCalendar(time));
    }

    /**
     * The calendar of the time in the server's time zone; null stays null.
     */
    private Calendar toCalendar(Time time)
    {
        return (time != null) ? time.getCalendar(getServer().getTimeZone()) : null;
    }

    protected DMeasuredValue toMeasuredValue(MeasuredValue value)
    {
        if (value == null)
            return null;
        DMeasuredValue data = new DMeasuredValue();
        data.setValue(value.getValue());
        data.setScale(value.getScale());
        data.setUnitOfMeasure(value.getSymbol());
        return data;
    }

    /**
     * Null-safe comparison of two values.
     */
    protected static boolean equals(Object a, Object b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }

    protected AlleviaException toAlleviaException(Exception e)
    {
        return ErrorHandling.createAlleviaException(e, getServer());
    }

    protected AlleviaException toAlleviaException(Exception e, Keyed obj)
    {
        return ErrorHandling.createAlleviaException(obj, e);
    }

    protected AlleviaException toAlleviaException(Exception e, Filter filter)
    {
        return ErrorHandling.createAlleviaException(filter, e);
    }

    protected Response toResponse(Exception e)
    {
        return ErrorHandling.createResponse(e, getServer());
    }

    protected Response toResponse(Exception e, Keyed obj)
    {
        return ErrorHandling.createResponse(obj, e);
    }

    /**
     * The event log line written before a storage call: method, target, details, and the
     * transaction data sent with it.
     */
    protected String formatEJBInvocationMessage(String method, Keyed target, String details, String trxId,
                                                DTimestamp time, String comment, DTrxInfo info)
    {
        StringBuffer msg = new StringBuffer("Invoking ").append(method).append("(");
        // Without a target the parenthesis opens straight onto the separator: a method m gives
        // "Invoking m(, details, trx=...".
        if (target != null)
            msg.append(target.getName()).append(" [key=").append(target.getKey()).append("]");
        msg.append(", ").append(details);
        msg.append(", trx=").append(trxId);
        // A null time prints as null.
        msg.append(", time=").append(time != null ? time.getTimestamp() + " " + time.getTimezone() : null);
        msg.append(", comment=").append(comment);
        if (info != null)
            msg.append(", privilege=").append(info.getAccessPrivilegeKey()).append(", shift=").append(info.getShiftKey());
        return msg.append(")").toString();
    }
}
