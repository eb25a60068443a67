/*
 * Keeps the GraphInfo entries of one owner, one location per Keyed object, and converts them to
 * and from DGraphInfo arrays for the data layer. setLocation adds, updates or removes an entry
 * depending on whether one exists and whether the location is null; each real change sets the
 * changed flag and fires a "<name>.location" property change on the owner. A Keyed owner gets this
 * object as a ClientObjectListener, so removing a child also drops its entry. cleanup empties the
 * list and unregisters the listener.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.plantops.common.dataobjects.DGraphInfo;

import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Contains multiple graph info objects.
 */
class GraphInfoSupport implements ClientObjectListener, Serializable {

    // Owner
    IConnectable owner;

    // Objects
    Vector<GraphInfo> objects;
    boolean changed = false;

    GraphInfoSupport(IConnectable owner, DGraphInfo[] data) {
        this.owner = owner;

        // Set inner data
        setInnerData(data);

        // Listen to owner
        if(owner instanceof Keyed) {
            ((Keyed) owner).addClientObjectListener(this);
        }
    }

    // Serialization

    private void readObject(ObjectInputStream ois)
            throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream oos)
            throws IOException {
        getInnerData();
        oos.defaultWriteObject();
    }

    // Cleanup

    protected final void cleanup() {
        setInnerData(null);

        // Stop listening to owner
        if(owner instanceof Keyed) {
            ((Keyed) owner).removeClientObjectListener(this);
        }
    }

    // Data

    protected DGraphInfo[] getInnerData() {
        // A new array is built in list order each time; a null list yields an empty array.
        DGraphInfo[] data = new DGraphInfo[objects != null ? objects.size() : 0];
        for(int i = 0; i < data.length; i++) {
            data[i] = objects.get(i).getInnerData();
        }
        return data;
    }

    protected void setInnerData(DGraphInfo[] data) {

        // Reset objects
        if(data == null) {
            // Null input gives an empty list rather than null, so later adds work. Null elements
            // are skipped, so an array of three with one null gives two entries.
            objects = new Vector<>(0);
        } else {
            objects = new Vector<>(data.length);
            for(int i = 0; i < data.length; i++) {
                if(data[i] != null) {
                    objects.add(new GraphInfo(owner, data[i]));
                }
            }
        }
    }

    /**
     * Only removal is handled: setLocation with null drops the child's entry and fires an event,
     * and does nothing if the child had none.
     */
    public void dispatch(ClientObjectEvent e) {
        switch(e.getID()) {

            case ClientObjectEvent.CLIENTOBJECT_REMOVED:
                if(e.getChild() instanceof Keyed) {
                    setLocation((Keyed) e.getChild(), null);
                }
                break;
        }
    }

    // Attributes

    protected boolean isChanged() {
        return changed;
    }

    protected void setChanged(boolean changed) {
        if(this.changed != changed) {
            this.changed = changed;
        }
    }

    private GraphInfo getGraphInfo(Keyed object) {
        // This is a linear search using Keyed.equals on each entry's lazily resolved object. It
        // may trigger lookups through the owner, and entries that cannot be resolved never match.
        if(objects != null && object != null) {
            for(GraphInfo info : objects) {
                if(object.equals(info.getObject())) {
                    return info;
                }
            }
        }
        return null;
    }

    protected Point getLocation(Keyed object) {
        GraphInfo info = getGraphInfo(object);
        return info != null ? info.getLocation() : null;
    }

    protected void setLocation(Keyed object, Point location) {
        GraphInfo info = getGraphInfo(object);

        // Remove (no location given)
        if(location == null) {

            // Existing info
            if(info != null) {
                objects.remove(info);
                setChanged(true);

                // Fire event
                ((Keyed) owner).firePropertyChange(object.getName() + ".location", info.getLocation(), null);
            }

            // Add (Object not found)
        } else if(info == null) {
            // The GraphInfo constructor throws for unsupported classes before anything is added or
            // flagged changed.
            objects.add(new GraphInfo(owner, object, location));
            setChanged(true);

            // Fire event
            ((Keyed) owner).firePropertyChange(object.getName() + ".location", null, location);

            // Update (Location changed)
        } else {
            Point oldValue = info.getLocation();

            // Set new location
            info.setLocation(location);
            setChanged(true);

            // Fire event
            ((Keyed) owner).firePropertyChange(object.getName() + ".location", oldValue, info.getLocation());
        }
    }

    protected boolean isEmpty() {
        if(objects == null) return true;
        return objects.isEmpty();
    }
}
