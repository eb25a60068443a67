/*
 * Keeps one hour-and-minute entry of a work day, together with two sets of semantic property
 * links: a fixed array of resource properties and a shift-key-to-property-key map for the shifts
 * of the parent's parent schedule. Both sets live in transient helper objects. initialize builds
 * them from the keys stored in the DWorkEvent, and getInnerData writes them back before
 * serialization. The event listens to its WorkDay and to that day's parent. Through dispatch it
 * adds or drops shift mappings as shifts come and go, and stops listening when it is removed from
 * the day. Changes bubble up through markChanged and are announced as ClientObjectEvents fired on
 * the parent WorkDay.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DWorkEvent;
import com.allevia.plantops.common.utility.DataObjectUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class WorkEvent extends Keyed implements ILinkObject, ClientObjectListener, Serializable {
    private DWorkEvent dworkEvent;
    private WorkDay parent = null;
    /**
     * Transient, so readObject and setInnerData must rebuild both helpers through initialize, or
     * any access after deserialization fails.
     */
    private transient SemanticPropertyArraySupport semanticPropertyArraySupport;
    private transient SemanticPropertyListSupport semanticPropertyListSupport;

    /**
     * Number of resource property slots; getResourceSemanticProperties always returns an array of
     * this length.
     */
    public static final int SEMANTIC_PROPERTY_SIZE = 3;

    /**
     * Shared base constructor: keeps the data object and builds both helpers from the keys it
     * already holds.
     */
    private WorkEvent(DWorkEvent workEvent, Server server) {
        super(workEvent, server);
        dworkEvent = workEvent;
        initialize(workEvent);
    }

    /**
     * With a parent, the data object is stamped with the day's key, and listeners are registered
     * on the day and on the day's parent. That second registration is how dispatch sees shifts
     * being added to or removed from the schedule.
     */
    protected WorkEvent(DWorkEvent workEvent, WorkDay parent) {
        this(workEvent, parent != null ? parent.getServer() : null);
        this.parent = parent;
        if (parent != null) {
            workEvent.setParentKey(parent.getKey());
            parent.addClientObjectListener(this);
            parent.getParent().addClientObjectListener(this);
        }
    }

    /**
     * Creates a blank event under the given day and flags it as new.
     */
    protected WorkEvent(WorkDay parent) {
        this(new DWorkEvent(), parent);
        this.markNew();
    }

    private void readObject(ObjectInputStream stream) throws java.lang.ClassNotFoundException, java.io.IOException {
        stream.defaultReadObject();
        // Helpers are transient, so they are rebuilt from the just-restored key arrays.
        initialize(dworkEvent);
    }

    private void writeObject(ObjectOutputStream stream) throws java.io.IOException {
        // Flushes the helper maps into dworkEvent first, so the serialized form carries the
        // current property keys.
        getInnerData();
        stream.defaultWriteObject();
    }

    public String getClassType() {
        return "WorkEvent";
    }

    public synchronized void dispatch(ClientObjectEvent event) {
        // Events about this object on its WorkDay take the first branch; Shift events from a
        // WorkSchedule take the second. Anything else is ignored.
        if (event.getParent() instanceof WorkDay && event.getChild() == this) {
            if (event.getID() == ClientObjectEvent.CLIENTOBJECT_REMOVED) {
                // On removal from the day, both registrations made in the constructor are undone.
                parent.removeClientObjectListener(this);
                parent.getParent().removeClientObjectListener(this);
            }
        } else if (event.getParent() instanceof WorkSchedule && event.getChild() instanceof Shift) {
            switch (event.getID()) {
                case ClientObjectEvent.CLIENTOBJECT_ADDED:
                    // A new shift is mapped to key 0, meaning no property. Old and new values are
                    // both null, so no event fires and nothing is marked changed, yet the entry is
                    // still written out by getInnerData.
                    setShiftSemanticProperty((Shift) event.getChild(), null);
                    break;
                case ClientObjectEvent.CLIENTOBJECT_REMOVED:
                    removeSemanticProperty((Shift) event.getChild());
                    break;
            }
        }
    }

    /**
     * Keys of zero or below stand for "no property" and give null. A lookup that throws is logged
     * and also gives null.
     */
    private SemanticProperty fetchSemanticProperty(long key) {
        if (key > 0) {
            try {
                return (SemanticProperty) _getObject(SemanticProperty.class, key);
            } catch (Exception e) {
                EventLog.logException(e, this, "fetchSemanticProperty(" + key + ")");
            }
        }
        return null;
    }

    public synchronized int getHour() {
        return dworkEvent.getHour();
    }

    protected synchronized Object getInnerData() {
        super.getInnerData();
        // Row 0 holds shift keys and row 1 holds the matching property keys, in the same order.
        long[][] shiftProps = semanticPropertyListSupport.getInnerData();
        dworkEvent.setSemanticPropertyKeys(semanticPropertyArraySupport.getInnerData());
        dworkEvent.setSemanticPropertyKeysForShifts(shiftProps[1]);
        dworkEvent.setShiftKeys(shiftProps[0]);
        return dworkEvent;
    }

    /**
     * Appends the resource property array, then each valid shift's property, which may be null
     * when the shift has no mapping.
     */
    public void getLinkedObject(List target) {
        appendLinks(target, getResourceSemanticProperties());
        Iterator shifts = getValidShifts().iterator();
        Shift shift;
        while (shifts.hasNext()) {
            shift = (Shift) shifts.next();
            appendLinks(target, getShiftSemanticProperty(shift));
        }
    }


    public synchronized int getMinute() {
        return dworkEvent.getMinute();
    }

    public synchronized WorkDay getParent() {
        return parent;
    }

    public synchronized SemanticProperty[] getResourceSemanticProperties() {
        SemanticProperty[] rSP = new SemanticProperty[SEMANTIC_PROPERTY_SIZE];
        for (int idx = 0; idx < rSP.length; idx++) {
            rSP[idx] = getResourceSemanticProperty(idx);
        }
        return rSP;
    }

    public synchronized SemanticProperty getResourceSemanticProperty(int index) {
        return (SemanticProperty) semanticPropertyArraySupport.getObject(index);
    }

    public synchronized SemanticProperty getShiftSemanticProperty(Shift shift) {
        if (shift == null)
            return null;

        // A shift with no mapping yields key 0, so fetchSemanticProperty returns null.
        return fetchSemanticProperty(semanticPropertyListSupport.getKeyMapping(shift.getKey()));
    }

    /**
     * Gets list of shifts used for generating semantic property information.  Default implementation
     * returns the shifts of the parent's parent (the work schedule).
     *
     * @return List of shifts associated with this event.
     */
    protected List getValidShifts() {
        return ((WorkSchedule) getParent().getParent()).getShifts();
    }

    protected synchronized boolean hasResourceSemanticProperty(SemanticProperty[] criteria) {
        try {
            // Empty or null criteria match every event.
            if (DataObjectUtility.isNullArray(criteria))
                return true;

            // Reads the keys stored in dworkEvent, not the helper, so the check reflects the state
            // at the last getInnerData or initialize.
            long[] semanticPropertyKeys = dworkEvent.getSemanticPropertyKeys();


            if (semanticPropertyKeys == null || semanticPropertyKeys.length == 0)
                return false;

            for (int idx = 0; idx < semanticPropertyKeys.length; idx++) {
                // Matches when any criterion's getKey, in string form, equals a stored key; for
                // example, stored key 42 matches a criterion whose key is "42".
                if (DataObjectUtility.findObject(criteria, "getKey",
                        String.valueOf(semanticPropertyKeys[idx])) != null)
                    return true;
            }

            return false;
        }
        catch (Exception e) {
            EventLog.logException(e, this, "hasResouceSemanticProperty");
            return false;
        }
    }

    protected synchronized boolean hasShiftSemanticProperty(SemanticProperty[] criteria) {
        try {
            if (DataObjectUtility.isNullArray(criteria))
                return true;

            // Same rule as hasResourceSemanticProperty, applied to the shift property keys kept in
            // dworkEvent.
            long[] semanticPropertyKeys = dworkEvent.getSemanticPropertyKeysForShifts();


            if (semanticPropertyKeys == null || semanticPropertyKeys.length == 0)
                return false;

            for (int idx = 0; idx < semanticPropertyKeys.length; idx++) {
                if (DataObjectUtility.findObject(criteria, "getKey",
                        String.valueOf(semanticPropertyKeys[idx])) != null)
                    return true;
            }

            return false;
        }
        catch (Exception e) {
            EventLog.logException(e, this, "hasShiftSemanticProperty");
            return false;
        }
    }

    /**
     * Orders events by hour, then minute. For example, 9:30 against 9:45 gives -1, and 10:00
     * against 9:59 gives 1.
     */
    public int compareTo(Object o) {
        return this.compareTo((WorkEvent) o);
    }

    public synchronized int compareTo(WorkEvent we) {
        if (this.getHour() < we.getHour()) {
            return -1;
        } else if (this.getHour() == we.getHour()) {
            if (this.getMinute() < we.getMinute()) {
                return -1;
            } else if (this.getMinute() == we.getMinute()) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    private void initialize(DWorkEvent innerData) {
        semanticPropertyArraySupport = new SemanticPropertyArraySupport(this, SEMANTIC_PROPERTY_SIZE, innerData.getSemanticPropertyKeys());
        // Throws IllegalArgumentException when the two stored key arrays differ in length.
        semanticPropertyListSupport = new SemanticPropertyListSupport(this, innerData.getSemanticPropertyKeysForShifts(), innerData.getShiftKeys());
    }

    protected synchronized void markChanged() {
        // Propagates the change to the owning day, so edits to an event also flag the day.
        super.markChanged();
        if (parent != null)
            parent.markChanged();
    }

    private void removeSemanticProperty(Shift key) {
        if (key == null)
            return;

        // Only an entry holding a positive property key marks a change and fires REMOVED on the
        // day; a 0 entry is dropped silently.
        long ekey = semanticPropertyListSupport.removeKeyMapping(key.getKey());
        if (ekey > 0) {
            markChanged();
            getParent().fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_REMOVED, fetchSemanticProperty(ekey));
        }
    }

    public synchronized void setHour(int hour) {
        // Values outside 0–23 are ignored without error or event.
        if (hour < 0 || hour > 23)
            return;
        int oldvalue = getHour();
        dworkEvent.setHour(hour);
        firePropertyChange("hour", oldvalue, getHour());
    }

    protected synchronized void setInnerData(DWorkEvent data) {
        super.setInnerData(data);
        dworkEvent = data;
        // Rebuilding the helpers discards any mappings not yet written back through getInnerData.
        initialize(data);
    }

    public synchronized void setMinute(int minute) {
        // Values outside 0–59 are ignored without error or event.
        if (minute < 0 || minute > 59)
            return;
        int oldvalue = getMinute();
        dworkEvent.setMinute(minute);
        firePropertyChange("minute", oldvalue, getMinute());
    }

    // SEMANTIC PROPERTY SUPPORT
    public synchronized void setResourceSemanticProperty(int index, SemanticProperty value) {
        semanticPropertyArraySupport.setObject(index, value);
    }

    public synchronized void setShiftSemanticProperty(Shift shift, SemanticProperty semanticProperty) {
        // Shifts outside the schedule's list are ignored. A null property is stored as key 0, not
        // removed.
        if (getValidShifts().contains(shift)) {
            SemanticProperty oldVal = getShiftSemanticProperty(shift);
            semanticPropertyListSupport.setKeyMapping(shift.getKey(), semanticProperty != null ? semanticProperty.getKey() : 0);
            SemanticProperty newVal = getShiftSemanticProperty(shift);
            // Old and new objects are compared by reference. On a difference the day receives
            // REMOVED for the old value and ADDED for the new one, each only when non-null.
            if (oldVal != newVal) {
                markChanged();
                if (oldVal != null)
                    getParent().fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_REMOVED, oldVal);
                if (newVal != null)
                    getParent().fireClientObjectEvent(ClientObjectEvent.CLIENTOBJECT_ADDED, newVal);
            }
        }
    }


    /**
     * SemanticPropertyListSupport provides support for setting and getting SemanticPropertyMappings between
     * Shift and SemanticProperty.
     *
     * @see WorkEvent
     */
    class SemanticPropertyListSupport {
        /**
         * Owner passed in by the enclosing event.
         */
        AbstractClient owner;
        /**
         * Maps a Long shift key to a Long property key; a value of 0 means the shift has no
         * property.
         */
        Hashtable map = new Hashtable();

        SemanticPropertyListSupport(AbstractClient owner, long[] spKeys, long[] shiftKeys) {
            this.owner = owner;
            // The constructor takes property keys first, but setInnerData takes shift keys first,
            // hence the swapped order here.
            setInnerData(shiftKeys, spKeys);
        }

        long[][] getInnerData() {
            // Builds two parallel arrays in the table's enumeration order; for example, entries
            // {7→3, 9→0} give shift keys and property keys in matching positions.
            long[][] data = {new long[map.size()], new long[map.size()]};
            int[] idx = {0};
            Enumeration iter = map.keys();
            Number skey, spkey;
            while (iter.hasMoreElements()) {
                skey = (Number) iter.nextElement();
                spkey = (Number) map.get(skey);
                data[0][idx[0]] = skey.longValue();
                data[1][idx[0]] = spkey.longValue();
                idx[0]++;
            }
            return data;
        }

        void setInnerData(long[] shiftKeys, long[] semPropKeys) {
            // A null array counts as length 0, so two nulls give an empty map.
            int slen = shiftKeys != null ? shiftKeys.length : 0;
            int splen = semPropKeys != null ? semPropKeys.length : 0;
            // Message reads like "2 vs. 3" (shift count vs. property count).
            if (slen != splen)
                throw new IllegalArgumentException(slen + " vs. " + splen);
            for (int[] i = {0}; i[0] < slen; i[0]++) {
                // Entries are added to the existing table without clearing it; each call from
                // initialize starts on a fresh instance.
                map.put(new Long(shiftKeys[i[0]]), new Long(semPropKeys[i[0]]));
            }
        }

        long getKeyMapping(long skey) {
            Long mapping = (Long) map.get(new Long(skey));
            return mapping != null ? mapping.longValue() : 0;
        }

        long removeKeyMapping(long skey) {
            Object mapping = map.remove(new Long(skey));
            // Returns the removed property key, or 0 when the shift had no entry.
            return mapping instanceof Number ? ((Number) mapping).longValue() : 0;
        }

        long setKeyMapping(long skey, long spkey) {
            Object mapping = map.put(new Long(skey), new Long(spkey));
            // Returns the property key that was replaced, or 0 when the shift was new.
            return mapping instanceof Number ? ((Number) mapping).longValue() : 0;
        }
    }

    class SemanticPropertyArraySupport extends ReferenceArraySupport {
        /**
         * Holds a fixed number of SemanticProperty references, seeded from the stored key array.
         */
        SemanticPropertyArraySupport(AbstractClient owner, int length, long[] objectKeys) {
            super(SemanticProperty.class, owner, length, objectKeys);
        }
    }
}
