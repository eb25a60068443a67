package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * The objects a work flow holds. Each entry names its object by short class name and key (plus
 * the table definition name of a table row and the data collection set name of a data collection
 * instance). The list changes only on the server, through the work flow manager; the work flow
 * then takes fresh data and builds a new support, so the entries here are read-only.
 */
class WorkFlowObjectSupport implements Serializable {

    private final WorkFlow owner;
    private final DWorkFlowObject[] entries;

    /** The resolved objects, looked up on first use. */
    private transient Vector objects;

    WorkFlowObjectSupport(WorkFlow owner, DWorkFlowObject[] entries) {
        this.owner = owner;
        this.entries = entries;
    }

    DWorkFlowObject[] getInnerData() {
        return entries;
    }

    /**
     * True when the work flow holds the object, compared by key and short class name; no lookup
     * is needed.
     */
    boolean hasObject(Keyed object) {
        if ((object == null) || (entries == null)) {
            return false;
        }
        // The runtime class's short name is compared, so an instance of a subclass does not match
        // an entry stored under its parent class name.
        String type = Utility.stripClassName(object.getClass().getName());
        for (int i = 0; i < entries.length; i++) {
            if ((entries[i].getObjectKey() == object.getKey()) && type.equals(entries[i].getObjectType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The objects of the work flow. Entries whose object cannot be found are left out; lookup
     * failures are logged.
     */
    synchronized List getObjects() {
        // Synchronized so two threads cannot both build the cache; null entries give an empty
        // list.
        if (objects == null) {
            objects = new Vector();
            for (int i = 0; (entries != null) && (i < entries.length); i++) {
                Keyed object = toObject(entries[i]);
                if (object != null) {
                    objects.add(object);
                }
            }
        }
        // A copy is returned, so callers may change the list without touching the cache.
        return new Vector(objects);
    }

    private Keyed toObject(DWorkFlowObject entry) {
        String type = entry.getObjectType();
        long key = entry.getObjectKey();
        try {
            if ("ATRow".equals(type)) {
                // Table rows are managed per table definition.
                ATDefinition definition = (ATDefinition) owner.getServerImpl().getATDefinitionManager().getObject(entry.getAtName());
                // A missing table definition gives null, and the row is left out.
                return (definition != null) ? owner.getServerImpl().getATManager(definition).getObject(key) : null;
            }
            if ("DCInstance".equals(type)) {
                return owner.getServerImpl().getDcsManager().getDCInstance(entry.getDcsName(), key);
            }
            short objectType = DataTypeMapper.getObjectTypeByClassName(type);
            // A class name with no object type, mapped to 0 or less, gives null and the entry is
            // left out.
            return (objectType > 0) ? owner._getObject(objectType, key) : null;
        } catch (Exception e) {
            EventLog.logException(e, owner, "getObjects(" + type + "/" + key + ")");
            return null;
        }
    }
}
