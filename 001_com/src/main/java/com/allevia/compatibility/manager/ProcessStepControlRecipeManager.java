package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ProcessStep;
import com.allevia.compatibility.client.ProcessStepControlRecipe;
import com.allevia.compatibility.client.ProcessStepControlRecipeFilter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DOrderStep;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages the data transfer between a ProcessStepControlRecipe class on the
 * proxy layer and a ProcessStepControlRecipe class on the client. There are
 * methods in this layer to manipulate objects on the client when no instantiations
 * of
 *
 * @see ProcessStepControlRecipe exist on the client. There is a method to
 *   retrieve a collection of objects from the server.
 */
public class ProcessStepControlRecipeManager
    extends ObjectManager
{
    /**
     * Constructor
     *
     * @param server  the ServerImpl associated with this Manager
     */
    public ProcessStepControlRecipeManager(ServerImpl server)
    {
        super(server, server.getSiteCache().getProcessStepControlRecipeCache());
    }

    /**
     * Create the object represented by the given DOBject.
     *
     * @param obj  DControlRecipe for the object to be created
     */
    protected Keyed createObject(Object obj)
    {
        Keyed obj2 = null;
        if (obj instanceof DControlRecipe)
        {
            ProcessStepControlRecipe newObj = ManagerSupport.createProcessStepControlRecipe(
                (DControlRecipe)obj, getServer());
            obj2 = newObj;
        }
        else if (obj != null)
        {
            // Only DControlRecipe is accepted; null yields null, so a lookup that found nothing
            // returns null, and any other type throws.
            throw new IllegalArgumentException(obj.getClass().getName());
        }
        return obj2;
    }

    /** Update the data contained in the first argument with the data from the second. */
    protected void updateObject(Keyed localObj, Keyed dbObj)
    {
        // Copies the data only when both sides are ProcessStepControlRecipe; any other pairing
        // leaves localObj unchanged without error.
        if (localObj instanceof ProcessStepControlRecipe && dbObj instanceof ProcessStepControlRecipe)
        {
            DControlRecipe data = ManagerSupport.getData((ProcessStepControlRecipe)dbObj);
            ManagerSupport.setData((ProcessStepControlRecipe)localObj, data);
        }
    }

    /**
     * Retrieve a ProcessStepControlRecipe with the given key from the server.
     *
     * @param key  key of the recipe
     * @return retrieved object or null if no ProcessStepControlRecipe with the given key existed
     * @exception AlleviaException  thrown (with the original exception contained in the nested exception)
     *   if anything goes wrong
     */
    protected Keyed retrieveObjectFromDB(long key)
        throws AlleviaException
    {
        try
        {
            DControlRecipe obj = getServer().getProxyFactory().
                getObjectRetrieval2Proxy().getControlRecipeByKey(key, null);
            if (obj != null)
            {
                // A control recipe fetched by key may be of another object type; anything not of
                // type 191 is treated as not found, so the caller gets null rather than a wrongly
                // typed object.
                if (obj.getObjectType() != IObjectTypes.PROCESS_STEP_CONTROL_RECIPE)
                {
                    obj = null;
                }
            }
            return createObject(obj);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Retrieve a ProcessStepControlRecipe with the given name from the server.
     *
     * @param name  name of the recipe
     * @return retrieved object or null if no ProcessStepControlRecipe with the given name existed
     * @exception AlleviaException  thrown (with the original exception contained in the nested exception)
     *   if anything goes wrong
     */
    protected Keyed retrieveObjectFromDB(String name)
        throws AlleviaException
    {
        try
        {
            DControlRecipe obj = getServer().getProxyFactory().
                getObjectRetrieval2Proxy().getControlRecipeByName(name, null);
            if (obj != null)
            {
                // Same type check as the key lookup: a recipe with this name but a type other than
                // 191 yields null.
                if (obj.getObjectType() != IObjectTypes.PROCESS_STEP_CONTROL_RECIPE)
                {
                    obj = null;
                }
            }
            return createObject(obj);
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Returns a Vector of ProcessStepControlRecipe objects for a
     * collection of keys.
     *
     * @param keys the Keys of ProcessStepControlRecipe objects to retrieve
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

        Filter filter = new ProcessStepControlRecipeFilter(getServer());
        // An empty or null key list returns before this point, so the filter never searches on an
        // empty set.
        filter.addSearchBy((short)2, (short)2, keys);
        // Restricts the key search to type 191, so keys naming control recipes of other types are
        // dropped rather than returned.
        filter.addSearchBy((short)11, (short)1, 191);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * Returns a Vector of ProcessStepControlRecipe objects for the given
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
                // A filter built for another object type is rejected here; the
                // IllegalArgumentException is caught below and rethrown as a AlleviaException.
                if (filter.getObjectType() != IObjectTypes.PROCESS_STEP_CONTROL_RECIPE)
                {
                    throw new IllegalArgumentException("Invalid type: " +
                        filter.getObjectType());
                }
            }
            DControlRecipe[] objs = getServer().getProxyFactory().
                getObjectRetrieval2Proxy().getControlRecipes(FilterSupport.getData(filter), null);

            List list = new ArrayList(objs.length);
            for (int i = 0; i < objs.length; i++)
            {
                // The server may return control recipes of other types even for a type-191 filter,
                // and a null filter has no type check at all; only type 191 entries are kept, so
                // the result can be shorter than the server's array.
                if (objs[i].getObjectType() == IObjectTypes.PROCESS_STEP_CONTROL_RECIPE)
                {
                    list.add(objs[i]);
                }
            }

            return createObjects(
                (DControlRecipe[])list.toArray(new DControlRecipe[list.size()]));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Save the given ProcessStepControlRecipe object on the server.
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
            ProcessStepControlRecipe obj2 = (ProcessStepControlRecipe)obj;
            DControlRecipe data = ManagerSupport.getData(obj2);
            data = getServer().getProxyFactory().getProcessExecutionProxy().
                saveControlRecipe(data, toTimestamp(entryTime),
                comment, (short)2, getCurrentTrxInfo(priv));
            // The server returns the saved data, which may carry a newly assigned key, so it is
            // written back before the key is read.
            ManagerSupport.setData(obj2, data);
            return obj2.getKey();
        }
        catch (Exception e)
        {
            // obj.getName() is evaluated while handling the error, so a null obj throws
            // NullPointerException here instead of a AlleviaException.
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }


    /**
     * Create a sequence of ProcessSteps based on a ProcessStepControlRecipe.
     *
     * @param recipe the recipe
     * @param processSteps the List of ProcessSteps
     * @param entryTime the time to use in the audit for this save action
     * @param comment the comment describing why the action is being performed
     * @param priv the access privilege
     */
    public DOrderStep[] createProcessStepSequence(ProcessStepControlRecipe recipe,
            Vector<ProcessStep> processSteps, Calendar entryTime, String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        DOrderStep[] dprocessSteps = null;
        try
        {
            // A null processSteps throws here and is reported as a AlleviaException for the
            // recipe; an empty vector sends an empty sequence to the server.
            dprocessSteps = new DOrderStep[processSteps.size()];
            for (int i = 0; i < processSteps.size(); i++)
            {
                // Each step's data must be a DOrderStep; a different data type throws
                // ClassCastException, which is wrapped like any server error.
                dprocessSteps[i] = ManagerSupport.getData(
                        processSteps.get(i));
            }
            // The returned array replaces the one built above, so the caller sees the server's
            // version of the steps.
            dprocessSteps = getServer().getProxyFactory().
                getProcessExecutionProxy().createProcessStepSequence(
                recipe.getKey(), dprocessSteps, toTimestamp(entryTime),
                comment, (short)2, getCurrentTrxInfo(priv));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "createProcessStepSequence(" +
                recipe.getName() + ")");
            throw toAlleviaException(e, recipe);
        }
        return dprocessSteps;
    }

    /**
     * Create replications of a ProcessStep.
     *
     * @param step the ProcessStep to be replicated
     * @param quantity the number of clones (>0)
     * @param entryTime the time to use in the audit for this save action
     * @param comment the comment describing why the action is being performed
     * @param priv the access privilege
     */
    public DOrderStep[] replicateProcessStep(ProcessStep step, int quantity,
        Calendar entryTime, String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        DOrderStep[] dprocessSteps = null;
        // A null step or a quantity of zero or less makes no server call and returns null rather
        // than an empty array.
        if (step != null && quantity > 0)
        {
            try
            {
                dprocessSteps = getServer().getProxyFactory().
                    getProcessExecutionProxy().replicate(step.getKey(),
                    quantity, toTimestamp(entryTime), comment,
                    (short)2, getCurrentTrxInfo(priv));
            }
            catch (Exception e)
            {
                EventLog.logException(e, this, "replicateProcessStep(" +
                    step.getKey() + ")");
                throw toAlleviaException(e, step);
            }
        }
        return dprocessSteps;
    }

    /**
     * Delete the given ProcessStepControlRecipe from the server.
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
            getServer().getProxyFactory().getProcessExecutionProxy().
                removeControlRecipe(obj.getKey(), toTimestamp(entryTime),
                comment, (short)2, getCurrentTrxInfo(priv));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Remove a ProcessStep from sequence. The steps in the sequence subsequent
     * to the removed step will be renumebered accordingly.
     *
     * @param recipe the ProcessStepControlRecipe containing the sequence
     * @param sequence the sequence number from which the ProcessStep is to be removed
     * @param entryTime the time to use in the audit for this action
     * @param comment the comment describing why the action is being performed
     * @param priv the access privilege for this action
     */
    public void removeProcessStepSequence(ProcessStepControlRecipe recipe,
        int sequence, Calendar entryTime, String comment, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            getServer().getProxyFactory().getProcessExecutionProxy().
                removeProcessStepSequence(recipe.getKey(), sequence,
                toTimestamp(entryTime), comment, getCurrentTrxInfo(priv));
            // The recipe's cached steps are stale after the server renumbers the remaining steps,
            // so the cache is cleared; if the server call throws, the cache is kept.
            recipe.clearProcessStepCache();
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "removeProcessStepSequence(" +
                recipe.getName() + ")");
            throw toAlleviaException(e, recipe);
        }
    }
}
