/*
 * Keeps an owner client's list of client objects and registers itself as a ClientObjectListener on
 * each element, so that changes inside elements surface as property changes on the owner. The
 * constructor subscribes to the initial objects, addObject and removeObject subscribe or
 * unsubscribe one element, and cleanup unsubscribes from all of them before the base cleanup runs.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.core.utility.Utility;

import java.util.ListIterator;
import java.util.Vector;

abstract class OwnerListSupport extends AbstractClientListSupport
	  implements ClientObjectListener, java.io.Serializable{

	//Constructors
	protected OwnerListSupport(AbstractClient iOwner, Object[] iInitialObjects)
	{
		super(iOwner, iInitialObjects);

		// Add a ObjectListener to all object in the list
		if (objects != null) {
			// Each element must be an AbstractClient, or the cast throws ClassCastException.
			ListIterator iter = objects.listIterator();

			while (iter.hasNext())
				((AbstractClient)iter.next()).addClientObjectListener(this);
		}
	}
 
	private void readObject(java.io.ObjectInputStream iIn) throws
								 ClassNotFoundException, java.io.IOException
	{
		iIn.defaultReadObject();
	}
	 
	private void writeObject(java.io.ObjectOutputStream iOut) throws java.io.IOException
	{
		getInnerData();
		iOut.defaultWriteObject();
	}             

	protected void cleanup()
	{
		if (objects != null) {
			ListIterator iter = objects.listIterator();

			while (iter.hasNext())
				((AbstractClient)iter.next()).removeClientObjectListener(this);
		}

		super.cleanup();
	}

	public boolean addObject(int iIndex, Object iObject)
	{
		if (iObject != null)
		{
			// The list is created on the first add.
			if (objects == null)
				objects = new Vector();

			// Duplicates are found by equals and rejected; like a null object, they return false
			// and raise no event.
			if (!objects.contains(iObject))
			{
				objects.add(iIndex, iObject);

				owner.markChanged();
				// The owner is marked changed and notified before this list subscribes to the new
				// element.
				owner.fireClientObjectEvent(11000, iObject);
				setChanged(true);

				// And add a ObjectListener to the object
				((AbstractClient)iObject).addClientObjectListener(this);

				return true;
			}
		}

		return false;
	}

	public void dispatch(ClientObjectEvent iEvent)
	{
		setChanged(true);

		// The property name joins the stripped class names of the event's parent and child with a
		// dot.
		String attr = Utility.stripClassName(iEvent.getParent().getClass().getName()) + "." +
					  Utility.stripClassName(iEvent.getChild().getClass().getName());

		switch (iEvent.getID())
		{
			// Added children are reported as the new value and removed children as the old value;
			// any other event sends its text as the new value.
			case ClientObjectEvent.CLIENTOBJECT_ADDED:
				owner.firePropertyChange(attr, null, iEvent.getChild());
				break;
			case ClientObjectEvent.CLIENTOBJECT_REMOVED:
				owner.firePropertyChange(attr, iEvent.getChild(), null);
				break;
			default:
				owner.firePropertyChange(attr, null, iEvent.toString());
				break;
		}
	}

	protected boolean removeObject(Object iObject)
	{
		boolean removed = super.removeObject(iObject);

		// Unsubscribes only when the base class actually removed the element.
		if (removed)
			((AbstractClient)iObject).removeClientObjectListener(this);

		return removed;
	}

	protected final Object getObject(String iName)
	{
		if (objects != null)
		{
			if (iName != null)
			{
				// Linear search that returns the first element whose name equals iName; a null
				// name or list gives null.
				for (int i = 0; i < objects.size(); i++)
				{
					AbstractClient object = (com.allevia.compatibility.client.AbstractClient)objects.get(i);

					if (iName.equals(object.getName()))
						return object;
				}
			}
		}

		return null;
	}
}
