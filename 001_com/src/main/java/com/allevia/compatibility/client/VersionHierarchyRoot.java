package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DVersionedObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The root of the version hierarchy of a versioned object (part, route, process BOM, master
 * recipe): the object itself, from which its relationship parents and children, and theirs in
 * turn, are reached through the VersionedObject methods.
 */
public class VersionHierarchyRoot extends VersionedObject implements Serializable {

    protected VersionHierarchyRoot(DVersionedObject root, Server server) {
        super(root, server);
    }

    protected VersionHierarchyRoot(Server server) {
        // Starts from an empty DVersionedObject rather than null, so the superclass always holds a
        // data object.
        this(new DVersionedObject(), server);
    }

    /**
     * Only default serialization; this class adds no transient state to rebuild.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }
}
