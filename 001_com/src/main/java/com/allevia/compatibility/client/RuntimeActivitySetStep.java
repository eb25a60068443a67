package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.talvaria.activityset.ActivitySetUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;

/**
 * A step of an activity set as activated in one run: the state of its activity (see
 * ActivitySetUtility.isTerminalState for the states that end it), whether the activity's outputs
 * were already copied into the run's variables, and the transition that activated it.
 */
public class RuntimeActivitySetStep extends Keyed implements Serializable
{
    private DRuntimeActivitySetStep dRuntimeActivitySetStep;

    private transient RuntimeActivitySet runtimeActivitySet;

    private transient ActivitySetStep activitySetStep;

    /** A new runtime step of the build-time step in the run. */
    protected RuntimeActivitySetStep(ActivitySetStep step, RuntimeActivitySet runtimeSet)
    {
        this(new DRuntimeActivitySetStep(), runtimeSet);
        activitySetStep = step;
        dRuntimeActivitySetStep.setName(step.getName());
        dRuntimeActivitySetStep.setActivitySetStepKey(step.getKey());
        dRuntimeActivitySetStep.setRuntimeActivitySetKey(runtimeSet.getKey());
        markNew();
    }

    /** A stored runtime step of the run. */
    protected RuntimeActivitySetStep(DRuntimeActivitySetStep data, RuntimeActivitySet runtimeSet)
    {
        super(data, runtimeSet.getServer());
        dRuntimeActivitySetStep = data;
        runtimeActivitySet = runtimeSet;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType()
    {
        return "RuntimeActivitySetStep";
    }

    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        return dRuntimeActivitySetStep;
    }

    protected synchronized void setInnerData(DRuntimeActivitySetStep data)
    {
        super.setInnerData(data);
        dRuntimeActivitySetStep = data;
        activitySetStep = null;
    }

    /** The run the step belongs to; null after deserialization. */
    public RuntimeActivitySet getRuntimeActivitySet()
    {
        return runtimeActivitySet;
    }

    /** The build-time step, found in the run's activity set by key. */
    public ActivitySetStep getActivitySetStep()
    {
        // the run's set is read before this step is locked: the run calls its steps while it holds its own lock
        ActivitySet set = (runtimeActivitySet != null) ? runtimeActivitySet.getActivitySet() : null;
        synchronized (this)
        {
            if (activitySetStep == null && set != null)
            {
                long key = dRuntimeActivitySetStep.getActivitySetStepKey();
                for (Iterator iter = set.getSteps().iterator(); iter.hasNext();)
                {
                    ActivitySetStep step = (ActivitySetStep) iter.next();
                    if (step.getKey() == key)
                    {
                        activitySetStep = step;
                        break;
                    }
                }
            }
            return activitySetStep;
        }
    }

    public synchronized int getState()
    {
        return dRuntimeActivitySetStep.getState();
    }

    public synchronized void setState(int state)
    {
        int old = dRuntimeActivitySetStep.getState();
        dRuntimeActivitySetStep.setState(state);
        markChanged();
        firePropertyChange("state", old, state);
    }

    /** Whether the step's activity has reached a state that ends it. */
    public boolean isTerminalState()
    {
        return ActivitySetUtility.isTerminalState(getState());
    }

    /** Whether the activity's outputs were copied into the run's variables. */
    public synchronized boolean isDataContextUpdated()
    {
        return dRuntimeActivitySetStep.isDataContextUpdated();
    }

    public synchronized void setDataContextUpdated(boolean updated)
    {
        boolean old = dRuntimeActivitySetStep.isDataContextUpdated();
        dRuntimeActivitySetStep.setDataContextUpdated(updated);
        markChanged();
        firePropertyChange("dataContextUpdated", old, updated);
    }
}
