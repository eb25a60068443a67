/*
 * Handles ControlRecipe objects for a server: it creates them from DControlRecipe data, copies
 * data between instances, and reads, saves and deletes them through server proxies. Reads go
 * through the object retrieval proxy, and saves and deletes through the process execution proxy.
 * Each read path drops records whose object type is not CONTROL_RECIPE. So a lookup by key or name
 * returns null for such a record, and list retrieval leaves it out. Failures are logged to
 * EventLog and converted with toAlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.ControlRecipe;
import com.allevia.compatibility.client.ControlRecipeFilter;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DControlRecipe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manager for ControlRecipe objects.
 */
public class ControlRecipeManager extends ObjectManager {

    public ControlRecipeManager(ServerImpl server) {
        super(server, server.getSiteCache()
                .getControlRecipeCache());
    }

    /**
     * Builds a ControlRecipe through ManagerSupport. A null input returns null, and any other type
     * throws IllegalArgumentException naming the class.
     */
    protected Keyed createObject(Object o) {
        if (o instanceof DControlRecipe) {
            Keyed object = ManagerSupport.createControlRecipe(
                    (DControlRecipe) o, getServer());
            return object;
        } else if (o != null)
            throw new IllegalArgumentException(o.getClass().getName());
        else
            return null;
    }

    /**
     * Copies newData's DControlRecipe into obj. It does nothing if either argument is not a
     * ControlRecipe.
     */
    protected void updateObject(Keyed obj, Keyed newData) {
        if ((obj instanceof ControlRecipe) && (newData instanceof ControlRecipe)) {
            DControlRecipe data = ManagerSupport
                    .getData((ControlRecipe) newData);
            ManagerSupport.setData((ControlRecipe) obj, data);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            DControlRecipe rec = getServer().getProxyFactory()
                    .getObjectRetrieval2Proxy().getControlRecipeByKey(key, null);

            if (rec != null) {
                // A record of another object type is replaced by null, so the createObject call
                // below returns null for it.
                rec = rec.getObjectType() == IObjectTypes.CONTROL_RECIPE ? rec
                        : null;
            }

            return createObject(rec);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DControlRecipe rec = getServer().getProxyFactory()
                    .getObjectRetrieval2Proxy().getControlRecipeByName(name, null);
            // The same type check as the key lookup, so a name held by another object type gives
            // null.
            if (rec != null) {
                rec = rec.getObjectType() == IObjectTypes.CONTROL_RECIPE ? rec
                        : null;
            }
            return createObject(rec);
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

        Filter filter = new ControlRecipeFilter(getServer());
        // One condition covers the whole key list, so all keys are fetched in one retrieval.
        filter.addSearchBy((short) 2, (short) 2, keys);
        // Adds a second search condition so key matches are limited to object type 113.
        filter.addSearchBy(
                (short) 11,
                (short) 1,
                113
                );

        return retrieveObjectsFromDB(filter);
    }

    /**
     * Unlike some managers, this one has no isNew check, so the proxy receives new recipes too. A
     * Keyed that is not a ControlRecipe fails the cast, and the catch below logs and converts that
     * error.
     */
    protected long saveToDB(Keyed obj, Calendar ts, String comment,
            AccessPrivilege privilege) throws AlleviaException {
        try {
            ControlRecipe rec = (ControlRecipe) obj;
            DControlRecipe data = ManagerSupport.getData(rec);

            DControlRecipe newData = getServer().getProxyFactory()
                    .getProcessExecutionProxy().saveControlRecipe(data,
                            toTimestamp(ts), comment, (short) 2,
                            getCurrentTrxInfo(privilege));
            // The returned data replaces the recipe's data, so the key returned next is read from
            // the server's result.
            ManagerSupport.setData(rec, newData);

            return rec.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar ts, String comment,
            AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key, timestamp, comment and transaction info are sent. The local object is
            // not changed.
            getServer().getProxyFactory().getProcessExecutionProxy()
                    .removeControlRecipe(obj.getKey(), toTimestamp(ts),
                            comment, (short) 2,
                            getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected Vector retrieveObjectsFromDB(Filter filter)
            throws AlleviaException {
        try {
            if (filter != null
                    && filter.getObjectType() != IObjectTypes.CONTROL_RECIPE)
                throw new IllegalArgumentException("Invalid type: "
                        + filter.getObjectType());

            DControlRecipe[] data = getServer().getProxyFactory()
                    .getObjectRetrieval2Proxy().getControlRecipes(
                            FilterSupport.getData(filter), null);

            // Results are filtered by type again on the client. For example, if three records come
            // back and one has another object type, only two ControlRecipe objects are created.
            List filteredData = new ArrayList(data.length);
            for (int i = 0; i < data.length; i++)
                if (data[i].getObjectType() == IObjectTypes.CONTROL_RECIPE)
                    filteredData.add(data[i]);
            // The list is copied back into a typed DControlRecipe array for createObjects.
            return createObjects((DControlRecipe[]) filteredData
                    .toArray(new DControlRecipe[filteredData.size()]));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

}
