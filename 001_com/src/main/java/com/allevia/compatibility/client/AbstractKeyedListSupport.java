package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.dataobjects.DKeyed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * List of Keyed children that are stored with their owner. Member events are reported on the
 * owner; saved members that are removed are marked deleted and kept until the next save, and a
 * refresh reuses the existing client objects for the new data.
 */
abstract class AbstractKeyedListSupport extends AbstractClientListSupport implements ClientObjectListener, Serializable
{
    /** Removed members that were already saved; their deletion goes out with the next save. */
    protected List removed = null;

    protected AbstractKeyedListSupport(AbstractClient owner, Object[] innerData)
    {
        super(owner, innerData);
        if (objects != null)
        {
            ListIterator iter = objects.listIterator();
            while (iter.hasNext())
            {
                ((Keyed) iter.next()).addClientObjectListener(this);
            }
        }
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

    private List getRemoved()
    {
        if (removed == null)
        {
            removed = new Vector();
        }
        return removed;
    }

    protected void cleanup()
    {
        if (objects != null)
        {
            ListIterator iter = objects.listIterator();
            while (iter.hasNext())
            {
                ((Keyed) iter.next()).removeClientObjectListener(this);
            }
        }
        super.cleanup();
        getRemoved().clear();
    }

    /**
     * Rebuilds the list from new server data. Existing members, including removed ones, are
     * reused when their key (or, for unsaved members, their name) matches a data object, so
     * references held by callers stay valid.
     */
    protected void refresh(Object[] innerDatas)
    {
        Hashtable pool = new Hashtable();
        ListIterator iter = getRemoved().listIterator();
        while (iter.hasNext())
        {
            pool((Keyed) iter.next(), pool);
        }
        getRemoved().clear();
        if (objects != null)
        {
            iter = objects.listIterator();
            while (iter.hasNext())
            {
                Keyed member = (Keyed) iter.next();
                member.removeClientObjectListener(this);
                member.removePropertyChangeListener(this);
                pool(member, pool);
            }
        }

        objects = new Vector(innerDatas != null ? innerDatas.length : 0);
        changed = false;
        if (innerDatas == null)
        {
            return;
        }
        for (int i = 0; i < innerDatas.length; i++)
        {
            DKeyed innerData = (DKeyed) innerDatas[i];
            if (innerData == null)
            {
                continue;
            }
            Keyed member = (Keyed) pool.remove(new Long(innerData.getKey()));
            if (member == null && innerData.getName() != null)
            {
                member = (Keyed) pool.remove(innerData.getName());
            }
            if (member != null)
            {
                setMemberData(member, innerData);
            }
            else
            {
                member = (Keyed) fromInnerData(innerData);
            }
            if (member.isDeleted())
            {
                getRemoved().add(member);
            }
            else
            {
                objects.add(member);
                member.addClientObjectListener(this);
                member.addPropertyChangeListener(this);
            }
        }
    }

    /**
     * Members keep their data in a field of their own class, set by a setInnerData taking the
     * specific data class; Keyed.setInnerData(DKeyed) is only the fallback.
     */
    private void setMemberData(Keyed member, DKeyed innerData)
    {
        for (Class c = member.getClass(); c != null && c != Keyed.class; c = c.getSuperclass())
        {
            Method[] methods = c.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++)
            {
                Class[] params = methods[i].getParameterTypes();
                if (methods[i].getName().equals("setInnerData") && params.length == 1
                        && params[0] != DKeyed.class && params[0].isInstance(innerData))
                {
                    try
                    {
                        methods[i].setAccessible(true);
                        methods[i].invoke(member, new Object[]{innerData});
                        return;
                    }
                    catch (Exception e)
                    {
                        EventLog.logException(e, this, "setMemberData(" + member.getClass() + ", " + innerData.getClass() + ")");
                    }
                }
            }
        }
        member.setInnerData(innerData);
    }

    /** Unsaved named members are pooled by name, all others by key. */
    private void pool(Keyed member, Hashtable pool)
    {
        if (member.isNew() && member.getName() != null)
        {
            pool.put(member.getName(), member);
        }
        else
        {
            pool.put(new Long(member.getKey()), member);
        }
    }

    /**
     * The owner or its parent was stored (the event may be null). Pending removals are dropped
     * unless the owner is checked out.
     */
    public void objectSaved(KeyedStatusEvent event)
    {
        super.objectSaved(event);
        if (!isOwnerCheckedOut())
        {
            getRemoved().clear();
        }
    }

    /**
     * Event 11000 reports an added child as new value, 11001 a removed child as old value, any
     * other event its text.
     */
    public void dispatch(ClientObjectEvent event)
    {
        setChanged(true);
        String name = Utility.stripClassName(event.getParent().getClass().getName()) + "."
                + Utility.stripClassName(event.getChild().getClass().getName());
        switch (event.getID())
        {
            case 11000:
                owner.firePropertyChange(name, null, event.getChild());
                break;
            case 11001:
                owner.firePropertyChange(name, event.getChild(), null);
                break;
            default:
                owner.firePropertyChange(name, null, event.toString());
                break;
        }
    }

    protected boolean addObject(Object object)
    {
        boolean result = super.addObject(object);
        if (result)
        {
            ((Keyed) object).addClientObjectListener(this);
        }
        return result;
    }

    /** A saved member is marked deleted and kept for the next save; a new one is dropped. */
    protected boolean removeObject(Object object)
    {
        boolean result = super.removeObject(object);
        if (result)
        {
            ((Keyed) object).removeClientObjectListener(this);
            if (!((Keyed) object).isNew())
            {
                ((Keyed) object).markDeleted();
                getRemoved().add(object);
            }
        }
        return result;
    }

    /** The member with the given name, or null (also for a null name). */
    protected Object getObject(String name)
    {
        if (objects != null && name != null)
        {
            for (int i = 0; i < objects.size(); i++)
            {
                Keyed member = (Keyed) objects.get(i);
                if (name.equals(member.getName()))
                {
                    return member;
                }
            }
        }
        return null;
    }

    /** The member with the given key, or null. */
    protected Object getObject(long key)
    {
        if (objects != null)
        {
            for (int i = 0; i < objects.size(); i++)
            {
                Keyed member = (Keyed) objects.get(i);
                if (member.getKey() == key)
                {
                    return member;
                }
            }
        }
        return null;
    }

    /** Removed members come first, so the server deletes before it adds. */
    protected Object[] getInnerData()
    {
        return Utility.add(getInnerData(getRemoved()), super.getInnerData());
    }

    /** Replaces all members; those whose data is flagged deleted go to the removed list. */
    protected void setInnerData(Object[] innerData)
    {
        if (objects != null)
        {
            for (int i = 0; i < objects.size(); i++)
            {
                ((Keyed) objects.get(i)).removeClientObjectListener(this);
            }
        }
        super.setInnerData(innerData);
        if (objects != null)
        {
            for (int i = objects.size() - 1; i >= 0; i--)
            {
                Keyed member = (Keyed) objects.get(i);
                if (member.isDeleted())
                {
                    objects.remove(i);
                    member.removePropertyChangeListener(this);
                    getRemoved().add(member);
                }
                else
                {
                    member.addClientObjectListener(this);
                }
            }
        }
    }
}
