/*
 * Holds a reason and a path of arcs for an owning Dependent. The path is held as names until
 * getPath resolves them through the subclass's toArc and caches the result. setPath accepts a new
 * path only if the subclass's isValid approves it, then drops the names. Reason and path changes
 * are reported through the owner's firePropertyChange.
 */
package com.allevia.compatibility.client;

import java.util.List;
import java.util.Vector;

public abstract class ArcRule implements java.io.Serializable {
    protected Dependent owner;
    protected String reason;
    protected String[] arcs;
    /**
     * Null until getPath resolves the names or setPath sets a path; RouteArcRule.toInnerData reads
     * it directly.
     */
    List path;

    protected ArcRule(Dependent owner, String reason, String[] arcs) {
        this.owner = owner;
        this.reason = reason;
        this.arcs = arcs;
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
    private void writeObject(java.io.ObjectOutputStream o) throws java.io.IOException {
        o.defaultWriteObject();
    }

    protected abstract boolean isValid(List path);

    protected abstract boolean isValid();

    protected abstract Object toArc(String name);

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        String oldReason = getReason();
        this.reason = reason;
        owner.firePropertyChange("reason", oldReason, reason);
    }

    public List getPath() {
        if (path == null) {
            // Resolved once and cached; later calls return the same list.
            path = toPath(arcs);
        }
        return path;
    }

    public boolean setPath(List path) {
        if (!isValid(path)) {
            return false;
        }
        List oldPath = getPath();
        this.path = path;
        // Drops the names so that the new path is what gets saved from now on.
        arcs = null;
        owner.firePropertyChange("path", oldPath, path);
        return true;
    }

    private List toPath(String[] arcs) {
        List path = new Vector(arcs != null ? arcs.length: 0);
        if (arcs != null) {
            for (int i = 0 ; i < arcs.length; i++) {
                Object o = toArc(arcs[i]);
                // Stops at the first name that does not resolve and keeps the arcs found so far;
                // names a, b, c with b unknown give [a].
                if (o == null) {
                    return path;
                }
                path.add(o);
            }
        }
        return path;
    }
}
