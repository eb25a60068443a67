/*
 * Ties one Keyed object to a point in its owner's graph through a DGraphInfo record holding the
 * object's key, a type code and x/y. The Keyed reference is transient and is looked up lazily from
 * key and type through the owner's _getObject, so only the record survives serialization. Location
 * changes are clamped to non-negative values and reported through the owner's firePropertyChange.
 * Both getObject and setLocation cast the owner to Keyed, so the owner must be one at runtime.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DGraphInfo;

import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Abstraction for item in the graph info.
 */
class GraphInfo implements Serializable {

    // Owner
    IConnectable owner;

    // Data
    DGraphInfo data;

    // Attributes
    transient Keyed object;

    GraphInfo(IConnectable owner, DGraphInfo data) {
        this.owner = owner;
        this.data = data;
    }

    GraphInfo(IConnectable owner, Keyed object, Point location) {
        // The type code is computed before the location is applied. An unsupported class throws,
        // so no half-filled entry is built; a null location leaves x/y at the record's defaults.
        this(owner, new DGraphInfo());

        // Set object
        this.object = object;
        if(object != null) {
            data.setObjectKey(object.getKey());
            data.setObjectType(getType(object.getClass()));
        }

        // Set location
        if(location != null) {
            data.setX(location.x);
            data.setY(location.y);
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

    // Data

    protected DGraphInfo getInnerData() {
        return this.data;
    }

    protected void setInnerData(DGraphInfo data) {
        this.data = data;
    }

    // Attributes

    protected Point getLocation() {
        // A new Point is returned each time, so a caller that changes it does not alter the stored
        // coordinates.
        return new Point(data.getX(), data.getY());
    }

    protected Keyed getObject() {
        // The result is cached only once a lookup returns non-null. A failure is logged and null
        // is returned, and since object stays null the next call tries again.
        if(object == null) {
            try {
                object = ((Keyed) owner)._getObject(data.getObjectType(), data.getObjectKey());
            } catch(Exception e) {
                EventLog.logException(e, this, "getObject(" + Utility.getEnum(IObjectTypes.class, data.getObjectType()) + ", " + data.getObjectKey() + ")");
            }
        }
        return object;
    }

    // Maps a supported client class to its object type code
    private short getType(Class<? extends Keyed> keyed) {
        // Classes are compared with ==, so a subclass of a listed class, such as one of Equipment,
        // falls through to the exception.
        if(keyed == Port.class) {
            return 214;
        } else if(keyed == ProductionLine.class) {
            return 23;
        } else if(keyed == WorkCenter.class) {
            return 51;
        } else if(keyed == Equipment.class) {
            return 12;
        } else if(keyed == Site.class) {
            return 170;
        } else if(keyed == Area.class) {
            return 171;
        } else if(keyed == StorageZone.class) {
            return 211;
        } else if(keyed == StorageUnit.class) {
            return 208;
        } else if(keyed == Carrier.class) {
            return 5;
        } else {
            throw new IllegalArgumentException(keyed.getName() + "not supported");
        }
    }

    protected void setLocation(Point location) {
        // The old value is read before the record changes so the event carries both points.
        Point oldValue = getLocation();

        // Set new location
        data.setX(location != null && location.x > 0 ? location.x : 0);
        data.setY(location != null && location.y > 0 ? location.y : 0);

        // Fire event
        ((Keyed) owner).firePropertyChange(getObject() + ".location", oldValue, getLocation());
    }
}
