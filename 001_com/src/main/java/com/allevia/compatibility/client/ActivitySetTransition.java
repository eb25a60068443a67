package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DActivitySetTransition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A transition of an activity set: it fires when its incoming steps have ended and its condition
 * (a script, empty for always) holds, and then activates its outgoing steps. The owning set is
 * the parent; the steps are joined to it by links.
 */
public class ActivitySetTransition extends ActivitySetElement implements Serializable
{
    private DActivitySetTransition dActivitySetTransition;

    protected ActivitySetTransition(DActivitySetTransition data, ActivitySet parent)
    {
        super(data, parent);
        dActivitySetTransition = data;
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
        return "ActivitySetTransition";
    }

    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        return dActivitySetTransition;
    }

    protected synchronized void setInnerData(DActivitySetTransition data)
    {
        super.setInnerData(data);
        // Unlike ActivitySetStep, there is no cached state to clear when the data changes.
        dActivitySetTransition = data;
    }

    public String getGuid()
    {
        return dActivitySetTransition.getGuid();
    }

    /** The script deciding whether the transition fires; null or empty means it always does. */
    public String getCondition()
    {
        return dActivitySetTransition.getCondition();
    }

    /** A transition needs a name and at least one incoming and one outgoing link. */
    public Response validate()
    {
        Response response = new Response();
        if (getName() == null || getName().trim().length() == 0)
            response.addError(new Error(this, "0127", new String[] { "ActivitySetTransition name" }));
        ActivitySet set = (ActivitySet) getParent();
        // Without a parent set, only the name is checked. With one, both directions are needed,
        // and links whose ends do not resolve to this transition do not count.
        if (set != null && (set.getIncomingLinks(this).isEmpty() || set.getOutgoingLinks(this).isEmpty()))
            response.addError(new Error(this, "8125", new String[] { "Transition " + getName() + " is not connected" }));
        return response;
    }
}
