/*
 * Manages Connection objects for a server: it builds them from DConnection data, copies data
 * between instances, and reads, saves and deletes them through the server's proxy factory. Reads
 * by key, by name and by key list all build a ConnectionFilter and funnel into the filter-based
 * retrieval, which checks the filter type before calling the retrieval proxy. Public methods serve
 * owner lookups, audit revisions, cross-references and adding or removing sublots. Each write
 * writes the server's returned DConnection back into the local Connection, and sublot changes also
 * refresh the affected Sublot objects. Most failures are logged to EventLog and then converted
 * with toAlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Connection;
import com.allevia.compatibility.client.ConnectionFilter;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.IConnectable;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IConnectionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.utility.DataObjectUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ConnectionManager extends ObjectManager implements IAuditManager {

    public ConnectionManager(ServerImpl server) {
        super(server, server.getSiteCache().getConnectionCache());
    }

    /**
     * Turns a DConnection into a Connection through ManagerSupport. A null input returns null, and
     * any other type throws IllegalArgumentException naming the class.
     */
    protected Keyed createObject(Object o) {
        if (o instanceof DConnection) {
            try {
                Keyed object = ManagerSupport.createConnection((DConnection) o,
                        getServer());
                return object;
            } catch (AlleviaException e) {
                // createObject declares no checked exception, so a AlleviaException from
                // ManagerSupport is wrapped unchecked here.
                throw new RuntimeException(e);
            }
        } else if (o != null)
            throw new IllegalArgumentException(o.getClass().getName());
        else
            return null;
    }

    /**
     * Copies newData's DConnection into obj so that obj itself keeps its identity. If either
     * argument is not a Connection, nothing happens and no error is raised.
     */
    protected void updateObject(Keyed obj, Keyed newData) {
        if ((obj instanceof Connection) && (newData instanceof Connection)) {
            DConnection data = ManagerSupport.getData((Connection) newData);
            ManagerSupport.setData((Connection) obj, data);
        }
    }

    /**
     * Reuses the filter-based retrieval with a key condition and returns the first match or null.
     * Any failure, including one from the inner call, is logged again here before conversion.
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            ConnectionFilter filter = new ConnectionFilter(getServer());
            filter.forKeyEqualTo(key);

            Vector objs = retrieveObjectsFromDB(filter);

            // If several connections matched, only the first is returned.
            return objs.isEmpty() ? null : (Connection) objs.get(0);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Same as the key lookup, but the filter matches on name.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            ConnectionFilter filter = new ConnectionFilter(getServer());
            filter.forNameEqualTo(name);

            Vector objs = retrieveObjectsFromDB(filter);

            return objs.isEmpty() ? null : (Connection) objs.get(0);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * An empty or null list of keys returns an empty Vector without a server call.
     */
    protected Vector retrieveObjectsFromDB(List keys)
            throws AlleviaException {
        if (keys == null || keys.isEmpty())
            return new Vector();

        Filter filter = new ConnectionFilter(getServer());
        // One search condition on KEY covers the whole list, so all keys go to the server in a
        // single retrieval.
        filter.addSearchBy(IConnectionFilterAttributes.KEY, (short) 2, keys);

        return retrieveObjectsFromDB(filter);
    }

    /**
     * Only connections that already exist can be saved. The data the storage proxy returns
     * replaces obj's data, so obj reflects the server's stored state after the call.
     */
    protected long saveToDB(Keyed obj, Calendar ts, String comment,
            AccessPrivilege privilege) throws AlleviaException {
        try {
            // A new connection is rejected with error 9205, which carries its name. The catch
            // below also logs this error and passes it through toAlleviaException.
            if (obj.isNew())
                throw ErrorHandling.createAlleviaException(
                        "9205",
                        new String[] { obj.getName() }, obj.getServerImpl());

            DConnection data = ManagerSupport.getData((Connection) obj);

            DConnection newData = getServer().getProxyFactory()
                    .getObjectStorage2Proxy().saveConnection(data,
                            toTimestamp(ts), comment, getCurrentTrxInfo(privilege));

            ManagerSupport.setData((Connection) obj, newData);

            // The key is read after setData, so it comes from the returned data.
            return obj.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Only the key, timestamp, comment and transaction info are sent. The local object is left
     * unchanged.
     */
    protected void deleteFromDB(Keyed obj, Calendar ts, String comment,
            AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorage2Proxy()
                    .removeConnection(obj.getKey(), toTimestamp(ts), comment, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected Vector retrieveObjectsFromDB(Filter filter)
            throws AlleviaException {
        try {
            // A null filter skips the type check and is passed on to FilterSupport.getData as it
            // is. The IllegalArgumentException for a wrong type is caught by this method's own
            // catch and converted.
            if (filter != null
                    && filter.getObjectType() != IObjectTypes.CONNECTION)
                throw new IllegalArgumentException("Invalid type: "
                        + filter.getObjectType());

            DConnection[] data = getServer().getProxyFactory()
                    .getObjectRetrieval2Proxy().getConnections(
                            FilterSupport.getData(filter), null);

            return createObjects(data);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Returns the raw DConnection data of every connection attached to owner. The owner must also
     * be a Keyed, or the cast fails and comes back as a AlleviaException.
     */
    public DConnection[] getDConnectionsForOwner(IConnectable owner)
            throws AlleviaException {
        try {
            // check if the object is new, if new return null
            Keyed ownerKeyed = (Keyed) owner;
            // A new owner has no stored connections, so it returns null without a query.
            if (ownerKeyed.isNew())
                return null;

            // get all the connection objects for this owner
            ConnectionFilter filter = new ConnectionFilter(
                    ownerKeyed.getServer());
            filter.forOwnerKeyEqualTo(ownerKeyed.getKey());
            // The owner type is derived from the owner's class name, so both the key and the type
            // must match.
            filter.forOwnerTypeEqualTo(DataTypeMapper
                    .getObjectTypeByClassName(ownerKeyed.getClassType()));

            List connections = getObjects(filter);
            DConnection[] result;

            // No matching connections also gives null, not an empty array. Callers must handle
            // null in both cases.
            if (connections.isEmpty())
                result = null;
            else {
                result = new DConnection[connections.size()];
                for (int i = 0; i < result.length; i++)
                    result[i] = ManagerSupport.getData((Connection) connections
                            .get(i));
            }
            return result;
        } catch (Exception e) {
            EventLog.logException(e, this, "getDConnectionsForOwner()");
            throw toAlleviaException(e);
        }
    }

    /**
     * @see com.allevia.compatibility.manager.IAuditManager#getType()
     */
    public Class getType() {
        return Connection.class;
    }

    /**
     * @see com.allevia.compatibility.manager.IAuditManager#getAuditRevisionCount(long)
     */
    public long getAuditRevisionCount(long aKey) throws AlleviaException {
        return getObjectRevisionCount(aKey, IObjectTypes.CONNECTION);
    }

    /**
     * @see com.allevia.compatibility.manager.IAuditManager#getAuditRevisions(long,
     *      int)
     */
    public List getAuditRevisions(long aKey, int maxNum) throws AlleviaException {
        try {
            // The revisions come from the revision retrieval proxy, limited to maxNum.
            List result = createObjects(getServer().getProxyFactory()
                    .getObjectRevisionRetrievalProxy().getConnectionRevisions(aKey,
                            (short) 1, maxNum, null));

            // Only the first active revision is replaced, with the current managed object from
            // getObject. For example, if revisions are [inactive, active, active], only index 1 is
            // replaced and the loop stops. Unlike the other reads, failures here are converted but
            // not logged.
            for (int i = 0; i < result.size(); i++)
                if (((Keyed) result.get(i)).isActive()) {
                    result.set(i, getObject(aKey)); // replace
                    break;
                }
            return result;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed obj) throws AlleviaException {
        return getCrossReferences(obj.getKey(), IObjectTypes.CONNECTION);
    }

    public void removeSublots(Time time, User user, Connection cntn,
            Sublot[] sublots, String comment, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Validation runs before any server call, so a null, empty or unsaved sublot never
            // reaches the carrier-handling proxy.
            validateAddOrRemoveSublots(sublots);
            DConnection dcntn = getServer().getProxyFactory()
                    .getCarrierHandlingProxy().removeSublotsFromConnection(
                            cntn.getKey(), Converter.getKeys(sublots),
                            toTimestamp(time), comment,
                            (short) 2, getCurrentTrxInfo(privilege));
            // The connection takes the server's updated data. Each sublot is then refreshed,
            // because its own state changed on the server.
            ManagerSupport.setData(cntn, dcntn);
            // refresh the affected sublots
            for (Sublot sublot : sublots) {
                sublot.refresh();
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "removeSublot(" + cntn.getName()
                    + ")");
            throw toAlleviaException(e, cntn);
        }
    }

    public void addSublots(Time time, User user, Connection cntn,
            Sublot[] sublots, String comment, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The same checks as removeSublots run first, so only existing, non-null sublots are
            // sent.
            validateAddOrRemoveSublots(sublots);
            DConnection dcntn = getServer().getProxyFactory()
                    .getCarrierHandlingProxy().addSublotsToConnection(
                            cntn.getKey(), Converter.getKeys(sublots),
                            toTimestamp(time), comment,
                            (short) 2, getCurrentTrxInfo(privilege));
            ManagerSupport.setData(cntn, dcntn);
            // refresh the affected sublots
            for (Sublot sublot : sublots) {
                sublot.refresh();
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "addSublot(" + cntn.getName() + ")");
            throw toAlleviaException(e, cntn);
        }
    }

    public void removeAllSublotsFromConnection(Time time, User user,
            Connection cntn, String comment, AccessPrivilege privilege)
            throws AlleviaException {
        try {
            // the contained sublots are read before they are removed
            Vector sublotsVect = cntn.getContainedSublots();
            // No sublot list is sent: the server removes every sublot the connection holds.
            DConnection dcntn = getServer().getProxyFactory()
            .getCarrierHandlingProxy().removeAllSublotsFromConnection(
                    cntn.getKey(),
                    toTimestamp(time), comment,
                    (short) 2, getCurrentTrxInfo(privilege));
            // From here on, the connection holds the server's data after the removal. That is why
            // the list of sublots to refresh was taken before the call.
            ManagerSupport.setData(cntn, dcntn);
            // refresh the contained sublots
            // skip the iteration when there are no sublots
            if (sublotsVect.size() > 0) {
                for (Iterator iter = sublotsVect.iterator(); iter.hasNext(); ) {
                    Sublot sublot = (Sublot) iter.next();
                    sublot.refresh();
                }
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "removeSublot(" + cntn.getName()
                    + ")");
            throw toAlleviaException(e, cntn);
        }
    }

    /**
     * The checks run in order and stop at the first failure. A null or empty array and a null
     * element both raise 0127 for "Sublot", and an unsaved sublot raises 0415 with its name.
     */
    private void validateAddOrRemoveSublots(Sublot[] sublots)
            throws AlleviaException {
        if (sublots == null || sublots.length == 0)
            throw ErrorHandling.createAlleviaException("0127",
                    new String[] { "Sublot" }, this.getServer());

        // check if the sublot object is valid, if not throw exception
        for (Sublot sublot : sublots) {
            if (sublot == null)
                throw ErrorHandling.createAlleviaException("0127",
                        new String[] { "Sublot" }, this
                                .getServer());
            if (sublot.isNew())
                throw ErrorHandling.createAlleviaException("0415",
                        new String[] { "Sublot(name=" + sublot.getName() + ")" },
                        this.getServer());
        }
    }

    /**
     * Refresh a Connection from a source.
     *
     * @param newData the data used to refresh the connection
     * @return the connection refreshed
     */
    protected Connection refreshConnection(DConnection newData)
            throws Exception {
        // Looks up the cache by comparing each cached object's getKey result with the key as a
        // string; key 42, for example, is searched as "42". A match has its data overwritten in
        // place, so existing references see the new values. Without a match, a new Connection is
        // created and added to the cache.
        if (newData == null)
            return null;

        // check if the object is already in the cache
        Connection result = (Connection) DataObjectUtility.findObject(
                getCachedObjects(), "getKey", String.valueOf(newData.getKey()));
        if (result == null) {
            // if not add result to the object cache
            result = (Connection) createKeyedObject(newData);
            addObjectToCache(result);
        } else {
            // update the data
            ManagerSupport.setData(result, newData);
        }
        // Reset the change flag
        ManagerSupport.markUnchanged(result);
        return result;
    }
}
