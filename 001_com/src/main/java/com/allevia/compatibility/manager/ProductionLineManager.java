package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ProductionLine;
import com.allevia.compatibility.client.ProductionLineFilter;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.utility.DataObjectUtility;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages the data transfer between a ProductionLine class on the
 * proxy layer and a ProductionLine class on the client. There are
 * methods in this layer to save/retrieve objects on the client when no
 * instantiations of
 *
 * @see ProductionLine exist on the client. There is a method to
 *   retrieve a collection of objects from the server.
 */
public class ProductionLineManager
    extends ResourceManager
{
    /**
     * Constructor
     *
     * @param server  the ServerImpl associated with this Manager
     */
    public ProductionLineManager(ServerImpl server)
    {
        super(server, server.getSiteCache().getProductionLineCache());
    }

    /**
     * Create the object represented by the given DResourceObject.
     *
     * @param obj  DProductionLine or DResourceObjectHistory for the object to be created
     */
    protected Keyed createObject(Object obj)
    {
        Keyed obj2 = null;
        // Both current line data and history records are accepted; history records become
        // ProductionLine history objects, not ProductionLine instances.
        if (obj instanceof DProductionLine)
        {
            ProductionLine newObj = ManagerSupport.createProductionLine(
                (DProductionLine)obj, getServer());
            obj2 = newObj;
        }
        else if (obj instanceof DResourceObjectHistory)
        {
            Keyed newObj = ManagerSupport.createProductionLineHistory(
                ((DResourceObjectHistory)obj), getServer());
            obj2 = newObj;
        }
        else if (obj != null)
        {
            // Any other non-null data type is rejected; null falls through and returns null.
            throw new IllegalArgumentException(obj.getClass().getName());
        }
        return obj2;
    }

    /** Update the data contained in the first argument with the data from the second. */
    protected void updateObject(Keyed localObj, Keyed dbObj)
    {
        // Copies only between two ProductionLine objects; history objects or other types are
        // ignored.
        if (localObj instanceof ProductionLine && dbObj instanceof ProductionLine)
        {
            DProductionLine data = ManagerSupport.getData((ProductionLine)dbObj);
            ManagerSupport.setData((ProductionLine)localObj, data);
        }
    }

    /**
     * Retrieve a ProductionLine with the given key from the server.
     *
     * @param key  key of the production line
     * @return retrieved object or null if no ProductionLine with the given key existed
     * @exception AlleviaException  thrown (with the original exception contained in the nested exception)
     *   if anything goes wrong
     */
    protected Keyed retrieveObjectFromDB(long key)
        throws AlleviaException
    {
        try
        {
            DProductionLine obj = getServer().getProxyFactory().
                getObjectRetrievalProxy().getProductionLineByKey(key, null);
            return createObject(obj);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Retrieve a ProductionLine with the given name from the server.
     *
     * @param name  name of the production line
     * @return retrieved object or null if no ProductionLine with the given name existed
     * @exception AlleviaException  thrown (with the original exception contained in the nested exception)
     *   if anything goes wrong
     */
    protected Keyed retrieveObjectFromDB(String name)
        throws AlleviaException
    {
        try
        {
            DProductionLine obj = getServer().getProxyFactory().
                getObjectRetrievalProxy().getProductionLineByName(name, null);
            return createObject(obj);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Returns a Vector of ProductionLine objects for a
     * collection of keys.
     *
     * @param keys the Keys of ProductionLine objects to retrieve
     * @exception AlleviaException
     *    thrown (with the original exception contained in the nested exception)
     *    if anything goes wrong
     */
    protected Vector retrieveObjectsFromDB(List keys)
        throws AlleviaException
    {
        if (keys == null || keys.isEmpty())
        {
            return new Vector();
        }

        Filter filter = new ProductionLineFilter(getServer());
        filter.addSearchBy(IProductionLineFilterAttributes.KEY, (short)2, keys);
        // Unlike the control recipe manager, no type criterion is added; the filter's own type is
        // checked in retrieveObjectsFromDB(Filter).
        return retrieveObjectsFromDB(filter);
    }

    /**
     * Save the given ProductionLine object on the server.
     * @param obj  the object to be saved
     * @param entryTime  the time to use in the audit for this save action
     * @param comment  comment describing why the action is being performed
     * @param priv  the access privilege to be used for this save
     */
    protected long saveToDB(Keyed obj, Calendar entryTime, String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            DProductionLine data = ManagerSupport.getData((ProductionLine)obj);
            long newKey = getServer().getProxyFactory().
                getObjectStorageProxy().saveProductionLine(data,
                toTimestamp(entryTime), comment, getCurrentTrxInfo(priv));
            // The server may assign a new key, as when a line created with a temporary key from
            // getNextNewKey is first stored; the local data takes it.
            if (data.getKey() != newKey)
            {
                data.setKey(newKey);
            }
            // A new object counts as unchanged once saved;
            // the object is marked clean and then reloaded so it reflects the stored state.
            if (data.getModificationFlag() == IModificationFlags.NEW)
            {
                ManagerSupport.markUnchanged(obj);

                // Reload the object's data from the server.
                ((ProductionLine)obj).refresh();
            }
            // The server's key is returned even when the reload step is skipped.
            return newKey;
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Delete the given ProductionLine from the server.
     * @param obj  the object to be deleted
     * @param entryTime  the time to use in the audit for this delete action
     * @param comment  comment describing why the action is being performed
     * @param priv  the access privilege to be used for this delete
     */
    protected void deleteFromDB(Keyed obj, Calendar entryTime, String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            getServer().getProxyFactory().getObjectStorageProxy().
                removeProductionLine(obj.getKey(), toTimestamp(entryTime),
                comment, getCurrentTrxInfo(priv));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Returns a Vector of ProductionLine objects for the given
     * (partial) filter.
     *
     * @param filter (partial) filter
     * @exception AlleviaException
     *    thrown (with the original exception contained in the nested exception)
     *    if anything goes wrong
     */
    protected Vector retrieveObjectsFromDB(Filter filter)
        throws AlleviaException
    {
        try
        {
            if (filter != null)
            {
                // Only filters for object type 23 are allowed; a null filter skips the check and
                // is passed to the server as is.
                if (filter.getObjectType() != IObjectTypes.PRODUCTION_LINE)
                {
                    throw new IllegalArgumentException("Invalid type: " +
                        filter.getObjectType());
                }
            }

            DProductionLine[] objs = getServer().getProxyFactory().
                getObjectRetrievalProxy().getProductionLines(
                FilterSupport.getData(filter), null);
            return createObjects(objs);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Change the condition of the given ProductionLine
     *
     * @param time the Time of occurrence
     * @param user the employee who performed the action
     * @param line the ProductionLine
     * @param condition the desired condition
     * @param conditionReason the reason for the condition change
     * @param transitionReason the reason for the condition transition
     * @param comment the comment describing why the action is being performed
     * @param enabled the enabled state desired for the ProductionLine
     */
    public void changeResourceCondition(Time time, User user, ProductionLine line,
        String condition, String conditionReason, String transitionReason,
        String comment, boolean enabled)
        throws AlleviaException
    {
        // Convenience overload that passes a null access privilege.
        changeResourceCondition(time, user, line, condition, conditionReason,
            transitionReason, comment, enabled, null);
    }

    /**
     * Change the condition of the given ProductionLine
     *
     * @param time the Time of occurrence
     * @param user the employee who performed the action
     * @param line the ProductionLine
     * @param condition the desired condition
     * @param conditionReason the reason for the condition change
     * @param transitionReason the reason for the condition transition
     * @param comment the comment describing why the action is being performed
     * @param enabled the enabled state desired for the ProductionLine
     * @param priv the access privilege
     */
    public void changeResourceCondition(Time time, User user, ProductionLine line,
        String condition, String conditionReason, String transitionReason,
        String comment, boolean enabled, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            // The user argument is not passed to the server; the audit uses the current
            // transaction info and privilege.
            DProductionLine data = getServer().getProxyFactory().
                getProductionLineHandlingProxy().changeResourceCondition(
                line.getKey(), condition, conditionReason,
                transitionReason, !enabled, toTimestamp(time), comment,
                (short)1, getCurrentTrxInfo(priv));
            // The server returns the updated line, and its data replaces the local copy so the
            // caller's object matches without another fetch.
            ManagerSupport.setData(line, data);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "changeResourceCondition(...)");
            throw toAlleviaException(e, line);
        }
    }

    /**
     * Change the priority of the given ProductionLine.
     *
     * @param time the Time of occurrence
     * @param user the employee who performed the action
     * @param line the ProductionLine
     * @param priority the desired priority
     * @param comment the comment describing why the action is being performed
     */
    public void changePriority(Time time, User user, ProductionLine line,
        int priority, String comment)
        throws AlleviaException
    {
        // Convenience overload that passes a null access privilege.
        changePriority(time, user, line, priority, comment, null);
    }

    /**
     * Change the priority of the given ProductionLine.
     *
     * @param time the Time of occurrence
     * @param user the employee who performed the action
     * @param line the ProductionLine
     * @param priority the desired priority
     * @param comment the comment describing why the action is being performed
     * @param priv the access privilege
     */
    public void changePriority(Time time, User user, ProductionLine line,
        int priority, String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            DProductionLine data = getServer().getProxyFactory().
                getProductionLineHandlingProxy().changePriority(
                line.getKey(), priority, toTimestamp(time), comment,
                (short)1, getCurrentTrxInfo(priv));
            ManagerSupport.setData(line, data);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "changePriority(...)");
            throw toAlleviaException(e, line);
        }
    }

    /**
     * Create a new ProductionLine object.
     */
    public ProductionLine createProductionLine(String name)
    {
        // A new line starts with no data object and is given a key from getNextNewKey and cached
        // at once, so it can be found before it is saved; saveToDB later takes the server-assigned
        // key.
        ProductionLine newLine = ManagerSupport.createProductionLine(null, getServer());
        newLine.setName(name);
        ManagerSupport.getData(newLine).setKey(getNextNewKey());
        addObjectToCache(newLine);
        return newLine;
    }

    /**
     * Pause the production on the given ProductionLine.
     *
     * @param time the Time of occurrence
     * @param user the employee who performed the action
     * @param line the ProductionLine
     * @param reasonCode the reason for pausing the production
     * @param comment the comment describing why the action is being performed
     */
    public void pause(Time time, User user, ProductionLine line,
        String reasonCode, String comment)
        throws AlleviaException
    {
        // Convenience overload that passes a null access privilege.
        pause(time, user, line, reasonCode, comment, null);
    }

    /**
     * Pause the production on the given ProductionLine.
     *
     * @param time the Time of occurrence
     * @param user the employee who performed the action
     * @param line the ProductionLine
     * @param reasonCode the reason for pausing the production
     * @param comment the comment describing why the action is being performed
     * @param priv the access privilege
     */
    public void pause(Time time, User user, ProductionLine line,
        String reasonCode, String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            DProductionLine data = getServer().getProxyFactory().
                getProductionLineHandlingProxy().pause(line.getKey(),
                reasonCode,toTimestamp(time),comment,
                (short)1, getCurrentTrxInfo(priv));
            ManagerSupport.setData(line, data);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "pause(...)");
            throw toAlleviaException(e, line);
        }
    }

    /**
     * Restart the production on a paused ProductionLine.
     *
     * @param time the Time of occurrence
     * @param user the employee who performed the action
     * @param line the ProductionLine
     * @param comment the comment describing why the action is being performed
     */
    public void restart(Time time, User user, ProductionLine line,
        String comment)
        throws AlleviaException
    {
        // Convenience overload that passes a null access privilege.
        restart(time, user, line, comment, null);
    }

    /**
     * Restart the production on a paused ProductionLine.
     *
     * @param time the Time of occurrence
     * @param user the employee who performed the action
     * @param line the ProductionLine
     * @param comment the comment describing why the action is being performed
     * @param priv the access privilege
     */
    public void restart(Time time, User user, ProductionLine line,
        String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            DProductionLine data = getServer().getProxyFactory().
                getProductionLineHandlingProxy().restart(line.getKey(),
                toTimestamp(time), comment, (short)1,
                getCurrentTrxInfo(priv));
            ManagerSupport.setData(line, data);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "restart(...)");
            throw toAlleviaException(e, line);
        }
    }

    /**
     * Get the class of ProductionLine managed by this manager.
     */
    public Class getType()
    {
        return ProductionLine.class;
    }

    /**
     * Get the number of audit revisions for the given ProductionLine.
     *
     * @param key  key of the ProductionLine
     * @return number of revisions
     */
    public long getAuditRevisionCount(long key)
        throws AlleviaException
    {
        // 23 is the object type used for production lines here, matching the filter check in
        // retrieveObjectsFromDB.
        return getObjectRevisionCount(key, IObjectTypes.PRODUCTION_LINE);
    }

    /**
     * Return the audit revisions for the given ProductionLine, up to a maximum number of
     * revisions. The first active revision in the list is replaced by the current
     * ProductionLine object.
     *
     * @param key the key of the ProductionLine
     * @param count the maximum number of revisions to retrieve
     * @return list of revisions
     * @see ProductionLine
     */
    public List getAuditRevisions(long key, int count)
        throws AlleviaException
    {
        try
        {
            // The revisions are turned into client objects through createObject, so entries may be
            // history objects.
            List revisions = createObjects(getServer().getProxyFactory().
                getObjectRevisionRetrievalProxy().getProductionLineRevisions(
                key, (short)1, count, null));

            for (int index = 0; index < revisions.size(); index++)
            {
                Keyed revision = (Keyed)revisions.get(index);
                // Only the first active revision is replaced, with the current cached or loaded
                // line, so callers get the live object for it; later active entries stay as
                // history objects.
                if (revision.isActive())
                {
                    revisions.set(index, getObject(key));
                    break;
                }
            }

            return revisions;
        }
        catch (Exception e)
        {
            // Unlike the other methods, this one does not log the exception before wrapping it.
            throw toAlleviaException(e);
        }
    }

    /**
     * Get the cross references for the given object
     */
    public XRefResults xref(Keyed obj)
        throws AlleviaException
    {
        // Cross references are looked up by key under object type 23.
        return getCrossReferences(obj.getKey(), IObjectTypes.PRODUCTION_LINE);
    }

    /**
     * Remove the given Sublots from the ProductionLine. Throws a AlleviaException if the sublots array is empty or null or if one of the sublots
     * in the array is null or new.
     *
     * @param time the time to use in the audit entry
     * @param user the user to use in the audit entry
     * @param line the ProductionLine
     * @param sublots the array of Sublots
     * @param comment the comment describing why the action is being performed
     * @param priv the access privilege
     */
    public void removeSublots(Time time, User user, ProductionLine line,
        Sublot[] sublots, String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            // Validation runs before any server call, so a null, empty or unsaved sublot causes no
            // change; its AlleviaException is caught and rethrown with the line.
            validateAddOrRemoveSublots(sublots);
            ManagerSupport.setData((Keyed)line, (DKeyed)getServer().getProxyFactory().
                getCarrierHandlingProxy().removeSublotsFromProductionLine(
                    line.getKey(), Converter.getKeys(sublots),
                    toTimestamp(time), comment, (short)2,
                    getCurrentTrxInfo(priv)));

            // Refresh the sublots now rather than waiting for the cache to invalidate them.
            for (Sublot sublot : sublots)
            {
                // Each sublot is refreshed only after the server call succeeds; a failed refresh
                // still reports the whole operation as failed, even though the server change has
                // been made.
                sublot.refresh();
            }
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "removeSublot(" + line.getName() +
                ")");
            throw toAlleviaException(e, line);
        }
    }

    /**
     * Remove all sublots from the given ProductionLine.
     *
     * @param time the time to use in the audit entry
     * @param user the user to use in the audit entry
     * @param line the ProductionLine
     * @param comment the comment describing why the action is being performed
     * @param priv the access privilege
     */
    public void removeAllSublotsFromProductionLine(Time time, User user,
        ProductionLine line, String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            // Read the contained sublots before they are removed.
            Vector containedSublots = line.getContainedSublots();
            ManagerSupport.setData((Keyed)line, (DKeyed)getServer().getProxyFactory().
                    getCarrierHandlingProxy().removeAllSublotsFromProductionLine(
                    line.getKey(), toTimestamp(time), comment,
                    (short)2, getCurrentTrxInfo(priv)));

            // Refresh the contained sublots now rather than waiting for the cache
            // to invalidate them.
            if (containedSublots.size() > 0)
            {
                for (Sublot currentSublot : (Vector<Sublot>)containedSublots)
                {
                    currentSublot.refresh();
                }
            }
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "removeSublot(" + line.getName() +
                ")");
            throw toAlleviaException(e, line);
        }
    }

    /**
     * Add the given Sublots to the ProductionLine. Throws a AlleviaException if the sublots array is empty or null or if one of the sublots
     * in the array is null or new.
     *
     * @param time the time to use in the audit entry
     * @param user the user to use in the audit entry
     * @param line the ProductionLine
     * @param sublots the array of Sublots
     * @param comment the comment describing why the action is being performed
     * @param priv the access privilege
     */
    public void addSublots(Time time, User user, ProductionLine line, Sublot[] sublots,
        String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            // Same validation as removal: the array must be non-empty and every sublot must
            // already exist on the server.
            validateAddOrRemoveSublots(sublots);
            ManagerSupport.setData(line, getServer().getProxyFactory().getCarrierHandlingProxy().
                addSublotsToProductionLine(line.getKey(), Converter.getKeys(sublots), toTimestamp(time), comment,
                (short)2, getCurrentTrxInfo(priv)));

            // Refresh the sublots now rather than waiting for the cache to invalidate them.
            for (Sublot sublot : sublots)
            {
                sublot.refresh();
            }
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "addSublot(" + line.getName() + ")");
            throw toAlleviaException(e, line);
        }
    }

    /**
     * Perform validation on the given Sublot[] to see if any are invalid and throw an exception if so (null, empty, or new).
     *
     * @param sublots the Sublots to validate
     */
    private void validateAddOrRemoveSublots(Sublot[] sublots)
        throws AlleviaException
    {
        // Error 0127 covers both a null or empty array and a null element; unsaved sublots get
        // 0415 with the sublot name.
        if (sublots == null || sublots.length == 0)
        {
            throw ErrorHandling.createAlleviaException("0127", new String[]{"Sublot"}, getServer());
        }
        for (Sublot sublot : sublots)
        {
            if (sublot == null)
            {
                throw ErrorHandling.createAlleviaException("0127", new String[]{"Sublot"}, getServer());
            }
            // A new sublot has no server key yet, so Converter.getKeys would send a key the server
            // cannot resolve; such sublots are rejected.
            if (sublot.isNew())
            {
                throw ErrorHandling.createAlleviaException("0415",
                    new String[]{"Sublot(name="+ sublot.getName() + ")"}, getServer());
            }
        }
    }

    /**
     * Converts a DProductionLine into a ProductionLine, puts the ProductionLine into the cache with the ProductionLine key, and returns the
     * ProductionLine object.
     *
     * @param dLine the DProductionLine to refresh
     * @return the resulting ProductionLine
     */
    protected ProductionLine refreshProductionLine(DProductionLine dLine)
        throws Exception
    {
        if (dLine == null)
        {
            return null;
        }

        // The cached line is found by matching getKey against the key as text, so the cache is
        // searched before a new object is made.
        ProductionLine obj = (ProductionLine)DataObjectUtility.findObject(
            getCachedObjects(), "getKey", String.valueOf(dLine.getKey()));

        if (obj == null)
        {
            // When the line is not cached, a new object is created and added, so later lookups by
            // key find the same instance.
            obj = (ProductionLine)createKeyedObject(dLine);
            addObjectToCache(obj);
        }
        else
        {
            // An existing cached instance is updated in place so holders of that object see the
            // new data.
            ManagerSupport.setData(obj, dLine);
        }

        // Marked unchanged in both cases, because the data came straight from the server.
        ManagerSupport.markUnchanged(obj);

        return obj;
    }
}
