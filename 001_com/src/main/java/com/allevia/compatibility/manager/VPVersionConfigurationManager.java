/*
 * Connects version configuration objects to the server's retrieval and storage proxies. Raw data
 * becomes client objects through createObject, so each lookup (by key, by name, by a list of keys
 * or by a filter) goes through it. The list-of-keys lookup builds a key filter and reuses the
 * filter lookup. Save and delete pass a timestamp, a reason and transaction info taken from the
 * given privilege. Every proxy failure is logged with the method name and its argument, then
 * converted to AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.VPVersionConfiguration;
import com.allevia.compatibility.client.VPVersionConfigFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IVPVersionConfigFilterAttributes;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DKeySet;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages the version configurations (the configuration items of manufacturing object
 * versioning) through the site version configuration cache.
 */
public class VPVersionConfigurationManager extends ObjectManager {

    public VPVersionConfigurationManager(ServerImpl svr) {
        // The base class gets this server's site cache for version configurations.
        super(svr, svr.getSiteCache().getVPVersionConfigurationCache());
    }

    protected Keyed createObject(Object data) {
        // A null argument returns null, and any other type throws with its class name, so callers
        // only get a VPVersionConfiguration or null.
        if (data instanceof DVPVersionConfiguration) {
            return ManagerSupport.createVPVersionConfiguration((DVPVersionConfiguration) data, getServer());
        }
        if (data != null) {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof VPVersionConfiguration) && (newData instanceof VPVersionConfiguration)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Proxy data goes through createObject, so a null result from the proxy becomes a null
            // object here.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getVPVersionConfigurationByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getVPVersionConfigurationByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without calling the server.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new VPVersionConfigFilter(getServer());
        // One search on the KEY attribute carries the whole key list, so N keys take one server
        // call instead of N.
        filter.addSearchBy(IVPVersionConfigFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // 152: version configuration
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.VP_VERSION_CONFIGURATION)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getVPVersionConfigurations(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            // The filter is passed along so the converted exception can refer to the query that
            // failed.
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The configuration takes its key from the returned key set and is reloaded, so its items
     * carry the keys the server assigned.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DVPVersionConfiguration d = (DVPVersionConfiguration) ManagerSupport.getData(obj);
            DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveVPVersionConfiguration(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // Only a positive key is copied. With no key set, or an object key of 0, d keeps its
            // old key, no refresh happens, and that old key is returned.
            if ((keys != null) && (keys.getObjectKey() > 0)) {
                d.setKey(keys.getObjectKey());
                // Runs after setKey, so the reload uses the key the server assigned.
                refresh(obj);
            }
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent, so the object's other fields play no part in the delete.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeVPVersionConfiguration(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        // Reports the client class whose instances createObject builds.
        return VPVersionConfiguration.class;
    }
}
