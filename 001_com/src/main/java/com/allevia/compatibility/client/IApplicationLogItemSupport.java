package com.allevia.compatibility.client;

import java.util.Vector;

/**
 * An object owning application log items, which may nest; names of nested items are paths.
 */
public interface IApplicationLogItemSupport {

    /**
     * The name must be unique among the direct children; checkUnique throws
     * IllegalArgumentException for a name already in use.
     */
    ApplicationLogItem addApplicationLogItem(String name);

    void removeApplicationLogItem(ApplicationLogItem item);

    /**
     * Returns the direct children.
     */
    Vector getApplicationLogItems();

    /**
     * Returns the children at all levels.
     */
    Vector getAllApplicationLogItems();

    /**
     * The name may be a path to a nested item.
     */
    ApplicationLogItem getApplicationLogItem(String name);

    /**
     * Throws IllegalArgumentException when a child with the name already exists.
     */
    void checkUnique(String name);
}
