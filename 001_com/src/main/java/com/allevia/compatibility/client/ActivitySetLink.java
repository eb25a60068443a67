package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DActivitySetLink;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A link of an activity set: from a step to a transition or from a transition to a step. Its
 * ends are named by element GUID and resolved in the owning set (the parent).
 */
public class ActivitySetLink extends ActivitySetElement implements Serializable
{
    /**
     * Holds only the GUIDs of the two ends. The ends are looked up on every call, so they always
     * reflect the set's current elements.
     */
    private DActivitySetLink dActivitySetLink;

    protected ActivitySetLink(DActivitySetLink data, ActivitySet parent)
    {
        super(data, parent);
        dActivitySetLink = data;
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
        return "ActivitySetLink";
    }

    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        return dActivitySetLink;
    }

    protected synchronized void setInnerData(DActivitySetLink data)
    {
        super.setInnerData(data);
        dActivitySetLink = data;
    }

    public String getGuid()
    {
        return dActivitySetLink.getGuid();
    }

    /** The element the link starts at; null if it is not in the set. */
    public ActivitySetElement getFrom()
    {
        ActivitySet set = (ActivitySet) getParent();
        // A link without a parent set resolves neither end.
        return (set != null) ? set.getElementByGuid(dActivitySetLink.getFromGuid()) : null;
    }

    /** The element the link ends at; null if it is not in the set. */
    public ActivitySetElement getTo()
    {
        ActivitySet set = (ActivitySet) getParent();
        return (set != null) ? set.getElementByGuid(dActivitySetLink.getToGuid()) : null;
    }

    /** A link joins a step and a transition, in either direction. */
    public Response validate()
    {
        Response response = new Response();
        ActivitySetElement from = getFrom();
        ActivitySetElement to = getTo();
        // instanceof is false for null, so an unresolved end is reported with the same error as
        // two steps or two transitions joined directly.
        boolean stepToTransition = from instanceof ActivitySetStep && to instanceof ActivitySetTransition;
        boolean transitionToStep = from instanceof ActivitySetTransition && to instanceof ActivitySetStep;
        if (!stepToTransition && !transitionToStep)
            response.addError(new Error(this, "8125", new String[] { "Link " + getName() + " must join a step and a transition" }));
        return response;
    }
}
