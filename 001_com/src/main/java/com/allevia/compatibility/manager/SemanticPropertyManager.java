/*
 * Wraps the semantic property data the server returns as client objects held in the site's
 * semantic property cache, and forwards saves, deletes and audit queries to the storage and
 * revision proxies. Every read goes through createObject, which turns each data object into a
 * client instance bound to this server. A read by a list of keys is turned into a key filter and
 * then run as a filter read. Proxy failures are logged with the call that failed and rethrown as
 * the client exception, except in getAuditRevisions, which only wraps them.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.SemanticProperty;
import com.allevia.compatibility.client.SemanticPropertyFilter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISemanticPropertyFilterAttributes;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages semantic properties, the meanings a state of a flexible state model can carry (such as
 * "may be shipped"), through the site semantic property cache.
 */
public class SemanticPropertyManager extends ObjectManager implements IAuditManager {

    public SemanticPropertyManager(ServerImpl svr) {
        // Takes its cache from the server's site cache, so that cache must be set before this
        // manager is built.
        super(svr, svr.getSiteCache().getSemanticPropertyCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Data objects from the retrieval proxy become client objects bound to this server; a null
        // answer yields null rather than an exception.
        if (data instanceof DSemanticProperty) {
            return ManagerSupport.createSemanticProperty((DSemanticProperty) data, getServer());
        }
        if (data != null) {
            // Any other type is a caller error, reported with its class name.
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof SemanticProperty) && (newData instanceof SemanticProperty)) {
            // The cached instance keeps its identity and takes over the new instance's data, so
            // code that already holds it sees the update.
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    public Class getType() {
        return SemanticProperty.class;
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Proxy failures and creation failures alike are logged with the key and rethrown as
            // the client exception.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getSemanticPropertyByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getSemanticPropertyByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty list answers an empty Vector without calling the server.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new SemanticPropertyFilter(getServer());
        // One key criterion whose value is the whole list, so every requested property comes back
        // in a single filter read.
        filter.addSearchBy(ISemanticPropertyFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and goes to the proxy as
            // FilterSupport.getData(null); a filter of any other type is refused before the call
            // and reaches the caller wrapped with that filter.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.SEMANTIC_PROPERTY)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getSemanticProperties(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * A first save returns the key the server assigned, which replaces the temporary one.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DSemanticProperty d = (DSemanticProperty) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveSemanticProperty(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The key is written only when the server's answer differs from the data's key; the
            // server's answer is returned either way.
            if (d.getKey() != key) {
                d.setKey(key);
            }
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorage2Proxy().removeSemanticProperty(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Counted by the shared object revision lookup for the SEMANTIC_PROPERTY type.
        return getObjectRevisionCount(key, IObjectTypes.SEMANTIC_PROPERTY);
    }

    /**
     * The first active revision is replaced by the cached semantic property, so callers see the same
     * instance as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getSemanticPropertyRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
                // Only the first active revision is swapped; the others stay as read from the
                // revision proxy, and the loop stops as soon as one is replaced.
                if (((Keyed) revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            // Unlike the other calls, failures here are wrapped without being logged.
            throw toAlleviaException(e);
        }
    }
}
