package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.FSMConfiguration;
import com.allevia.compatibility.client.FSMConfigurationFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IFSMConfigFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DKeySet;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages the FSM configurations through the site FSM configuration cache. There is one
 * configuration per class of stateful object, named after the class type, whose items bind the
 * state model relationships of that class to flexible state models; objects look their state
 * models up by their class type here.
 */
public class FSMConfigurationManager extends ObjectManager implements IAuditManager {

    public FSMConfigurationManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getFSMConfigurationCache());
    }

    /**
     * Null yields null; anything other than DFSMConfiguration is rejected with its class name.
     */
    protected Keyed createObject(Object data) {
        if (data instanceof DFSMConfiguration) {
            return ManagerSupport.createFSMConfiguration((DFSMConfiguration) data, getServer());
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
        if ((oldInstance instanceof FSMConfiguration) && (newData instanceof FSMConfiguration)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // If the proxy returns null, createObject returns null rather than throwing.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getFSMConfigurationByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * @param name the class type the configuration is for
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getFSMConfigurationByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new FSMConfigurationFilter(getServer());
        filter.addSearchBy(IFSMConfigFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // 131: FSM configuration
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.FSM_CONFIGURATION)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            // A null filter skips the type check and is handed to FilterSupport.getData as is.
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getFSMConfigurations(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The configuration takes its key from the returned key set and is reloaded, so its items
     * carry the keys the server assigned.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DFSMConfiguration d = (DFSMConfiguration) ManagerSupport.getData(obj);
            // Only the object key is taken from the key set; the item keys are not copied by hand
            // here.
            DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveFSMConfiguration(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            if ((keys != null) && (keys.getObjectKey() > 0)) {
                d.setKey(keys.getObjectKey());
                // Runs after setKey so the reload works from the server key rather than the one
                // held before the save.
                refresh(obj);
            }
            // Without a positive key in the set, nothing is reloaded and the current key is
            // returned.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * The server keeps the configuration of every class; it can be changed but not removed.
     */
    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        // Always throws, so every delete request fails with an AlleviaException naming the object,
        // and nothing is sent to the server or written to the EventLog.
        throw toAlleviaException(new UnsupportedOperationException(
                "The FSM configuration " + obj.getName() + " cannot be deleted"), obj);
    }

    public Class getType() {
        return FSMConfiguration.class;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.FSM_CONFIGURATION);
    }

    /**
     * The first active revision is replaced by the cached configuration.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getFSMConfigurationRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
                if (((Keyed) revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));
                    // break leaves any later active revision as a revision copy.
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            // Not written to the EventLog before conversion, unlike the retrieve and storage
            // methods.
            throw toAlleviaException(e);
        }
    }
}
