package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.talvaria.activityset.ActivitySetContainer;
import com.talvaria.activity.IActivity;
import com.talvaria.activityset.ActivitySetUtility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One run of an activity set: which of its steps are active (each as a RuntimeActivitySetStep),
 * the activity run by each step, the values of the set's variables and properties the
 * persistence strategies keep on the run. The variable values are stored with the run as its
 * data context; how much of a run is stored depends on its persistence type (1 none, 2 set,
 * 3 step, 4 savepoint).
 */
public class RuntimeActivitySet extends Keyed implements Serializable
{
    private DRuntimeActivitySet dRuntimeActivitySet;

    /** Variable values by variable name; stored as the data context. */
    private Hashtable values = new Hashtable();

    private transient ActivitySet activitySet;

    /** The container running this set. */
    private transient ActivitySetContainer parentContainer;

    /** The active runtime steps by their build-time step. */
    private transient Map activeSteps;

    /** The activity run by each build-time step. */
    private transient Map activityContainers;

    /** Properties kept on the run by the persistence strategies. */
    private transient Hashtable properties;

    protected RuntimeActivitySet(Server server)
    {
        this(new DRuntimeActivitySet(), server);
        // The run is marked new after the data constructor has read its empty context.
        markNew();
    }

    protected RuntimeActivitySet(DRuntimeActivitySet data, Server server)
    {
        super(data, server);
        dRuntimeActivitySet = data;
        // The values are rebuilt from the stored bytes, replacing the Hashtable made by the field
        // initializer.
        readDataContext();
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        // The values come back from the serialized field rather than from the data context. The
        // transient maps start as null and are created on first use.
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        getInnerData();
        // Only the two stored fields are written, and the values are filtered first. A value that
        // cannot be serialized is dropped instead of failing the whole run.
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("dRuntimeActivitySet", dRuntimeActivitySet);
        fields.put("values", serializableValues());
        out.writeFields();
    }

    /** The variable values that can be serialized. */
    private synchronized Hashtable serializableValues()
    {
        Hashtable stored = new Hashtable();
        for (Iterator iter = values.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iter.next();
            // Values that are not Serializable are left out without notice. Hashtable holds no
            // nulls, so none need checking.
            if (entry.getValue() instanceof Serializable)
                stored.put(entry.getKey(), entry.getValue());
        }
        return stored;
    }

    public String getClassType()
    {
        return "RuntimeActivitySet";
    }

