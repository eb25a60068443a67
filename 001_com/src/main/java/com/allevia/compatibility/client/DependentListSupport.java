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
 * List support for Dependent members; it listens to each member and keeps members that were marked
 * deleted in a separate removed list until they are saved or refreshed away.
 */
abstract class DependentListSupport 
	extends AbstractClientListSupport
	implements ClientObjectListener, Serializable
{
	// Note: this list contains objects associated with the list in the inner data
	// that have been "deleted" (markDeleted has been called on them)
	protected List removed = null;

	/**
	 * Creates support for the specified list and initializes
	 * its contents from the specified array of dependent data objects.
	 *
	 * @param owner is the parent data object
	 * @param objects is an array of dependent data objects, or null
	 */
	protected DependentListSupport(
		final AbstractClient owner,
		final Object[] objects)
	{
		super(owner, objects);
		if (this.objects != null)
		{
			// Each initial member must report its events to this list, so listeners are attached
			// here after the superclass has built the list.
			ListIterator iter = this.objects.listIterator();
			while (iter.hasNext())
			{
				((Dependent)iter.next()).addClientObjectListener(this);
			}
		}
	}

	/**
	 * Called during de-serialization.
	 */
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		// The removed list is serialized as a field, so nothing needs rebuilding after reading.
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
		// Created on first use, so the field may be null after construction and callers must go
		// through this method.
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
			// Listeners come off before the superclass clears the list; after that the members
			// could no longer be reached to detach them.
			ListIterator iter = this.objects.listIterator();
			while (iter.hasNext())
			{
				((Dependent)iter.next()).removeClientObjectListener(this);
			}
		}
		super.cleanup();

		// Pending deletions are dropped too, so a reload starts with no unsaved removals.
		getRemoved().clear();
	}
		
	/**
	 * Called by the list owner when the list contents have been changed on the server.
	 *
	 * @param innerDatas is an array of the new list contents.  Each object in
	 *		the array must implement DKeyed.
	 */
	protected void refresh(Object[] innerDatas)
	{
		// Pool the removed and current objects, keyed by name for new
		// objects and by key otherwise, so they can be reused
		Hashtable pool = new Hashtable();
		// Removed objects go into the pool first so that a server copy of a deleted member reuses
		// the same client object and its deleted flag.
		if (!this.getRemoved().isEmpty())
		{
			ListIterator iter = this.getRemoved().listIterator();
			while (iter.hasNext())
			{
				Dependent dependent = (Dependent)iter.next();
				if (dependent.isNew() && dependent.getName() != null)
				{
					pool.put(dependent.getName(), dependent);
				}
				else
				{
					// Saved or unnamed objects are pooled by key; a new object with no name is
					// pooled under its key as well.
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
				Dependent dependent = (Dependent)iter.next();
				// Listeners come off every old member, and only members kept by the server get
				// them back below, so dropped members stop reporting.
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
		// Rebuilding resets the changed flag because the contents now match the server.
		this.objects = new Vector(innerDatas != null ? innerDatas.length : 0);
		this.changed = false;

		if (innerDatas != null)
		{
			for (int i = 0; i < innerDatas.length; i++)
			{
				DKeyed innerData = (DKeyed)innerDatas[i];
				// Key lookup comes first; pool.remove stops a pooled object from being reused for
				// two entries.
				Dependent dependent = (Dependent)pool.remove(new Long(innerData.getKey()));
				if (dependent == null && innerData.getName() != null)
				{
					// If an object has been saved, it will no longer be a part 
					// of the removed list, but the pool will contain 
					// the object keyed on its old name
					dependent = (Dependent)pool.remove(innerData.getName());
				}
				if (dependent != null)
				{
					// Attempt to use setInnerData(DXX) in order to access the derived data object implementation
					try
					{
						// Only a setInnerData declared on the exact runtime class with the exact
						// data class matches; inherited or wider signatures throw and fall back to
						// the generic setter below.
						Method dataSetter =
							dependent.getClass().getDeclaredMethod("setInnerData", new Class[]{innerData.getClass()});
						dataSetter.invoke(dependent, new Object[]{innerData});
					}
					catch (Throwable e)
					{
						EventLog.logException(e, this, "refresh(" + dependent.getClass() +", " + innerData.getClass() + ")");
						// fall back to the generic setter
						dependent.setInnerData(innerData);  // Dependent.setInnerData(DKeyed)
					}

				}
				else
				{
					// Some object that wasn't in the list before must have been added
					// and fetched before committing.
					dependent = (Dependent)this.fromInnerData(innerData);
				}
				// A reused object that is still marked deleted stays out of the visible list but
				// is kept for the next save.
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
		// Saving is ignored while the owner is checked out, so removed objects stay pending.
		boolean isCheckedOut = 
			((owner instanceof IAccessControl) && ((IAccessControl)owner).isCheckedOut());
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
		// Any member event marks the list as changed before it is forwarded.
		this.setChanged(true);
		StringBuffer propertyName = new StringBuffer();
		propertyName.append(Utility.stripClassName(evt.getParent().getClass().getName()));
		propertyName.append(".");
		propertyName.append(Utility.stripClassName(evt.getChild().getClass().getName()));
		// For ID 11000 the child becomes the new value and for ID 11001 the old value; any other
		// ID sends the event text as the new value.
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
	 * @param object an instance of a class that extends Dependent.
	 * @return true if the object was added to the list
	 */
	protected boolean addObject(final Object object)
	{
		boolean result = super.addObject(object);
		if (result)
		{
			((Dependent)object).addClientObjectListener(this);
		}
		return result;
	}

	/**
	 * Removes the specified object to this list.
	 *
	 * @param object an instance of a class that extends Dependent.
	 * @return true if the object was present in the list and was removed
	 */
	protected boolean removeObject(final Object object)
	{
		boolean result = super.removeObject(object);
		if (result)
		{
			((Dependent)object).removeClientObjectListener(this);
			// A new object was never stored, so it is simply dropped; a stored one is marked
			// deleted and kept so its deletion is saved.
			if (!((AbstractClient)object).isNew())
			{
				((AbstractClient)object).markDeleted();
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
				Dependent dependent = (Dependent)this.objects.get(i);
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
				Dependent dependent = (Dependent)this.objects.get(i);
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
		// Removed objects' data comes first, so deletions travel with the list contents even
		// though they are absent from the visible list.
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
		super.setInnerData(dKeys);
		if (this.objects != null)
		{
			// The loop runs backwards so that remove(i) does not shift entries that have not been
			// checked yet.
			for (int i = this.objects.size() - 1; i >= 0; i--)
			{
				Dependent dependent = (Dependent)this.objects.get(i);
				if (dependent.isDeleted())
				{
					this.objects.remove(i);
					this.getRemoved().add(dependent);
				}
			}
		}
	}
}
