package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.core.eventlog.EventLog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A list of references from an owner to other Keyed objects, stored as an array of keys. The
 * objects are fetched together on first use. Adding or removing a reference marks the owner
 * changed and fires event 11000 or 11001 on it.
 */
class ReferenceListSupport implements KeyedStatusListener, Serializable
{
    /** The class (or interface) of the referenced objects. */
    protected Class type;
    protected AbstractClient owner;
    protected long[] keys;
    /** The referenced objects; null until fetched or assigned. */
    protected transient List objects = null;
    protected boolean changed = false;

    protected ReferenceListSupport(Class type, AbstractClient owner, long[] keys)
    {
        this.type = type;
        this.owner = owner;
        this.keys = keys;
        // Only a Keyed owner can report its saves here, and only objectSaved clears the changed
        // flag. The listener stays registered until cleanup.
        if (owner instanceof Keyed)
        {
            ((Keyed) owner).addKeyedStatusListener(this);
        }
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The objects are transient, so the keys are rebuilt from them first. Without this,
        // references added since the fetch would be lost when the list is read back.
        getInnerData();
        out.defaultWriteObject();
    }

    /** Detaches from the owner and forgets the fetched objects. */
    protected void cleanup()
    {
        if (owner instanceof Keyed)
        {
            ((Keyed) owner).removeKeyedStatusListener(this);
        }
        // The keys are taken from the current objects before they are dropped. A later
        // getInnerData or fetch then sees the references as they stand now.
        getInnerData();
        objects = null;
    }

    /**
     * Fetches the referenced objects on first use. Keys that no longer resolve are dropped; a
     * failed lookup is logged, gives an empty list and is retried on next use.
     */
    private List load()
    {
        if (objects == null)
        {
            // An empty or null key array leaves an empty list that counts as fetched, so it is not
            // looked up again.
            objects = new Vector();
            if (keys != null && keys.length > 0)
            {
                try
                {
                    List fetched = owner._getObjects(type, keys);
                    // A null result from the lookup gives an empty fetched list.
                    if (fetched != null)
                    {
                        for (int i = 0; i < fetched.size(); i++)
                        {
                            // Keys that no longer resolve come back as null entries and are
                            // skipped. The next getInnerData drops them from the keys.
                            if (fetched.get(i) != null)
                            {
                                objects.add(fetched.get(i));
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    EventLog.logException(e, this, "load(" + type.getName() + ")");
                    // Resetting to null makes the next call retry the lookup. The Vector returned
                    // here is not kept, so anything added to it is lost.
                    objects = null;
                    return new Vector();
                }
            }
        }
        return objects;
    }

    /** The live list of referenced objects, a Vector. */
    public List getAllObjects()
    {
        return load();
    }

    /** The referenced object with the given key, or null. */
    public Keyed getObject(long key)
    {
        List list = load();
        for (int i = 0; i < list.size(); i++)
        {
            Keyed k = (Keyed) list.get(i);
            // The search goes by key, not by equals, and scans in list order.
            if (k.getKey() == key)
            {
                return k;
            }
        }
        return null;
    }

    /**
     * Adds a reference; null and objects already referenced are ignored.
     *
     * @throws IllegalArgumentException if the object is not of the referenced type
     */
    public void addObject(Keyed object) throws IllegalArgumentException
    {
        if (object == null)
        {
            return;
        }
        checkType(object);
        List list = load();
        // The duplicate check uses the referenced objects' equals.
        if (!list.contains(object))
        {
            list.add(object);
            // The list is updated before the owner is marked and the event fired, so listeners
            // already see the new reference.
            owner.markChanged();
            owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, object);
            setChanged(true);
        }
    }

    /** Removes a reference; objects not referenced are ignored. */
    public void removeObject(Keyed object)
    {
        if (load().remove(object))
        {
            owner.markChanged();
            owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_REMOVED, object);
            setChanged(true);
        }
    }

    /**
     * Replaces all references by the given objects (null clears them); events are fired for
     * the references dropped and added.
     *
     * @throws IllegalArgumentException if one is not of the referenced type; nothing is changed
     */
    public void setObjects(List newObjects) throws IllegalArgumentException
    {
        Vector list = new Vector();
        if (newObjects != null)
        {
            for (int i = 0; i < newObjects.size(); i++)
            {
                Object o = newObjects.get(i);
                // Nulls and duplicates are skipped. Every type check runs before the current list
                // is touched, so a wrong type leaves the old references as they were.
                if (o != null && !list.contains(o))
                {
                    checkType(o);
                    list.add(o);
                }
            }
        }
        // The old list is kept to compute which references were dropped and which were added.
        List oldList = load();
        objects = list;
        // The owner is marked changed even when the new list matches the old one.
        owner.markChanged();
        for (int i = 0; i < oldList.size(); i++)
        {
            if (!list.contains(oldList.get(i)))
            {
                owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_REMOVED, oldList.get(i));
            }
        }
        for (int i = 0; i < list.size(); i++)
        {
            if (!oldList.contains(list.get(i)))
            {
                owner.fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, list.get(i));
            }
        }
        setChanged(true);
    }

    private void checkType(Object object)
    {
        if (!type.isInstance(object))
        {
            throw new IllegalArgumentException(object.getClass().getName() + " is not a " + type.getName());
        }
    }

    /**
     * Returns the keys to store. Once the objects are fetched or assigned their current keys are
     * used, so objects saved after assignment are stored with their new key.
     */
    public long[] getInnerData()
    {
        if (objects != null)
        {
            // This rebuilds the keys on every call once the objects are loaded. For example,
            // objects with keys 5 and 9 give {5, 9}.
            keys = new long[objects.size()];
            for (int i = 0; i < keys.length; i++)
            {
                keys[i] = ((Keyed) objects.get(i)).getKey();
            }
        }
        return keys;
    }

    protected boolean isChanged()
    {
        return changed;
    }

    protected void setChanged(boolean changed)
    {
        this.changed = changed;
    }

    /** The owner was stored; while it is checked out the change stays pending. */
    public void objectSaved(KeyedStatusEvent event)
    {
        // While the owner is checked out, a save leaves changed set to true.
        if (!((owner instanceof IAccessControl) && ((IAccessControl) owner).isCheckedOut()))
        {
            setChanged(false);
        }
    }

    public void objectRefreshed(KeyedStatusEvent event)
    {
    }

    public void objectDeleted(KeyedStatusEvent event)
    {
    }
}
