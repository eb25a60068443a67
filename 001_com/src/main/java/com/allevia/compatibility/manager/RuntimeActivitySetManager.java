package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.ActivitySetTransition;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages the runs of activity sets (object type 137) over the runtime activity set cache, and
 * stores their progress as the persistence strategies ask: the start of a run, prepared and
 * executed transitions and step state changes, each with the runtime steps involved.
 */
public class RuntimeActivitySetManager extends ObjectManager {

    /**
     * Runs live in the runtime activity set cache of the server's site cache. That site cache must
     * be set before this manager is first created, and the manager stays bound to that cache.
     */
    public RuntimeActivitySetManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getRuntimeActivitySetCache());
    }

    /** Null yields null; any type other than a run is rejected with its class name. */
    protected Keyed createObject(Object data) {
        if (data instanceof DRuntimeActivitySet)
            return ManagerSupport.createRuntimeActivitySet((DRuntimeActivitySet) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        // Only a run is copied onto a run. Any other pairing leaves the cached instance untouched
        // and raises no error.
        if ((oldInstance instanceof RuntimeActivitySet) && (newData instanceof RuntimeActivitySet))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getRuntimeActivitySetByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getRuntimeActivitySetByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter skips the type check and is handed on as it is.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.RUNTIME_ACTIVITY_SET))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getRuntimeActivitySets(
                FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DRuntimeActivitySet d = (DRuntimeActivitySet) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveRuntimeActivitySet(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // Only a positive key from the server replaces the run's key. Otherwise the run keeps
            // its current key, and that key is returned.
            if (key > 0)
                d.setKey(key);
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorage2Proxy().removeRuntimeActivitySet(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return RuntimeActivitySet.class;
    }

    /*---- Runs -----------------------------------------------------------------------------------*/

    /**
     * A new, unsaved run of the activity set, named after it; it gets a provisional key and is
     * cached. The container that runs the set creates its run here.
     */
    public RuntimeActivitySet createRuntimeActivitySet(ActivitySet activitySet) {
        RuntimeActivitySet run = ManagerSupport.createRuntimeActivitySet(null, getServer());
        run.setName(activitySet.getName());
        run.setActivitySet(activitySet);
        // The provisional key must be in place before the run is cached, since the cache holds
        // runs by their key.
        ManagerSupport.getData(run).setKey(getNextNewKey());
        addObjectToCache(run);
        return run;
    }

    /**
     * Saves the run itself (its data context) through the activity set service and returns
     * its key.
     */
    public long saveRuntimeActivitySet(RuntimeActivitySet run, Time time, String reason, AccessPrivilege privilege)
            throws AlleviaException {
        try {
            DRuntimeActivitySet d = (DRuntimeActivitySet) ManagerSupport.getData(run);
            long key = getServer().getProxyFactory().getActivitySetHandlingProxy().saveRuntimeActivitySet(
                d, toTimestamp(time), reason, getCurrentTrxInfo(privilege));
            // A positive key replaces the provisional one. The run is first removed under its old
            // key, because the removal looks it up by the key still in the data, and is then
            // cached again under the new key. Reversing these steps would leave it filed under the
            // provisional key.
            if (key > 0) {
                removeObjectFromCache(d.getKey());
                d.setKey(key);
                addObjectToCache(run);
            }
            // The run is marked unchanged even when the server answered no positive key; it then
            // keeps the key it had.
            ManagerSupport.markUnchanged(run);
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveRuntimeActivitySet(" + run.getName() + ")");
            throw toAlleviaException(e, run);
        }
    }

    /**
     * Stores the start of a run with its first step. The server answers the keys of the run and
     * the step, in that order; the run's key is taken into the cache.
     */
    public void persistRuntimeActivitySetStarted(RuntimeActivitySet run, RuntimeActivitySetStep step, Time time,
                                                 String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DRuntimeActivitySet d = (DRuntimeActivitySet) ManagerSupport.getData(run);
            // A null step is sent as null, and then no step key is taken from the answer.
            DRuntimeActivitySetStep ds = (step != null) ? (DRuntimeActivitySetStep) ManagerSupport.getData(step) : null;
            DLongArray keys = getServer().getProxyFactory().getActivitySetHandlingProxy().persistRuntimeActivitySetStarted(
                d, ds, toTimestamp(time), reason, getCurrentTrxInfo(privilege));
            long[] k = (keys != null) ? keys.getLongArray() : null;
            // The first key belongs to the run. Only a positive one is taken, with the same
            // remove, rekey and re-add order as in saveRuntimeActivitySet. Without one the run
            // keeps its key and stays marked changed.
            if (k != null && k.length > 0 && k[0] > 0) {
                removeObjectFromCache(d.getKey());
                d.setKey(k[0]);
                ManagerSupport.markUnchanged(run);
                addObjectToCache(run);
            }
            // The second key belongs to the step. The step is stamped with the run's current key,
            // which is still the provisional one when the server gave no positive run key.
            if (ds != null && k != null && k.length > 1 && k[1] > 0) {
                ds.setKey(k[1]);
                ds.setRuntimeActivitySetKey(d.getKey());
                ManagerSupport.markUnchanged(step);
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "persistRuntimeActivitySetStarted(" + run.getName() + ")");
            throw toAlleviaException(e, run);
        }
    }

    /** The data of the runtime steps, each stamped with the run and the transition. */
    private DRuntimeActivitySetStep[] toData(List steps, long runKey, ActivitySetTransition transition) {
        // A null list yields an empty array, so the server gets no steps rather than null. The
        // step data is changed in place, and the run and transition keys stay set on the steps
        // even if the server call then fails.
        DRuntimeActivitySetStep[] d = new DRuntimeActivitySetStep[steps != null ? steps.size() : 0];
        for (int i = 0; i < d.length; i++) {
            d[i] = (DRuntimeActivitySetStep) ManagerSupport.getData((RuntimeActivitySetStep) steps.get(i));
            d[i].setRuntimeActivitySetKey(runKey);
            // A null transition leaves each step's transition key as it was.
            if (transition != null)
                d[i].setTransitionKey(transition.getKey());
        }
        return d;
    }

    /** Writes returned keys back into the steps by position when the counts match. */
    private static void setKeys(List steps, DRuntimeActivitySetStep[] d, DLongArray keys) {
        // If no keys came back, or their count differs from the count of steps, no step gets a key
        // and none is marked unchanged. Keys are taken by position, with no check that they are
        // positive.
        if (keys == null || keys.getLongArray() == null || keys.getLongArray().length != d.length)
            return;
        for (int i = 0; i < d.length; i++) {
            d[i].setKey(keys.getLongArray()[i]);
            ManagerSupport.markUnchanged((RuntimeActivitySetStep) steps.get(i));
        }
    }

    /**
     * Stores that the transition is about to fire from the given runtime steps; the keys of the
     * steps come back as item keys 0.
     */
    public void persistTransitionPrepared(RuntimeActivitySet run, ActivitySetTransition transition, List fromSteps,
                                          Time time, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The run's key at this moment is stamped on the steps, so a run that is not yet
            // stored passes its provisional key.
            DRuntimeActivitySetStep[] from = toData(fromSteps, run.getKey(), transition);
            DKeySet keys = getServer().getProxyFactory().getActivitySetHandlingProxy().persistTransitionPrepared(
                (DRuntimeActivitySet) ManagerSupport.getData(run), from, toTimestamp(time), reason, getCurrentTrxInfo(privilege));
            if (keys != null && keys.getItemKeys() != null && keys.getItemKeys().length > 0)
                setKeys(fromSteps, from, keys.getItemKeys()[0]);
        } catch (Exception e) {
            EventLog.logException(e, this, "persistTransitionPrepared(" + run.getName() + ")");
            throw toAlleviaException(e, run);
        }
    }

    /**
     * Stores that the transition fired: the from-steps are deactivated and the to-steps
     * activated by it. The keys come back in argument order, from-steps as item keys 0 and
     * to-steps as item keys 1.
     */
    public void persistTransitionExecuted(RuntimeActivitySet run, ActivitySetTransition transition, List fromSteps,
                                          List toSteps, Time time, String reason, AccessPrivilege privilege)
            throws AlleviaException {
        try {
            // Only the to-steps are stamped with the transition; the from-steps keep the
            // transition key they had.
            DRuntimeActivitySetStep[] from = toData(fromSteps, run.getKey(), null);
            DRuntimeActivitySetStep[] to = toData(toSteps, run.getKey(), transition);
            DKeySet keys = getServer().getProxyFactory().getActivitySetHandlingProxy().persistTransitionExecuted(
                (DRuntimeActivitySet) ManagerSupport.getData(run), from, to, toTimestamp(time), reason,
                getCurrentTrxInfo(privilege));
            DLongArray[] items = (keys != null) ? keys.getItemKeys() : null;
            if (items != null && items.length > 0)
                setKeys(fromSteps, from, items[0]);
            if (items != null && items.length > 1)
                setKeys(toSteps, to, items[1]);
        } catch (Exception e) {
            EventLog.logException(e, this, "persistTransitionExecuted(" + run.getName() + ")");
            throw toAlleviaException(e, run);
        }
    }

    /** Sets the state of the runtime step and stores the step. */
    public void persistStepStateChanged(RuntimeActivitySetStep step, int state, Time time, String reason,
                                        AccessPrivilege privilege) throws AlleviaException {
        try {
            // The state is set on the step before the save and stays set if the save fails.
            step.setState(state);
            DRuntimeActivitySetStep d = (DRuntimeActivitySetStep) ManagerSupport.getData(step);
            long key = getServer().getProxyFactory().getActivitySetHandlingProxy().saveRuntimeActivitySetStep(
                d, toTimestamp(time), reason, getCurrentTrxInfo(privilege));
            // Only a positive key replaces the step's key, but the step is marked unchanged either
            // way.
            if (key > 0)
                d.setKey(key);
            ManagerSupport.markUnchanged(step);
        } catch (Exception e) {
            EventLog.logException(e, this, "persistStepStateChanged(" + step.getKey() + ", " + state + ")");
            throw toAlleviaException(e, step);
        }
    }

    /** The stored runtime step with the key, as a step of the run; null if there is none. */
    public RuntimeActivitySetStep getRuntimeActivitySetStep(RuntimeActivitySet run, long key) throws AlleviaException {
        try {
            DRuntimeActivitySetStep d = getServer().getProxyFactory().getActivitySetHandlingProxy()
                .getRuntimeActivitySetStep(key, null, null, getCurrentTrxInfo(null));
            // The step is built as a step of the given run; the run is not compared with the run
            // key stored on the step.
            return (d == null) ? null : ManagerSupport.createRuntimeActivitySetStep(d, run);
        } catch (Exception e) {
            EventLog.logException(e, this, "getRuntimeActivitySetStep(" + key + ")");
            throw toAlleviaException(e, run);
        }
    }

    /** The keys of the steps of the run that are active now. */
    public List getActivatedStepKeysByRuntimeActivitySetKey(long runKey) throws AlleviaException {
        try {
            return toKeyList(getServer().getProxyFactory().getActivitySetHandlingProxy()
                .getActivatedStepKeysByRuntimeActivitySetKey(runKey, null, null, getCurrentTrxInfo(null)));
        } catch (Exception e) {
            EventLog.logException(e, this, "getActivatedStepKeysByRuntimeActivitySetKey(" + runKey + ")");
            throw toAlleviaException(e);
        }
    }

    /** The keys of the steps of the run that were active and have been left. */
    public List getDeactivatedStepKeysByRuntimeActivitySetKey(long runKey) throws AlleviaException {
        try {
            return toKeyList(getServer().getProxyFactory().getActivitySetHandlingProxy()
                .getDeactivatedStepKeysByRuntimeActivitySetKey(runKey, null, null, getCurrentTrxInfo(null)));
        } catch (Exception e) {
            EventLog.logException(e, this, "getDeactivatedStepKeysByRuntimeActivitySetKey(" + runKey + ")");
            throw toAlleviaException(e);
        }
    }

    /** The item keys 0 of the key set as Long objects; empty when there are none. */
    private static List toKeyList(DKeySet keys) {
        List result = new ArrayList();
        // A missing key set, no item key arrays, or a null first array all give an empty list. A
        // null long array inside the first entry also gives one, through the loop condition.
        if (keys == null || keys.getItemKeys() == null || keys.getItemKeys().length == 0 || keys.getItemKeys()[0] == null)
            return result;
        long[] k = keys.getItemKeys()[0].getLongArray();
        for (int i = 0; k != null && i < k.length; i++)
            result.add(Long.valueOf(k[i]));
        return result;
    }
}
