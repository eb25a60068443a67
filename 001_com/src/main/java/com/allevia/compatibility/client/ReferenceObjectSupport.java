package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A single reference from an owner to another Keyed object, stored as the object's key. The
 * object is fetched on first use; a key of 0 means no reference.
 */
class ReferenceObjectSupport implements Serializable
{
    /** The class (or interface) of the referenced object. */
    protected Class type;
    protected AbstractClient owner;
    protected long key;
    /** The fetched or assigned object; null until needed. */
    protected transient Keyed object = null;

    protected ReferenceObjectSupport(Class type, AbstractClient owner, long key)
    {
        this.type = type;
        this.owner = owner;
        this.key = key;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The object is transient, so the key is refreshed from it before default serialization.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returns the referenced object, fetching it through the owner on first use. Lookup errors
     * are logged and give null.
     */
    Keyed getObject()
    {
        // A key of 0 or less skips the lookup. A failed lookup leaves object null, so the next
        // call tries again.
        if (object == null && key > 0L)
        {
            try
            {
                object = (Keyed) owner._getObject(type, key);
            }
            catch (Exception e)
            {
                EventLog.logException(e, this, "getObject(" + key + ")");
            }
        }
        return object;
    }

    /**
     * Replaces the reference; null clears it. The owner fires a property change named after the
     * referenced type, e.g. "shift".
     *
     * @throws IllegalArgumentException if the object is not of the referenced type
     */
    void setObject(Keyed newObject) throws IllegalArgumentException
    {
        if (newObject != null && !type.isInstance(newObject))
        {
            throw new IllegalArgumentException(newObject.getClass().getName() + " is not a " + type.getName());
        }
        // The old object is fetched first, so the property change reports the real previous value
        // even when it was never loaded.
        Keyed oldObject = getObject();
        object = newObject;
        // Clearing the reference stores AbstractClient.NO_KEY.
        key = (newObject != null) ? newObject.getKey() : AbstractClient.NO_KEY;
        owner.firePropertyChange(getPropertyName(), oldObject, newObject);
    }

    /**
     * Returns the key to store. An assigned object that was saved after assignment now has its
     * key, so the key is read from it again.
     */
    long getInnerData()
    {
        if (object != null)
        {
            key = object.getKey();
        }
        return key;
    }

    private String getPropertyName()
    {
        String name = Utility.stripClassName(type.getName());
        // Only the first letter is lowercased, and the rest of the stripped class name is kept as
        // it is.
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
