package com.allevia.compatibility.client;

import java.util.List;

/**
 * Implemented by client objects that reference other client objects. Used to collect the complete
 * set of objects an object depends on, for example for export.
 */
public interface ILinkObject {

    /**
     * Appends the objects this object references to the given list.
     *
     * @param list the list receiving the linked objects
     */
    void getLinkedObject(List list);
}
