package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DActivitySetLink;
import com.allevia.plantops.common.dataobjects.DActivitySetStep;
import com.allevia.plantops.common.dataobjects.DActivitySetTransition;
import com.allevia.plantops.common.dataobjects.DActivitySetVariable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * The definition of an activity set: a graph of steps (one initial, one final, regular steps
 * that run an activity and macro steps that run another activity set) joined through
 * transitions by links, plus the variables the steps share. A link goes from a step to a
 * transition (the transition's incoming link) or from a transition to a step (its outgoing
 * link); links name their ends by element GUID. Runs of a set are RuntimeActivitySets.
 */
public class ActivitySet extends Categorical implements Serializable
{
    /**
     * This data object is the only serialized state. The four element lists are transient and are
     * rebuilt from it, so it must be brought up to date before every write.
     */
    private DActivitySet dActivitySet;

    /**
     * Rebuilt from dActivitySet by initialize on construction, on deserialization and on
     * setInnerData.
     */
    private transient ElementSupport steps;
    private transient ElementSupport transitions;
    private transient ElementSupport links;
    private transient ElementSupport variables;

    protected ActivitySet(Server server)
    {
        this(new DActivitySet(), server);
        // Only this constructor marks the set new; the constructor taking data does not.
        markNew();
    }

    protected ActivitySet(DActivitySet data, Server server)
    {
        super(data, server);
        dActivitySet = data;
        initialize();
    }

