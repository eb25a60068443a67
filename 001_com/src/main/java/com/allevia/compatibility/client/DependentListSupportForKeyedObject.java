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
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Same behaviour as DependentListSupport, but for members of type Keyed.
 */
abstract class DependentListSupportForKeyedObject 
	extends AbstractClientListSupport
	implements ClientObjectListener, Serializable
{
	// Note: this list contains objects associated with the list in the inner data
	// that have been "deleted" (markDeleted has been called on them)
	protected List removed = null;

	/**
	 * Creates support for the specified list and initializes
	 * its contents from the specified array of keyed data objects.
	 *
	 * @param owner is the parent data object
	 * @param objects is an array of keyed data objects, or null
	 */
	protected DependentListSupportForKeyedObject(
		final AbstractClient owner,
		final Object[] objects)
	{
		super(owner, objects);
		if (this.objects != null)
		{
			// Listeners are attached after the superclass builds the list, so each member reports
			// to this list.
			ListIterator iter = this.objects.listIterator();
			while (iter.hasNext())
			{
				((Keyed)iter.next()).addClientObjectListener(this);
			}
		}
	}

	/**
	 * Called during de-serialization.
	 */
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	/**
	 * Called during serialization(this method is before being serialized).
	 */
	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		// NOTE: This call forces the initialization of the removed list
		//  and moves objects that have been marked deleted into it.
		this.getInnerData();
		
		out.defaultWriteObject();
	}

	/**
	 * Returns a vector of removed but unsaved objects in this list
	 *
	 */
	private List getRemoved()
	{
		// Created on first use, so the field may be null until getRemoved is called.
		if (this.removed == null)
		{
			this.removed = new Vector();
		}
		return this.removed;
	}

	/**
	 * Cleans up the list in preparation for garbage collection or reloading.
	 */
	protected void cleanup()
	{
		if (this.objects != null)
		{
			// Listeners come off before super.cleanup clears the members.
			ListIterator iter = this.objects.listIterator();
			while (iter.hasNext())
			{
				((Keyed)iter.next()).removeClientObjectListener(this);
			}
		}
		super.cleanup();

		getRemoved().clear();
	}
		
	/**
	 * Called by the list owner when the list contents have been changed on the server.
	 *
	 * @param innerDatas is an array of the new list contents.  Each object in
	 *		the array must implement DKeyed; null entries are skipped.
	 */
	protected void refresh(Object[] innerDatas)
	{
		// Pool the removed and current objects, keyed by name for new
		// objects and by key otherwise, so they can be reused
		Hashtable pool = new Hashtable();
		// Deleted objects are pooled so that a server entry reuses the same instance and keeps its
		// deleted state.
		if (!this.getRemoved().isEmpty())
		{
			ListIterator iter = this.getRemoved().listIterator();
			while (iter.hasNext())
			{
				Keyed dependent = (Keyed)iter.next();
				if (dependent.isNew() && dependent.getName() != null)
				{
					pool.put(dependent.getName(), dependent);
				}
				else
				{
					pool.put(new Long(dependent.getKey()), dependent);
				}
			}
			getRemoved().clear();
		}
		if (this.objects != null)
		{
			ListIterator iter = this.objects.listIterator();
			while (iter.hasNext())
			{
				Keyed dependent = (Keyed)iter.next();
				// Listeners are removed from all old members, and only retained members get them
				// again below.
				dependent.removeClientObjectListener(this);
				dependent.removePropertyChangeListener(this);
				if (dependent.isNew() && dependent.getName() != null)
				{
					pool.put(dependent.getName(), dependent);
				}
				else
				{
					pool.put(new Long(dependent.getKey()), dependent);
				}
			}
		}
		this.objects = new Vector(innerDatas != null ? innerDatas.length : 0);
		this.changed = false;

		if (innerDatas != null)
		{
			for (int i = 0; i < innerDatas.length; i++)
			{
				DKeyed innerData = (DKeyed)innerDatas[i];
				if (innerData == null)
				{
					continue;
				}
				// Lookup is by key first, then by old name for objects that were just saved;
				// removing from the pool keeps each object used only once.
				Keyed dependent = (Keyed)pool.remove(new Long(innerData.getKey()));
				if (dependent == null && innerData.getName() != null)
				{
					// If an object has been saved, it will no longer be a part 
					// of the removed list, but the pool will contain 
					// the object keyed on its old name
					dependent = (Keyed)pool.remove(innerData.getName());
				}
				if (dependent != null)
				{
					// Attempt to use setInnerData(DXX) in order to access the derived data object implementation
					try
					{
						// The most specific overload declared in the member's class hierarchy is
						// used; if it throws, the exception is logged and the generic setter is used.
						ManagerSupport.setData(dependent, innerData);
					}
					catch (Throwable e)
					{
						EventLog.logException(e, this, "refresh(" + dependent.getClass() +", " + innerData.getClass() + ")");
						// fall back to the generic setter
						dependent.setInnerData(innerData);
					}

				}
				else
				{
					// Some object that wasn't in the list before must have been added
					// and fetched before committing.
					dependent = (Keyed)this.fromInnerData(innerData);
				}
				// Members still marked deleted are kept out of the visible list.
				if (dependent.isDeleted())
				{
					// Deleted objects are kept in the removed list
					this.getRemoved().add(dependent);
				}
				else
				{
					this.objects.add(dependent);
					dependent.addClientObjectListener(this);
					dependent.addPropertyChangeListener(this);
				}
			}
		}
	}
	
	/**
	 * Called by the list owner when the specified objects have been saved.
	 *
	 * @param event
	 */
	public void objectSaved(final KeyedStatusEvent event)
	{
		boolean isCheckedOut = 
			((owner instanceof IAccessControl) && ((IAccessControl)owner).isCheckedOut());
		// While the owner is checked out, saves leave the removed list untouched.
		if (!isCheckedOut) // Nothing to do while the owner is checked out
		{
			super.objectSaved(event);
			getRemoved().clear();
		}
	}

	/**
	 * Called by this list or one of its objects to signal an event.
	 * The event is forwarded as a propety change on the list owner.
	 *
	 */
	public void dispatch(final ClientObjectEvent evt)
	{
		this.setChanged(true);
		StringBuffer propertyName = new StringBuffer();
		propertyName.append(Utility.stripClassName(evt.getParent().getClass().getName()));
		propertyName.append(".");
		propertyName.append(Utility.stripClassName(evt.getChild().getClass().getName()));
		// ID 11000 reports the child as added (as the new value) and ID 11001 as removed (as the
		// old value).
		switch (evt.getID())
		{
			case ClientObjectEvent.CLIENTOBJECT_ADDED:
				owner.firePropertyChange(propertyName.toString(), null, evt.getChild());
				break;
			case ClientObjectEvent.CLIENTOBJECT_REMOVED:
				owner.firePropertyChange(propertyName.toString(), evt.getChild(), null);
				break;
			default:
				owner.firePropertyChange(propertyName.toString(), null, evt.toString());
				break;
		}
	}

	/**
	 * Adds the specified object to this list.
	 * @param object an instance of a class that extends Keyed.
	 * @return true if the object was added to the list
	 */
	protected boolean addObject(final Object object)
	{
		boolean result = super.addObject(object);
		if (result)
		{
			((Keyed)object).addClientObjectListener(this);
		}
		return result;
	}

	/**
	 * Removes the specified object to this list.
	 *
	 * @param object an instance of a class that extends Keyed.
	 * @return true if the object was present in the list and was removed
	 */
	protected boolean removeObject(final Object object)
	{
		boolean result = super.removeObject(object);
		if (result)
		{
			((Keyed)object).removeClientObjectListener(this);
			// Only stored objects need a recorded deletion; new ones are just dropped from the
			// list.
			if (!((Keyed)object).isNew())
			{
				((Keyed)object).markDeleted();
				this.getRemoved().add(object);
			}
		}
		return result;
	}

	/**
	 * Returns the member of this list that has the requested name.
	 * @param name the requested name; null yields null
	 */
	final protected Object getObject(final String name)
	{
		if (this.objects != null && name != null)
		{
			for (int i = 0; i < this.objects.size(); i++)
			{
				Keyed dependent = (Keyed)this.objects.get(i);
				if (name.equals(dependent.getName()))
				{
					return dependent;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the member of this list that has the requested key.
	 *
	 * @param key is the requested indexed key
	 */
	final protected Object getObject(final long key)
	{
		if (this.objects != null)
		{
			for (int i = 0; i < this.objects.size(); i++)
			{
				Keyed dependent = (Keyed)this.objects.get(i);
				if (key == dependent.getKey())
				{
					return dependent;
				}
			}
		}
		return null;
	}

	/**
	 * Returns an array of inner data objects represented by this list.
	 * <p>
	 * This method overrides AbstractClientListSupport.getInnerData()
	 * to add any removed objects that are stored in this class in addition
	 * to the subset of objects that belong in the client's formal inner data array.
	 */
	protected Object[] getInnerData()
	{
		// The merged array includes removed objects so their deletion is sent along with the list.
		return Utility.add(this.getInnerData(this.getRemoved()), super.getInnerData());
	}

	/**
	 * Replaces the data objects for the specified objects and regenerates
	 * the list.
	 * <p>
	 * This method overrides AbstractClientListSupport.setInnerData()
	 * to move objects that are marked deleted from the list into
	 * the removed list.
	 *
	 * @param dKeys inner data collection that replaces the list contents
	 */
	protected void setInnerData(final Object[] dKeys)
	{
		if (this.objects != null)
		{
			// The old members stop reporting to this list; the new ones get listeners below.
			for (int i = 0; i < this.objects.size(); i++)
			{
				((Keyed)this.objects.get(i)).removeClientObjectListener(this);
			}
		}
		super.setInnerData(dKeys);
		if (this.objects != null)
		{
			// Iteration runs backwards so index removals do not skip elements.
			for (int i = this.objects.size() - 1; i >= 0; i--)
			{
				Keyed dependent = (Keyed)this.objects.get(i);
				if (dependent.isDeleted())
				{
					this.objects.remove(i);
					dependent.removePropertyChangeListener(this);
					this.getRemoved().add(dependent);
				}
				else
				{
					dependent.addClientObjectListener(this);
				}
			}
		}
	}
}
