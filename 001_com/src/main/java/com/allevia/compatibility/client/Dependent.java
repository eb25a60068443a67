package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DKeyed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A Keyed object that belongs to a parent Categorical and is stored with it, such as a route
 * step or a user group link. It uses the parent's server and locks on the topmost parent (see
 * Keyed.getRootLockObject).
 */
public abstract class Dependent extends Keyed implements Serializable
{
    /**
     * Not transient, so default serialization writes the parent along with the dependent.
     */
    private Categorical parent;

    /** Creates a dependent whose parent is not known yet. */
    protected Dependent(DKeyed data, Server server)
    {
        super(data, server);
    }

    /**
     * Creates a dependent of the parent, on the parent's server.
     *
     * @throws IllegalArgumentException if parent is null
     */
    protected Dependent(DKeyed data, Categorical parent)
    {
        // The server must be taken from the parent inside the super call, because the parent field
        // can only be set after it.
        super(data, parent != null ? parent.getServer() : null);
        this.parent = parent;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Brings the inner data up to date before the default write.
        getInnerData();
        out.defaultWriteObject();
    }

    /** The owning object, or null if not set yet. */
    public Categorical getParent()
    {
        return parent;
    }

    protected void setParent(Categorical parent)
    {
        // Used for dependents made with the server-only constructor, whose parent becomes known
        // later.
        this.parent = parent;
    }
}
