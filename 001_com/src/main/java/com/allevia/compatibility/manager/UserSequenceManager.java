/*
 * Wraps user sequence data from the server's retrieval and storage proxies in client objects and
 * keeps them in the site cache. New sequences get a temporary key until saveToDB stores them and
 * takes the key the server returns. reset and changeTag change the sequence on the server and then
 * reload its data, so local state follows the stored state. Removal by key or name reports
 * failures in a Response instead of throwing. Every server call converts its exception to an
 * AlleviaException, logging first for all but createObject.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.UserSequence;
import com.allevia.compatibility.client.UserSequenceFilter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUserSequenceFilterAttributes;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DUserSequenceValue;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages user sequences, the database's generators of unique identifiers, through the site user
 * sequence cache. Values are reserved on the server, so sequences are never advanced locally.
 */
public class UserSequenceManager extends ObjectManager {

    /**
     * Binds the manager to the site's user sequence cache, the cache that createUserSequence adds
     * to and removeSequence removes from.
     */
    public UserSequenceManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getUserSequenceCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Only DUserSequence payloads are wrapped; a null payload yields null, and any other type
        // throws IllegalArgumentException naming its class.
        if (data instanceof DUserSequence) {
            return ManagerSupport.createUserSequence((DUserSequence) data, getServer());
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
        if ((oldInstance instanceof UserSequence) && (newData instanceof UserSequence)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    public Class getType() {
        return UserSequence.class;
    }

    /**
     * A new, unsaved sequence with a temporary key, cached right away so later lookups find it.
     */
    public UserSequence createUserSequence(String name) {
        UserSequence sequence = ManagerSupport.createUserSequence(null, getServer());
        sequence.setName(name);
        // The temporary key lets the unsaved sequence sit in the cache; saveToDB replaces it with
        // the server's key when the two differ.
        ManagerSupport.getData(sequence).setKey(getNextNewKey());
        addObjectToCache(sequence);
        return sequence;
    }

    /*---- Sequence operations ------------------------------------------------------------*/

    /**
     * Reserves the next n values of the sequence on the server and returns them (Long) in order.
     */
    public Vector getNextNValues(UserSequence sequence, int n) throws AlleviaException {
        try {
            // The server returns all reserved values in one object; for example n = 3 with stored
            // values {10, 11, 12} gives a Vector of Long 10, 11, 12.
            DUserSequenceValue reserved = getServer().getProxyFactory().getObjectRetrievalProxy().getNextUserSequenceValues(sequence.getKey(), n, null);
            Vector values = new Vector();
            long[] data = (reserved != null) ? reserved.getValues() : null;
            // The null check in the loop condition makes a null result or a null value array give
            // an empty Vector rather than an exception.
            for (int i = 0; (data != null) && (i < data.length); i++) {
                values.add(new Long(data[i]));
            }
            return values;
        } catch (Exception e) {
            EventLog.logException(e, this, "getNextNValues(" + sequence.getName() + ", " + n + ")");
            // The conversion is given the sequence, as the other operations on one sequence do.
            throw toAlleviaException(e, sequence);
        }
    }

    /**
     * Restarts the sequence at the new initial value; the sequence then takes the stored data.
     */
    public void reset(UserSequence sequence, String newInitialValue, AccessPrivilege privilege) throws AlleviaException {
        try {
            DUserSequence d = (DUserSequence) ManagerSupport.getData(sequence);
            // The reload below runs only if this call returns normally; when it throws, the local
            // data keeps its previous values.
            getServer().getProxyFactory().getObjectStorageProxy().resetUserSequence(d, newInitialValue, null, getCurrentTrxInfo(privilege));
            reload(sequence);
        } catch (Exception e) {
            EventLog.logException(e, this, "reset(" + sequence.getName() + ", " + newInitialValue + ")");
            throw toAlleviaException(e, sequence);
        }
    }

    /**
     * Gives the sequence a new tag; the sequence then takes the stored data.
     */
    public void changeTag(UserSequence sequence, String newTag, AccessPrivilege privilege) throws AlleviaException {
        try {
            DUserSequence d = (DUserSequence) ManagerSupport.getData(sequence);
            // Same order as reset: change on the server first, then reload so the local tag
            // matches what was stored.
            getServer().getProxyFactory().getObjectStorageProxy().changeUserSequenceTag(d, newTag, null, getCurrentTrxInfo(privilege));
            reload(sequence);
        } catch (Exception e) {
            EventLog.logException(e, this, "changeTag(" + sequence.getName() + ", " + newTag + ")");
            throw toAlleviaException(e, sequence);
        }
    }

    private void reload(UserSequence sequence) throws Exception {
        // Looks the sequence up by its current key; if the server returns null, the local data is
        // left as it was.
        DUserSequence stored = getServer().getProxyFactory().getObjectRetrievalProxy().getUserSequenceByKey(sequence.getKey(), null);
        if (stored != null) {
            ManagerSupport.setData(sequence, stored, true);
        }
    }

    /**
     * Removes the sequence of the key; the response holds the errors of a failed removal.
     */
    public Response removeUserSequenceByKey(long key, AccessPrivilege privilege) {
        // A successful removal returns this new, empty Response; only a failure replaces it with
        // the exception's own response.
        Response response = new Response();
        try {
            // removeSequence converts every exception to AlleviaException, so this catch receives
            // any failure of the removal.
            removeSequence(key, privilege);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Removes the sequence of the name; an unknown name is reported in the response.
     */
    public Response removeUserSequenceByName(String name, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            // The name is resolved to a key through the manager's getObject before anything is
            // removed.
            Keyed sequence = getObject(name);
            if (sequence == null) {
                // Turning the unknown name into an AlleviaException sends it through the same
                // catch, so it is reported in the response like a server failure.
                throw toAlleviaException(new IllegalArgumentException("No user sequence named " + name));
            }
            removeSequence(sequence.getKey(), privilege);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    private void removeSequence(long key, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The cached object is removed only after the server removal returns, so a failed
            // removal leaves the cache unchanged. No timestamp or reason is sent here, unlike
            // deleteFromDB.
            getServer().getProxyFactory().getObjectStorageProxy().removeUserSequence(key, null, null, getCurrentTrxInfo(privilege));
            removeObjectFromCache(key);
        } catch (Exception e) {
            EventLog.logException(e, this, "removeSequence(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getUserSequenceByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getUserSequenceByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without any call to the server.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new UserSequenceFilter(getServer());
        // Builds a filter that matches the sequences whose key is in the given list and hands it
        // to the filter-based retrieval below.
        filter.addSearchBy(IUserSequenceFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A filter of any other object type is refused; a null filter passes this check and
            // goes to the server as is.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.USER_SEQUENCE)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            // Each DUserSequence the server returns is turned into a client object through
            // createObjects.
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getUserSequences(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            // The conversion is given the filter that was used.
            throw toAlleviaException(e, filter);
        }
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * A first save returns the key the server assigned, which replaces the temporary one.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DUserSequence d = (DUserSequence) ManagerSupport.getData(obj);
            // The returned key is the sequence's key on the server; for a new sequence it differs
            // from the temporary key set by createUserSequence.
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveUserSequence(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            if (d.getKey() != key) {
                d.setKey(key);
            }
            // Sequences are saved by their own save(), not the Categorical one that marks them.
            ManagerSupport.markUnchanged(obj);
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Unlike removeSequence, this passes the timestamp and reason and does not remove the
            // object from the cache itself.
            getServer().getProxyFactory().getObjectStorageProxy().removeUserSequence(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }
}
