/*
 * Connects named path objects to the server's storage and retrieval proxies and keeps them in the
 * site's named path cache, which the constructor hands to ObjectManager. Reads go through a proxy,
 * and each returned data object is wrapped into a NamedPath by createObject. Lookups by name or by
 * a list of keys are built as NamedPathFilter queries that end in the filter-based retrieval.
 * Saving sends the path's data object, removes segments flagged as deleted from that local data,
 * and then writes the server-assigned keys back into the path and its segments. Most failures are
 * logged to EventLog and rethrown as AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.NamedPath;
import com.allevia.compatibility.client.NamedPathFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.INamedPathFilterAttributes;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DKeySetItem;
import com.allevia.plantops.common.dataobjects.DKeySetItemArray;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DNamedPathSegment;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.exceptions.AlleviaServerException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class NamedPathManager extends ObjectManager implements IAuditManager {

    public NamedPathManager(ServerImpl impl) {
        super(impl, impl.getSiteCache().getNamedPathCache());
    }

    /**
     * A null data object yields null rather than an object. Any type other than DNamedPath is
     * rejected with IllegalArgumentException, and the message carries the offending class name.
     */
    protected Keyed createObject(Object data) {
        if (data instanceof DNamedPath) {
            return ManagerSupport.createNamedPath((DNamedPath)data, this.getServer());
        } else if (data == null) {
            return null;
        } else {
            throw new IllegalArgumentException(data.getClass().getName());
        }
    }

    /**
     * The source's data object is put into the target through ManagerSupport. If either argument
     * is not a NamedPath, the call silently does nothing.
     */
    protected void updateObject(Keyed target, Keyed source) {
        if (target instanceof NamedPath && source instanceof NamedPath) {
            DNamedPath data = ManagerSupport.getData((NamedPath)source);
            ManagerSupport.setData((NamedPath)target, data);
        }

    }

    public Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Whatever the proxy returns for the key goes through createObject, so a null result
            // comes back as null, not as an error.
            return this.createObject(this.getServer().getProxyFactory().getObjectRetrieval2Proxy().getNamedPathByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw this.toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            NamedPathFilter filter = new NamedPathFilter(this.getServer());
            // Only exact name matches are requested, and the first match is returned. When there
            // are no matches the result is null.
            filter.forNameEqualWith(name);
            Vector results = this.retrieveObjectsFromDB(filter);
            return results.isEmpty() ? null : (NamedPath)results.get(0);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw this.toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without contacting the server.
        // Otherwise all keys go into one KEY search on a single filter.
        if (keys != null && !keys.isEmpty()) {
            Object filter = new NamedPathFilter(this.getServer());
            ((Filter)filter).addSearchBy(INamedPathFilterAttributes.KEY, (short)2, keys);
            return this.retrieveObjectsFromDB((Filter)filter);
        } else {
            return new Vector();
        }
    }

    protected void deleteFromDB(Keyed keyed, Calendar calendar, String comment, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The delete is sent with the caller's timestamp, comment and transaction info. On
            // failure, the exception passed to toAlleviaException also carries the object.
            this.getServer().getProxyFactory().getObjectStorage2Proxy().removeNamedPath(keyed.getKey(), this.toTimestamp(calendar), comment, this.getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + keyed.getKey() + ")");
            throw this.toAlleviaException(e, keyed);
        }
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // 234 is the object type of named paths
            if (filter == null || filter.getObjectType() == IObjectTypes.NAMED_PATH) {
                return this.createObjects(this.getServer().getProxyFactory().getObjectRetrieval2Proxy().getNamedPaths(FilterSupport.getData(filter), null));
            } else {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw this.toAlleviaException(e, filter);
        }
    }

    public Class getType() {
        return NamedPath.class;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return this.getObjectRevisionCount(key, IObjectTypes.NAMED_PATH);
    }

    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // All revisions for the key are fetched, up to count, and turned into objects by
            // createObjects.
            List revisions = this.createObjects(this.getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getNamedPathRevisions(key, (short)1, count, null));

            // the active revision is replaced by the current object
            for(int i = 0; i < revisions.size(); ++i) {
                if (((Keyed)revisions.get(i)).isActive()) {
                    // Only the first active revision is swapped for the object from
                    // getObject(key), and the method returns straight away. When no revision is
                    // active, the list comes back unchanged.
                    revisions.set(i, this.getObject(key));
                    return revisions;
                }
            }

            return revisions;
        } catch (Exception e) {
            // Unlike the other retrieval methods, this one converts failures without logging them
            // to EventLog.
            throw this.toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        return this.getCrossReferences(keyed.getKey(), IObjectTypes.NAMED_PATH);
    }

    public NamedPath createNamedPath(String name) {
        // The new path is given the next new key and its name before it is added to the cache. It
        // is not saved until saveToDB is called.
        NamedPath path = ManagerSupport.createNamedPath((DNamedPath)null, this.getServer());
        ManagerSupport.getData(path).setKey(this.getNextNewKey());
        path.setName(name);
        this.addObjectToCache(path);
        return path;
    }

    public DConnection[] getConnections(long[] keys) throws AlleviaServerException, RemoteException, AlleviaProxyException {
        // This passes through to the retrieval proxy, so its checked exceptions reach the caller
        // unlogged and unwrapped.
        return this.getServer().getProxyFactory().getObjectRetrieval2Proxy().getConnectionsByKeys(keys);
    }

    public long saveToDB(Keyed keyed, Calendar calendar, String comment, AccessPrivilege privilege) throws AlleviaException {
        try {
            DNamedPath data = ManagerSupport.getData((NamedPath)keyed);
            DKeySet keySet = this.getServer().getProxyFactory().getObjectStorage2Proxy().saveNamedPath(data, this.toTimestamp(calendar), comment, this.getCurrentTrxInfo(privilege));
            // Deleted segments are stripped only after the save call. setKeys pairs segments with
            // returned items by index and only runs when the lengths match, so the local array has
            // to line up with returned items that cover surviving segments only.
            this.removeDeletedNamedPathSegments(data);
            // The keys are applied only when the key set is present and its object key is
            // positive. Otherwise the path keeps its current key, and that key is what the method
            // returns.
            if (keySet != null && keySet.getObjectKey() > 0L) {
                DKeySetItemArray[] keySetItemArrays = keySet.getKeySetItemArrays();
                data.setKey(keySet.getObjectKey());
                if (keySetItemArrays != null) {
                    for(int i = 0; i < keySetItemArrays.length; ++i) {
                        // 235 is the object type of named path segments
                        switch (keySetItemArrays[i].getObjectType()) {
                            case IObjectTypes.NAMED_PATH_SEGMENT:
                                // The case falls through into an empty default, so array types
                                // other than segments are ignored.
                                this.setKeys(data.getNamedPathSegments(), keySetItemArrays[i].getKeySetItems());
                            default:
                        }
                    }
                }
            }

            // For example, a key set whose object key is 42 sets the path's key to 42, and 42 is
            // returned.
            return data.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + keyed.getName() + ")");
            throw this.toAlleviaException(e, keyed);
        }
    }

    private void removeDeletedNamedPathSegments(DNamedPath path) {
        DNamedPathSegment[] segments = path.getNamedPathSegments();
        // A null or empty segment array is left as it is. Otherwise the array is rebuilt in the
        // original order, so A, deleted B, C becomes A, C.
        if (segments != null && segments.length > 0) {
            ArrayList remaining = new ArrayList();

            // modification flag 3 marks a deleted segment
            for(int i = 0; i < segments.length; ++i) {
                if (segments[i].getModificationFlag() != IModificationFlags.DELETED) {
                    remaining.add(segments[i]);
                }
            }

            path.setNamedPathSegments(Utility.toArray(DNamedPathSegment.class, remaining));
        }
    }

    private void setKeys(DNamedPathSegment[] segments, DKeySetItem[] items) {
        // Keys are assigned by position, so segment i gets item i's object key. If the two arrays
        // differ in length (for example 3 segments and 2 items) or either is null, no segment key
        // is changed.
        if (segments != null && items != null && segments.length == items.length) {
            for(int i = 0; i < items.length; ++i) {
                items[i].getKeySetItemArrays();
                segments[i].setKey(items[i].getObjectKey());
            }

        }
    }

    public DPort[] getPorts(long[] keys) throws AlleviaServerException, RemoteException, AlleviaProxyException {
        // Like getConnections, this forwards the keys straight to the retrieval proxy and lets its
        // checked exceptions propagate.
        return this.getServer().getProxyFactory().getObjectRetrieval2Proxy().getPortsByKeys(keys);
    }
}
