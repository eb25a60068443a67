package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * List support for items that are no client objects of their own, such as UDA, STA or class
 * items. Items are found by the name of their inner data object. Adding an item only stores it:
 * the subclass decides whether the owner counts as changed, because items are also added while
 * the list is filled from a definition.
 */
abstract class InnerListSupport extends AbstractClientListSupport implements Serializable
{
    protected InnerListSupport(AbstractClient owner, Object[] innerData)
    {
        super(owner, innerData);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // This runs before defaultWriteObject, so the fields are written in the state getInnerData
        // leaves them in.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Stores the item without marking or notifying the owner.
     *
     * @return false for null or an item already in the list
     */
    protected boolean addObject(Object item)
    {
        // Null and duplicates are refused here. The caller learns of it only through the false
        // result.
        if (item == null || contains(item))
        {
            return false;
        }
        // The list is created on the first successful add, so it stays null while nothing has been
        // added.
        if (objects == null)
        {
            objects = new Vector();
        }
        objects.add(item);
        return true;
    }

    /**
     * Returns the item whose inner data object has the given name, or null. A null name yields
     * null.
     */
    protected Object getObject(String name)
    {
        if (objects != null && name != null)
        {
            for (int i = 0; i < objects.size(); i++)
            {
                Object item = objects.get(i);
                // If two items share a name, the first one added wins. Items whose name is null
                // never match.
                if (name.equals(getItemName(item)))
                {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The item data objects share no type, so their getName() is called reflectively; data
     * without one has no name.
     */
    private String getItemName(Object item)
    {
        Object data = toInnerData(item);
        if (data == null)
        {
            return null;
        }
        try
        {
            // Only a public no-argument getName is found. Non-public ones count as missing.
            Method getter = data.getClass().getMethod("getName", new Class[0]);
            Object name = getter.invoke(data, new Object[0]);
            return name != null ? name.toString() : null;
        }
        catch (NoSuchMethodException e)
        {
            // Data without a getName is expected, so it is not logged.
            return null;
        }
        catch (Exception e)
        {
            // Any other failure, such as the getter itself throwing, is logged and treated as no
            // name.
            EventLog.logException(e, this, "getItemName(" + data.getClass() + ")");
            return null;
        }
    }
}