    /** Stores the current variable values as the data context. */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        // The base data is synced first, and then the current values are written into the context.
        writeDataContext();
        return dRuntimeActivitySet;
    }

    protected synchronized void setInnerData(DRuntimeActivitySet data)
    {
        super.setInnerData(data);
        dRuntimeActivitySet = data;
        if (dRuntimeActivitySet != null)
        {
            // Refreshing replaces the values, so local values that were not stored are discarded.
            readDataContext();
            fireRefreshed();
        }
    }

    /** Values that cannot be serialized are left out of the stored context. */
    private void writeDataContext()
    {
        Hashtable stored = serializableValues();
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(stored);
            out.close();
            // If writing fails, the stored context keeps its previous bytes.
            dRuntimeActivitySet.setBlobDataContext(bytes.toByteArray());
        }
        catch (IOException e)
        {
            EventLog.logException(e, this, "writeDataContext()");
        }
    }

    /** An empty or unreadable context gives no values. */
    private void readDataContext()
    {
        // The values are reset first, so an empty or unreadable context leaves no values at all.
        values = new Hashtable();
        byte[] data = dRuntimeActivitySet.getBlobDataContext();
        if (data == null || data.length == 0)
            return;
        try
        {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            values.putAll((Map) in.readObject());
            in.close();
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "readDataContext()");
        }
    }

    /*---- The set that runs -------------------------------------------------------------------*/

    /** The activity set definition being run. */
    public synchronized ActivitySet getActivitySet()
    {
        // An activity set key of 0 or less means no set. A failed lookup is logged and tried again
        // on the next call.
        if (activitySet == null && dRuntimeActivitySet.getActivitySetKey() > 0)
        {
            try
            {
                activitySet = (ActivitySet) getServerImpl().getActivitySetManager().getObject(dRuntimeActivitySet.getActivitySetKey());
            }
            catch (AlleviaException e)
            {
                EventLog.logException(e, this, "getActivitySet()");
            }
        }
        return activitySet;
    }

    public synchronized void setActivitySet(ActivitySet set)
    {
        long old = dRuntimeActivitySet.getActivitySetKey();
        activitySet = set;
        // A null set stores key 0.
        dRuntimeActivitySet.setActivitySetKey(set != null ? set.getKey() : 0);
        firePropertyChange("activitySetKey", old, dRuntimeActivitySet.getActivitySetKey());
    }

    /** 1 none, 2 set, 3 step, 4 savepoint (IActivitySetPersistenceType). */
    public synchronized int getPersistenceType()
    {
        return dRuntimeActivitySet.getPersistenceType();
    }

    public synchronized void setPersistenceType(int type)
    {
        int old = dRuntimeActivitySet.getPersistenceType();
        dRuntimeActivitySet.setPersistenceType(type);
        firePropertyChange("persistenceType", old, type);
    }

    public ActivitySetContainer getParentContainer()
    {
        return parentContainer;
    }

    public void setParentContainer(ActivitySetContainer container)
    {
        parentContainer = container;
    }

    /*---- Active steps ------------------------------------------------------------------------*/

    private Map getActiveStepMap()
    {
        if (activeSteps == null)
            activeSteps = new LinkedHashMap();
        return activeSteps;
    }

    /** The active runtime step of the build-time step; null if the step is not active. */
    public synchronized RuntimeActivitySetStep getActiveRuntimeStep(ActivitySetStep step)
    {
        return (RuntimeActivitySetStep) getActiveStepMap().get(step);
    }

    /** The active runtime steps, in the order they were activated. */
    public synchronized List getActiveSteps()
    {
        // This is a copy, so changes to it do not affect the active steps.
        return new ArrayList(getActiveStepMap().values());
    }

    /**
     * Activates the build-time step: a new runtime step of this run replaces any runtime step
     * the step had, and is returned.
     */
    public synchronized RuntimeActivitySetStep activateStep(ActivitySetStep step)
    {
        RuntimeActivitySetStep runtimeStep = new RuntimeActivitySetStep(step, this);
        getActiveStepMap().put(step, runtimeStep);
        return runtimeStep;
    }

    /** Puts a runtime step read back from storage among the active ones. */
    public synchronized void addActiveStep(RuntimeActivitySetStep runtimeStep)
    {
        // A runtime step without a build-time step is ignored.
        if (runtimeStep.getActivitySetStep() != null)
            getActiveStepMap().put(runtimeStep.getActivitySetStep(), runtimeStep);
    }

    /** Removes the runtime step from the active ones; its activity is dropped too. */
    public synchronized void deactivateStep(RuntimeActivitySetStep runtimeStep)
    {
        ActivitySetStep step = runtimeStep.getActivitySetStep();
        // The step is removed only while this runtime step is still the active one for it. A
        // runtime step already replaced by activateStep cannot remove its replacement.
        if (step != null && getActiveStepMap().get(step) == runtimeStep)
        {
            getActiveStepMap().remove(step);
            if (activityContainers != null)
                activityContainers.remove(step);
        }
    }

    /**
     * The activity the step runs in this run, created for the step on first use.
     *
     * @throws ClassNotFoundException if the step's activity class cannot be loaded
     */
    public synchronized IActivity getActivityContainer(ActivitySetStep step) throws ClassNotFoundException
    {
        if (activityContainers == null)
            activityContainers = new LinkedHashMap();
        IActivity activity = (IActivity) activityContainers.get(step);
        if (activity == null)
        {
            // The number of activities created so far is passed, for example 2 when two exist.
            // Deactivated steps are removed from the map, so this count can repeat.
            activity = ActivitySetUtility.createContainer(step, true, activityContainers.size());
            // A null result is not cached, so creation is tried again on the next call.
            if (activity != null)
                activityContainers.put(step, activity);
        }
        return activity;
    }

    /*---- Values and properties ---------------------------------------------------------------*/

    /** The value of the set variable; null if it has none. */
    public synchronized Object getValue(String variableName)
    {
        return values.get(variableName);
    }

    /** Sets the value of the set variable; null removes it. */
    public synchronized void setValue(String variableName, Object value)
    {
        // Hashtable rejects null values, so a null value removes the entry instead. The run is
        // marked changed even when the value is the same.
        Object old = (value == null) ? values.remove(variableName) : values.put(variableName, value);
        markChanged();
        firePropertyChange(variableName, old, value);
    }

    public synchronized Object getProperty(String name)
    {
        return (properties == null) ? null : properties.get(name);
    }

    /** Keeps a property on the run (not stored); null removes it. */
    public synchronized void setProperty(String name, Object value)
    {
        // Properties are created on first use and are transient, so they are not kept through
        // serialization.
        if (properties == null)
            properties = new Hashtable();
        if (value == null)
            properties.remove(name);
        else
            properties.put(name, value);
    }
}
