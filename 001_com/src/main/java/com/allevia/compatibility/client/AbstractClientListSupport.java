package com.allevia.compatibility.client;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.core.utility.Utility;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Base of the list supports that turn an array of inner data objects of an owner into a list of
 * client objects and back. Subclasses name the inner type and convert single elements; this class
 * keeps the list, the changed flag and the listeners. Member property changes are reported on the
 * owner as "Member.property".
 */
abstract class AbstractClientListSupport implements KeyedStatusListener, PropertyChangeListener, Serializable
{
    protected AbstractClient owner;
    /** The client objects, or null while the list has never held any. */
    protected List objects = null;
    /**
     * Set by add, remove and member property changes. Cleared by setInnerData, and by a save
     * unless the owner is checked out.
     */
    protected boolean changed = false;

    /**
     * Builds the list from the inner data array (null entries are skipped). A Keyed owner reports
     * its saves to this list until cleanup.
     */
    protected AbstractClientListSupport(AbstractClient owner, Object[] innerData)
    {
        this.owner = owner;
        // Not setInnerData: subclass fields are not initialized yet while this constructor runs.
        this.objects = build(innerData);
        // Only Keyed owners report saves. For other owners the flag stays set until setInnerData.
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
        out.defaultWriteObject();
    }

    /** The inner data class; getInnerData returns arrays of this type. */
    protected abstract Class getInnerType();

    /** Returns the inner data object of a list member. */
    protected abstract Object toInnerData(Object object);

    /** Wraps an inner data object in a new list member. */
    protected abstract Object fromInnerData(Object innerData);

    /**
     * Null data gives a null list rather than an empty one. Null entries and null conversions are
     * skipped, so the list can be shorter than the array. Every kept member is listened to.
     */
    private List build(Object[] innerData)
    {
        if (innerData == null)
        {
            return null;
        }
        List list = new Vector(innerData.length);
        for (int i = 0; i < innerData.length; i++)
        {
            if (innerData[i] != null)
            {
                Object member = fromInnerData(innerData[i]);
                if (member != null)
                {
                    list.add(member);
                    listenTo(member);
                }
            }
        }
        return list;
    }

    private void listenTo(Object member)
    {
        if (member instanceof AbstractClient)
        {
            ((AbstractClient) member).addPropertyChangeListener(this);
        }
    }

    private void stopListeningTo(Object member)
    {
        if (member instanceof AbstractClient)
        {
            ((AbstractClient) member).removePropertyChangeListener(this);
        }
    }

    /**
     * Detaches from the members and the owner and drops the list. Called before the support is
     * replaced or discarded.
     */
    protected void cleanup()
    {
        if (objects != null)
        {
            ListIterator iter = objects.listIterator();
            while (iter.hasNext())
            {
                stopListeningTo(iter.next());
            }
            // After cleanup, getAllObjects returns a fresh empty Vector and contains is false for
            // everything.
            objects = null;
        }
        if (owner instanceof Keyed)
        {
            ((Keyed) owner).removeKeyedStatusListener(this);
        }
    }

    protected boolean isChanged()
    {
        return changed;
    }

    protected void setChanged(boolean changed)
    {
        this.changed = changed;
    }

    /** True while the owner is under check-out control and checked out. */
    protected boolean isOwnerCheckedOut()
    {
        return (owner instanceof IAccessControl) && ((IAccessControl) owner).isCheckedOut();
    }

    protected boolean contains(Object object)
    {
        return objects != null && objects.contains(object);
    }

    /** The live member list; an empty Vector when there are no members. */
    protected List getAllObjects()
    {
        // With no list, a new Vector is returned on each call, so anything added to it is not
        // kept.
        return objects != null ? objects : new Vector();
    }

    /**
     * Appends a member that is not in the list yet, marks the owner changed and fires event 11000
     * on it.
     *
     * @return false for null or a member already in the list
     */
    protected boolean addObject(Object object)
    {
        // Duplicates are found with equals, so two objects that are equal count as one member.
        if (object == null || contains(object))
        {
            return false;
        }
        if (objects == null)
        {
            objects = new Vector();
        }
        // The member is in the list and listened to before the events fire, so listeners already
        // find it.
        objects.add(object);
        listenTo(object);
        owner.markChanged();
        owner.fireClientObjectEvent(11000, object);
        setChanged(true);
        return true;
    }

    /**
     * Removes a member, marks the owner changed and fires event 11001 on it.
     *
     * @return false if the object was not a member
     */
    protected boolean removeObject(Object object)
    {
        // contains is false for a null list, so objects is not null past this check.
        if (!contains(object))
        {
            return false;
        }
        objects.remove(object);
        stopListeningTo(object);
        owner.markChanged();
        owner.fireClientObjectEvent(11001, object);
        setChanged(true);
        return true;
    }

    /** Converts the given members to a typed inner data array (empty for null). */
    protected Object[] getInnerData(List members)
    {
        // Array.newInstance makes the runtime type getInnerType()[], so callers can cast the
        // result. For example, three members give a length-3 array of that type.
        Object[] data = (Object[]) Array.newInstance(getInnerType(), members != null ? members.size() : 0);
        for (int i = 0; i < data.length; i++)
        {
            data[i] = toInnerData(members.get(i));
        }
        return data;
    }

    /** The inner data of all members, typed as getInnerType() so callers can cast the array. */
    protected Object[] getInnerData()
    {
        return getInnerData(objects);
    }

    /**
     * Replaces all members by new ones built from the inner data. The list then matches the data,
     * so it is no longer changed.
     */
    protected void setInnerData(Object[] innerData)
    {
        // The old members stop reporting to the owner before they are dropped. The Keyed listener
        // on the owner stays.
        if (objects != null)
        {
            ListIterator iter = objects.listIterator();
            while (iter.hasNext())
            {
                stopListeningTo(iter.next());
            }
        }
        objects = build(innerData);
        changed = false;
    }

    /**
     * The owner was stored. While it is checked out the edits stay pending, so the flag is kept.
     * The event may be null when a parent reports its own save.
     */
    public void objectSaved(KeyedStatusEvent event)
    {
        if (!isOwnerCheckedOut())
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

    /** Reports a member's property change on the owner as "Member.property". */
    public void propertyChange(PropertyChangeEvent event)
    {
        // Only the list flag is set; the owner is not marked changed for member edits.
        setChanged(true);
        // Listeners of the owner see the stripped member class name and the property name joined
        // by a dot.
        String name = Utility.stripClassName(event.getSource().getClass().getName()) + "." + event.getPropertyName();
        owner.firePropertyChange(name, event.getOldValue(), event.getNewValue());
    }
}
