package com.allevia.compatibility.client;

import java.util.Vector;

/**
 * An object that can hold sublots and an inventory batch, such as a storage unit, a carrier or a
 * connection. The sublot access type tells how sublots are taken out of it.
 */
public interface ISublotContainer {

    /**
     * Rereads the container, including its contained sublots and inventory batch.
     */
    void refresh() throws AlleviaException;

    long getKey();

    String getName();

    String getClassType();

    /**
     * Returns the object type code of the container (see IObjectTypes).
     */
    short getObjectType();

    /**
     * Tells how sublots are taken out of the container.
     */
    short getSublotAccessType();

    /**
     * The sublots the container holds right now.
     */
    Vector getContainedSublots();

    /**
     * Returns the inventory batch held by this container, or null.
     */
    InventoryBatch getInventoryBatch();
}
