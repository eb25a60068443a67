/*
 * Lazily caches the Keyed objects of one class, fetched through the owner using a filter.
 * getAllObjects, getObject and getInnerData load the cache on first use, but getCachedObjects
 * never loads it. reset drops the cache so that the next access fetches again, and
 * refreshCachedObjects reloads the cached keys.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

class KeyedSupport implements Serializable {
    protected Class type = null;

    protected AbstractClient owner = null;
    protected Filter filter = null;

    /**
     * Null means nothing is cached yet, which is different from an empty vector.
     */
    protected Vector objects = null;

    protected KeyedSupport(Class type, AbstractClient owner, Filter filter) {
        this.type = type;
        this.owner = owner;
        this.filter = filter;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // ensure the latest contents are in innerData for serialization
        getInnerData();
        out.defaultWriteObject();
    }

    public void addObject(Keyed keyed) throws IllegalArgumentException {
        if(keyed == null) return;
        // A key of zero or below is treated as unsaved and rejected.
        if(keyed.getKey() <= 0) {
            throw new IllegalArgumentException("Cannot add new " + keyed.toString() + " - save first");
        }
        if(objects == null)
            objects = new Vector();
        objects.add(keyed);
    }

    public void addObjects(Keyed[] keyeds) throws IllegalArgumentException {
        if(keyeds != null) {
            for(int i = 0; i < keyeds.length; i++) {
                // This stops at the first element that throws, and the earlier elements stay
                // added.
                addObject(keyeds[i]);
            }
        }
    }

    private void fetchObjects() {
        try {
            // If the fetch fails, the error is logged and objects is left unchanged.
            objects = new Vector(owner._getObjects(type, filter));
        } catch(Exception e) {
            EventLog.logException(e, this, "fetchObjects()");
        }
        // After a failed fetch, the cache becomes an empty vector. Callers never see null, and no
        // retry happens until reset.
        if(objects == null) objects = new Vector();
    }

    public Filter getFilter() {
        return filter;
    }

    public Keyed getObject(long key) {
        // getAllObjects guarantees objects is non-null before the scan.
        getAllObjects(); // force caching
        for(int i = 0; i < objects.size(); i++) {
            Keyed k = (Keyed) objects.get(i);
            if(key == k.getKey()) return k;
        }
        return null;
    }

    public Vector getCachedObjects() {
        // This returns the live vector itself. When nothing is cached, it returns a fresh empty
        // vector that is not stored.
        if(objects != null) return objects;
        return new Vector();
    }

    public Vector getAllObjects() {
        if(objects == null) {
            fetchObjects();
        }
        return objects;
    }

    public void refreshCachedObjects() {
        if(objects != null) {
            try {
                // The reload uses the current keys, not the filter. On failure the old vector
                // stays.
                objects = new Vector(owner._getObjects(type, Converter.keyedVectorToLongArray(objects)));
            } catch(Exception e) {
                EventLog.logException(e, this, "fetchObjects()");
            }
        }
    }

    public void reset() {
        // The next getAllObjects fetches again using the current filter.
        objects = null;
    }

    public void removeObject(Keyed keyed) {
        if(objects != null) {
            objects.remove(keyed);
        }
    }

    public void removeObjects(Keyed[] keyeds) {
        if(keyeds != null) {
            for(int i = 0; i < keyeds.length; i++) {
                removeObject(keyeds[i]);
            }
        }
    }

    public void setFilter(Filter filter) {
        // Changing the filter leaves the cache as it is, so the new filter applies only to the
        // next fetch, for example after reset.
        this.filter = filter;
    }

    public long[] getInnerData() {
        // Only the keys are returned, and the cache is fetched first if it is still empty.
        if(objects == null) fetchObjects();
        return Converter.keyedVectorToLongArray(objects);
    }
}
