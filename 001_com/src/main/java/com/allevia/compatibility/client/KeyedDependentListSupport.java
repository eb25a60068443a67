/*
 * Keeps a list of dependent Keyed children and registers itself as a listener on each child, so
 * child events reach dispatch. Dispatch turns them into property changes on the owner. When a
 * child that is not new is removed, it is marked deleted and queued in a separate removed list.
 * getInnerData joins the removed list's data with the live list's data. setInnerData moves
 * children that come back flagged deleted into that same removed list. The removed list is cleared
 * on cleanup and, unless the owner is checked out, when the owner is saved.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.core.utility.Utility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

abstract class KeyedDependentListSupport extends AbstractClientListSupport implements ClientObjectListener, Serializable {
    /**
     * Created lazily by getRemoved. It holds only children that were removed when they were not
     * new.
     */
    protected List removed = null;

    protected KeyedDependentListSupport(AbstractClient owner, Object[] data) {
        super(owner, data);
        // The superclass constructor fills objects from data. Each child then gets this instance
        // as its listener.
        if(objects != null) {
            ListIterator li = objects.listIterator();
            while(li.hasNext()) {
                ((Keyed) li.next()).addClientObjectListener(this);
            }
        }
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // ensure the latest contents are in innerData for serialization
        getInnerData();
        out.defaultWriteObject();
    }

    private List getRemoved() {
        if (removed == null)
            removed = new Vector();
        return removed;
    }

    protected void cleanup() {
        if(objects != null) {
            ListIterator li = objects.listIterator();
            // Listeners are detached before the superclass cleanup runs, so released children stop
            // calling back into this list.
            while(li.hasNext()) {
                ((Keyed) li.next()).removeClientObjectListener(this);
            }
        }
        super.cleanup();
        getRemoved().clear();
    }

    public void objectSaved(final KeyedStatusEvent evt) {
        super.objectSaved(evt);

        // if we are checked out cannot reset the removed list
        if(owner instanceof IAccessControl) {
            // When the owner is checked out, pending removals are kept across the save; otherwise
            // the save clears them.
            if(((IAccessControl) owner).isCheckedOut())
                return;
        }
        getRemoved().clear();
    }

    public void dispatch(ClientObjectEvent object) {
        // Any child event marks the list as changed, whatever its ID.
        setChanged(true);

        // The property name is the stripped class names of parent and child joined with a dot.
        final String prefix = Utility.stripClassName(object.getParent().getClass().getName()) + "." + Utility.stripClassName(object.getChild().getClass().getName());
        switch(object.getID()) {
            case ClientObjectEvent.CLIENTOBJECT_ADDED:
                // For an add, the old value is null and the new value is the child. A remove
                // reverses this, and other IDs send the event's toString as the new value.
                owner.firePropertyChange(prefix, null, object.getChild());
                break;
            case ClientObjectEvent.CLIENTOBJECT_REMOVED:
                owner.firePropertyChange(prefix, object.getChild(), null);
                break;
            default:
                owner.firePropertyChange(prefix, null, object.toString());
        }
    }

    protected boolean addObject(Object object) {
        boolean result = super.addObject(object);
        // The listener is attached only when the superclass reports that the add succeeded.
        if(result) {
            ((Keyed) object).addClientObjectListener(this);
        }
        return result;
    }

    protected boolean removeObject(Object object) {
        boolean result = super.removeObject(object);
        if(result) {
            ((Keyed) object).removeClientObjectListener(this);
            // A new child is simply dropped. A child that is not new is marked deleted and queued,
            // so its deletion goes out with getInnerData.
            if(!((AbstractClient) object).isNew()) {
                ((AbstractClient) object).markDeleted();
                getRemoved().add(object);
            }
        }
        return result;
    }

    protected final Object getObject(final String name) {
        // This is a linear scan where the first name match wins; a null name returns null at once.
        if(objects != null && name != null) {
            for(int i = 0; i < objects.size(); i++) {
                Keyed k = (Keyed) objects.get(i);
                if(name.equals(k.getName())) {
                    return k;
                }
            }
        }
        return null;
    }

    protected final Object getObject(final long key) {
        if(objects != null) {
            for(int i = 0; i < objects.size(); i++) {
                Keyed k = (Keyed) objects.get(i);
                // This is a linear scan by key where the first match wins.
                if(key == k.getKey()) {
                    return k;
                }
            }
        }
        return null;
    }

    protected Object[] getInnerData() {
        // The removed children's data comes first in the argument list, followed by the data of
        // the live list.
        return Utility.add(getInnerData(getRemoved()), super.getInnerData());
    }

    protected void setInnerData(Object[] data) {
        super.setInnerData(data);

        // move deleted objects from this list into the removed list
        if(objects != null) {
            // The loop walks backwards so that removing index i never shifts an element not yet
            // visited. For example, with three items, removing index 1 still leaves index 0 to
            // check next.
            for(int i = objects.size()-1; i >= 0; i--) {
                Keyed k = (Keyed) objects.get(i);
                if(k.isDeleted()) {
                    objects.remove(i);
                    getRemoved().add(k);
                }
            }
        }
    }
}