    /**
     * Rebuilds the element lists and registers the restored set with the default server's
     * activity set cache.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
        // The lists are rebuilt before the set is cached, so the cached object is complete when
        // others find it.
        initialize();
        ServerImpl.getDefaultServer().getActivitySetManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Copies the current elements into dActivitySet first; the transient lists are not
        // written, so edits not yet copied would be lost.
        getInnerData();
        out.defaultWriteObject();
    }

    private void initialize()
    {
        // The first call creates the lists. Later calls refresh the existing ones in place, so
        // every ElementSupport keeps its identity.
        if (steps == null)
        {
            steps = new ElementSupport(this, DActivitySetStep.class, dActivitySet.getSteps());
            transitions = new ElementSupport(this, DActivitySetTransition.class, dActivitySet.getTransitions());
            links = new ElementSupport(this, DActivitySetLink.class, dActivitySet.getLinks());
            variables = new ElementSupport(this, DActivitySetVariable.class, dActivitySet.getVariables());
        }
        else
        {
            steps.refresh(dActivitySet.getSteps());
            transitions.refresh(dActivitySet.getTransitions());
            links.refresh(dActivitySet.getLinks());
            variables.refresh(dActivitySet.getVariables());
        }
    }

    public String getClassType()
    {
        return "ActivitySet";
    }

    /** Writes the current elements into the data object. */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        dActivitySet.setSteps((DActivitySetStep[]) steps.getInnerData());
        dActivitySet.setTransitions((DActivitySetTransition[]) transitions.getInnerData());
        dActivitySet.setLinks((DActivitySetLink[]) links.getInnerData());
        dActivitySet.setVariables((DActivitySetVariable[]) variables.getInnerData());
        dActivitySet.setElementsChanged(steps.isChanged() || transitions.isChanged() || links.isChanged()
            || variables.isChanged());
        return dActivitySet;
    }

    protected synchronized void setInnerData(DActivitySet data)
    {
        super.setInnerData(data);
        dActivitySet = data;
        // Null data leaves the element lists unchanged and fires no refresh.
        if (dActivitySet != null)
        {
            initialize();
            fireRefreshed();
        }
    }

    protected synchronized void save_(Time time, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        getServerImpl().getActivitySetManager().save(this, time, reason, privilege);
    }

    protected synchronized void refresh_() throws AlleviaException
    {
        getServerImpl().getActivitySetManager().refresh(this);
    }

    public synchronized void Delete(Time time, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        getServerImpl().getActivitySetManager().delete(this, time, reason, privilege);
        // Fired only after the manager's delete returns; if it throws, listeners hear nothing.
        fireDeleted();
    }

    /** The kind of activity the set is (2 for sets offered as activities of task items). */
    public synchronized int getActivityType()
    {
        return dActivitySet.getActivityType();
    }

    /*---- Elements ------------------------------------------------------------------------------*/

    public synchronized Vector getSteps()
    {
        // A new Vector holding the same elements, so callers may add or remove entries without
        // changing the set.
        return new Vector(steps.getAllObjects());
    }

    public synchronized Vector getVariables()
    {
        return new Vector(variables.getAllObjects());
    }

    /** The step of the given type; null if the set has none. */
    private ActivitySetStep getStepOfType(int type)
    {
        // The first matching step wins; further steps of the same type are never returned.
        for (Iterator iter = steps.getAllObjects().iterator(); iter.hasNext();)
        {
            ActivitySetStep step = (ActivitySetStep) iter.next();
            if (step.getType() == type)
                return step;
        }
        return null;
    }

    /** The step a run starts at (type INITIAL). */
    public ActivitySetStep getInitialStep()
    {
        // 1 and 2 are the INITIAL and FINAL codes listed on ActivitySetStep.getType.
        return getStepOfType(1);
    }

    /** The step a run ends at (type FINAL). */
    public ActivitySetStep getTerminalStep()
    {
        return getStepOfType(2);
    }

    public synchronized ActivitySetStep getStepByName(String name)
    {
        for (Iterator iter = steps.getAllObjects().iterator(); iter.hasNext();)
        {
            ActivitySetStep step = (ActivitySetStep) iter.next();
            // Steps without a name never match, and a null name matches nothing. The first match
            // wins.
            if (step.getName() != null && step.getName().equals(name))
                return step;
        }
        return null;
    }

    /** The element (step, transition, link or variable) with the GUID; null if there is none. */
    synchronized ActivitySetElement getElementByGuid(String guid)
    {
        if (guid == null)
            return null;
        // Lists are searched in this order, so a GUID found in two lists resolves to the earlier
        // kind, steps first.
        ElementSupport[] all = { steps, transitions, links, variables };
        for (int i = 0; i < all.length; i++)
        {
            for (Iterator iter = all[i].getAllObjects().iterator(); iter.hasNext();)
            {
                ActivitySetElement element = (ActivitySetElement) iter.next();
                if (guid.equals(element.getGuid()))
                    return element;
            }
        }
        return null;
    }

    /** The links ending at the transition, i.e. coming from its incoming steps. */
    public synchronized Vector getIncomingLinks(ActivitySetTransition transition)
    {
        Vector result = new Vector();
        for (Iterator iter = links.getAllObjects().iterator(); iter.hasNext();)
        {
            ActivitySetLink link = (ActivitySetLink) iter.next();
            // Each link end is resolved by a GUID scan of all elements, so this costs links times
            // elements. An end that does not resolve is null and never matches.
            if (transition.equals(link.getTo()) || transition == link.getTo())
                result.add(link);
        }
        return result;
    }

    /** The links starting at the transition, i.e. going to its outgoing steps. */
    public synchronized Vector getOutgoingLinks(ActivitySetTransition transition)
    {
        Vector result = new Vector();
        for (Iterator iter = links.getAllObjects().iterator(); iter.hasNext();)
        {
            ActivitySetLink link = (ActivitySetLink) iter.next();
            if (transition.equals(link.getFrom()) || transition == link.getFrom())
                result.add(link);
        }
        return result;
    }

    /** The steps that must end before the transition can fire. */
    public Vector getIncomingSteps(ActivitySetTransition transition)
    {
        Vector result = new Vector();
        for (Iterator iter = getIncomingLinks(transition).iterator(); iter.hasNext();)
            result.add(((ActivitySetLink) iter.next()).getFrom());
        return result;
    }

    /** The steps the transition activates. */
    public Vector getOutgoingSteps(ActivitySetTransition transition)
    {
        Vector result = new Vector();
        for (Iterator iter = getOutgoingLinks(transition).iterator(); iter.hasNext();)
            result.add(((ActivitySetLink) iter.next()).getTo());
        return result;
    }

    /** The transitions that can follow the step. */
    public synchronized Vector getOutgoingTransitions(ActivitySetStep step)
    {
        Vector result = new Vector();
        for (Iterator iter = links.getAllObjects().iterator(); iter.hasNext();)
        {
            ActivitySetLink link = (ActivitySetLink) iter.next();
            // Only links ending at a transition count. A link from the step to anything else is
            // skipped.
            if ((step.equals(link.getFrom()) || step == link.getFrom()) && link.getTo() instanceof ActivitySetTransition)
                result.add(link.getTo());
        }
        return result;
    }

    /**
     * The elements of one kind, wrapped as client elements parented to the set.
     */
    class ElementSupport extends DependentListSupport
    {
        private final Class innerType;

        ElementSupport(ActivitySet owner, Class innerType, Object[] data)
        {
            super(owner, data);
            this.innerType = innerType;
        }

        protected Class getInnerType()
        {
            return innerType;
        }

        protected Object toInnerData(Object client)
        {
            return ((ActivitySetElement) client).getInnerData();
        }

        protected Object fromInnerData(Object innerData)
        {
            // owner is the set passed to the constructor by initialize.
            return createElement((ActivitySet) owner, innerData);
        }
    }

    /** Wraps one element data object as the matching client element. */
    static ActivitySetElement createElement(ActivitySet owner, Object data)
    {
        if (data instanceof DActivitySetStep)
            return new ActivitySetStep((DActivitySetStep) data, owner);
        if (data instanceof DActivitySetTransition)
            return new ActivitySetTransition((DActivitySetTransition) data, owner);
        if (data instanceof DActivitySetLink)
            return new ActivitySetLink((DActivitySetLink) data, owner);
        if (data instanceof DActivitySetVariable)
            return new ActivitySetVariable((DActivitySetVariable) data, owner);
        // Any other data class, or null, is rejected; the message is the class name or "null".
        throw new IllegalArgumentException(data == null ? "null" : data.getClass().getName());
    }
}
