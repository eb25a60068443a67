package com.allevia.compatibility.client;

import java.util.List;

/**
 * A client object owning child objects. The returned list may hold lists or arrays of children,
 * which callers walk recursively.
 */
public interface IChildren {

    /**
     * Elements may be lists or arrays of children rather than children, so callers must walk them
     * recursively.
     */
    List getChildren();
}
