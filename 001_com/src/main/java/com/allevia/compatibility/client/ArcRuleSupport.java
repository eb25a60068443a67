/*
 * Keeps a list of ArcRule objects for an owner and notifies it of changes. The list is created
 * lazily by add or getAll, or set by a subclass. Each successful add or remove marks the owner
 * changed and fires a client event, 11000 on add and 11001 on remove.
 */
package com.allevia.compatibility.client;

import java.util.List;
import java.util.Vector;

abstract class ArcRuleSupport implements java.io.Serializable {
    /**
     * Null until it is first needed or a subclass fills it.
     */
    protected List objects;
    protected Dependent owner;

    protected ArcRuleSupport(Dependent parent) {
        this.owner = parent;
    }

	/**
	 * Deserializes an instance of this class.
	 *
	 * @param i the deserialization stream.
	 */
	private void readObject(java.io.ObjectInputStream i) throws ClassNotFoundException, java.io.IOException {
		i.defaultReadObject();
	}


    /**
         * Serializes an instance of this class.
         *
         * @param o the serialization stream.
         */
    private void writeObject(java.io.ObjectOutputStream o) throws java.io.IOException
    {
        o.defaultWriteObject();
    }

    protected boolean contains(Object obj) {
        return objects != null ? objects.contains(obj) : false;
    }

    protected void add(ArcRule rule) {
		if (rule == null) {
			return;
		}
        if (objects == null) {
            objects = new Vector();
        }
        // A rule already present, judged by contains, is skipped with no event.
        if (!contains(rule)) {
            objects.add(rule);
            owner.markChanged();
            owner.fireClientObjectEvent(11000, rule);
        }
    }

    protected boolean remove(ArcRule rule) {
        // Returns false without any event when the rule is absent or the list is null.
        if (contains(rule)) {
            objects.remove(rule);
            owner.markChanged();
            owner.fireClientObjectEvent(11001, rule);
			return true;
        }
		return false;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it fire no events.
     */
    protected List getAll() {
        if (objects == null) {
            objects = new Vector();
        }
        return objects;
    }
}
