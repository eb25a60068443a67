package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;

/**
 * A fixed number of reference slots from an owner to other Keyed objects, stored as an array of
 * keys. A key of 0 leaves a slot empty. Each object is fetched on first use of its slot.
 */
class ReferenceArraySupport implements Serializable
{
    /** The class of the referenced objects; getObjects returns an array of it. */
    protected Class type;
    protected AbstractClient owner;
    protected long[] keys;
    /**
     * Transient. After deserialization getSlots rebuilds it empty, and objects are fetched again
     * from the keys.
     */
    protected transient Keyed[] objects;

    /**
     * @param size the number of slots; keys beyond it are ignored, missing ones are empty
     */
    protected ReferenceArraySupport(Class type, AbstractClient owner, int size, long[] keys)
    {
        this.type = type;
        this.owner = owner;
        // The size fixes the slot count. With size 3, keys {5, 7, 9, 11} become {5, 7, 9}, and
        // keys {5} become {5, 0, 0}.
        this.keys = new long[size];
        if (keys != null)
        {
            System.arraycopy(keys, 0, this.keys, 0, Math.min(size, keys.length));
        }
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // getInnerData first copies the keys of loaded objects into keys. That matters because
        // objects itself is transient and is not written.
        getInnerData();
        out.defaultWriteObject();
    }

    private Keyed[] getSlots()
    {
        if (objects == null)
        {
            objects = new Keyed[keys.length];
        }
        return objects;
    }

    /**
     * Returns the object in the slot, fetching it on first use; null for an empty slot or a
     * failed lookup, which is logged.
     */
    Keyed getObject(int index)
    {
        Keyed[] slots = getSlots();
        // A lookup is made only for an empty cached slot with a positive key. After a failed
        // lookup the slot stays null, so the next call tries again. An index outside the slots
        // throws ArrayIndexOutOfBoundsException.
        if (slots[index] == null && keys[index] > 0L)
        {
            try
            {
                slots[index] = (Keyed) owner._getObject(type, keys[index]);
            }
            catch (Exception e)
            {
                EventLog.logException(e, this, "getObject(" + index + ")");
            }
        }
        return slots[index];
    }

    /** All slots as an array of the referenced type; empty slots are null. */
    Object[] getObjects()
    {
        // Array.newInstance creates an array of the referenced type, so callers can cast the
        // result to that array type.
        Object[] result = (Object[]) Array.newInstance(type, keys.length);
        for (int i = 0; i < result.length; i++)
        {
            result[i] = getObject(i);
        }
        return result;
    }

    /**
     * Puts an object into the slot; null empties it. The owner fires a property change named
     * after the type and slot, e.g. "account1".
     *
     * @throws IllegalArgumentException if the object is not of the referenced type
     */
    void setObject(int index, Keyed newObject) throws IllegalArgumentException
    {
        // The type check comes before any change, so a rejected object leaves the slot and its key
        // as they were.
        if (newObject != null && !type.isInstance(newObject))
        {
            throw new IllegalArgumentException(newObject.getClass().getName() + " is not a " + type.getName());
        }
        // The old value is read, which may fetch it, before the slot is overwritten, so the event
        // can carry it.
        Keyed oldObject = getObject(index);
        getSlots()[index] = newObject;
        keys[index] = (newObject != null) ? newObject.getKey() : AbstractClient.NO_KEY;
        String name = Utility.stripClassName(type.getName());
        // The property name is the simple class name with its first letter lowercased, followed by
        // the slot index.
        owner.firePropertyChange(Character.toLowerCase(name.charAt(0)) + name.substring(1) + index, oldObject, newObject);
    }

    /** A copy of the slot keys; assigned objects give their current key. */
    long[] getInnerData()
    {
        if (objects != null)
        {
            for (int i = 0; i < objects.length; i++)
            {
                if (objects[i] != null)
                {
                    // Keys are refreshed from the loaded objects, so a key that changed after
                    // setObject is picked up.
                    keys[i] = objects[i].getKey();
                }
            }
        }
        // A clone is returned, so changes to it do not reach the slots.
        return keys.clone();
    }
}
