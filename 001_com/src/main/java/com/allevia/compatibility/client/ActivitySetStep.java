package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IActivitySetStepTypes;
import com.allevia.plantops.common.dataobjects.DActivitySetStep;
import com.allevia.plantops.common.dataobjects.DActivitySetStepBlobData;
import com.talvaria.activity.IActivity;
import com.talvaria.activityset.xml.ActivityContainerImporter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A step of an activity set. Its type says what it does: 1 initial and 2 final steps only mark
 * where a run starts and ends, a 3 regular step runs an activity (an activity class configured
 * in the editor and stored as the step's ACTIVITY blob), a 4 macro step runs another activity
 * set. The owning set is the parent.
 */
public class ActivitySetStep extends ActivitySetElement implements Serializable
{
    private DActivitySetStep dActivitySetStep;

    /** The configured activity, imported from the ACTIVITY blob on first use. */
    private transient IActivity refActivity;

    /** The parallel branch the step is on, as found by the last validation of its set. */
    private transient String branch;

    protected ActivitySetStep(DActivitySetStep data, ActivitySet parent)
    {
        super(data, parent);
        dActivitySetStep = data;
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
        return "ActivitySetStep";
    }

    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        return dActivitySetStep;
    }

    protected synchronized void setInnerData(DActivitySetStep data)
    {
        super.setInnerData(data);
        dActivitySetStep = data;
        // Dropping the cached activity makes the next getRefActivity import it from the new data's
        // blob.
        refActivity = null;
    }

    public String getGuid()
    {
        return dActivitySetStep.getGuid();
    }

    /** 1 initial, 2 final, 3 regular, 4 macro. */
    public int getType()
    {
        return dActivitySetStep.getType();
    }

    /** The activity class a regular step runs; null or empty for the other types. */
    public String getActivityClassName()
    {
        return dActivitySetStep.getActivityClassName();
    }

    /** The activity set a macro step runs; null for the other types. */
    public ActivitySet getActivitySet()
    {
        long key = dActivitySetStep.getRefActivitySetKey();
        // A key of zero or less means no referenced set. A failed lookup is logged and also gives
        // null, so callers cannot tell the two apart.
        if (key <= 0)
            return null;
        try
        {
            return (ActivitySet) getServerImpl().getActivitySetManager().getObject(key);
        }
        catch (AlleviaException e)
        {
            EventLog.logException(e, this, "getActivitySet()");
            return null;
        }
    }

    /** The blob of the given kind (INPUT, OUTPUT or ACTIVITY); null if the step has none. */
    private byte[] getBlob(String kind)
    {
        DActivitySetStepBlobData[] blobs = dActivitySetStep.getBlobData();
        // A null blob array counts as no blobs. Names are compared case-sensitively and the first
        // match wins.
        for (int i = 0; blobs != null && i < blobs.length; i++)
        {
            if (kind.equals(blobs[i].getName()))
                return blobs[i].getBlobData();
        }
        return null;
    }

    /** A new activity built from the stored configuration; null if none is stored. */
    private IActivity importActivity()
    {
        byte[] data = getBlob("ACTIVITY");
        if (data == null)
            return null;
        try
        {
            IActivity activity = ActivityContainerImporter.fromByteArrayToActivity(data);
            // The new activity is tied back to this step before it is handed out.
            if (activity != null)
                activity.setActivitySetStep(this);
            return activity;
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "importActivity()");
            return null;
        }
    }

    /** The configured activity of the step, shared by all callers (e.g. for scripts). */
    public synchronized IActivity getRefActivity()
    {
        // A null import is not cached, so each later call tries the import again.
        if (refActivity == null)
            refActivity = importActivity();
        return refActivity;
    }

    /**
     * A separate, newly configured activity for one run of the step; the index is that of the
     * container asking, so parallel runs of a step each get their own instance.
     */
    public IActivity getNewInitializedActivity(int index)
    {
        // Not cached: each call decodes the ACTIVITY blob again and returns a distinct instance.
        return importActivity();
    }

    /**
     * Whether a run with savepoint persistence stores its progress when this step ends.
     */
    public boolean isSavePoint()
    {
        return dActivitySetStep.isSavePoint();
    }

    public void setBranch(String branch)
    {
        this.branch = branch;
    }

    public String getBranch()
    {
        return branch;
    }

    /**
     * A step needs a name and a known type; a regular step needs an activity class and a macro
     * step an activity set to run.
     */
    public Response validate()
    {
        Response response = new Response();
        // A name of only whitespace counts as missing.
        if (getName() == null || getName().trim().length() == 0)
            response.addError(new Error(this, "0127", new String[] { "ActivitySetStep name" }));
        int type = getType();
        // A type outside 1 to 4 is reported and skips the activity checks. A regular step passes
        // with either a class name or an ACTIVITY blob.
        if (type < 1 || type > 4)
            response.addError(new Error(this, "8125", new String[] { "Invalid type " + type + " of step " + getName() }));
        else if (type == IActivitySetStepTypes.REGULAR && (getActivityClassName() == null || getActivityClassName().length() == 0) && getBlob("ACTIVITY") == null)
            response.addError(new Error(this, "8125", new String[] { "Step " + getName() + " has no activity" }));
        else if (type == IActivitySetStepTypes.MACRO && dActivitySetStep.getRefActivitySetKey() <= 0)
            response.addError(new Error(this, "8125", new String[] { "Step " + getName() + " has no activity set" }));
        return response;
    }
}
